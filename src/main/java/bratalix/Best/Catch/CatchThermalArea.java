/*
 * Draws a scaled side view with the ground line at the bottom and the thermal base on the vertical
 * centre line. The mouse pointer sets the start's distance and height. For two selected wings it
 * computes how each glides into a straight or a drifting thermal and climbs back. Each mouse move
 * stores the pointer and repaints; paintComponent then derives the pixel scale, draws the grid and
 * both thermal lines, and pushes those lines into the two WingGlide objects before the trim,
 * speed-to-fly, Vmax and V50 glide paths are computed and fed to the text tables. Fields such as
 * alti, glide_distance, bgr and buf are scratch state shared between the drawing methods, so the
 * call order in paintComponent matters.
 */
package bratalix.Best.Catch;

import bratalix.Best.BestGlideRatio;
import bratalix.Best.ParaWing;
import bratalix.Best.ParaWingList;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.MouseInputAdapter;

/*

Class CatchThermalArea:
 
This class shows information how to cross the area of rising air in best time.

The black line is a straight thermal moving with the wind, the white line
a thermal whose base drifts as well. For two wings the glide paths from the
mouse position at trim speed, speed to fly, V50 and Vmax are calculated
and compared.

*/

public class CatchThermalArea extends JPanel implements ItemListener, ActionListener {

/*
Mouse control
*/
Point point = null;

/*
These are the actual settings from the dialog
*/
JButton applyButton ;
/**
 * Read again only by actionPerformed; wind and drift are typed in km/h and stored in m/s.
 */
JTextField JWindSpeed ;
JTextField JLift ;
JTextField JDriftSpeed ;

/*
The parent class
*/

CatchThermal controller ;

/*
Best glide ratio for the current wind and climb
*/

BestGlideRatio bgr ;

/*
The class that calculates all the glide values of a wing
*/
	
WingGlide wg1 = new WingGlide() ;
/**
 * One glide calculator per wing: wg1 follows the red choice wing1, wg2 the blue choice wing2.
 */
WingGlide wg2 = new WingGlide() ;


/*
XML file reader with wing data
*/
ParaWingList myWings ;

/*
Choice menues for wing selection.
*/
Choice wing1 = new Choice() ;
Choice wing2 = new Choice() ;


Dimension preferredSize = new Dimension ( 800 , 500 ) ;

public Dimension getPreferredSize () { return ( preferredSize ) ; }

/**
 * Builds the wing list, fills both choices, places every control with absolute bounds and installs
 * the mouse listener; flag is handed to ParaWingList unchanged.
 */
public CatchThermalArea ( CatchThermal controller , int flag ) {

this.controller = controller ;

try{
	// On an exception only a message is printed and construction continues.
	myWings = new ParaWingList ( controller , flag ) ;
	}
 catch(Exception e){
 	System.err.println ( "Problem creating Wing List from XML." ) ;
 	}

wing1.addItemListener( this ) ;
wing2.addItemListener( this ) ;
int ii = 0 ;
// Both choices receive every key in the table's enumeration order; the first key becomes wg1's
// wing and the second wg2's, matching select(0) and select(1) below.
names=myWings.wingtable.keys();
while(names.hasMoreElements()) {
	str = (String) names.nextElement();
	if ( ii == 0 ) wg1.myWing = (ParaWing) myWings.wingtable.get(str) ;
	if ( ii == 1 ) wg2.myWing = (ParaWing) myWings.wingtable.get(str) ;
	wing1.addItem( str ) ;
	wing2.addItem( str ) ;
	ii ++ ;
	}

// With no layout manager every component below is positioned by setBounds in pixels.
setLayout (null);

  add ( wing1 ) ;
  wing1.setBounds ( 10 , 10, 300, 10) ;
  wing1.select (0) ;
  wing1.setBackground(Color.RED);

  add ( wing2 ) ;
  wing2.setBounds ( 10 , 30 , 300 , 10 ) ;
  wing2.select (1) ;
  wing2.setBackground(Color.blue);

  
	int dx , iy , ix , ixn , h , w ;
	// Controls start at x 50, y 100, with rows 2*h = 40 px apart; each field sits 10 px right of
	// its 100 px label, at x 160.
	h = 20 ; w = 100 ; iy = 100 ; ixn = iy ; ix = 50 ;
	  
	JLabel lt = new JLabel ( "Lift in m/s" ) ;
	lt.setBounds ( ix , iy , w , h ) ;
	add ( lt ) ;
  dx = ix + w + 10 ;
  JLift = new JTextField ( ) ;
  JLift.setText ( "2.0" ) ;
  JLift.setToolTipText ( " Climbrate of thermal, in m/s " ) ;
  JLift.setBounds( dx , iy , 30 , h ) ;
  add ( JLift ) ;

	iy = iy + 2*h ;
	JLabel ws = new JLabel ( "Wind Speed km/h" ) ;
	ws.setBounds ( ix , iy , w , h ) ;
	add ( ws ) ;
  dx = ix + w + 10;
  JWindSpeed = new JTextField ( ) ;
  JWindSpeed.setText ( "15.0" ) ;
  JWindSpeed.setToolTipText ( "km/h of Wind Speed " ) ;
  JWindSpeed.setBounds( dx , iy , 30 , h ) ;
  add ( JWindSpeed ) ;
  // Converts km/h to m/s: the default 15 km/h becomes about 4.17 m/s, replacing the initial 5.
  // Lift is not parsed here; climb keeps its initial 2.0, the same as the field's default text.
  windspeed = Double.parseDouble ( JWindSpeed.getText () ) / 3.6 ;

  // The drift field shares the wind row, 50 px further right at x 210.
  dx += 50;
  JDriftSpeed = new JTextField ( ) ;
  JDriftSpeed.setText ( "5.0" ) ;
  JDriftSpeed.setToolTipText ( "km/h of Thermal Drift Speed " ) ;
  JDriftSpeed.setBounds( dx , iy , 30 , h ) ;
  add ( JDriftSpeed ) ;
  // The default 5 km/h becomes about 1.39 m/s.
  thermal_drift_speed = Double.parseDouble ( JDriftSpeed.getText () ) / 3.6 ;
  
	iy = iy + 2*h;
	applyButton = new JButton("Apply") ;
	applyButton.setToolTipText ( " Use the new values " ) ;
	applyButton.setBounds ( ix , iy , 100 , 30) ;
	add ( applyButton ) ;
	applyButton.addActionListener ( this ) ;
 
  Border raisedBevel = BorderFactory.createRaisedBevelBorder ();
  Border loweredBevel = BorderFactory.createLoweredBevelBorder ();
  Border compound = BorderFactory.createCompoundBorder (
                               raisedBevel , loweredBevel);
  setBorder ( compound );

	// Only motion with no button held reaches mouseMoved; after the first move the same Point is
	// updated in place, and each move repaints so every glide value follows the pointer.
	addMouseMotionListener ( new MouseInputAdapter () {
		public void mouseMoved ( MouseEvent e ) {
			int x = e.getX (); int y = e.getY () ;
			if ( point == null ) point = new Point ( x , y ) ;
			else { 
				point.x = x ; 
				point.y = y ; 
				} 
			repaint();
			}
		} );
}


/**
 * Puts the newly selected wing into the matching WingGlide by its table key and repaints; events
 * from any other source only repaint.
 */
public void itemStateChanged ( ItemEvent e ) {
    Object source = e.getSource () ;
    if ( source == wing1 ) {
    	wg1.myWing = (ParaWing) myWings.wingtable.get(wing1.getSelectedItem()) ;
    	System.out.println ( " wing " + wg1.myWing.name + "  " + wg1.myWing.v_trim ) ;
    	}
  else {
      if ( source == wing2 ) {
      	wg2.myWing = (ParaWing) myWings.wingtable.get(wing2.getSelectedItem()) ;
      	System.out.println ( " wing " + wg2.myWing.name + "  " + wg2.myWing.v_trim ) ;
      	}
  	}
  	
  repaint();
  }

public void paintComponent ( Graphics g ) {
		super.paintComponent ( g );
		r = getBounds () ;

		center_h = r.height / 2 ; // horizontal line in center
		center_w = r.width / 2 ;  // half width
		// center_w and center_v both hold half the width; center_v is the thermal base x and the
		// zero of glide_distance.
		center_v = r.width / 2 ;  // vertical line in center

		// With nh 10 the height is cut into 12 steps: 10 grid rows plus one step of margin above
		// and below.
		dh = r.height / ( nh + 2 ) ;
		dw = center_w / nw ;
		// unit is pixels per metre, with 5000 m spanning the height between the margins. Example:
		// a height of 500 gives dh 41, (500 - 82) / 500 = 0.836, unit 0.0836, so 1000 m is about
		// 84 px.
		unit = 0.1 * (( r.height - 2*dh ) / 500.0 ) ; // 500 meters
		bottom_line = r.height - dh ;
		
		drawGrid ( g ) ;
		
		// The thermal lines come first because they store the thermal geometry in wg1 and wg2 that
		// the glide-path intersections read. They use the alti left by the previous paint (2000
		// before any mouse move), since drawGlidePath sets it from the pointer only afterwards.
		drawThermal ( g , Color.BLACK ) ;
		draw_drifting_Thermal ( g , Color.WHITE ) ;
		drawGlidePath ( g , wg1 , Color.red , Color.ORANGE , Color.YELLOW , 555 , 1) ;
		drawGlidePath ( g , wg2 , Color.blue , Color.CYAN , Color.GREEN , 655 , 2 ) ;

		// Runs even before any mouse move, then reading whatever totals the WingGlide records
		// already hold.
		compare ( wg1 , wg2 , g ) ;

	}


