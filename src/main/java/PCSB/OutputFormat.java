package PCSB;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
    formats primitive values as text for output

    idea is that a number always comes out with the same
    places before and after the decimal point
*/
public class OutputFormat
{

/*
** Variables
*/

    private static final String version = "v1.0";

/*
** Instance Methods
*/

/**
    formats a double rounded to postdec decimal places, with leading
    spaces up to predec places before the decimal point
    @param value value to format
    @param predec places before the decimal point, 0 for no padding
    @param postdec places after the decimal point, 0 for no point
    @return formatted text
*/
public String ofdouble(double value, int predec, int postdec)
   {String text = new BigDecimal(value).setScale(postdec, RoundingMode.HALF_UP).toPlainString();
    // new BigDecimal keeps the double's exact binary value, so HALF_UP rounds that value, not its
    // printed decimal. With postdec 0 there is no point and the whole text counts; a minus sign
    // counts as a place.
    int places = text.indexOf(".") < 0 ? text.length() : text.indexOf(".");
    // Only pads, never cuts: 3.14159 with 4 and 3 gives "3.142" plus three spaces.
    for (int i = places; i < predec; i++) text = " " + text;
    return text;}

/**
    get program info
    @return String
*/
public String getInfo()
   {return "PCSB Utility OutputFormat " + version;}

} // end class OutputFormat

//---------------------------- end OutputFormat.java --------------------------------
