package bratalix.Best;

/**
Stores information for paraglider pilots about how to glide best:
Polar informatons and glide ratio. The average speeds to be set
by the pilot for good travel speeds.
<p>
@param glide_ratio Best glide ratio.
@param polar_speed Speed for best glide ratio.
@param polar_sink Sink at best glide ratio.
@param ground_speed Ground speed at best glide ratio.
@param wind_speed Assumed wind speed at best ground speed.
@param total_sink Total effective sink at best glide ratio.
@param air_sink Air sink glider must yield for best glide ratio.
@param average_travel_speed Average speed pilot should set at best airspeed.
@param average_travel_speed_2 Average speed pilot should set at estimated best speed.
*/
public class BestGlideRatio {
	/** Best glide ratio.
	 */
    public double glide_ratio;
	/** Sped for best glide ratio.
	 */
    public double polar_speed;
	/** Sink at best glide ratio.
	 */
    public double polar_sink;
	/** Ground speed at best glide ratio.
	 */
    public double ground_speed;
	/** Assumed wind speed at best ground speed.
	 */
    public double wind_speed;
	/** Total effective sink at best glide ratio.
	 */
    public double total_sink;
	/** Air sink glider must yield for best glide ratio.
	 */
    public double air_sink;
	/** Average speed pilot should set at best airspeed.
	 */
    public double average_travel_speed;
	/** Average speed pilot should set at estimated best airspeed.
	 * Estimation is done based upon sink at best ground speed.
	 */
    public double average_travel_speed_2;
}