  /**
   * Prints differences between one wing at speed to fly and the other at Vmax: seconds and
   * distance against the straight thermal, then against the drifting one. The blue row is wg1
   * minus wg2, the red row wg2 minus wg1, both under the header drawn by init_Info.
   */
  void compare ( WingGlide wg1 , WingGlide wg2 , Graphics g ) {
  	int dsecs , secs , ddist , dist ;
  	dsecs = wg1.drifting_s2f.total_seconds - wg2.drifting_vmax.total_seconds ;
  	secs = wg1.ti_s2f.total_seconds - wg2.ti_vmax.total_seconds ;
  	ddist = wg1.drifting_s2f.total_distance - wg2.drifting_vmax.total_distance ;
  	dist = wg1.ti_s2f.total_distance - wg2.ti_vmax.total_distance ;
		String buf  = secs + " " + dist + " " + dsecs + " " + ddist ;
  	g.setColor ( Color.BLUE ) ;
		g.drawString( buf , 390 , 370 ) ;
  	dsecs = wg2.drifting_s2f.total_seconds - wg1.drifting_vmax.total_seconds ;
  	secs = wg2.ti_s2f.total_seconds - wg1.ti_vmax.total_seconds ;
  	ddist = wg2.drifting_s2f.total_distance - wg1.drifting_vmax.total_distance ;
  	dist = wg2.ti_s2f.total_distance - wg1.ti_vmax.total_distance ;
		buf  = secs + " " + dist + " " + dsecs + " " + ddist ;
  	g.setColor ( Color.RED ) ;
		g.drawString( buf , 390 , 380 ) ;
		
  	}



