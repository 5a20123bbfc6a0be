/*
 * Prints a multi-line string through an AWT PrintJob, one line at a time in 9-point Courier, and
 * starts a new page when the next line would pass the bottom margin. doPrinting reads lines with a
 * LineNumberReader and tracks the vertical position in curHeight. When a page fills, it disposes
 * the current Graphics and asks the job for the next page's context. The page and line counters
 * and curHeight are fields, so they carry over between calls on one instance.
 */
package PCSB;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.PrintGraphics;
import java.awt.PrintJob;
import java.io.EOFException;
import java.io.LineNumberReader;
import java.io.StringReader;

/**
    Simple line printer
*/
public class LinePrinter
{

    /*
    ** Variables
    */

    private int pageNum   = 1;
    private int linesForThisPage = 0;
    private int linesForThisJob = 0;

    // Set up the margins for the print job
    private int topMargin    = 40;
    private int bottomMargin = 80;

    // Current Y print position
    private int curHeight = 0 + topMargin;

    // Fonts we need to print
    private Font helv = new Font("Helvetica", Font.PLAIN,  12);
    private Font cour = new Font("Courier", Font.PLAIN, 9);

    private static final String version = "v1.0";

    /*
    ** Instance Methods
    */

    public void doPrinting(PrintJob pjob, Graphics pg, String outLines)
    {

        // Only a printer graphics context is accepted, so a screen Graphics fails before any text
        // is read.
        if (!(pg instanceof PrintGraphics))
        {
            throw new IllegalArgumentException("Graphics context not PrintGraphics");
        }

        StringReader sr = new StringReader(outLines);
        LineNumberReader lnr = new LineNumberReader(sr);

        String curLine;

        // Get the page size
        int ph = pjob.getPageDimension().height;

        // Get the line height and descent
        pg.setFont(cour);
        FontMetrics fmCour = pg.getFontMetrics(cour);
        int lineheight = fmCour.getHeight();
        // Each line takes the full font height, and the descent is subtracted when drawing so the
        // glyphs rest on the baseline inside that slot.
        int charheight = fmCour.getDescent();

        try
        {
            do
            {
                curLine = lnr.readLine();
                if (curLine != null)
                {
                    // With a page height of 792 and a bottom margin of 80, a line of height 11 at
                    // curHeight 705 would end at 716, past 712, so a new page starts.
                    if (curHeight + lineheight > ph - bottomMargin)
                    {
                        // next page
                        pageNum++;
                        linesForThisPage = 0;
                        pg.dispose();
                        // Get a new graphics context
                        pg = pjob.getGraphics();
                        if (pg != null)
                        {
                            pg.setFont(cour);
                        }
                        // top of page
                        curHeight = 0 + topMargin;
                    }
                    curHeight += lineheight;
                    // If getGraphics returned null, the line is dropped with a console message,
                    // but curHeight has already advanced.
                    if (pg != null)
                    {
                        // drawString is called at x of 0, so this fixed run of spaces is the only
                        // left indent.
                        String spaces = "             ";
                        String toPrint = spaces + curLine;
                        pg.drawString(toPrint, 0, curHeight-charheight);
                        linesForThisPage++;
                        linesForThisJob++;
                    }
                    else
                    {
                        System.out.println("Print error: pg null");
                    }
                }
            } while (curLine != null);
        }
        catch (EOFException e)
        {
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
        // OK, all done!
        return;
    }

    public String getInfo()
    {
        return "PCSB Utility LinePrinter " + version;
    }

} // end LinePrinter class

//-------------------------- end LinePrinter.java ----------------------------
