package bratalix.Best.Catch;

public class Line {
	// straight line A*x + B*y + C = 0 through two screen points
	public double A;
	public double B;
	public double C;
	public Line() {
		A = 0;
		B = 0;
		C = 0;
	}
	/**
	 * Both points satisfy the equation; (0,0),(100,100) gives A=100, B=-100, C=0.
	 */
	public void set_ABC(int i1, int j1, int i2, int j2) {
		A = j2 - j1;
		B = i1 - i2;
		C = -(A * i1 + B * j1);
	}

}
