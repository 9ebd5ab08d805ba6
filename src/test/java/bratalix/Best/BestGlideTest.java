package bratalix.Best;

import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.Test;

public class BestGlideTest
{
  @Test
  public void mouseSetsWindAndSinkAndLabelsShowBestGlide()
  {
    BestGlide controller = new BestGlide();
    JPanel container = new JPanel();
    controller.buildUI(container, 0);
    BestGlideArea area = (BestGlideArea) container.getComponent(0);
    // The mouse offsets below are measured from the center of this 600 by 300 area, at (300, 150).
    area.setSize(600, 300);
    area.choice1.select("Talwind Cross");
    area.choice2.select("Talwind Race");
    // 54 px right of the center: 5 m/s head wind, 18 px above it: 1 m/s air sink
    area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_MOVED, 0, 0, 354, 132, 0, false));
    area.paint(new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB).getGraphics());

    // by hand from the 4-point polar of TC4: the tangent from (5, +1) touches at t = 0.75,
    // 13.54 m/s and -1.80 m/s; ground speed 8.54 over total sink 2.80 is 3.05
    String text = controller.label1.getText();
    // Only the prefix is checked. WS+18 is the 5 m/s wind times 3.6; SP 49. is 13.54 m/s times
    // 3.6, 48.7 rounded.
    assertTrue(text, text.startsWith("TC4WS+18 AS -1.0 GR 03.1 SP 49. SI -1.8 "));
    // the 5-point polar of TR5: t = 0.75, 14.44 m/s, -1.80 m/s: 9.44 / 2.80 = 3.37
    text = controller.label2.getText();
    assertTrue(text, text.startsWith("TR5WS+18 AS -1.0 GR 03.4 "));
  }
}
