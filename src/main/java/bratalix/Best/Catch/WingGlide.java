/*
 * Keeps eight Thermal_Intersection objects, four for a static thermal and four for a drifting one,
 * each tagged with a short id. Each of the two setters copies one thermal line, ratio and climb
 * into every object of its group and also stores the ratio and climb on this class.
 */
package bratalix.Best.Catch;

import bratalix.Best.ParaWing;

public class WingGlide {

	double static_lift_ratio;
	double drifting_lift_ratio;
	double thermal_climb;
	double drifting_thermal_climb;
	/**
	 * The static group; only set_Thermal_values updates it.
	 */
	Thermal_Intersection ti_trim = new Thermal_Intersection("TRIM");
	Thermal_Intersection ti_vmax = new Thermal_Intersection("VMAX");
	Thermal_Intersection ti_s2f = new Thermal_Intersection("S2F_");
	Thermal_Intersection ti_v50 = new Thermal_Intersection("VM50");
	/**
	 * The drifting group; only set_drifting_Thermal_values updates it, so the two groups can hold
	 * different thermals.
	 */
	Thermal_Intersection drifting_trim = new Thermal_Intersection("DTRM");
	Thermal_Intersection drifting_vmax = new Thermal_Intersection("DVMX");
	Thermal_Intersection drifting_s2f = new Thermal_Intersection("DS2F");
	Thermal_Intersection drifting_v50 = new Thermal_Intersection("DM50");
	ParaWing myWing = new ParaWing();

	/**
	 * All four static objects receive identical thermal endpoints, lift ratio and climb rate.
	 */
	public void set_Thermal_values(int i1, int j1, int i2, int j2,
			double ratio, double climb) {
		// sets thermal paremeters for static catch
		ti_trim.set_Thermal_values(i1, j1, i2, j2,ratio, climb);
		ti_vmax.set_Thermal_values(i1, j1, i2, j2,ratio, climb);
		ti_s2f.set_Thermal_values(i1, j1, i2, j2,ratio, climb);
		ti_v50.set_Thermal_values( i1, j1, i2, j2,ratio, climb);
		// The same ratio and climb are also kept here, alongside the per-object copies.
		static_lift_ratio = ratio;
		thermal_climb = climb;
	}
	public void set_drifting_Thermal_values(int i1, int j1, int i2, int j2,
			double ratio, double climb) {
		// sets thermal paremeters for drifting  catch
		drifting_trim.set_Thermal_values(i1, j1, i2, j2,ratio, climb);
		drifting_vmax.set_Thermal_values(i1, j1, i2, j2,ratio, climb);
		drifting_s2f.set_Thermal_values(i1, j1, i2, j2,ratio, climb);
		drifting_v50.set_Thermal_values( i1, j1, i2, j2,ratio, climb);
		// Kept separately from the static values, so setting one group leaves the other unchanged.
		drifting_lift_ratio = ratio;
		drifting_thermal_climb = climb;
	}

}
