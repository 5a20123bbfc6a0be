import PCSB.OutputFormat;
import PCSB.SmoothMedian;
import PCSB.Vector;

/**
    Example for callers of the PCSB library: smooths a short noisy series and
    works a few Vector operations, printing the results through OutputFormat.
    Run after the build: java -cp target/classes examples/PCSBExample.java
*/
public class PCSBExample
{
    public static void main(String[] args)
    {
        OutputFormat format = new OutputFormat();

        // a rising series with two spikes; SmoothMedian reads points 1 to N, slot 0 is not used
        double[] noisy = {0.0, 1.0, 2.0, 9.0, 4.0, 5.0, 0.0, 7.0, 8.0};
        // With 1 as the argument each inside point becomes the median of itself and one neighbour
        // on each side; the result is read from index 1, like the input.
        double[] smooth = new SmoothMedian(noisy, 8).getSmoothedY(1);
        System.out.println(" i  noisy  smoothed");
        for (int i = 1; i <= 8; i++)
            System.out.println(format.ofdouble(i,2,0) + format.ofdouble(noisy[i],5,1) + format.ofdouble(smooth[i],7,2));

        Vector a = new Vector(new double[] {1.0, 0.0, 0.0});
        Vector b = new Vector(new double[] {1.0, 1.0, 0.0});
        // For these two vectors the cross product is (0, 0, 1), already of unit length.
        Vector n = a.crossProduct(b);
        // a and b are 45 degrees apart, so this prints 45.000.
        System.out.println("angle between a and b: " + format.ofdouble(a.angle(b),0,3) + " degrees");
        System.out.println("a x b, normalised: (" + format.ofdouble(n.get(0),0,1) + ", "
            + format.ofdouble(n.get(1),0,1) + ", " + format.ofdouble(n.get(2),0,1) + ")");
    }
}