	/**
	 * Draws the ground line, the thermal base axis, nh pink height lines and nw pairs of vertical
	 * lines mirrored about the axis, then the static labels.
	 */
	void drawGrid ( Graphics g ) {
		g.setColor ( Color.GRAY ) ;
		g.drawLine ( 0 , bottom_line , r.width , bottom_line ) ;
		g.drawLine ( center_v , 0 , center_v , r.height ) ;
		  
		for ( int i = 1 ; i <= nh ; i ++ ) {
			int idh = i * dh ;
			g.setColor ( Color.pink ) ;
			g.drawLine ( 0 , bottom_line - idh , r.width , bottom_line - idh ) ;
			}
			
		for ( int i = 1 ; i <= nw ; i ++ ) {
			// The vertical offsets use dh, the same step as the height lines, so the cells are
			// square.
			int idw = i * dh ;
			g.setColor ( Color.black ) ;
			g.setColor ( Color.pink ) ;
			g.drawLine ( center_v + idw , 0 , center_v + idw , r.height ) ;
			g.drawLine ( center_v - idw , 0 , center_v - idw , r.height ) ;
			}

		  init_Info ( g ) ;

		}

// Draws a Straight Thermal .....

	void drawThermal ( Graphics g , Color col) {
		// The straight thermal rises at climb while drifting with the full wind, from the base at
		// (center_v, bottom_line) up to height alti. Example: alti 2000 and climb 2 give 1000 s;
		// wind 4.17 m/s moves it 4167 m, about 348 px right at unit 0.0836.
		int j1 = bottom_line ;
		int i1 = center_v ;
		g.setColor ( col ) ;
		double seconds , dist ;
		seconds = alti / climb ;
		dist = windspeed * seconds ;

		int j2 = bottom_line - (int)(alti*unit )  ;
		int i2 = center_v + (int)(dist*unit) ;
		g.drawLine ( i1 , j1 , i2 , j2 ) ;
		// Climb per metre of wind drift, 2 / 4.17 ≈ 0.48 for the defaults; both wings receive the
		// same line.
		double ratio = climb/windspeed ;
		wg1.set_Thermal_values ( i1 , j1 , i2 , j2 , ratio , climb ) ;
		wg2.set_Thermal_values ( i1 , j1 , i2 , j2 , ratio , climb ) ;
		}

// Draws a drifting Thermal .....

