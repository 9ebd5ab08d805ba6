package bratalix.Best.Catch;

public class Thermal_Intersection {

	public int ti;
	public int tj;
	public int seconds;
	public int distance;
	public int glide_distance_to_thermal;
	public int altitude;
	public int total_distance;
	public int total_seconds;
	public int travel_speed;
	double ground_speed;
	double sink_rate;
	double glide_ratio;
	double lift_ratio;
	double thermal_climb_rate;
	public String id;
	Line thermal = new Line();
	Line glide = new Line();
	double xi;
	double yi;
	// line intersection variables
	double AB;
	double BC;
	double CA;
	// thermal_climb_object
	Thermal_Climb climb_back = new Thermal_Climb();

	public Thermal_Intersection(String myid) {
		seconds = 0;
		distance = 0;
		glide_distance_to_thermal = 0;
		altitude = 0;
		total_distance = 0;
		total_seconds = 0;
		travel_speed = 0;
		id = myid;
		glide_ratio = 0;
		lift_ratio = 0;
		ground_speed = 0;
	}
	/**
	 * Solves for the glide line meeting the thermal line and stores distance, time and arrival
	 * altitude. lift_ratio must differ from glide_ratio and ground_speed must be nonzero, or the
	 * division yields infinity or NaN. Example: alti 1000, distance 0, ratios -0.1 and 0.1 give d
	 * = 5000.
	 */
	public void get_X_Intersection(double start_alti, double start_distance) {
		// calculates the x-intersection of the glide line with thermal line
		double d = (start_alti + glide_ratio * start_distance)
				/ (lift_ratio - glide_ratio);
		d = d + start_distance;
		glide_distance_to_thermal = (int) d;
		distance = glide_distance_to_thermal;
		// Casts truncate toward zero, so fractional metres and seconds are dropped.
		double s = d / ground_speed;
		seconds = (int) s;
		double arrival_alti = start_alti + s * sink_rate;
		altitude = (int) arrival_alti;
	}

	public void set_Thermal_values(int i1, int j1, int i2, int j2,
			double ratio, double climb) {
		thermal.set_ABC(i1, j1, i2, j2);
		lift_ratio = ratio;
		thermal_climb_rate = climb;
	}

	public void set_Glidepath_values(int i1, int j1, int i2, int j2,
			double ratio, double inserted_ground_speed,
			double inserted_sink_rate) {
		glide.set_ABC(i1, j1, i2, j2);
		ground_speed = inserted_ground_speed;
		glide_ratio = ratio;
		sink_rate = inserted_sink_rate;

	}

	public void get_Line_Intersection() {
		AB = thermal.A * glide.B - thermal.B * glide.A;
		// parallel lines: avoid division by zero
		if (AB == 0)
			AB = 0.0001;
		// xi and yi are the Cramer's-rule solution from both lines' A, B and C coefficients.
		BC = thermal.B * glide.C - thermal.C * glide.B;
		CA = thermal.C * glide.A - thermal.A * glide.C;
		xi = BC / AB;
		yi = CA / AB;
		ti = (int) xi;
		tj = (int) yi;
	}

	public void calculate_travel_speed(double glide_distance) {
		// calculates the total distance, traveled in the above time
		// this function is only to be used for the thermal catch row,
		// where a catch_back+thermal_time has to be added to the glide
		// data
		total_seconds = seconds
				+ climb_back.climb_back_to_cloudbase_seconds;
		total_distance = glide_distance_to_thermal
				+ climb_back.distance_covered_while_in_thermal;
		// Zero total time is forced to 1 so the division stays defined.
		if (total_seconds == 0)
			total_seconds = 1;
		// 3.6 converts metres per second to km/h: 1000 m in 100 s gives 36.
		travel_speed = (int) (3.6 * ((double) total_distance / total_seconds));

	}

}
