package bratalix.Best.Catch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DebugGraphics;
import javax.swing.JPanel;

import org.junit.Test;

public class CatchThermalTest
{
  private static int[] figures(Thermal_Intersection ti)
  {
    // The order must match the expected arrays below.
    return new int[] { ti.seconds, ti.altitude, ti.glide_distance_to_thermal, ti.total_seconds, ti.travel_speed };
  }

  @Test
  public void glidePathsFromTheMouseCatchTheThermal()
  {
    CatchThermal controller = new CatchThermal();
    JPanel container = new JPanel();
    controller.buildUI(container, 0);
    CatchThermalArea area = (CatchThermalArea) container.getComponent(0);
    area.setSize(800, 500);
    area.wing1.select("Talwind Cross");
    // Selecting a choice from code fires no item event, so the change is dispatched by hand.
    area.wing1.dispatchEvent(new ItemEvent(area.wing1, ItemEvent.ITEM_STATE_CHANGED, "Talwind Cross", ItemEvent.SELECTED));
    area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_MOVED, 0, 0, 260, 160, 0, false));
    List<String> trim_glide = new ArrayList<>();
    // Only the string drawn at (555, 128), the trim glide figure, is kept; all else draws as
    // usual.
    area.paintComponent(new DebugGraphics(new BufferedImage(800, 500, BufferedImage.TYPE_INT_RGB).getGraphics()) {
      public void drawString(String s, int x, int y) { if (x == 555 && y == 128) trim_glide.add(s); }
    });
    WingGlide wg = area.wg1;
    // 140 px left of the thermal, 299 px up at 0.0836 px/m: 1675 m away at 3577 m;
    // lift 2 m/s, wind 15 km/h, worked out from the glide lines and the thermal line
    // as seconds, arrival altitude, glide distance, total seconds, travel speed
    assertArrayEquals(new int[] { 535, 2981, 7886, 1130, 33 }, figures(wg.ti_trim));
    assertArrayEquals(new int[] { 487, 2926, 7772, 1137, 33 }, figures(wg.ti_s2f));
    assertArrayEquals(new int[] { 377, 2670, 7237, 1283, 30 }, figures(wg.ti_vmax));
    // For the trim glide the distance equals the glide distance to the thermal.
    assertEquals(7886, wg.ti_trim.distance);
    // the Trim Glide figure: 53 km/h over the 1.11 m/s trim sink, not the V50 glide 10.8
    assertEquals(List.of("+13.3"), trim_glide);

    // The new lift and wind are applied by the button; the paint below works the glides out again.
    area.JLift.setText("3.0");
    area.JWindSpeed.setText("10");
    area.applyButton.doClick();
    area.paint(new BufferedImage(800, 500, BufferedImage.TYPE_INT_RGB).getGraphics());
    // lift 3 m/s, wind 10 km/h
    assertArrayEquals(new int[] { 347, 3191, 4629, 539, 34 }, figures(wg.ti_trim));
    assertArrayEquals(new int[] { 283, 3093, 4538, 524, 35 }, figures(wg.ti_s2f));
    assertArrayEquals(new int[] { 249, 2978, 4432, 548, 34 }, figures(wg.ti_vmax));
  }
}