	void draw_drifting_Thermal ( Graphics g , Color col ) {
		// The top point equals the straight thermal's, but the base has itself moved
		// thermal_drift_speed times the climb time downwind. Example: 1.39 m/s × 1000 s ≈ 1389 m,
		// about 116 px right of center_v.
		int j1 = bottom_line ;
		g.setColor ( col ) ;
		double seconds , dist ;
		seconds = alti / climb ; // for climb .. until there
		dist = thermal_drift_speed * seconds ; // with the drift speed

		int i1 = center_v + (int)(dist*unit) ;

		dist = windspeed * seconds ;
		int j2 = bottom_line - (int)(alti*unit )  ;
		int i2 = center_v + (int)(dist*unit) ;
		g.drawLine ( i1 , j1 , i2 , j2 ) ;
		// Here the ratio divides by the sum of wind and drift speed.
		double ratio = climb/(windspeed+thermal_drift_speed) ;
		wg1.set_drifting_Thermal_values ( i1 , j1 , i2 , j2 , ratio , climb ) ;
		wg2.set_drifting_Thermal_values ( i1 , j1 , i2 , j2 , ratio , climb ) ;
		}

	void drawGlidePath ( Graphics g , WingGlide myWG , Color col , Color col2 , Color col3 , int pos , int idx )	{
		if ( point != null ) {
			int i1 , j1 , i2 , j2 ;

			// Distance from the pointer to the thermal axis in metres, positive left of center_v.
			// alti is overwritten from the pointer height and is read by the later glide paths and
			// by the next paint's thermal lines.
			glide_distance = ( center_v - point.x ) / unit ; // Gliding distance
			alti =  ( bottom_line - point.y) / unit ;
			// Best glide is looked up with the wind negated and the current lift; bgr is shared
			// and read again by show_Info.
			bgr = myWG.myWing.polar.getBestGlideRatio ( -windspeed , climb ) ;
			i1 = point.x ;
			j1 = point.y ;

			g.setColor ( Color.BLACK) ; 
			buf = rf.format(glide_distance) + " " + sf.format(alti) ;
		
			g.drawString( buf , i1 , j1 ) ; 

//========================================== Calculate for Trim Speed ========================================================
			
			double sink_rate , glide_ratio , gs , seconds , s2f_sink_rate , s2f_seconds ;

			// The polar's sink is negative, so alti / -sink_rate is the positive glide time.
			sink_rate = myWG.myWing.polar.getSink ( myWG.myWing.v_trim ) ;
			seconds = alti / -sink_rate ;
			// Ground speed adds the full wind, so the line runs downwind to the right. Example:
			// v_trim 10 m/s, sink -1.2 and alti 1000 give 833 s and gs 14.17, a landing 11806 m
			// right (about 987 px), and glide_ratio -1.2 / 14.17 ≈ -0.085.
			gs = myWG.myWing.v_trim + windspeed  ;
			i2 = i1 + (int)(unit*seconds*gs) ;
			j2 = bottom_line ;
			glide_ratio = sink_rate/gs ;
		
			g.setColor ( col ) ;
			g.drawLine ( i1 , j1 , i2 , j2 ) ;

			// The same glide line goes into both the straight and the drifting record, and each
			// computes its own intersection.
			myWG.ti_trim.set_Glidepath_values ( i1 , j1 , i2 , j2 , glide_ratio , gs , sink_rate ) ;
			get_Intersection ( g , myWG.ti_trim ) ;

			buf = sf.format(myWG.ti_trim.distance) + " " + sf.format(myWG.ti_trim.altitude) + " " + sf.format(myWG.ti_trim.seconds) ;
			g.drawString( buf , myWG.ti_trim.ti , myWG.ti_trim.tj ) ;

			myWG.drifting_trim.set_Glidepath_values ( i1 , j1 , i2 , j2 , glide_ratio , gs , sink_rate ) ;
			get_Intersection ( g , myWG.drifting_trim ) ;

			buf = sf.format(myWG.drifting_trim.distance) + " " + sf.format(myWG.drifting_trim.altitude) + " " + sf.format(myWG.drifting_trim.seconds) ;
			g.drawString( buf , myWG.drifting_trim.ti , myWG.drifting_trim.tj ) ;

//========================================== Calculate for Speed2Fly ========================================================
			
			s2f_sink_rate = bgr.polar_sink ;
			// Speed to fly takes speed and sink from bgr instead of the polar; these lines are
			// drawn but get no text label.
			s2f_seconds = alti / -s2f_sink_rate ;
			gs = bgr.polar_speed + windspeed  ;
			i2 = i1 + (int)(unit*s2f_seconds*gs) ;
			j2 = bottom_line ;
			glide_ratio = s2f_sink_rate/gs ;
		
			g.setColor ( col2 ) ;
			g.drawLine ( i1 , j1 , i2 , j2 ) ;

			myWG.ti_s2f.set_Glidepath_values ( i1 , j1 , i2 , j2 , glide_ratio , gs , s2f_sink_rate ) ;
			get_Intersection ( g , myWG.ti_s2f ) ;

			myWG.drifting_s2f.set_Glidepath_values ( i1 , j1 , i2 , j2 , glide_ratio , gs , s2f_sink_rate ) ;
			get_Intersection ( g , myWG.drifting_s2f ) ;

//========================================== Calculate for Vmax Speed  ========================================================
			
			double vmax_seconds ;


			// Vmax uses the wing's stored s_max directly rather than a polar lookup.
			vmax_seconds = alti / -myWG.myWing.s_max ;
			gs = myWG.myWing.v_max + windspeed  ;
			i2 = i1 + (int)(unit*vmax_seconds*gs) ;
			j2 = bottom_line ;

			g.setColor ( col3 ) ;
			g.drawLine ( i1 , j1 , i2 , j2 ) ;
			glide_ratio = myWG.myWing.s_max/gs ;

			myWG.ti_vmax.set_Glidepath_values ( i1 , j1 , i2 , j2 , glide_ratio , gs , myWG.myWing.s_max ) ;
			get_Intersection ( g , myWG.ti_vmax ) ;

			buf = sf.format(myWG.ti_vmax.distance) + " " + sf.format(myWG.ti_vmax.altitude) + " " + sf.format(myWG.ti_vmax.seconds) ;
			g.drawString( buf , myWG.ti_vmax.ti , myWG.ti_vmax.tj ) ;

			myWG.drifting_vmax.set_Glidepath_values ( i1 , j1 , i2 , j2 , glide_ratio , gs , myWG.myWing.s_max ) ;
			get_Intersection ( g , myWG.drifting_vmax ) ;

			buf = sf.format(myWG.drifting_vmax.distance) + " " + sf.format(myWG.drifting_vmax.altitude) + " " + sf.format(myWG.drifting_vmax.seconds) ;
			g.drawString( buf , myWG.drifting_vmax.ti , myWG.drifting_vmax.tj ) ;

//========================================== Calculate for V50 Speed  ========================================================
			
			double v50 = ( myWG.myWing.v_trim + myWG.myWing.v_max ) / 2.0 ;
			// V50 is the midpoint of trim and max speed, with its sink taken from the polar; this
			// path is computed but not drawn.
			sink_rate = myWG.myWing.polar.getSink ( v50 ) ;
			double v_50_seconds = alti / -sink_rate ;
			gs = v50 + windspeed  ;
			i2 = i1 + (int)(unit*v_50_seconds*gs) ;
			j2 = bottom_line ;
			glide_ratio = sink_rate/gs ;
		
			myWG.ti_v50.set_Glidepath_values ( i1 , j1 , i2 , j2 , glide_ratio , gs , sink_rate ) ;
			get_Intersection ( g , myWG.ti_v50 ) ;
			
			myWG.drifting_v50.set_Glidepath_values ( i1 , j1 , i2 , j2 , glide_ratio , gs , sink_rate ) ;
			get_Intersection ( g , myWG.drifting_v50 ) ;
			
			show_Info ( myWG , g , col , pos , myWG.ti_trim.glide_ratio ) ;
			update_Info ( g , myWG , idx , col ) ;

			} // end of mouse position check

		} // end of method

