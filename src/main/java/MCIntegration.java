/*
 * Estimates the integral of x squared between two entered limits by hit-or-miss Monte Carlo
 * sampling in a Swing window. The constructor lays out input and result fields above a graph panel
 * and a Start button. Pressing Start reads the limits and cycle counts, plots the curve, then runs
 * doMC. doMC throws random points into the box from start to end and from zero to f(end) and
 * counts those under the curve. After each draw it copies the points into xsp/ysp for updateGraph
 * and writes the running counts and area into the text fields.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class MCIntegration extends JFrame
{
    /**
     * Decides what closing the window does: true only disposes the frame, while main sets it false
     * so closing ends the JVM.
     */
    boolean inAnApplet = true;
    static String version = "1.0";
    boolean debug = true;
    
    //panel for displaying the graph
    SpectrumPanel SP = new SpectrumPanel();
    
    // declare buttons and textfields
    JButton startMC = new JButton("Start");
    JTextField JTF1, JTF2, JTF3, JTF4, JTF5, JTF6, JTF7;

    // arrays used for points to "throw"
    double [] txsp = new double [90000];
    double [] tysp = new double [90000];
    
    /**
     * Exact-length copies of the first nsp drawn points, rebuilt after each draw so the graph
     * receives only the points drawn so far.
     */
    double [] xsp;
    double [] ysp;
    int nsp = 0;

    // define defaults
    double defaultStart = 0.0;
    double defaultEnd = 40.0;
    int defaultCycles = 100;
    int defaultDead = 1000;

   public MCIntegration()
   {
       //make a content pane
       Container contentPane = getContentPane();

       //code up tabs
       JTabbedPane tabs = new JTabbedPane();

       //tab 1 - for graph panel
       JPanel p1 = new JPanel();
       GridBagLayout gbag = new GridBagLayout();
       GridBagConstraints gbc = new GridBagConstraints();
       gbc.insets = new Insets(5,5,5,5);
       gbc.anchor = gbc.EAST;
       p1.setLayout(gbag);

       //create some new labels and textfields
       JLabel lab1 = new JLabel("Integration Start");
       JTF1 = new JTextField(String.valueOf(defaultStart));
       JLabel lab2 = new JLabel("Integration End");
       JTF2 = new JTextField(String.valueOf(defaultEnd));
       JLabel lab3 = new JLabel("No of cycles");
       JTF3 = new JTextField(String.valueOf(defaultCycles));
       JLabel lab4 = new JLabel("No of dead cycles");
       JTF4 = new JTextField(String.valueOf(defaultDead));
       JLabel lab5 = new JLabel("No of draws");
       // Result fields start as blanks so they get a visible width before the first run fills
       // them.
       JTF5 = new JTextField("               ");
       JLabel lab6 = new JLabel("No of draws below curve");
       JTF6 = new JTextField("               ");
       JLabel lab7 = new JLabel("Area");
       JTF7 = new JTextField("               ");

       // put the items in a panel...
       gbc.anchor = gbc.EAST;
       gbc.gridx = 0; gbc.gridy = 0;
       gbag.setConstraints(lab1,gbc);
       p1.add(lab1);
       gbc.gridy = 1;
       gbag.setConstraints(lab2,gbc);
       p1.add(lab2);
       gbc.gridx = 2; gbc.gridy = 0;
       gbag.setConstraints(lab3,gbc);
       p1.add(lab3);
       gbc.gridy = 1;
       gbag.setConstraints(lab4,gbc);
       p1.add(lab4);
       gbc.gridx = 4; gbc.gridy = 0;
       gbag.setConstraints(lab5,gbc);
       p1.add(lab5);
       gbc.gridy = 1;
       gbag.setConstraints(lab6,gbc);
       p1.add(lab6);
       gbc.gridx = 6; gbc.gridy = 0;
       gbag.setConstraints(lab7,gbc);
       p1.add(lab7);
       
       gbc.anchor = gbc.WEST;
       gbc.gridx = 1; gbc.gridy = 0;
       gbag.setConstraints(JTF1,gbc);
       p1.add(JTF1);
       gbc.gridy = 1;
       gbag.setConstraints(JTF2,gbc);
       p1.add(JTF2);
       gbc.gridx = 3; gbc.gridy = 0;
       gbag.setConstraints(JTF3,gbc);
       p1.add(JTF3);
       gbc.gridy = 1;
       gbag.setConstraints(JTF4,gbc);
       p1.add(JTF4);
       gbc.gridx = 5; gbc.gridy = 0;
       gbag.setConstraints(JTF5,gbc);
       p1.add(JTF5);
       gbc.gridy = 1;
       gbag.setConstraints(JTF6,gbc);
       p1.add(JTF6);
       gbc.gridx = 7; gbc.gridy = 0;
       gbag.setConstraints(JTF7,gbc);
       p1.add(JTF7);
       
       JPanel jp = new JPanel();
       jp.setLayout(new BorderLayout());
       SP.setPreferredSize(new Dimension(510,380));
       jp.add(p1,BorderLayout.NORTH);
       jp.add(SP,BorderLayout.CENTER);
       SP.initialise();
       jp.add(startMC,BorderLayout.SOUTH);

       //add listener to button
       startMC.addActionListener (new ActionListener() 
           {
               public void actionPerformed (ActionEvent e) 
               {
                   // Parsing happens before anything is drawn; text that is not a number throws
                   // NumberFormatException here and neither showGraph nor doMC runs.
                   double start = new Double(JTF1.getText()).doubleValue();
                   double end = new Double(JTF2.getText()).doubleValue();
                   int cycles = new Integer(JTF3.getText()).intValue();
                   int dead = new Integer(JTF4.getText()).intValue();                  
                   showGraph();
                   doMC(start, end, cycles, dead);
               }
           }
       );

       //add 1st tab
       tabs.addTab("Graph",jp);


       //add tabs
       contentPane.add(tabs, BorderLayout.CENTER);

       //listen for windows closing
       addWindowListener(new WindowAdapter() 
           {
               public void windowClosing(WindowEvent e) 
               {
                   if (inAnApplet)
                       dispose();
                   else
                       System.exit(0);
               }
           }
       );
   }

    /**
     * Standalone start: clears inAnApplet so closing the window exits, and replaces the packed
     * size with a fixed 1050 by 700.
     */
    public static void main(String[] args) 
    {
        MCIntegration mainFrame = new MCIntegration();
        mainFrame.inAnApplet = false;
        mainFrame.setTitle("MCIntegration "+version);
        mainFrame.pack();
        mainFrame.setSize(1050, 700);
        mainFrame.setVisible(true);
    }

    /**
     * Runs until the draws reach n or deadcycles draws pass with no hit, whichever comes first.
     * With the defaults (0 to 40, 100 cycles, 1000 dead) the dead limit cannot be reached first,
     * so exactly 100 draws are made.
     */
    private void doMC(double a, double b, double n, int deadcycles)
    {
        int m;
        int deadsofar;
        int ndraws;
        double deltax, fb, xt, yt, area;
        int ifa, ifb;
        boolean fin = false;
        Random random = new Random();
        m = 0;           // number of successful hits
        deadsofar = 0;   // draw count at the last hit
        ndraws = 0;

        deltax = b-a;
        fb = function(b);
        // strip the decimal part so the value parses as an integer
        
        ifa = new Integer(String.valueOf(deltax).substring(0,String.valueOf(deltax).indexOf("."))).intValue();
        ifb = new Integer(String.valueOf(fb).substring(0,String.valueOf(fb).indexOf("."))).intValue();
        
        while (!fin)   // do the Monte Carlo loop
        
        {
            // returns an integer between 0 and 10*ifa and divides by 10 to make a decimal point

            xt = a + random.nextInt(10*ifa+1)/10d;   
            // With ifb 1600, nextInt(16001) returns 0 to 16000, so y runs from 0.0 to 1600.0 in
            // steps of 0.1; the box height is the curve value at the right limit.
            yt = random.nextInt(10*ifb+1)/10d;

            txsp[ndraws] = xt;  // the arrays used to plot the points
            tysp[ndraws] = yt;

            ndraws = ndraws + 1;
            // Both arrays are reallocated and refilled from index 0 on every draw, so draw k
            // copies k points.
            xsp = new double[ndraws];
            ysp = new double[ndraws];

            for (int z = 0; z < ndraws; z++)
            {
                xsp[z] = txsp[z];
                ysp[z] = tysp[z];
            }
            nsp = ndraws;

            updateGraph();    // update the graph panel
            
            // A hit is a point strictly below the curve; a point exactly on it counts as a miss.
            // Each hit also moves the dead-cycle reference to the current draw count.
            if (yt-function(xt) < 0)
            {
                m = m +1;
                deadsofar = ndraws;
            }

            // Area is the hit fraction times the box area: 33 hits in 100 draws over 0 to 40 gives
            // 0.33 * 40 * 1600 = 21120, against the exact 21333.3.
            area = ((new Integer(m).doubleValue())/(new Integer(ndraws).doubleValue()))
                * deltax * fb;
            if (debug) 
                System.out.println(ndraws+"   "+deltax+"    "+fb+"   "+"    "+xt+"    "+yt+"    "+area);

            JTF5.setText(String.valueOf(ndraws));
            JTF6.setText(String.valueOf(m));
            // Passing the value through Float shows the area at float precision, which shortens
            // the printed digits.
            JTF7.setText(String.valueOf(Float.valueOf(String.valueOf(area)).floatValue()));
            
            // Example: with deadcycles 1000 and the last hit at draw 40, this ends the loop at
            // draw 1040 if no hit follows.
            if ((ndraws-deadsofar) == deadcycles) // have reached max number of dead cycles
                fin = true;
            if ((ndraws) == n)             // have reached set number of cycles
                fin = true;
        }
        System.out.println("toodle pip");
    }

    /**
     * Samples the curve at the whole numbers 0 to 40, a fixed range that does not follow the
     * entered limits, before calling rescale.
     */
    private void showGraph()
    {
        double [] x = new double[41];
        double [] y = new double[41];
        
        for (int i = 0; i < 41; i++)
        {
            x[i] = new Double(new Integer(i).toString()).doubleValue();
            y[i] = function(x[i]);
        }
        SP.addSpectrum(x, y, 41, 0, Color.black, 1, false);
        SP.rescale();
    }
    
    /**
     * Called after every draw: removes spectrum 2, then adds the current xsp/ysp copy with 2 in
     * the same argument position, so each call shows all points drawn so far.
     */
    private void updateGraph()
    {
        SP.removeSpectrum(2);
        SP.addSpectrum(xsp, ysp, nsp, 0, new Color(0,0,1), 2, true); 
        SP.displaySpectrum(2);
    }
    
    /**
     * The integrand; doMC also uses its value at the right limit as the box height, so changing it
     * changes the box the points fall in.
     */
    private double function(double x)
    {
        return(x*x);
    }
    
    private double function(int x)
    {
        return(x*x);
    }
}
