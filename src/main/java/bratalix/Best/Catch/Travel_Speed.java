/*
 * Computes the average cross-country speed over one glide from a given altitude followed by a
 * climb back to that altitude.
 */
package bratalix.Best.Catch;

public class Travel_Speed {
	public double travel_speed;
	public double t1;
	public double t2;
	public double d1;
	public double d2;
	public double polar_sink;
	public double wing_speed;
	public double climb;
	public double wind_speed;
	public Travel_Speed() {
		travel_speed = 0;
	}
	public void set_trim_travel_speed(double climb,double alti,double polar_sink,double wingspeed,double windspeed) {
		travel_speed = 0;
		wing_speed = wingspeed;
		wind_speed = windspeed;
		this.climb = climb;
		this.polar_sink = polar_sink;
		// Only a positive climb rate gives a result; otherwise travel_speed stays 0. Example: alti
		// 1000, polar_sink -1, wing 10, wind 2, climb 2 gives t1=1000, d1=12000, t2=500, d2=1000,
		// so travel_speed is 13000/1500 ≈ 8.67.
		if (climb > 0) {
			t1 = alti/(-polar_sink);
			d1 = t1 * (wingspeed + windspeed);
			t2 = alti/climb;
			d2= t2*(windspeed);
			travel_speed = (d1+d2)/(t1+t2);
		}
	}

}
