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
This class implements the BestTurn panel (plot area)
displaying two wings and their best turns
inside a thermal.
Thermal profile is also shown with best values for
speed, lift and radius.
Moving the mouse into the plot
area sets the thermal's maximum lift and radius.
<p>
The plot is shown in the coordinates
of turn radius horizontally over vertical lift.
*/
public class BestTurnArea extends JPanel implements ItemListener {
    Point point = null;
    BestTurn controller;
    ParaWingList myParaWings;
  	ParaWing myWing1;
  	ParaWing myWing2;
    Enumeration names;
	String buf;
	String str;
	Rectangle r;
    Choice choice1 = new Choice();
    Choice choice2 = new Choice();
   	DecimalFormat rf =new  DecimalFormat("000.");
   	DecimalFormat sf = new DecimalFormat("00.");
   	DecimalFormat sa = new DecimalFormat("+0.0;-0.0");
   	DecimalFormat ws = new  DecimalFormat("+00;-00");
    /**
     * The plot origin sits offset px from the left and bottom edges. dr is px per radius unit and
     * dl is px per lift unit.
     */
    int offset = 100;
    double dr=5.;
    double dl=100.0;
    Thermal A_Thermal = new Thermal();
    TurnValues tv;

    Dimension preferredSize = new Dimension(900, 600);

    public void itemStateChanged(ItemEvent e) {
        repaint();
    }

