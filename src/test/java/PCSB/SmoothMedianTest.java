package PCSB;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Test;

public class SmoothMedianTest
{
    /**
     * Slot 0 is outside the seven points read. The first NP=1 value, 5, is the mean of 1 and 9,
     * the median of an even window.
     */
    private static final double[] Y = {0, 1, 9, 2, 8, 3, 7, 4};

    @Test
    public void mediansAtTheEdgesAndInside()
    {
        // NP=1: two-point (even) windows at the edges, three-point windows inside.
        assertArrayEquals(new double[] {5, 2, 8, 3, 7, 4, 5.5},
            Arrays.copyOfRange(new SmoothMedian(Y, 7).getSmoothedY(1), 1, 8), 1e-12);
        // NP=2: three- and four-point windows at each edge.
        assertArrayEquals(new double[] {2, 5, 3, 7, 4, 5.5, 4},
            Arrays.copyOfRange(new SmoothMedian(Y, 7).getSmoothedY(2), 1, 8), 1e-12);
    }
}
