/*
 * Checks that showStatus1 and showStatus2 each set the text of their own Label, the bar's first
 * and second components, without disturbing the other.
 */
package PCSB;

import static org.junit.Assert.assertEquals;

import java.awt.Label;

import org.junit.Test;

public class StatusBarTest
{
    @Test
    public void showsEachTextInItsOwnLabel()
    {
        StatusBar bar = new StatusBar();
        bar.showStatus1("reading");
        bar.showStatus2("42 points");
        assertEquals("reading", ((Label) bar.getComponent(0)).getText());
        assertEquals("42 points", ((Label) bar.getComponent(1)).getText());
    }
}
