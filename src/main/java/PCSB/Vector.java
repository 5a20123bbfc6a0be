package PCSB;

/**
*  Class defininig a Vector for physical usage.
*
*/

public class Vector{

 /**
 * the internal vector array.
 */

 private double[] V;

 /**
 * the vector dimension of the internal array.
 */
 private int N;

 /**
 * the Pi number.
 */
 private final double Pi = 3.141592654;

/**
 * static String containing the version of this class
 */
 final private static String version = "v1.2";

/**
 * Constructor for creating an empty Vector array with dimension
 * N.
 * @param  N	Vector dimension.
 */

 public Vector(int N){
  this.N = N;
  this.V = new double[N];
 }

/**
 * Constructor creating an Vector with dimension N and
 * initilaising all elements with the value k.
 * @param  k	initial value of the array elements.
 * @param  N	Vector dimension.
 */

 public Vector(double k, int N){
  this.N = N;
  this.V = new double[N];
  for(int i=0; i<N; i++) { V[i]=k; }
 }

/**
 * Constructor creating an array V with dimension N and starting
 * at V(0).
 * @param  V	the internal vector array.
 */

 public Vector(double V[]){
  // The caller's array is wrapped without copying, so a change on either side shows on both.
  this.V = V;
  this.N = V.length;
 }

/**
 * Another constructor creating an array V with dimension N.
 * @param  V	the internal vector array.
 * @param  N	vector dimension.
 */

 public Vector(double V[], int N){
  // N may differ from the array length; most methods loop only up to N.
  this.V = V;
  this.N = N;
 }

/**
 * Returns a deep copy of the Vector.
 */

 public Vector copy(){
  Vector Vector = new Vector(N);
  for(int i=0; i<N; i++) { Vector.set(V[i],i); }
  return Vector;
 }

/**
 * Returns a deep copy of the Vector.
 */

 public Object clone(){
  return copy();
 }

/**
 * Get the complete vector array.
 */

 public double[] getArray(){
   // The internal array itself is returned, so writes to it change this vector; random and unity
   // fill vectors this way.
   return this.V;
 }

/**
 * Get the complete vector array, but this time a deep copy.
 */

 public double[] getArrayCopy(){
   double[] temp = new double[N];
   for (int i=0; i<N; i++) { temp[i] = V[i]; }
   return temp;
 }

/**
 * Returns the dimension N.
 */

 public int getDimension(){
  return N;
 }

/**
 * Gets the element out of the vector array.
 * @param  i		position, index 0 up to N-1.
 */

 public double get(int i){
  return V[i];
 }

/**
 * Computes the Euclidean distance between the Vector and
 * the argument Vector.
 * @param  A2	Second vector.
 */

  public double getDistance(Vector A2){
  double dist = Math.sqrt( getDistance2(A2) );
  return dist;
 }

/**
 * Calculates the quadratic distance of the Vector from the argument
 * Vector.
 * @param  A2	Second vector.
 */

 public double getDistance2(Vector A2) {
  int n = A2.getDimension();
  double Distance2 = 0.0;
  // The sum runs over the dimension N, so A2 must have at least that many elements.
  for(int i=0; i<N; i++){
   Distance2 = (V[i]-A2.get(i))*(V[i]-A2.get(i)) + Distance2;
  }
  return Distance2;
 }

/**
 * Returns the length of a 3d vector.
 */

 public double length(){
  // check3d throws unless this vector is 3d; the zero vector is then the origin the length is
  // measured from.
  Vector Null = new Vector(N);
  check3d(Null);
  Vector Vector = new Vector(V);
  Null.zero();
  return Vector.getDistance(Null);
 }

/**
 * Sets the array element i to value x.
 * @param  x	value.
 * @param  i	position in vector array, index 0 up to N-1.
 */

 public void set(double x, int i){
  this.V[i] = x;
 }

/**
 * Sets the array elements with index v0 up to v1 to
 * a part of the vector T.
 * @param  v0	lower index limit.
 * @param  v1	upper index limit.
 * @param  T	Source vector.
 */

 public void set(int v0, int v1, Vector T){
  int ta = 0;
  // Copies T's elements v0 to v1 into this vector starting at position 0; with v0=2 and v1=4,
  // T[2..4] goes to V[0..2].
  if(N < (v1-v0+1) ) {
   throw new IllegalArgumentException("Vector dimensions do not agree.");
  }
  if( (v0 > T.getDimension()) || (v1 > T.getDimension()) ) {
   throw new IllegalArgumentException("Index limits and vector dimensions do not agree.");
  }
  for ( int i=v0; i<=v1; i++){
   this.V[ta] = T.get(i);
   ta += 1;
  }
 }

/**
 * Sets the array elements with index v0 up to v1 to
 * a part of the vector T.
 * @param  T	Source vector.
 * @param  v0	lower index limit.
 * @param  v1	upper index limit.
 */

