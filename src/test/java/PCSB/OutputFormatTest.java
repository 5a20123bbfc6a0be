/*
 * Checks that ofdouble rounds half up to postdec places, drops the point when postdec is 0, and
 * pads with spaces until predec digits stand before the point.
 */
package PCSB;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OutputFormatTest
{
    @Test
    public void roundsAndPads()
    {
        OutputFormat format = new OutputFormat();
        assertEquals("5", format.ofdouble(5.0, 0, 0));
        assertEquals("2.50", format.ofdouble(2.5, 0, 2));
        assertEquals("-12.3", format.ofdouble(-12.345, 0, 1));
        assertEquals("  7", format.ofdouble(7.0, 3, 0));
        assertEquals("   3.142", format.ofdouble(3.14159, 4, 3));
    }
}