	/**
	 * Four row pairs per wing, in the order trim, S2F, V50, Vmax.
	 */
	void update_Info ( Graphics g , WingGlide wg , int idx , Color col ) {
		set_one_Text ( g , idx , 1 , col , wg.ti_trim , wg.drifting_trim ) ;
		set_one_Text ( g , idx , 2 , col , wg.ti_s2f , wg.drifting_s2f ) ;
		set_one_Text ( g , idx , 3 , col , wg.ti_v50 , wg.drifting_v50 ) ;
		set_one_Text ( g , idx , 4 , col , wg.ti_vmax , wg.drifting_vmax ) ;
		}
		
	/**
	 * Wing 1 starts at y 300 and wing 2 at 430; each type adds 30 px, and the drifting row sits 15
	 * px below. Example: idx 2, type 3 prints at 490 and 505, under the header drawn by init_Info
	 * at y 280.
	 */
	private void set_one_Text ( Graphics g , int idx , int type , Color col , Thermal_Intersection ti , Thermal_Intersection dti ) {
		g.setColor ( col ) ;
		String buf = ti.id + "   " + si4.format(ti.seconds) + "   " + si4.format(ti.altitude) + "   " + si4.format(ti.glide_distance_to_thermal) + "  " + si4.format(ti.climb_back.climb_back_to_cloudbase_seconds) + "   " + si4.format(ti.total_seconds) + "   " + si4.format ( ti.total_distance ) + "   " + si4.format ( ti.travel_speed ) ;
		String bufdt = dti.id + "   " + si4.format(dti.seconds) + "   " + si4.format(dti.altitude) + "   " + si4.format(dti.glide_distance_to_thermal) + "   " + si4.format(dti.climb_back.climb_back_to_cloudbase_seconds) + "   " + si4.format(dti.total_seconds) + "   " + si4.format ( dti.total_distance ) + "   " + si4.format ( dti.travel_speed ) ;
	
	int iy = 300 ;
	if ( idx == 2 ) iy = 430 ;
	int iy1 = iy ;
	int iy2 = iy+15 ;
	if ( type == 2 ) { iy1 = iy + 30 ; iy2 = iy1 + 15 ; }
	if ( type == 3 ) { iy1 = iy + 60 ; iy2 = iy1 + 15 ; }
	if ( type == 4 ) { iy1 = iy + 90 ; iy2 = iy1 + 15 ; }
	
		
		g.drawString( buf , 10 , iy1 ) ;
		g.drawString( bufdt , 10 , iy2 ) ;

		}
		
