/*
 * Shows one CatchThermalArea in a vertical BoxLayout, either inside an applet or in a standalone
 * window. Both paths go through buildUI, passing flag 1 from init and 0 from main.
 */
package bratalix.Best.Catch;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;

import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class CatchThermal extends JApplet {
    JLabel label1_trim, label1_s2f, label1_vmax;
    JLabel label2_trim, label2_s2f, label2_vmax;
    JLabel label1_dtrim, label1_ds2f, label1_dvmax;
    JLabel label2_dtrim, label2_ds2f, label2_dvmax;
    DecimalFormat rf;
    DecimalFormat sf;
    DecimalFormat sa;
    DecimalFormat ws;

    public void init() {
		    setSize(1000,600);
        buildUI(getContentPane(),1);
    }

    void buildUI(Container cp,int flag){
        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
        CatchThermalArea coordinateArea=new CatchThermalArea (this,flag);
        cp.add(coordinateArea);
        // An X alignment of 0.0 puts the area against the left edge of the vertical box.
        coordinateArea.setAlignmentX(0.0f);
    }

    public static void main(String s[]) {
        JFrame frame = new JFrame("Best Glide ");
        frame.addWindowListener(
            new WindowAdapter() {
                // Without this, JFrame's default close only hides the window and the process keeps
                // running.
                public void windowClosing(WindowEvent e) {System.exit(0);}
				});
			CatchThermal controller = new CatchThermal();
			// Because main never calls init, the 1000x600 size is not applied, so pack sizes the
			// frame from the area instead.
			controller.buildUI(frame.getContentPane(),0);
        frame.pack();
        frame.setVisible(true);
    }
}
