package PCSB;

/**
    converts values from various types to primitive types

    idea is that when you look at a signature of double you
    always know you have a primitive value of type double
*/
public class Convert
{

/*
** Variables
*/

    private static final String version = "v1.0";

/*
** Instance Methods
*/

/**
    converts to a double
    @param value value to convert
    @return converted type
*/
public double todouble(Integer value)
   {return Double.valueOf(value.toString());}

/**
 * The int is turned into text and parsed back, so 5 becomes "5" and then 5.0.
 */
public double todouble(int value) {return Double.valueOf(new Integer(value).toString());}

/**
 * Relies on the value's toString giving text that Double.valueOf can parse.
 */
public double todouble(Object value) {return Double.valueOf(value.toString());}

/**
    converts a double to an Integer by cutting its text at the decimal point
    @param value is double
    @return Integer converted
*/
public Integer toInt(double value)
   {return Integer.valueOf(String.valueOf(value).substring(0,
                 String.valueOf(value).indexOf(".")));}

/**
 * Keeps everything before the decimal point of the text form, so 3.7 gives 3 and -2.5 gives -2.
 */
public int toint(double value)
   {return Integer.valueOf(String.valueOf(value).substring(0,
                 String.valueOf(value).indexOf(".")));}

/**
    get program info
    @return String
*/
public String getInfo()
   {return "PCSB Utility Convert " + version;}

} // end class Convert

//---------------------------- end Convert.java --------------------------------
