/*
 * Builds the BestTurn view inside a plain panel, picks two wings, moves the mouse to place a
 * thermal, then paints into an image. It checks that the mouse point fixes the thermal's lift and
 * radius and that red pixels appear between the axis and the thermal's edge.
 */
package bratalix.Best;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.Test;

public class BestTurnTest
{
  @Test
  public void mouseSetsThermalAndBestTurnsAreDrawnInsideIt()
  {
    BestTurn controller = new BestTurn();
    JPanel container = new JPanel();
    controller.buildUI(container, 0);
    BestTurnArea area = (BestTurnArea) container.getComponent(0);
    // Unshown Swing panels give children zero size, so the area is sized by hand to match the
    // image.
    area.setSize(900, 600);
    area.choice1.select("Talwind Race");
    area.choice2.select("Talwind School");
    area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_MOVED, 0, 0, 350, 200, 0, false));
    BufferedImage image = new BufferedImage(900, 600, BufferedImage.TYPE_INT_RGB);
    area.paint(image.getGraphics());

    // 300 px above the axis at 100 px/(m/s), 250 px right of it at 5 px/m
    assertEquals(3.0, area.A_Thermal.max, 1e-9);
    assertEquals(50.0, area.A_Thermal.radius, 1e-9);
    // Scans x 101 to 350, from just right of the axis to the mouse, over rows 50 to 499.
    int red = 0;
    for (int x = 101; x <= 350; x++)
      for (int y = 50; y < 500; y++)
        if (image.getRGB(x, y) == Color.red.getRGB()) red++;
    assertTrue("no turn of the red wing inside the thermal", red > 0);
  }
}
