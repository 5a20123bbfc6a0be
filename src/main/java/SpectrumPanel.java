import PCSB.Convert;
import PCSB.OutputFormat;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

class SpectrumPanel extends JPanel
{
  private final int Nmax = 9999; // max no. of data points
  private final int Smax = 24; // max no. of spectra that can be displayed at once

  private int[] NoDatapoints = new int[Smax]; // no. of data points per spectrum
  /**
   * Arrays are indexed [point][spectrum], so each spectrum is a column of up to Nmax points and at
   * most Smax spectra can be held.
   */
  private double[][] x = new double[Nmax][Smax], y = new double[Nmax][Smax]; // x,y spectrum data
  private double[] xMin = new double[Smax], xMax = new double[Smax], yMin = new double[Smax],
                   yMax = new double[Smax]; // min/max values of spectrum data
  private boolean[] showSpectrum = new boolean[Smax]; // flags if corresponding spectrum to be shown
  private boolean[] discSpectrum = new boolean[Smax]; // flags spectrum to be discrete
  private Color[] specColour = new Color[Smax]; // spectrum colour

  private int xTickLength = 5; // length of x axis tick marks
  private int xPostdec; // no. of decimal places for ticks
  private double xScale, xTickFrequency; // scaling and frequency of ticks
  private double xStart, xEnd, xMinAll, xMaxAll; // range of x-axis
  private String xTitle; // x-axis title
  private int yTickLength = 5; // length of y axis tick marks
  private int discTickLength = 3; // length of discrete ticks
  private double yScale, yTickFrequency; // scaling and frequency of y ticks
  private double yStart, yEnd, yMinAll, yMaxAll; // range of y axis
  private String yTitle; // y-axis title

  private int currentX; // index of data point at current position of cursor
  private double cursorXPosition; // current position of the cursor in x
  private double xSnap = 0.500; // cursor snaps to nearest x point within xSnap interval

  private int lowerInset = 60, upperInset = 50, leftInset = 80, rightInset = 40; // insets of the plotting area
  private int lowerLimit, upperLimit, leftLimit, rightLimit; // limits of the plotting area

  private int NoSpectra, now; // no. of spectra in spectrum list and index of current spectrum

  Convert CONVERT = new Convert();
  OutputFormat FORMAT = new OutputFormat();
  private static final String version = "v1.2"; // version no.

  public SpectrumPanel()
  {
    setDoubleBuffered(true);
    setOpaque(true);
    setLayout(new BorderLayout());
    super.setPreferredSize(new Dimension(510,380));
  }

