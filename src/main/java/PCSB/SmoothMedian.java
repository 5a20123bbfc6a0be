package PCSB;

import java.util.Arrays;

/**
*  Class which replaces a point with the median of the given point and
*  the NP points on either side of it.
*
*/

public class SmoothMedian{

 /**
  * Fixed capacity of the work buffers; the smoothing uses slots 1 to N, so N must stay below Nmax.
  */
 private final int Nmax=9999;

 private double[] y = new double[Nmax];
 private double[] Py = new double[Nmax];
 private int N;

 /**
 * static String containing the version of this class
 */
 final private static String version = "v1.0";

 /**
 * Constructor for the SmoothMedian datatype.
 * @param   y		input array of doubles.
 * @param   N		size of the input array.
 */

 public SmoothMedian(double y[], int N){
   // Keeps the caller's array, which is read from index 1 to N; index 0 is never read.
   this.y = y;
   this.N = N;
 }

 /**
 * Calculate the smoothed function.
 * @param   NP		number of neighbouring points on each side.
 */

 public double[] getSmoothedY(int NP){
   double[] temp = new double[Nmax];
   int j,k;
   int ihelp=0,ihelp2=0,ihelp3=0;
   // Points are 1-based and fall into three cases: left edge, right edge and interior, each using
   // a window cut off at the array ends.
   for (int i=1; i<=N; i++) {
     if ( i<=NP ) {
       // The left edge window runs from point 1 to i+NP, so it holds i+NP values; with i=2 and
       // NP=3 that is 5.
       for (int co=1; co<=(i+NP); co++) { temp[co] = y[co]; ihelp += 1; }
	 Arrays.sort(temp,1,ihelp+1);
	 // With an odd count the middle value is temp[ihelp/2+1]; 5 values give temp[3].
	 if ( ihelp%2 == 1 ) {
	  j=ihelp/2;
 	  k=ihelp/2+1;
  	  Py[i]=temp[k];
	 } else {
 	  j=ihelp/2;
	  k=ihelp/2+1;
	  Py[i]=(temp[j]+temp[k])/2.0;
	 }
	 // temp and the counter are reset after each point, because the counters only ever grow inside
	 // the loop.
	 for(int kp=0; kp<Nmax; kp++) {temp[kp] = 0.0; }
	 ihelp = 0;
     } else
     if( i > (N-NP) ) {
	 int co = N;
	 // The right edge window runs from N down to i-NP and fills the top slots of temp, so the sort
	 // covers N-ihelp3+1 to N.
	 while(co>=(i-NP)){ temp[co] = y[co]; ihelp3 += 1; co -= 1;}
	 Arrays.sort(temp,N-ihelp3+1,N+1);

	 // With an odd count the median sits j places below N; 5 values give temp[N-2].
	 if ( ihelp3%2 == 1 ) {
	  j=ihelp3/2;
 	  k=ihelp3/2;
  	  Py[i]=temp[N-j];
	 } else {
 	  j=ihelp3/2-1;
	  k=ihelp3/2;
	  Py[i]=(temp[N-j]+temp[N-k])/2.0;
	 }
	 for(int kp=0; kp<Nmax; kp++) {temp[kp] = 0.0; }
	 ihelp3 = 0;
     } else
     if( i > NP && i <= (N-NP) ) {
  	 // The interior window holds 2*NP+1 values centred on i, always an odd count, so after sorting
  	 // the median is at temp[i].
  	 for (int co=-NP; co<=NP; co++) { temp[i+co] = y[i+co]; ihelp2 += 1; }
	 Arrays.sort(temp,i-NP,i+NP+1);

	 if ( ihelp2%2 == 1 ) {
	   j=ihelp2/2;
	   Py[i]=temp[i];
	 } else {
	   j=ihelp2/2-1;
  	   k=ihelp2/2;
	   Py[i]=(temp[j]+temp[k])/2.0;
	 }
    	 for(int kp=0; kp<Nmax; kp++) {temp[kp] = 0.0; }
	 ihelp2 = 0;
     } // end of: if...else if structure

   } // end of: for loop

  // The same internal array is returned on every call, so a later call overwrites earlier results.
  return Py;
 } // end of: getSmoothedY(int NP).

/**
* Returns information about this class.
*/

 public String getInfo(){
  return ("PCSB"+" SmoothMedian " + version);
 }

} // end of: class SmoothMedian.