	/**
	 * Prints one wing's column at x pos (555 or 655) beside init_Info's labels at x 450; both
	 * start at y 50 and step 13 px, so each value must keep the same y increments as its label.
	 */
	void show_Info ( WingGlide wg , Graphics g , Color col , int pos , double glide_ratio ) {
		g.setColor ( col ) ;
		int x = pos ;
		int y = 50 ;
		int incy= 13 ;
		
		y += incy  ;
		g.drawString ( wg.myWing.wingid ,x , y);

		y += incy ; y += incy ;
		// 3.6 converts m/s to km/h; the 0.5 is added before the format rounds.
		g.drawString( sf.format(3.6f*wg.myWing.v_trim + 0.5) , x , y ) ;
		y += incy ;
		trim_polar_sink = wg.myWing.polar.getSink ( wg.myWing.v_trim ) ;
		g.drawString( sa.format( trim_polar_sink ) , x , y ) ;
		y += incy ;
		g.drawString( sf.format(3.6f*(wg.myWing.v_trim+windspeed) + 0.5) , x , y ) ;
		y += incy ;
		// glide_ratio is negative (sink over ground speed), so 1 / -glide_ratio is the positive
		// glide over ground, about 11.8 for -0.085.
		g.drawString( sa.format( 1.0 / -glide_ratio ) , x , y ) ;
		y += incy ;
		// Net climb in the thermal is lift minus the fixed glider_sink, e.g. 2.0 - 1.0 = 1.0 m/s.
		wg.myWing.tts.set_trim_travel_speed ( climb - glider_sink , alti , trim_polar_sink, wg.myWing.v_trim , windspeed ) ;
		g.drawString( sf.format(3.6f*(wg.myWing.tts.travel_speed) + 0.5), x , y ) ;

		y += incy ; y += incy ;
		g.drawString( sf.format ( 3.6f*bgr.polar_speed + 0.5) , x , y ) ;
		y += incy ;
		g.drawString( sa.format( bgr.polar_sink ) , x , y ) ;
		y += incy ;
		g.drawString( sf.format ( 3.6f*bgr.ground_speed + 0.5) , x , y ) ;
		y += incy ;
		// Glide over ground at speed to fly.
		g.drawString( sa.format( bgr.ground_speed / -bgr.polar_sink ) , x , y ) ;
		y += incy ;
		g.drawString( sf.format(3.6f*bgr.average_travel_speed + 0.5) , x , y ) ;
		y += incy ;
		g.drawString( sf.format(3.6f*bgr.average_travel_speed_2 + 0.5) , x , y ) ;
		wg.myWing.bgts.set_trim_travel_speed ( climb - glider_sink , alti , bgr.polar_sink, bgr.polar_speed , windspeed ) ;
		y += incy ;
		g.drawString(sf.format(3.6f*wg.myWing.bgts.travel_speed + 0.5), x , y ) ;

		y += incy ; y += incy ;
		g.drawString( sf.format(3.6f*wg.myWing.v_max + 0.5), x , y ) ;
		y += incy ;
		g.drawString( sa.format( wg.myWing.s_max ) , x , y ) ;
		}
		