  // Overridden paintComponent() method from JPanel
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);

    // Set the limits of the plotting area
    lowerLimit = getSize().height - lowerInset;
    upperLimit = upperInset;
    leftLimit = leftInset;
    rightLimit = getSize().width - rightInset;

    // Set x and y scaling
    xScale = (rightLimit - leftLimit)/(xEnd - xStart);
    yScale = (lowerLimit - upperLimit)/(yEnd - yStart);

    // Draw plotting area rectangle
    g.setColor(Color.black);
    g.drawLine(leftLimit,lowerLimit,rightLimit,lowerLimit);
    g.drawLine(leftLimit,lowerLimit,leftLimit,upperLimit);
    g.drawLine(leftLimit,upperLimit,rightLimit,upperLimit);
    g.drawLine(rightLimit,lowerLimit,rightLimit,upperLimit);

    // Draw x-axis ticks and labels
    int i = 0;
    // Each tick value is recomputed from xStart rather than accumulated, so rounding does not
    // drift over many ticks.
    for(double tick = xStart; tick <= xEnd; tick = xStart+i*xTickFrequency)
    {
      g.drawLine(CONVERT.toint(leftLimit+i*xTickFrequency*xScale),CONVERT.toint(lowerLimit),
        CONVERT.toint(leftLimit+i*xTickFrequency*xScale),CONVERT.toint(lowerLimit+xTickLength));
      g.drawString(FORMAT.ofdouble(tick,0,xPostdec),
        CONVERT.toint(leftLimit+i*xTickFrequency*xScale-3.3*NoDigitPos(tick)),
        CONVERT.toint(lowerLimit+xTickLength+15));
      i++;
    }
    // Compares references, not contents; initialise() sets the titles to a literal "" so that case
    // is skipped.
    if(xTitle != "")  // Draw x title
    {
      int NoChars = new StringBuffer().append(xTitle).length();
      // Right-aligns the title at roughly 7 pixels per character.
      g.drawString(xTitle,CONVERT.toint(rightLimit - 7*NoChars),CONVERT.toint(lowerLimit + xTickLength + 30));
    }

    // Draw y-axis ticks and labels
    i = 0;
    double tick;
    for(tick = yStart; tick <= yEnd; tick = yStart+i*yTickFrequency)
    {
      g.drawLine(CONVERT.toint(leftLimit), CONVERT.toint(lowerLimit - i*yTickFrequency*yScale),
        CONVERT.toint(leftLimit-yTickLength), CONVERT.toint(lowerLimit - i*yTickFrequency*yScale));
      // A tick within 1e-6 of zero counts as zero, so floating rounding in the tick sum still
      // draws the zero line.
      if(tick < 1.0E-6 && tick > -1.0E-6)
        // Draw horizontal line for zero yValue
        g.drawLine(CONVERT.toint(leftLimit),CONVERT.toint(lowerLimit - i*yTickFrequency*yScale),
          CONVERT.toint(rightLimit),CONVERT.toint(lowerLimit - i*yTickFrequency*yScale));
      // Y labels are shown as integers whatever the tick step.
      g.drawString(String.valueOf(CONVERT.toInt(tick)),CONVERT.toint(leftLimit-yTickLength-7*NoDigitPos(tick)),
        CONVERT.toint(lowerLimit - i*yTickFrequency*yScale+5));
      i++;
    }
    if(yTitle != "") // Draw y title
      g.drawString(yTitle,CONVERT.toint(leftLimit-yTickLength-7*NoDigitPos(tick)),CONVERT.toint(upperLimit- 15));

    // Draw spectra
    if(NoSpectra > 0)
      for(int spectrum = 0; spectrum < NoSpectra; spectrum++)
        if(showSpectrum[spectrum])
        {
          g.setColor(specColour[spectrum]);
          if(!discSpectrum[spectrum])
          {
            // Connected plot: a segment is drawn only when both ends lie inside the plot area, so
            // lines never cross the frame.
            for(int point = 1; point < NoDatapoints[spectrum]; point++)
              if(pointInBox(point,spectrum) && pointInBox(point-1,spectrum))
                g.drawLine(CONVERT.toint(leftLimit + (x[point-1][spectrum]-xStart)*xScale),
                CONVERT.toint(lowerLimit - (y[point-1][spectrum]-yStart)*yScale),
                CONVERT.toint(leftLimit + (x[point][spectrum]-xStart)*xScale),
                CONVERT.toint(lowerLimit - (y[point][spectrum]-yStart)*yScale));
          }
          else
            for(int point = 0; point < NoDatapoints[spectrum]; point++)
              if(pointInBox(point,spectrum))
              {
                // Discrete plot draws a small cross of half-width discTickLength at each point.
                g.drawLine(CONVERT.toint(leftLimit + (x[point][spectrum]-xStart)*xScale),
                  CONVERT.toint(lowerLimit - (y[point][spectrum]-yStart)*yScale + discTickLength),
                  CONVERT.toint(leftLimit + (x[point][spectrum]-xStart)*xScale),
                  CONVERT.toint(lowerLimit - (y[point][spectrum]-yStart)*yScale - discTickLength));
                g.drawLine(CONVERT.toint(leftLimit + (x[point][spectrum]-xStart)*xScale + discTickLength),
                  CONVERT.toint(lowerLimit - (y[point][spectrum]-yStart)*yScale),
                  CONVERT.toint(leftLimit + (x[point][spectrum]-xStart)*xScale - discTickLength),
                  CONVERT.toint(lowerLimit - (y[point][spectrum]-yStart)*yScale));
              }
        }

    // Draw vertical line for cursor
    g.setColor(Color.black);
    g.drawLine(CONVERT.toint(leftLimit + (cursorXPosition-xStart)*xScale),CONVERT.toint(lowerLimit),
      CONVERT.toint(leftLimit + (cursorXPosition-xStart)*xScale),CONVERT.toint(upperLimit));
  } // SpectrumPanel.paintComponent

  // Initialise plot as when panel is first created
  public void initialise()
  {
    // Set arbitrary x and y axis limits
    xStart = 0.0;
    xEnd = 11.0;
    xTickFrequency = 1.0;
    xPostdec = 0;
    yStart = 0.0;
    yEnd = 130.0;
    yTickFrequency = 50;
    cursorXPosition = xStart;
    currentX = 0;
    NoSpectra = 0; // no spectra initially
    now = -1;
    xScale = (rightLimit - leftLimit)/(xEnd - xStart); // x-axis scaling
    yScale = (lowerLimit - upperLimit)/(yEnd - yStart); // y-axis scaling
    xTitle = ""; // axis labels initially blank
    yTitle = ""; // axis label initially blank
    repaint();
  }

  // Update plot to show any newly added data, etc.
  public void update()
  {
    repaint();
  }

  // Set spectrum data to be plotted
  public void addSpectrum(double[] xData,double[] yData,int points,int shift,Color newColour,int ns,boolean discrete)
  {
    // The caller passes the current count in ns; the new spectrum always goes to index ns, and ns
    // must stay below Smax (24) and points+shift within xData/yData.
    NoSpectra = ns+1; // add extra spectrum to those already in spectrum list
    now = NoSpectra-1; // set index of new spectrum

    // Set data for new spectrum
    for(int point = 0; point < points; point++)
    {
      x[point][now] = xData[point+shift]; // set array of x values
      y[point][now] = yData[point+shift]; // set array of y values
    }
    NoDatapoints[now] = points; // set array of number of data points
    specColour[now] = newColour; // set array of colours

    // Set minimum and maximum x and y values
    xMin[now] = x[0][now];
    xMax[now] = x[0][now];
    yMin[now] = y[0][now];
    yMax[now] = y[0][now];
    for(int point = 0; point < NoDatapoints[now]; point++)
    {
      if(x[point][now] < xMin[now]) // set minimum x
        xMin[now] = x[point][now];
      if(x[point][now] > xMax[now]) // set maximum x
        xMax[now] = x[point][now];
      if(y[point][now] < yMin[now]) // set minimum y
        yMin[now] = y[point][now];
      if(y[point][now] > yMax[now]) // set maximum y
        yMax[now] = y[point][now];
    }
    // Overall extents are replaced by this spectrum's own extents only, not merged with earlier
    // spectra; rescale() recomputes them across all shown spectra.
    xMinAll = xMin[now];
    xMaxAll = xMax[now];
    yMinAll = yMin[now];
    yMaxAll = yMax[now];

    // Axes are only autoscaled for the first spectrum, so later spectra are drawn on the first
    // spectrum's axes until rescale() is called.
    if(now == 0)
    {
      autoscaleX();
      autoscaleY();
      xScale = (rightLimit - leftLimit)/(xEnd - xStart); // set x-axis scaling
      yScale = (lowerLimit - upperLimit)/(yEnd - yStart); // set y-axis scaling
      // The cursor index starts at the last point of the first spectrum.
      currentX = NoDatapoints[now] - 1;
    }
    discSpectrum[now] = discrete; // set whether this spectrum is discrete or not
    showSpectrum[now] = true; // set flag to show this spectrum
    update();
  } // SpectrumPanel.addSpectrum()

  // Show spectrum i next time update() called
  public void displaySpectrum(int i)
  {
    showSpectrum[i] = true;
    update();
  }

  // Hide spectrum i next time update() called
  public void hideSpectrum(int i)
  {
    showSpectrum[i] = false;
    update();
  }

  // Remove spectrum i from the spectrum list
  public void removeSpectrum(int i)
  {
    // Swap values for spectrum i and subsequent spectra (move them up in the list)
    if(NoSpectra > 1)
    {
      // Shifts every later spectrum down one slot; only as many points as the next spectrum holds
      // are copied, and leftover points beyond that stay but are ignored through NoDatapoints.
      for(int spec = i; spec < NoSpectra-1; spec++)
      {
        for(int point = 0; point < NoDatapoints[spec+1]; point++)
        {
          x[point][spec] = x[point][spec+1];
          y[point][spec] = y[point][spec+1];
        }
        xMin[spec] = xMin[spec+1];
        xMax[spec] = xMax[spec+1];
        yMin[spec] = yMin[spec+1];
        yMax[spec] = yMax[spec+1];
        NoDatapoints[spec] = NoDatapoints[spec+1];
        // Colour and discrete flag move with the spectrum.
        specColour[spec] = specColour[spec+1];
        discSpectrum[spec] = discSpectrum[spec+1];
        showSpectrum[spec] = showSpectrum[spec+1];
      }
      // Decrement spectrum list count
      NoSpectra--;
      if(now > NoSpectra-1) now = NoSpectra-1;
    }
    else // if only spectrum, initialise plot
      initialise();
  }

  // Remove all spectra and initialise plotting area
  public void removeAll()
  {
    // Always removes index 0; each call shifts the rest down, so the loop runs once per spectrum
    // present at the start.
    for(int i = NoSpectra; i > 0; i--)
      removeSpectrum(0);
  }

  // Reset axes to minimum and maximum x,y values
  public void rescale()
  {
    xMinAll = xMin[0];
    xMaxAll = xMax[0];
    yMinAll = yMin[0];
    yMaxAll = yMax[0];

    int shown = 0;
    int spec = 0;
    // Finds the first shown spectrum; spec is left one past it, hence spec-1 below.
    while((shown == 0) && (spec <NoSpectra))
      if(showSpectrum[spec++])
        shown = 1;
    if(shown != 0)
    { // minima and maxima for first displayed data set
      xMinAll = xMin[spec-1];
      xMaxAll = xMax[spec-1];
      yMinAll = yMin[spec-1];
      yMaxAll = yMax[spec-1];
    }
    else // no data to display
    { // set default limits
      // Fallback axis extents used when no spectrum is shown.
      xMinAll = 190;
      xMaxAll = 260;
      yMinAll = -30000;
      yMaxAll = 30000;
    }
    for(spec = 0; spec < NoSpectra; spec++) // minima and maxima for datasets
    {
      if(showSpectrum[spec]) // if spectrum to be shown
      {
        if(xMin[spec] < xMinAll)
          xMinAll = xMin[spec];
        if(xMax[spec] > xMaxAll)
          xMaxAll = xMax[spec];
        if(yMin[spec] < yMinAll)
          yMinAll = yMin[spec];
        if(yMax[spec] > yMaxAll)
          yMaxAll = yMax[spec];
      }
    }
    autoscaleX();
    autoscaleY();
    update(); // update plot
  } // SpectrumPanel.rescale

  /**
   * Picks a tick step from the range: the range is divided by 10 until it is at most 10, giving
   * its power of ten. E.g. range 70 -> 7 with exponent 1, so step is 10; range 30 -> 3, so step is
   * 5.
   */
  private void autoscaleX()
  {
    // Calculate x start and finish
    double range = xMaxAll - xMinAll;
    // Range is made positive so reversed limits still give a valid step.
    if(range < 0) range = -1*range;
    int exponent = 0;
    while(range > 10)
    {
      range = range/10;
      exponent++;
    }
    if(range < 5)
      xTickFrequency = 5.0 * Math.pow(10,exponent-1);
    else
      xTickFrequency = 10.0 * Math.pow(10,exponent-1);
    xStart = 0;
    int sign = 1;
    if(xMinAll < 0) sign = -1;
    while(sign*xStart < sign*xMinAll) xStart += sign*xTickFrequency;
    if(xStart > xMinAll) xStart -= xTickFrequency;
    // xEnd is the first tick at or above xMaxAll, so all data fits within whole ticks.
    xEnd = xStart;
    while(xEnd < xMaxAll) xEnd += xTickFrequency;
  } // SpectrumPanel.autoscaleX

  private void autoscaleY()
  {
    // Calculate y start and finish
    double range = yMaxAll - yMinAll;
    // Unlike autoscaleX, the range is not made positive here.
    int exponent = 0;
    while(range > 10)
    {
      range = range/10;
      exponent++;
    }
    if(range < 5)
      yTickFrequency = 5.0 * Math.pow(10,exponent-1);
    else
      yTickFrequency = 10.0 * Math.pow(10,exponent-1);
    yStart = 0;
    int sign = 1;
    if(yMinAll < 0) sign = -1;
    // minSign and sign together set the direction yStart walks from zero to reach yMinAll before
    // backing off one tick.
    int minSign = 1;
    if(yMinAll > 0) minSign = -1;
    while(minSign*yStart > minSign*yMinAll) yStart += sign*yTickFrequency;
    if(yStart > yMinAll) yStart -= yTickFrequency;
    yEnd = yStart;
    while(yEnd < yMaxAll) yEnd += yTickFrequency;
  } // SpectrumPanel.autoscaleY

  // Return true if datapoints within the plot area
  private boolean pointsInBox(int point, int spectrum)
  {
    boolean points = true;
    if(x[point-1][spectrum] < xStart || x[point][spectrum] < xStart)
      points = false;
    if(leftLimit + (x[point-1][spectrum]-xStart)*xScale > rightLimit ||
      leftLimit + (x[point][spectrum]-xStart)*xScale > rightLimit)
      points = false;
    if(y[point-1][spectrum] < yStart || y[point][spectrum] < yStart)
      points = false;
    if(lowerLimit - (y[point-1][spectrum]-yStart)*yScale < upperLimit ||
      lowerLimit - (y[point][spectrum]-yStart)*yScale < upperLimit)
      points = false;
    return points;
  } // SpectrumPanel.pointsInBox

  // Return true if data at point within plot area
  private boolean pointInBox(int point, int spectrum)
  { // returns false if any data outside the plotting area
    boolean inBox = true;
    if(x[point][spectrum] < xStart) inBox = false;
    if(leftLimit + (x[point][spectrum]-xStart)*xScale > rightLimit) inBox = false;
    if(y[point][spectrum] < yStart) inBox = false;
    if(lowerLimit - (y[point][spectrum]-yStart)*yScale < upperLimit ) inBox = false;
    return inBox;
  } // SpectrumPanel.pointInBox

  // Return no. of digits in number
  private int NoDigitPos(double x)
  {
    int NoDigits = 0;
    if(x < 0.0)
    {
      x = -1*x;
      NoDigits = 1;
    }
    // Counts digits before the decimal point, plus one for a minus sign. E.g. -123.4 gives 4.
    while(x >= 10)
    {
      x = x/10;
      NoDigits++;
    }
    return NoDigits+1;
  } // SpectrumPanel.NoDigitPos

  // Set cursor x-coord to mouse x pixel position
  public void setCursorX(int mouseX)
  {
    if(mouseX < leftLimit) mouseX = leftLimit;
    if(mouseX > rightLimit) mouseX = rightLimit;
    cursorXPosition = (mouseX-leftLimit)/xScale + xStart;

    // Set currentX label to closest data point in x
    for(int i = 0; now >= 0 && i<NoDatapoints[now]; i++)
      if(Math.abs(x[i][now]-cursorXPosition) < xSnap) currentX = i;

    update(); // redraw plot
  } // SpectrumPanel.setCursorX

  // Set cursor x-coord to argument value
  public void setCursor(double Xpos)
  {
    cursorXPosition = Xpos;
    // Clamp the position to the ends of the x axis.
    if(Xpos < xStart) cursorXPosition = xStart;
    if(Xpos > xEnd) cursorXPosition = xEnd;
    update(); // redraw plot
  }

  // Currently does nothing
  public void moveCursorX(int mouseX) 
  {
  }

  // Accessor for NoDatapoints variable
  public int getNoDatapoints(int i)
  {
    return NoDatapoints[i];
  }

  // Get y value for given x value for specified spectrum
  public double getY(double xValue, int spectrum)
  {
    int point = 0;
    boolean found = false;
    // Decreasing x spectrum
    for(int i = 1; i<NoDatapoints[spectrum] && (found != true); i++)
      if(x[i-1][spectrum] > xValue && xValue >= x[i][spectrum])
        { point = i; found = true; }
    // Increasing x spectrum
    for(int i = 1; i<NoDatapoints[spectrum] && (found != true); i++)
      if(x[i-1][spectrum] < xValue && xValue <= x[i][spectrum])
        { point = i; found = true; }

    if(found != false)
    {
      return y[point][spectrum];
    }
    else
      return -9999.9;
  }

  // Accessor for x value at current cursor position for specified spectrum
  public double getCursorXValueX(int spectrum)
  {
    // currentX is an index from setCursorX on the current spectrum; it may exceed the other
    // spectrum's point count.
    return x[currentX][spectrum];
  }

  // Accessor for y value at current cursor position for specified spectrum
  public double getCursorXValueY(int spectrum)
  {
    return y[currentX][spectrum];
  }

  // Accessor for minimum x axis value
  public double getXmin()
  {
    return xStart;
  }

  // Accessor for maximum x axis value
  public double getXmax()
  {
    return xEnd;
  }

  // Accessor for minimum y axis value
  public double getYmin()
  {
    return yStart;
  }

  // Accessor for maximum y axis value
  public double getYmax()
  {
    return yEnd;
  }

  // Mutator for minimum x axis value
  public void setXmin(double val)
  {
    xMinAll = val;
    // Axes snap to whole ticks again, so the visible start may lie below the value set.
    autoscaleX();
    update();
  }

  // Mutator for maximum x axis value
  public void setXmax(double val)
  {
    xMaxAll = val;
    autoscaleX();
    update();
  }

  // Mutator for minimum y axis value
  public void setYmin(double val)
  {
    yMinAll = val;
    autoscaleY();
    update();
  }

  // Mutator for maximum y axis value
  public void setYmax(double val)
  {
    yMaxAll = val;
    autoscaleY();
    update();
  }

  // Mutator for number of decimal places for labelling of x axis
  public void setXPostdec(int n)
  {
    xPostdec = n;
  }

  // Mutator for x axis title
  public void setXTitle(String s)
  {
    xTitle = s;
  }

  // Mutator for y axis title
  public void setYTitle(String s)
  {
    yTitle = s;
  }

  public String getInfo()
  {
    return version;
  }
}
