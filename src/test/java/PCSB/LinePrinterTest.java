/*
 * Feeds LinePrinter a PrintJob whose getGraphics hands out 300 by 200 TestPage objects and keeps
 * them in order, so the drawn strings of all pages can be joined and compared. The main test
 * prints twenty lines and checks that each is drawn once with the fixed indent, that the first
 * page holds as many lines as fit in the space between the margins at the 9-point Courier height,
 * and that the page count is that number rounded up. A plain image Graphics must be refused.
 */
package PCSB;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LinePrinterTest
{
    // A print job whose pages are 300 by 200 test pages, kept in the order given out.
    static class Job extends PrintJob
    {
        List<TestPage> pages = new ArrayList<TestPage>();
        public Graphics getGraphics() { TestPage page = new TestPage(300, 200); pages.add(page); return page; }
        public Dimension getPageDimension() { return new Dimension(300, 200); }
        public int getPageResolution() { return 72; }
        public boolean lastPageFirst() { return false; }
        public void end() {}
    }

    @Test
    public void printsEveryLineAndTurnsThePageAtTheBottomMargin()
    {
        Job job = new Job();
        // The first page is fetched here and handed to doPrinting, so it is pages.get(0) and every
        // later page comes from the printer's own getGraphics calls.
        Graphics first = job.getGraphics();
        // 200 high, less 40 top and 80 bottom margin, leaves 80 pixels of lines a page.
        int perPage = 80 / first.getFontMetrics(new Font("Courier", Font.PLAIN, 9)).getHeight();
        StringBuffer text = new StringBuffer();
        List<String> expected = new ArrayList<String>();
        for (int i = 1; i <= 20; i++)
        {
            text.append("line " + i + "\n");
            expected.add("             line " + i);
        }
        new LinePrinter().doPrinting(job, first, text.toString());

        List<String> printed = new ArrayList<String>();
        for (TestPage page : job.pages) printed.addAll(page.strings);
        assertEquals(expected, printed);
        // Rounded-up division: if perPage were 7, (20 + 6) / 7 gives 3 pages.
        assertEquals((20 + perPage - 1) / perPage, job.pages.size());
        assertEquals(perPage, job.pages.get(0).strings.size());
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesGraphicsThatIsNotAPrintGraphics()
    {
        // An image's Graphics is not a PrintGraphics, unlike TestPage, so IllegalArgumentException
        // is expected.
        new LinePrinter().doPrinting(new Job(), new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).getGraphics(), "x");
    }
}
