package bratalix.Best;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
Main procedure (can be applet) controlling the BestTurn frame
with two gliders and their stall data sets.
<p>
Creates the GUI with the plot area and a text label below it.
*/
public class BestTurn extends JApplet {
    JLabel label;

/**
Inits the whole application and generates the user interface
and displays the plot.
*/
    public void init() {
        // The applet is 600 × 600, while the plot area prefers 900 × 600.
        setSize(600, 600);
	    buildUI(getContentPane(),1);
    }

    /** Control method putting together the text output label and
     * the plot itself and creating the user interface.
     */
    void buildUI(Container container,int flag) {
    	container.setLayout( new BoxLayout( container, BoxLayout.Y_AXIS ) );
		// Flag 1 here, and 0 from main, is passed through to the wing list. The label is added
		// after the plot, so it sits below it.
		BestTurnArea coordinateArea =new BestTurnArea(this,flag);
		container.add(coordinateArea );
		label = new JLabel("Move Mouse into the framed area.");
		container.add(label );
		coordinateArea.setAlignmentX( 0.0f );
		label.setAlignmentX( 0.0f );
	}

    /** Main procedure creating the frame and initializing it.
     * @param args Not used.
     */
    public static void main(String args[]) {
        JFrame f = new JFrame("Best Turn ");
        f.addWindowListener(new WindowAdapter() {
            // Closing the frame ends the JVM.
            public void windowClosing(WindowEvent e) {System.exit(0);}
        });
    	BestTurn controller = new BestTurn();
		controller.buildUI(f.getContentPane(),0 );
        f.pack();
        f.setVisible(true);
    }
}
