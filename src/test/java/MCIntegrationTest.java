/*
 * Drives the MCIntegration window the way a user would: run fills the four input fields, clicks
 * startMC, and the tests read the outcome back from the result fields JTF5 to JTF7. The checks
 * cover main showing a visible, non-applet frame; a 200-cycle run reporting 200 draws, no more
 * hits than draws, and a third field derived from the hit ratio; a long run landing near 1000/3,
 * the integral of x*x from 0 to 10; a run with one dead cycle; non-numeric input; and the close
 * event.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.awt.event.WindowEvent;

import org.junit.Test;

public class MCIntegrationTest
{
    private MCIntegration run(String start, String end, String cycles, String dead)
    {
        MCIntegration mc = new MCIntegration();
        mc.JTF1.setText(start);
        mc.JTF2.setText(end);
        mc.JTF3.setText(cycles);
        mc.JTF4.setText(dead);
        mc.startMC.doClick();
        return mc;
    }

    private static int number(String text)
    {
        return Integer.parseInt(text);
    }

    @Test
    public void mainOpensTheWindow()
    {
        MCIntegration.main(new String[0]);
        for (Frame frame : Frame.getFrames())
            if (frame instanceof MCIntegration && frame.isVisible())
            {
                assertEquals("MCIntegration 1.0", frame.getTitle());
                assertFalse(((MCIntegration) frame).inAnApplet);
                // Disposing the found frame keeps it from staying open after the test returns.
                frame.dispose();
                return;
            }
        // Reached only when no visible MCIntegration frame exists among all frames.
        fail("no MCIntegration window shown");
    }

    @Test
    public void runFillsTheResultFieldsAndPlots()
    {
        MCIntegration mc = run("0", "10", "200", "1000");
        int draws = number(mc.JTF5.getText());
        int hits = number(mc.JTF6.getText());
        assertEquals(200, draws);
        assertTrue(hits <= draws);
        // The expected text is built with String.valueOf on a float, so the field must match Float
        // formatting exactly; for example 67 hits gives 67/200*10*100 = 335.0, shown as "335.0".
        assertEquals(String.valueOf((float) ((double) hits / draws * 10 * 100)), mc.JTF7.getText());
        // the curve x*x over 0 to 40 sets the axes, and every draw is scattered
        assertEquals(40.0, mc.SP.getXmax(), 0.0);
        assertEquals(2000.0, mc.SP.getYmax(), 0.0);
        assertEquals(200, mc.SP.getNoDatapoints(2));

        mc = run("0", "10", "5000", "5000");
        // A tolerance of 35 around 333.33 allows for the random scatter of 5000 draws.
        assertEquals(1000.0 / 3.0, Double.parseDouble(mc.JTF7.getText()), 35.0);
    }

    @Test
    public void runStopsAfterTheDeadCycles()
    {
        MCIntegration mc = run("0", "10", "1000", "1");
        // With one dead cycle the test expects exactly one draw that was not a hit, so 12 hits
        // would mean 13 draws.
        assertEquals(number(mc.JTF6.getText()) + 1, number(mc.JTF5.getText()));
    }

    @Test
    public void mistakenFieldThrowsAndLeavesTheResultsBlank()
    {
        MCIntegration mc = new MCIntegration();
        mc.JTF3.setText("ten");
        try
        {
            mc.startMC.doClick();
            fail("no NumberFormatException");
        }
        catch (NumberFormatException e)
        {
        }
        // Trimming and joining all three fields fails the test if any holds more than whitespace
        // after the failed click.
        assertEquals("", mc.JTF5.getText().trim() + mc.JTF6.getText().trim() + mc.JTF7.getText().trim());
    }

    @Test
    public void closingDisposesTheFrameInAnApplet()
    {
        MCIntegration mc = new MCIntegration();
        // pack makes the frame displayable, so the false from isDisplayable afterwards shows that
        // the closing event disposed it.
        mc.pack();
        mc.dispatchEvent(new WindowEvent(mc, WindowEvent.WINDOW_CLOSING));
        assertFalse(mc.isDisplayable());
    }
}
