package bratalix.Best;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.event.MouseInputAdapter;

/**
This class implements the BestGlide panel (plot area)
displaying two polars and their best glide ratios.
Moving the mouse into the plot
areas yields an update of BestGlide's ups and downs.
<p>
The plot is shown in the coordinates
of ground speed horizontally over vertical sink based upon
the polars maximum sink and speed-to-fly.
*/
public class BestGlideArea extends JPanel implements ItemListener {
    Point point = null;
    BestGlide controller;
    BestGlideRatio bgr;
  	ParaWing myWing1;
  	ParaWing myWing2;
    Enumeration names;
	String buf;
	String str;
	int center_h;
	int center_w;
	int dh;
	int dw;
   	DecimalFormat rf =new  DecimalFormat("00.0");
   	DecimalFormat sf = new DecimalFormat("00.");
   	DecimalFormat sa = new DecimalFormat("+0.0;-0.0");
   	DecimalFormat ws = new  DecimalFormat("+00;-00");

	ParaWing myWing;
    ParaWingList myWings;
	Rectangle r;
    Choice choice1 = new Choice();
    Choice choice2 = new Choice();
	int nh=3;
	int nw=10;
    Choice choiceList = new Choice();
    Dimension preferredSize = new Dimension(600, 300);

	/** Constructor displaying the arrays' values in the 2D coordinate
	 * system. The polar data is retrieved from the wing list
     * provided from the test program. The gui is also
	 * established.
	 * @param controller is the test program.
	 * @param flag Flag passed on to the wing list (1 from the applet, 0 from the application).
	 */
	public BestGlideArea(BestGlide controller, int flag) {
		this.controller = controller;
        // If the wing list cannot be built, the error is only printed. The panel still appears,
        // and each paint then ends in the catch of paintComponent.
        try {
            myWings  = new ParaWingList(controller,flag);
            choice1.addItemListener(this);
            choice2.addItemListener(this);
            int ii=0;
            // Both choices get the same names, in the order the wing table enumerates them. With
            // an empty table nothing is selected and painting fails into its catch.
            names = myWings.wingtable.keys();
            while(names.hasMoreElements()) {
                str = (String) names.nextElement();
                if(ii==0)
                     myWing = (ParaWing)myWings.wingtable.get(str);
                choice1.addItem(str);
                choice2.addItem(str);
                ii++;
            }
//          add Components to this container at absolute positions.
            setLayout(null);
            // With no layout manager, the setBounds calls below fix each choice's position and
            // size.
            add(choice1);
            choice1.setBounds(10, 10, 300, 10);
            choice1.setBackground(Color.RED);
            add(choice2);
            choice2.setBounds(10, 30, 300, 10);
            choice2.setBackground(Color.BLUE);

			Border raisedBevel =
				BorderFactory.createRaisedBevelBorder();
			Border loweredBevel =
				BorderFactory.createLoweredBevelBorder();
			Border compound1 = BorderFactory.createCompoundBorder(
       	    	raisedBevel, loweredBevel);
	        setBorder(compound1);
    	    addMouseMotionListener(new MouseInputAdapter() {
       	        public void mouseMoved(MouseEvent e) {
           	         int x = e.getX();
               	     int y = e.getY();
                	 // One Point is reused for every move; the repaint recomputes both wings from
                	 // it.
                	 if (point == null) {
	                     point = new Point(x, y);
                   } else {
                    	 point.x = x;
    	                 point.y = y;
        	           }
            	      repaint();
            } } );
        } catch(Exception e)
             { System.err.println("Problem creating Wing List from XML.");
         }
    }

	/** Returns size of plot area containing the paraglider polars.
	 * @return Dimension size of data plot to be displayed.
	 */
    public Dimension getPreferredSize() {
        return preferredSize;
    }

    public void itemStateChanged(ItemEvent e) {
        repaint();
    }

	/** Paints plot area if size changed. It is also triggered by
     * ItemEvents.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        try {
            myWing1 = (ParaWing) myWings.wingtable.get(
    		    choice1.getSelectedItem());
  		    myWing2 = (ParaWing) myWings.wingtable.get(
    		    choice2.getSelectedItem());
//          Draw initialization
            r=getBounds();
            // Origin and grid step are recomputed on every paint so the plot scales with the
            // panel. A 600 × 300 panel gives a centre of 300/150 and, by integer division, dw 30
            // and dh 50.
            center_h = r.height/2;
            center_w = r.width/2;
            // Draw Grid
            dh = center_h / nh;
            dw = center_w / nw;
			drawGrid(g);
			// Wing 1 is drawn before wing 2, so the shared bgr field holds wing 2's result after
			// painting.
			drawWing(g,myWing1,Color.red,150,1);
			drawWing(g,myWing2,Color.blue,250,2);
		} catch (Exception e) {
			System.err.println("Problem painting  data ");
			System.err.println(" "+e);
		}
	}

    /** Method drawing the plot grid and initializing the text field.
     * @param g The graphics of the panel where the plot has
     * to be drawn.
     */
	public void drawGrid(Graphics g){
		g.setColor(Color.black);
		g.drawLine(0,center_h,r.width,center_h);
		g.drawLine(center_w,0,center_w,r.height);
		// Draw horizontal lines above and below center
		g.setColor(Color.pink);
		for (int i=1; i <= nh; i++) {
			int idh = i * dh;
			g.drawLine(0,
				center_h + idh,
				r.width,
				center_h + idh);
			g.drawLine(0,
				center_h - idh,
				r.width,
				center_h - idh);
		}
		for (int i=1; i <= nw; i++) {
			int idw = i * dw;
			g.drawLine(center_w + idw,
				0,
				center_w + idw,
				r.height);
			g.drawLine(center_w - idw,
				0,
				center_w - idw,
				r.height);
		}
		// Labels are drawn at x 10, left of the value columns.
		init_Info(g);
	}