	/**
	 * Static labels, redrawn by drawGrid on every paint; their y steps must stay in line with
	 * show_Info.
	 */
	private void init_Info ( Graphics g ) {
		g.setColor ( Color.black ) ;
		int x = 450 ;
		int y = 50 ;
		int incy= 13 ;
		y+= incy ; 
		g.drawString ( "Wing " ,x , y);y+= incy ; y+= incy ;

		g.drawString  ( "Trim Speed " , x , y ) ; y += incy ;
		g.drawString  ( "Trim Sink " , x , y ) ; y += incy ;
		g.drawString  ( "Ground Speed " , x , y ) ; y += incy ;
		g.drawString  ( "Trim Glide " , x , y ) ;y += incy ;
		g.drawString  ( "Travel Speed " , x , y ) ;

		y += incy ; y += incy ;
		g.drawString  ( "S2F Speed " , x , y ) ; y += incy ;
		g.drawString  ( "S2F Sink " , x , y ) ; y += incy ;
		g.drawString  ( "Ground Speed " , x , y ) ; y += incy ;
		g.drawString  ( "S2F Glide " , x , y ) ;y += incy ;
		g.drawString  ( "S2F Travel Speed " , x , y ) ;y += incy ;
		g.drawString  ( "S2F Travel Speed 2 " , x , y ) ;y += incy ;
		g.drawString  ( "S2F Travel Speed 3 " , x , y ) ;

		y += incy ; y += incy ;
		g.drawString  ( "Max Speed  " , x , y ) ;y += incy ;
		g.drawString  ( "Max Sink  " , x , y ) ;

    // Column header for the rows that set_one_Text prints from y 300.
    String buf = " Type  GSC   Alti   GD    B2CB    T2CB   TD   TS " ;
		g.drawString ( buf , 10 , 280);
		g.drawString ( " GSC=Glide Seconds Alti=Altitude when reaching Thermal, GD Glide Distance " , 300 , 420);
		g.drawString ( " B2CB= Time back to cloudbase in thermal Seconds" , 300 , 435);
		g.drawString ( "  T2CB=Total time to cloudbase TD=Total Distance TS=Travel Speed" , 300 , 450);
		g.drawString ( "  Dxxx Drifting Thermal " , 300 , 480);

	g.drawString ( "Delta S2F-VMax " , 390 , 340 ) ;
	g.drawString ( " Sec Dist  Dsec Ddist" , 390 , 350 ) ;

		}
	
