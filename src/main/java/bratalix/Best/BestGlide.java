package bratalix.Best;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;

import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
Main procedure (can be applet) controlling the BestGlide frame
with two gliders and their polar data sets.
<p>
It contains the gliders and their data sets. Creates the GUI.
It passes the glider wings list to the gui and writes the
gui results for the gliders in its yout text labels.
*/
public class BestGlide extends JApplet {
    JLabel label1;
    JLabel label2;
   	DecimalFormat rf;
   	DecimalFormat sf;
   	DecimalFormat sa;
   	DecimalFormat ws;

/**
Inits the whole application and generates the user interface
and displays the plot.
*/
    public void init() {
        setSize(400, 400);
	    // Flag 1 marks the applet path for the wing list; main passes 0.
	    buildUI(getContentPane(),1);
    }

    /** Control method putting together the text output labels and
     * the plot itself and creating the user interface.
     */
    void buildUI(Container container,int flag ) {
    	container.setLayout( new BoxLayout( container, BoxLayout.Y_AXIS ) );
		// The plot area is added first so it sits above the labels. Both labels are assigned here
		// before the frame is shown, which they must be, because painting the area calls
		// updateInfo.
		BestGlideArea coordinateArea =new BestGlideArea(this,flag);
		container.add(coordinateArea );
		label1 = new JLabel("Move Mouse into the framed area.");
		container.add(label1 );
		label2 = new JLabel("Move Mouse into the framed area.");
		container.add(label2 );
		// Alignment 0 on all three children lines up their left edges in the vertical BoxLayout.
		coordinateArea.setAlignmentX( 0.0f );
		label1.setAlignmentX( 0.0f );
		label2.setAlignmentX( 0.0f );
	}

    /** Updates the texts shown below the plot. It is called by the plot
     * itself if the mouse is moved around in the plot area and
     * when a different wing is selected.
     * @param wing Identifier of wing whose ratios should be shown
     * int the output text.
     * @param b Ratio data.
     * @param idx Index of wing which is updated (1 or 2). Tells which wing
     * has been changed or the mouse has moved.
     */
    public void updateInfo(String wing,BestGlideRatio b,int idx){
			DecimalFormat rf = new DecimalFormat("00.0");
			DecimalFormat sf = new DecimalFormat("00.");
			DecimalFormat sa = new DecimalFormat("+0.0;-0.0");
			DecimalFormat ws = new DecimalFormat("+00;-00");
		// Only idx 1 and 2 change a label; any other index is ignored. Speeds are multiplied by
		// 3.6 (1.8 × 2.0) and raised by 0.5 before the whole-number formats, e.g. a speed of 5.5
		// gives about 20.3 and prints "20"; ws adds a sign, so -3 prints "-03". Air sink is shown
		// negated.
		if(idx==1) label1.setText(wing + 
			"WS" + ws.format(b.wind_speed * 1.8f * 2.0f +0.5) + " AS " +
			sa.format(-b.air_sink) + " GR " + rf.format(b.glide_ratio)+" SP " +
			sf.format(b.polar_speed * 1.8f * 2.0f +0.5) + " SI " +
			sa.format(b.polar_sink)+" GS " +
			ws.format(b.ground_speed * 1.8f * 2.0f + 0.5) + " TS " +
			sa.format(b.total_sink) + " ATS " +
			sf.format(b.average_travel_speed *1.8f*2.0f+0.5) + " AT2 " +
			sf.format(b.average_travel_speed_2*1.8f*2.0f+0.5) );

		if(idx==2) label2.setText(wing + 
			"WS" + ws.format(b.wind_speed * 1.8f * 2.0f +0.5) + " AS " +
			sa.format(-b.air_sink) + " GR " + rf.format(b.glide_ratio)+" SP " +
			sf.format(b.polar_speed * 1.8f * 2.0f +0.5) + " SI " +
			sa.format(b.polar_sink)+" GS " +
			ws.format(b.ground_speed * 1.8f * 2.0f + 0.5) + " TS " +
			sa.format(b.total_sink) + " ATS " +
			sf.format(b.average_travel_speed *1.8f*2.0f+0.5) + " AT2 " +
			sf.format(b.average_travel_speed_2*1.8f*2.0f+0.5) );
	}

    /** Main procedure creating the frame and initializing it.
     * @param args Not used.
     */
    public static void main(String args[]) {
        JFrame f = new JFrame("Best Glide ");
        f.addWindowListener(new WindowAdapter() {
            // Closing the frame ends the whole JVM.
            public void windowClosing(WindowEvent e) {System.exit(0);}
        });
    	BestGlide controller = new BestGlide();
		controller.buildUI(f.getContentPane(),0 );
        // pack sizes the frame from the preferred sizes, including the plot area's 600 × 300.
        f.pack();
        f.setVisible(true);
    }
}