    /** Method drawing a wing's polar into the plot area
     * using the wings polar data set.
     * @param g Graphics of plot area.
     * @param myWing ParaWing object representing the wing.
     * @param col Desired color of plot for this wing.
     * @param pos x-position where the texts will be displayed.
     * The y-position is not variable.
     * @param idx Index of wing to be drawn (1 or 2).
     */
	public void drawWing(Graphics g,ParaWing myWing,Color col,int pos,int idx) {
		g.setColor(col);
		double t;
	    int ii=0;
	    int i1=0;
	    int j1=0;
    	int i2=0;
    	int j2=0;
    	// Pixels per speed or sink unit are 0.36 grid steps, e.g. dw 30 gives about 10.8 px and dh
    	// 50 about 18 px.
    	double fw = 2.0 * 0.18f * dw;
    	double fh = 2.0 * 0.18f * dh;
    	PolarPoint pp;
    	// Samples the polar at t steps of 0.05 and joins each sample to the previous one, so the
    	// first sample only sets the start point.
    	for (t=0; t<= 1.0; t+=0.05) {
			pp = myWing.polar.getPolarPoint(t);
    		i2=center_w+(int)(pp.speed*fw);
        	// Screen y grows downward, so sink is subtracted from the centre line.
        	j2=center_h-(int)(pp.sink*fh);
    		if(ii>0) {
            	g.drawLine(i1, j1, i2, j2); }
    	    i1=i2;
            j1=j2;
	        ii++;
		}
		if(point != null) {
    	    // Inverts the plot scales: with center_w 300 and fw 10.8, a mouse x of 354 means a
    	    // wind speed of 5.0.
    	    double windSpeed=(point.x-center_w)/fw;
        	double sinkAir=(center_h-point.y)/fh;
	        bgr=myWing.polar.getBestGlideRatio(windSpeed,sinkAir);
    	    g.setColor(Color.green);
        	i1=center_w+(int)(bgr.polar_speed*fw);
	        j1=center_h-(int)(bgr.polar_sink*fh);
    	    i2=point.x;
        	j2=point.y;
        	// Green line from the best-glide point on the polar to the mouse point.
        	g.drawLine(i1, j1, i2, j2);
        	g.setColor(Color.black);
        	buf=sf.format(bgr.polar_speed * 1.8f * 2.0f +0.5);
        	g.drawString(buf,i1,j1);
        	buf=ws.format(bgr.wind_speed * 1.8f * 2.0f +0.5)+""+
        			sa.format(-bgr.air_sink);
        	g.drawString(buf,i2,j2);
			// show_Info reads the bgr just computed, so it must follow getBestGlideRatio.
			show_Info(myWing.wingid,g,col,pos);
			controller.updateInfo(myWing.wingid,bgr,idx);
		}
	}

    /**
     * Writes one column of ten values. Rows start 13 px below mid-height and must stay in the
     * order of init_Info's labels. pos places the column: 150 for wing 1, 250 for wing 2.
     */
    void show_Info(String wing,Graphics g,Color col,int pos) {
		g.setColor(col);
		int x=pos;
		int y=r.height/2;
		int incy = 13;
		y += incy;
		g.drawString( wing, x, y);
		y += incy;
		g.drawString( ws.format(bgr.wind_speed * 1.8f * 2.0f +0.5), x, y);
		y += incy;
		g.drawString( sa.format(-bgr.air_sink), x, y);
		y += incy;
		g.drawString( rf.format(bgr.glide_ratio) , x, y);
		y += incy;
		g.drawString( sf.format(bgr.polar_speed * 1.8f * 2.0f +0.5)  , x, y);
		y += incy;
		g.drawString( sa.format(bgr.polar_sink) , x, y);
		y += incy;
		g.drawString( ws.format(bgr.ground_speed * 1.8f * 2.0f + 0.5), x, y);
		y += incy;
		g.drawString( sa.format(bgr.total_sink), x, y);
		y += incy;
		g.drawString( sf.format(bgr.average_travel_speed *1.8f*2.0f +0.5), x, y);
		y += incy;
		g.drawString( sf.format(bgr.average_travel_speed_2 * 1.8f*2.0f+0.5)  ,x, y);
    }

    /** Method displaying the labels of the text area.
     * @param g Graphics where label texts have to be displayed.
     */
	public void init_Info(Graphics g) {
		g.setColor(Color.black);
		int x=10;
		int y=r.height/2;
		int incy = 13;
		y += incy;
		g.drawString( "Wing ", x, y);
		y += incy;
		g.drawString( "Wind Speed ", x, y);
		y += incy;
		g.drawString( "Air Sink ", x, y);
		y += incy;
		g.drawString( "Glide Ratio ", x, y);
		y += incy;
		g.drawString( "Polar Speed ", x, y);
		y += incy;
		g.drawString( "Polar Sink ", x, y);
		y += incy;
		g.drawString( "Ground Speed ", x, y);
		y += incy;
		g.drawString( "Total Sink ", x, y);
		y += incy;
		g.drawString( "Travel Speed ", x, y);
		y += incy;
		g.drawString( "Travel Speed 2 ", x, y);
    }
}