	/** Constructor displaying the arrays' values in the 2D coordinate
	 * system. The stall data is retrieved from the wing list
     * provided from the test program. The gui is also
	 * established.
	 * @param controller is the test program.
	 * @param flag Flag passed on to the wing list (1 from the applet, 0 from the application).
	 */
	public BestTurnArea(BestTurn controller,int flag) {
		this.controller = controller;
        try {
            myParaWings  = new ParaWingList(controller,flag);
            choice1.addItemListener(this);
            choice2.addItemListener(this);
			int ii=0;
            names = myParaWings.wingtable.keys();
            while(names.hasMoreElements()) {
                str = (String) names.nextElement();
                choice1.addItem(str);
                choice2.addItem(str);
                ii++;
            }
//          add Components to this container at absolute positions.
            setLayout(null);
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
                	 if (point == null) {
	                     point = new Point(x, y);
                   } else {
                    	 point.x = x;
    	                 point.y = y;
        	           }
            	      repaint();
            } } );
        } catch(Exception e) {
             System.err.println("Problem creating Wing List from XML.");
         }
    }

	/** Returns size of plot area.
	 * @return Dimension size of plot array.
	 */
    public Dimension getPreferredSize() {
        return preferredSize;
    }

    /** Paints plot area whether size or data changed. It is also triggered by
     * ItemEvents.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        try {
            myWing1 = (ParaWing) myParaWings.wingtable.get(
    		    choice1.getSelectedItem());
  		    myWing2 = (ParaWing) myParaWings.wingtable.get(
    		    choice2.getSelectedItem());
//          Draw initialization
            r=getBounds();
            drawGrid(g);
            // The thermal profile is drawn first because it sets A_Thermal from the mouse, and
            // drawGlider tests turns against that radius.
            drawThermalProfile(g,Color.green);
            drawGlider(g,myWing1,Color.red,50);
            drawGlider(g,myWing2,Color.blue,80);
		} catch (Exception e) {
			System.err.println("Problem painting data");
		}
	}

    /** Method drawing a wing's best turns into the plot
     * using the wing's turn values.
     * @param g Graphics of plot area.
     * @param myWing ParaWing object representing the wing.
     * @param c Desired color of plot for this wing.
     * @param pos Distance from the bottom where the wing name is displayed.
     */
	public void drawGlider(Graphics g,ParaWing myWing,Color c,int pos) {
		double t,l,total;
	    int i1,i2,j1,j2;
	    double si;
    	si=0.5;
    	double best_lift=0.0;
	    TurnValues best_tv = new TurnValues();
		g.setColor(c);
		// The name is drawn pos px above the bottom: 50 for wing 1, 80 for wing 2.
		g.drawString(myWing.name,50,r.height-pos);
		// Each lower speed runs from stall up to trim in 0.5 steps. For each one, every higher
		// speed up to trim is tried, and the turn kept is the one that fits inside the thermal
		// with the most lift: thermal lift at that radius fraction plus tv.asink.
		for(double minSpeed=myWing.v_stall; minSpeed <= myWing.v_trim; minSpeed +=si){
    		// These sentinels mean no fitting turn yet. If none is found, the radius stays 9999,
    		// fails the test below, and nothing is drawn for this speed.
    		best_lift = -9999.0;
    		best_tv.radius = 9999.0;
			for(double maxSpeed = minSpeed + si; maxSpeed <= myWing.v_trim; maxSpeed += si) {
				TurnValues tv = myWing.getTurnValues(minSpeed,maxSpeed);
				if(tv.radius <= A_Thermal.radius) {
					t=tv.radius/A_Thermal.radius;
					l=A_Thermal.get_lift(t);
					total=l+tv.asink;
					if(total>best_lift) {
    					best_lift=total;
    					best_tv = tv;
					}
				}
			}
	    	if(best_tv.radius < A_Thermal.radius) {
    			g.setColor(c);
				// One mark per lower speed at (radius, best lift). The two arms scale with span
				// and dr and are labelled with vi and vo times 3.6.
				i1=offset+(int)(best_tv.radius*dr);
				j1=r.height-(offset+(int)(best_lift*dl));
    			i2=i1-(int)((best_tv.v*myWing.span)*dr);
	    		j2=j1+(int)((best_tv.h*myWing.span)*dr);
    			g.drawString(sf.format(best_tv.vi*3.6),i2,j2);
    			g.drawLine(i1, j1, i2, j2);
				i2=i1+(int)((best_tv.v*myWing.span)*dr);
				j2=j1-(int)((best_tv.h*myWing.span)*dr);
				g.drawString(sf.format(best_tv.vo*3.6),i2,j2);
				g.drawLine(i1, j1, i2, j2);
			}
		}
	}

	private void drawThermalProfile(Graphics g,Color c){
		int l1=0,l2=0;
		int r1=0,r2=0;
		double p,lift=0.0;
		if(point != null) {
			// Mouse to thermal: on a 600 px high panel, y 200 gives max lift (600 − 300) / 100 =
			// 3.0, and x 350 gives radius 250 / 5 = 50. An x left of the axis is mirrored by abs.
			// Without a mouse position the thermal is 5.0 and 50.0.
			A_Thermal.set_values((r.height-(offset+point.y))/dl,
				Math.abs(point.x-offset)/dr);
				g.setColor(Color.black);
				g.drawString(sa.format(A_Thermal.max) +" "
				+rf.format(A_Thermal.radius),point.x,point.y);
		}
		else
			A_Thermal.set_values(5.,50.);
		lift=A_Thermal.max;
		r1=offset;
		l1=r.height-(offset+(int)(lift*dl));
		g.setColor(c);
		// Ten segments run from the core at max lift out to the full radius, in tenths of it.
		for(p=.1;p<=1.;p+=.1) {
			r2=offset+(int)(p*A_Thermal.radius*dr);
			l2=r.height-(offset+(int)(dl*A_Thermal.get_lift(p)));
			g.drawLine(  r1, l1, r2, l2);
			r1=r2;
			l1=l2;
		}
	}

    /** Method drawing the plot grid.
     * @param g The graphics of the panel where the plot has
     * to be drawn.
     */
	public void drawGrid(Graphics g){
	    int ii,jj,idh;
		g.setColor(Color.black);
	    g.drawLine(0,r.height-offset,r.width,r.height-offset);
		g.drawLine(offset,0,offset,r.height);
		// Draw horizontal lines above the axis
		g.setColor(Color.pink);
		for(ii=1;ii<=5;ii++) {
			// Grid lines fall every offset px from the origin: five above, each one lift unit at
			// dl 100, and eight to the right, each 20 radius units at dr 5.
			idh=offset+ii*offset;
			g.drawLine(0,r.height-idh,r.width,r.height-idh);
		}
		// Draw vertical lines right of the axis
		for(jj=1;jj<=8;jj++) {
			idh=offset+jj*offset;
			g.drawLine(idh,0,idh,r.height);
		}
	}
}
