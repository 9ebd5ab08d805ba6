/*
 * Computes the climb time from thermal entry back to cloud base at lift minus glider sink, and the
 * wind drift meanwhile, both truncated to int.
 */
package bratalix.Best.Catch;

public class Thermal_Climb {

	public int climb_back_to_cloudbase_seconds ;
	public int distance_covered_while_in_thermal ;

	public Thermal_Climb () { climb_back_to_cloudbase_seconds = 0 ; distance_covered_while_in_thermal = 0 ;}

	public void climb_back_to_cloudbase ( double climb , double glider_sink , double alti_when_into_thermal , double cloud_base_alti , double wind_speed ) {
		double vario_climb = climb - glider_sink ;
		double height_gain = cloud_base_alti - alti_when_into_thermal ; // the height, we have to climb in air
		// Otherwise both results keep their previous values. Example: gain 500 m at net 1 m/s
		// gives 500 s.
		if ( height_gain > 0.0 && vario_climb > 0.0 ) { 
			double t = ( height_gain ) / vario_climb; // Travel Time in thermal
			climb_back_to_cloudbase_seconds = (int) t ;
			distance_covered_while_in_thermal = (int) ( wind_speed * t ) ;
		}
	}

}
