package PCSB;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

/**
* StatusBar is a class providing a panel to display status
* informations inside a windows informative manner.
*
*/

public class StatusBar extends Panel {
 /**
 * Field for the information of the first module information window.
 */
 private Label info1;

 /**
 * Field for the information of the second module information window.
 */
 private Label info2;

 /**
 * holds the preferred size of the StatusBar
 */
 private Dimension prefSize = new Dimension(500,25);

 /**
 * static String containing the version of this class
 */
 final private static String version = "v2.0";

 /**
 * Empty constructor for the StatusBar datatype.
 */
 public StatusBar(){
  // One row with as many columns as components, so the two labels share the width equally with 5
  // pixel gaps.
  this.setLayout(new GridLayout(1,0,5,5));
  info1 = new Label();
  this.add(info1);
  info2 = new Label();
  this.add(info2);
 }

 /**
 * Gets the prefSize;
 * @return	prefSize.
 */
 public Dimension getPreferredSize(){
  // The preferred size is fixed at 500 by 25 whatever the label text, and the same Dimension
  // object is returned on every call.
  return prefSize;
 }

 /**
 * Method to show status information inside the first part
 * of the statusbar.
 * @param	txt	text which will be shown in the statusbar window.
 */
 public void showStatus1(String txt){
  // Replaces the text of the left label.
  info1.setText(txt);
 }

 /**
 * Method to show status information inside the second part
 * of the statusbar.
 * @param	txt	text which will be shown in the statusbar window.
 */
 public void showStatus2(String txt){
  // Replaces the text of the right label.
  info2.setText(txt);
 }

 /**
 * Returns information about this class.
 */

 public String getInfo(){
  return ("PCSB"+" Utility StatusBar "+version);
 }


} // end of: class StatusBar.
