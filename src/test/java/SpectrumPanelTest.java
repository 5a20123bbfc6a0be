/*
 * Tests SpectrumPanel by painting it into a 600 by 380 TestPage and sampling pixel colours at data
 * points mapped by at, as well as checking the drawn label strings. setUp sizes and initialises
 * the panel and adds the x*x curve at index 0; each test then adds continuous or discrete spectra,
 * hides or removes them, rescales, sets axis limits or moves the cursor. The checks expect hidden
 * and removed spectra not to be drawn, axis limits to snap to tick steps, and cursor and getY
 * lookups to return sample values.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import PCSB.TestPage;

public class SpectrumPanelTest
{
    private static final Color BLACK = new Color(0,0,0), RED = new Color(255,0,0), BLUE = new Color(0,0,255);
    private SpectrumPanel SP;

    // The curve MCIntegration plots, x*x over 0 to 40, here at index 0: axes 0 to 40 and 0 to 2000.
    @Before
    public void setUp()
    {
        SP = new SpectrumPanel();
        SP.setSize(510, 380);
        SP.initialise();
        SP.addSpectrum(line(0, 1), squares(), 41, 0, BLACK, 0, false);
    }

    private static double[] line(double start, double step)
    {
        double[] values = new double[41];
        for (int i = 0; i < 41; i++) values[i] = start + step * i;
        return values;
    }

    private static double[] squares()
    {
        double[] values = new double[41];
        for (int i = 0; i < 41; i++) values[i] = i * i;
        return values;
    }

    // Plot area: 80 to 470 wide for 0 to 40, 320 up to 50 for 0 to 2000; the image is wider than
    // the panel so that a cursor past the right end would show.
    private TestPage paint()
    {
        TestPage page = new TestPage(600, 380);
        page.setColor(Color.white);
        page.fillRect(0, 0, 600, 380);
        SP.paintComponent(page);
        return page;
    }

    private static Color at(TestPage page, double x, double y)
    {
        // The x scale is 390/40 = 9.75 pixels per unit and the y scale 270/2000 = 0.135, so point
        // (20, 400) maps to pixel (275, 266).
        return new Color(page.image.getRGB((int) (80 + x * 9.75), (int) (320 - y * 0.135)));
    }

    @Test
    public void plotsContinuousAndDiscreteSpectra()
    {
        // The final true draws the points as separate marks: blue shows at both points and 0.3
        // units to the right of one, but not halfway between them.
        SP.addSpectrum(new double[] {10, 30}, new double[] {1000, 500}, 2, 0, BLUE, 1, true);
        SP.setXPostdec(1);
        TestPage page = paint();
        assertEquals(BLACK, at(page, 20, 400));
        assertEquals(BLUE, at(page, 10, 1000));
        assertEquals(BLUE, at(page, 30.3, 500));
        assertNotEquals(BLUE, at(page, 20, 750));
        // With setXPostdec(1) the x labels carry one decimal, while the y label 2000 has none.
        assertTrue(page.strings.containsAll(Arrays.asList("0.0", "5.0", "40.0", "2000")));
    }

    @Test
    public void hidesAndRemovesSpectra()
    {
        SP.addSpectrum(line(0, 1), line(1000, 0), 41, 0, RED, 1, false);
        SP.addSpectrum(new double[] {10, 30}, new double[] {1500, 1500}, 2, 0, BLUE, 2, true);
        // Removing index 1 takes away the red line, as the check at y 1000 confirms, while the
        // blue pair still shows.
        SP.removeSpectrum(1);
        TestPage page = paint();
        assertEquals(BLACK, at(page, 20, 400));
        assertNotEquals(RED, at(page, 20, 1000));
        assertEquals(BLUE, at(page, 10.3, 1500));
        assertNotEquals(BLUE, at(page, 20, 1500));

        SP.hideSpectrum(0);
        assertNotEquals(BLACK, at(paint(), 20, 400));

        SP.removeAll();
        // After removeAll the plot point shows only the background, and the x axis maximum becomes
        // 11.
        assertEquals(SP.getBackground(), at(paint(), 10, 1500));
        assertEquals(11.0, SP.getXmax(), 0.0);
        // Called with no spectra left; the test passes only if this does not throw.
        SP.setCursorX(200);
    }

    /**
     * Fails the test if these rescaling and limit calls take longer than 5000 ms.
     */
    @Test(timeout = 5000)
    public void axesSnapToWholeTicks()
    {
        double[] y = squares();
        y[40] = -300;
        // The added curve reaches x 80 and dips to y -300, so the axes widen to 80 and to the tick
        // -500.
        SP.addSpectrum(line(0, 2), y, 41, 0, RED, 1, false);
        SP.rescale();
        assertEquals(80.0, SP.getXmax(), 0.0);
        assertEquals(-500.0, SP.getYmin(), 0.0);
        assertEquals(2000.0, SP.getYmax(), 0.0);
        // With that curve hidden, rescale returns to the 0 to 40 and 0 to 2000 axes of the first
        // curve.
        SP.hideSpectrum(1);
        SP.rescale();
        assertEquals(0.0, SP.getYmin(), 0.0);
        assertEquals(40.0, SP.getXmax(), 0.0);

        SP.setXmin(-10);
        assertEquals(-10.0, SP.getXmin(), 0.0);
        // Limits snap to tick steps: 55 becomes 60, 23 becomes 20, -120 becomes -200, while -10
        // and 700 stay as given.
        SP.setXmax(55);
        assertEquals(60.0, SP.getXmax(), 0.0);
        SP.setXmin(23);
        assertEquals(20.0, SP.getXmin(), 0.0);
        SP.setYmin(-120);
        SP.setYmax(700);
        assertEquals(-200.0, SP.getYmin(), 0.0);
        assertEquals(700.0, SP.getYmax(), 0.0);
        SP.setYmax(1004);
        // Over the narrow 1000 to 1004 range the ticks are fine enough that 1000.2 snaps to 1000.
        SP.setYmin(1000.2);
        assertEquals(1000.0, SP.getYmin(), 0.0);
        assertEquals(1004.0, SP.getYmax(), 0.0);
    }

    @Test
    public void cursorAndValues()
    {
        paint();
        // Pixel 286 is (286 - 80) / 9.75 ≈ 21.1 units, and the cursor reports the sample at x 21
        // with y 441.
        SP.setCursorX(286);
        assertEquals(21.0, SP.getCursorXValueX(0), 0.0);
        assertEquals(441.0, SP.getCursorXValueY(0), 0.0);

        SP.setCursor(5.0);
        assertEquals(BLACK, at(paint(), 5, 1000));
        // A cursor at 45 lies past the x maximum of 40 and is not drawn, even though its pixel
        // still falls inside the wider image.
        SP.setCursor(45.0);
        assertNotEquals(BLACK, at(paint(), 45, 1000));

        // getY returns a sample, not an interpolated value: 20.5 gives 441, the sample at x 21,
        // not 420.25.
        assertEquals(441.0, SP.getY(20.5, 0), 0.0);
        SP.addSpectrum(line(40, -1), line(0, 1), 41, 0, RED, 1, false);
        // On this descending line, 19.5 gives the sample at x 19 (index 21, y 21), the first in
        // array order past the value.
        assertEquals(21.0, SP.getY(19.5, 1), 0.0);
        // An x outside every sample gives -9999.9.
        assertEquals(-9999.9, SP.getY(50, 0), 0.0);
    }
}
