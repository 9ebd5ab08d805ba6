package bratalix.Best.Catch;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CatchRulesTest
{
  @Test
  public void glideMeetsThermalWhereTheLinesCross()
  {
    Thermal_Intersection ti = new Thermal_Intersection("TEST");
    // screen lines: thermal from (0,100) to (100,0), glide from (0,0) to (100,100)
    ti.set_Thermal_values(0, 100, 100, 0, 1., 2.);
    ti.set_Glidepath_values(0, 0, 100, 100, -.5, 10., -1.);
    // The two screen lines cross at (50, 50).
    ti.get_Line_Intersection();
    assertEquals(50, ti.ti);
    assertEquals(50, ti.tj);

    // 300 m up, 300 m before a thermal rising 1 m per m: it is met 400 m on, after 40 s, at 260 m
    ti.get_X_Intersection(300., 300.);
    assertEquals(400, ti.glide_distance_to_thermal);
    assertEquals(400, ti.distance);
    assertEquals(40, ti.seconds);
    assertEquals(260, ti.altitude);

    // climbing back 40 m at 2 - 1 m/s takes 40 s and drifts 4 m/s * 40 s
    ti.climb_back.climb_back_to_cloudbase(2., 1., ti.altitude, 300., 4.);
    // 40 s gliding plus 40 s climbing is 80 s; 400 m plus 160 m of drift is 560 m; 3.6 * 560 / 80
    // = 25.2, kept as 25.
    ti.calculate_travel_speed(300.);
    assertEquals(80, ti.total_seconds);
    assertEquals(560, ti.total_distance);
    assertEquals((int) (3.6 * 560 / 80), ti.travel_speed);
  }

  @Test
  public void noClimbGivesNoClimbTimeAndNoTravelSpeed()
  {
    Thermal_Climb tc = new Thermal_Climb();
    // A lift of 1 against a sink of 1 gains nothing, so no climb time and no drift.
    tc.climb_back_to_cloudbase(1., 1., 200., 300., 4.);
    assertEquals(0, tc.climb_back_to_cloudbase_seconds);
    assertEquals(0, tc.distance_covered_while_in_thermal);

    Thermal_Intersection ti = new Thermal_Intersection("TEST");
    // With nothing glided or climbed, total_seconds is still 1, not 0.
    ti.calculate_travel_speed(0.);
    assertEquals(1, ti.total_seconds);

    Travel_Speed ts = new Travel_Speed();
    // A lift of 0 never regains the height, so the travel speed stays 0.
    ts.set_trim_travel_speed(0., 1000., -1.1, 10., 4.);
    assertEquals(0., ts.travel_speed, 0.);
    // 1000 s gliding at 10 + 4 m/s and 1000 s climbing while drifting 4 m/s average to 9 m/s.
    ts.set_trim_travel_speed(1., 1000., -1., 10., 4.);
    assertEquals((1000. * 14. + 1000. * 4.) / 2000., ts.travel_speed, 1e-9);
  }
}
