package PCSB;

import java.awt.PrintGraphics;
import java.awt.PrintJob;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DebugGraphics;

/**
    Test page: draws into an image and keeps each string drawn, in order;
    it is a PrintGraphics so it can stand for a printer's page.
*/
public class TestPage extends DebugGraphics implements PrintGraphics
{
    public final BufferedImage image;
    public final List<String> strings = new ArrayList<String>();

    public TestPage(int width, int height)
    {
        // An RGB image starts all black, so callers paint a background before comparing pixels.
        this(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB));
    }

    private TestPage(BufferedImage image)
    {
        // Drawing goes through to the image's own Graphics2D, so pixels can be read back from
        // image.
        super(image.createGraphics());
        this.image = image;
    }

    public void drawString(String text, int x, int y)
    {
        // Strings are recorded in call order, before drawing.
        strings.add(text);
        super.drawString(text, x, y);
    }

    public PrintJob getPrintJob()
    {
        return null;
    }
}
