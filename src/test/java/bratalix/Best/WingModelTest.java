/*
 * Fits ParaWing polars to points taken from one cubic sink curve and checks the fit, the
 * best-glide tangent, turn values and the thermal lift profile. Polars of degree 3 to 5 must pass
 * through their points, and their last point sets v_max and s_max.
 */
package bratalix.Best;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WingModelTest
{
  // a smooth polar in m/s, minimum sink at 9 m/s, top speed 15 m/s
  private static double sink(double v)
  {
    // Gives -1 at 9 m/s and -1 - 0.72 - 0.432 = -2.152 at 15 m/s.
    return -1. - .02 * (v - 9.) * (v - 9.) - .002 * Math.pow(v - 9., 3);
  }

  // the polar's points at equal speed steps
  private static ParaWing wing(int deg)
  {
    double[] v = new double[5];
    // For degree 3 the speeds are 9, 12 and 15, and the unused slots hold 18 and 21. For degree 5
    // the step is 1.5 m/s.
    for (int i = 0; i < 5; i++) v[i] = 9. + 6. * i / (deg - 1);
    return new ParaWing("w", "W", 10., 25., 6., 10., deg, v[0], sink(v[0]), v[1], sink(v[1]),
                        v[2], sink(v[2]), v[3], sink(v[3]), v[4], sink(v[4]));
  }

  @Test
  public void polarOfEachDegreePassesThroughItsPoints()
  {
    for (int deg = 3; deg <= 5; deg++)
    {
      ParaWing w = wing(deg);
      for (int i = 0; i < deg; i++)
      {
        double v = 9. + 6. * i / (deg - 1);
        assertEquals("degree " + deg + " point " + i, sink(v), w.polar.getSink(v), 1e-9);
      }
      assertEquals(15., w.v_max, 1e-9);
      assertEquals(sink(15.), w.s_max, 1e-9);
    }
    // Degree 6 still passes only five points, and the result is a zero top speed and a zero second
    // point.
    ParaWing w = wing(6);
    assertEquals(0., w.v_max, 0.);
    assertEquals(0., w.polar.V[1], 0.);
  }

  @Test
  public void bestGlideIsTheTangentAndSinkingAirSpeedsItUp()
  {
    Polar p = wing(5).polar;
    BestGlideRatio still = p.getBestGlideRatio(0., 0.);
    // No sampled point, from t = 0 to 1 in steps of 0.05, has a glide ratio above the still-air
    // best.
    for (double t = 0; t <= 1.; t += .05)
    {
      PolarPoint pp = p.getPolarPoint(t);
      assertTrue("t " + t, pp.speed / -pp.sink <= still.glide_ratio + 1e-9);
    }
    assertTrue(p.getBestGlideRatio(0., 1.5).polar_speed > still.polar_speed);
  }

  @Test
  public void turnValuesClampSwapAndFlyStraightOnEqualSpeeds()
  {
    ParaWing w = wing(3);
    // Speeds outside the wing's 6 to 10 m/s range are clamped, giving a radius of (16 / 4) * 5 =
    // 20.
    TurnValues tv = w.getTurnValues(4., 12.);
    assertEquals(6., tv.vi, 0.);
    assertEquals(10., tv.vo, 0.);
    assertEquals((16. / 4.) * 5., tv.radius, 1e-9);
    assertTrue(tv.asink < tv.sink);

    // When the first speed is the larger, the two are swapped so that vi stays the lower one.
    tv = w.getTurnValues(9., 7.);
    assertEquals(7., tv.vi, 0.);
    assertEquals(9., tv.vo, 0.);

    // Equal speeds mean no turn: the radius is set to 99999 and the angle to 0.
    tv = w.getTurnValues(8., 8.);
    assertEquals(99999., tv.radius, 0.);
    assertEquals(0., tv.angle, 0.);
  }

  @Test
  public void thermalLiftAtCoreEdgeAndBeyond()
  {
    Thermal t = new Thermal();
    t.set_values(3., 50.);
    // The argument is a fraction of the radius. From 0 inward the lift is the full 3, at 1 it has
    // fallen to 0, and beyond 1 it stays at 0.
    assertEquals(3., t.get_lift(-.5), 0.);
    assertEquals(3., t.get_lift(0.), 0.);
    assertEquals(0., t.get_lift(1.), 1e-9);
    assertEquals(0., t.get_lift(1.5), 0.);
    assertTrue(t.get_lift(.5) > 0. && t.get_lift(.5) < 3.);
  }
}