	/**
	 * A non-numeric entry makes parseDouble throw, leaving only the fields assigned before it
	 * changed. No repaint is requested, so new values show at the next repaint, such as a mouse
	 * move.
	 */
	public void actionPerformed ( ActionEvent eb ) {
  	climb = Double.parseDouble ( JLift.getText () ) ;
  	windspeed =  Double.parseDouble ( JWindSpeed.getText () ) / 3.6 ;  
  	thermal_drift_speed = Double.parseDouble ( JDriftSpeed.getText () ) / 3.6 ; 
  	
  	}

	private void get_Intersection_2 ( WingGlide wg ) {
		}

	/**
	 * Fills one intersection record. ti.altitude is read only after the two intersection calls,
	 * and alti, the pointer height, is passed as cloud base, so the climb back regains the start
	 * height.
	 */
	private void get_Intersection ( Graphics g , Thermal_Intersection ti ) {
		// mit Thermik
		ti.get_X_Intersection ( alti , glide_distance ) ;
		ti.get_Line_Intersection () ; 
		ti.climb_back.climb_back_to_cloudbase ( climb , glider_sink , ti.altitude , alti , windspeed ) ;
		ti.calculate_travel_speed ( glide_distance ) ;
		}



	Rectangle r ;
	
	/**
	 * Wind in m/s, positive towards larger x; the constructor replaces this initial 5.
	 */
	double windspeed = 5 ;
	double climb = 2.0 ;
	/**
	 * Fixed sink while circling, subtracted from lift for every climb.
	 */
	double glider_sink = 1.0 ;
	/**
	 * Start height in metres, set from the pointer by drawGlidePath.
	 */
	double alti = 2000.0 ;
	double glide_distance ;
	double thermal_drift_speed = 1 ;

	int nh = 10 ;
	int nw = 10 ;
	/**
	 * Pixels per metre, recomputed on each paint.
	 */
	double unit = 1.0 ;
	int center_h , center_w , center_v , bottom_line ;

  DecimalFormat rf = new DecimalFormat ("   00.0") ;
  DecimalFormat sf = new DecimalFormat ("  00.") ;
  DecimalFormat sa = new DecimalFormat ("+0.0;-0.0") ;
  DecimalFormat si4 = new DecimalFormat ("000;-000") ;

	int dh , dw ;
	String buf ;
	Enumeration names ;
	String str ;
	double trim_polar_sink ;
  int xseconds ;
	double xaltitude , xdistance , xtime ;
	
	}
