/*
 * Checks that Convert truncates toward zero (3.7 to 3, -2.5 to -2, 12.9 to Integer 12) and turns
 * an int, an Integer and a numeric String object into doubles.
 */
package PCSB;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConvertTest
{
    @Test
    public void cutsAtTheDecimalPointAndConvertsToDouble()
    {
        Convert convert = new Convert();
        assertEquals(3, convert.toint(3.7));
        assertEquals(-2, convert.toint(-2.5));
        assertEquals(Integer.valueOf(12), convert.toInt(12.9));
        assertEquals(5.0, convert.todouble(5), 0.0);
        assertEquals(7.0, convert.todouble(Integer.valueOf(7)), 0.0);
        assertEquals(2.5, convert.todouble((Object) "2.5"), 0.0);
    }
}
