/*
 * Checks Vector by building vectors from arrays with the helper v and comparing getArray or scalar
 * results. It covers sums, differences and scaling in place; distance and length, including a
 * Vector built on the first two entries of a longer array; dot and cross products and the angle in
 * degrees; both forms of set that copy a range; and a list of calls that must each raise
 * IllegalArgumentException.
 */
package PCSB;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class VectorTest
{
    private static Vector v(double... values)
    {
        return new Vector(values);
    }

    @Test
    public void plusMinusAndScale()
    {
        assertArrayEquals(new double[] {5, 7, 9}, v(1, 2, 3).plus(v(4, 5, 6)).getArray(), 0.0);
        assertArrayEquals(new double[] {-3, -3, -3}, v(1, 2, 3).minus(v(4, 5, 6)).getArray(), 0.0);
        Vector a = v(1, -2, 3);
        a.scale(2.0);
        assertArrayEquals(new double[] {2, -4, 6}, a.getArray(), 0.0);
    }

    @Test
    public void distanceAndLength()
    {
        assertEquals(5.0, v(1, 1, 0).getDistance(v(4, 5, 0)), 1e-12);
        assertEquals(13.0, v(3, 4, 12).length(), 1e-12);
        Vector part = new Vector(new double[] {3, 4, 99}, 2);
        // A distance of 5 = sqrt(3*3 + 4*4) shows that the 99 is ignored and that new Vector(2)
        // acts as the two-dimensional origin.
        assertEquals(5.0, part.getDistance(new Vector(2)), 1e-12);
        assertEquals(2, part.getDimension());
    }

    @Test
    public void scalarCrossAndAngle()
    {
        assertEquals(32.0, v(1, 2, 3).scalarProduct(v(4, 5, 6)), 1e-12);
        assertArrayEquals(new double[] {0, 0, 1}, v(2, 0, 0).crossProduct(v(0, 3, 0)).getArray(), 1e-12);
        // cos of the angle is 1/sqrt(2), so the result is 45 degrees, not radians.
        assertEquals(45.0, v(1, 0, 0).angle(v(1, 1, 0)), 1e-6);
    }

    @Test
    public void setCopiesAPart()
    {
        Vector target = v(0, 0, 0, 0);
        // This form copies source entries 2 to 3 (values 3 and 4) to the start of target.
        target.set(2, 3, v(1, 2, 3, 4));
        assertArrayEquals(new double[] {3, 4, 0, 0}, target.getArray(), 0.0);
        // This form writes the given vector into target positions 2 to 3.
        target.set(v(7, 8), 2, 3);
        assertArrayEquals(new double[] {3, 4, 7, 8}, target.getArray(), 0.0);
    }

    @Test
    public void dimensionErrors()
    {
        Runnable[] wrong = {
            () -> v(1, 2).plus(v(1, 2, 3)),
            () -> v(1, 2).minus(v(1, 2, 3)),
            () -> v(1, 2, 3, 4).scalarProduct(v(1, 2, 3, 4)),
            () -> v(1, 2, 3).crossProduct(v(1, 2)),
            () -> v(0, 0).set(0, 2, v(1, 2, 3)),
            () -> v(0, 0).set(v(1, 2, 3, 4), 0, 3)
        };
        // Each call must throw; a call that returns normally reaches fail and ends the test.
        for (Runnable call : wrong)
        {
            try
            {
                call.run();
                fail("no IllegalArgumentException");
            }
            catch (IllegalArgumentException e)
            {
            }
        }
    }
}