 public void set(Vector T, int v0, int v1){
  // Copies T's elements 0 to v1-v0 into this vector's elements v0 to v1.
  int ta = 0;
  if( T.getDimension() < (v1-v0+1) ) {
   throw new IllegalArgumentException("Vector dimensions do not agree.");
  }
  if( (v0 > N) || (v1 > N) ) {
   throw new IllegalArgumentException("Index limits and vector dimensions do not agree.");
  }
  for ( int i=v0; i<=v1; i++){
   this.V[i] = T.get(ta);
   ta += 1;
  }
 }

/**
 * Scale the vector with a factor "k".
 * @param   k	scaling factor.
 */

 public void scale( double k ){
  for(int i=0; i<N; i++){
   V[i] = V[i]*k;
  }
 }

/**
 * Invert the vector, multiply all elements with -1.
 */

 public void invert(){
  for(int i=0; i<N; i++){
   V[i] = V[i]*-1.0;
  }
 }

/**
 * Set all elements of the vector to zero.
 */

 public void zero(){
  for(int i=0; i<N; i++){
   this.V[i] = 0.0;
  }
 }

/**
 * Adds the argument vector value.
 * @param   T	vector.
 */

 public Vector plus( Vector T ){
  Vector temp = new Vector(N);
  checkVectorDimensions(T);
  for(int i=0; i<N; i++){
   temp.set(V[i]+T.get(i),i);
  }
  return temp;
 }

/**
 * Subtracts the argument vector value.
 * @param   T	vector.
 */

 public Vector minus( Vector T ){
  Vector temp = new Vector(N);
  checkVectorDimensions(T);
  for(int i=0; i<N; i++){
   temp.set(V[i]-T.get(i),i);
  }
  return temp;
 }

/**
 * Returns a random vector of dimension "N".
 * @param   N	vector dimension.
 */

 public static Vector random( int N ) {
  Vector Vector = new Vector(N);
  double[] temp = Vector.getArray();
  for (int i=0; i<N; i++) {
   temp[i] = Math.random();
  }
  return Vector;
 }

/**
 * Returns the i-th unity Vector of dimension "N".
 * @param   N	vector dimension.
 * @param   i	component of vector.
 */

 public static Vector unity( int N, int i ) {
  Vector Vector = new Vector(N);
  double[] temp = Vector.getArray();
  for (int ii=0; ii<N; ii++) {
   if(ii==i) temp[ii]=1.0;
    else temp[ii]=0;
  }
  return Vector;
 }

/**
 * Normalise the vector to a unit Vector
*/

 public void normalise(){
  // For a zero vector the length is 0, and dividing by it gives NaN in every element.
  double Length = this.length();
  for(int i=0; i<N; i++){
   V[i] = V[i]/Length;
  }
 }

/**
 * Performs the scalar (dot) product of a 3d vector with the argument
 * vector.
 * @param  A2	second vector.
 */

 public double scalarProduct(Vector A2) {
  double value = 0.0;
  check3d(A2);
  for (int i=0; i<3; i++) {
   value = value + ( V[i] * A2.get(i) );
  }
  return value;
 }

/**
 * Calculates the angle between a 3d vector and the argument Vector.
 * @param  A2	vector.
 */

 public double angle(Vector A2) {
  double thewinkel = 0.0;
  Vector T = new Vector(V);
  check3d(A2);
  // acos returns 0 to pi, so the angle is 0 to 180 degrees; Pi is a 10-digit approximation of the
  // constant.
  thewinkel = (Math.acos(T.scalarProduct(A2) / ( T.length()*A2.length() ))*180.)/Pi;
  if (thewinkel < 0.) thewinkel = 360. + thewinkel;
  return thewinkel;
 }

/**
 * Calculates a 3d vector product of a 3d vector with the argument
 * vector.
 * @param  A2	second vector.
 */

 public Vector crossProduct(Vector A2) {
  Vector T = new Vector(N);
  check3d(A2);
  T.set( V[1]*A2.get(2)-V[2]*A2.get(1), 0 );
  T.set( V[2]*A2.get(0)-V[0]*A2.get(2), 1 );
  T.set( V[0]*A2.get(1)-V[1]*A2.get(0), 2 );
  // Only a nonzero product is normalised, which avoids dividing by a zero length; the result is a
  // unit vector or the zero vector.
  if( T.length() != 0.0 ) T.normalise();
  return T;
 }


/**
 * Prints out the array (vector) elements in a list.
 */

 public void show(){
  for(int i=0; i<N; i++){
   System.out.println(V[i]+"     ");
  }
  System.out.println();
  }


/**
 * Private methods of the class Vector.
 */

/**
 * Private method checking if two vectors do have the same dimension.
 * @param  A2	vector with which the dimension will be checked.
 */

 private void checkVectorDimensions(Vector A2){
  if( A2.getDimension() != N ) {
   throw new IllegalArgumentException("Vector dimensions do not agree.");
  }
 }

/**
 * Private method checking if two vectors have the dimension 3.
 * @param  A2	vector with which the dimension will be checked.
 */

 private void check3d(Vector A2){
  // Both this vector and A2 must have exactly dimension 3.
  if ( (N == 3) && (A2.getDimension() == 3) ) return;
   else throw new IllegalArgumentException("Vector dimension has to be 3.");
 }

 /**
 * Helper method for producing a String output of this class.
 */

 public String getInfo(){
  return ("PCSB"+" Vector "+version);
 }


} // end of: class Vector.
