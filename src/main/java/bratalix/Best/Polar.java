/*
 * Models a glide polar over a parameter t from 0 to 1. Speed rises linearly from V[0] to
 * V[0]+V[1], and sink is a polynomial up to fifth degree with no linear term, so it is flat at t =
 * 0. define3, define4 and define5 fit sink through points at evenly spaced t, ignoring the speeds
 * of the inner points. getSink and getBestGlideRatio read the curve back. define5 solves its
 * system through Determinant, which shares the iDF sign field with UpperTriangle.
 */
package bratalix.Best;

// this class uses 5th degree
// polynomials to describe the sink rate
// speed V is linear in the curve parameter

    public class Polar {
	public double[] V = new double[2];
	public double[] S = new double[6];
	/**
	 * Sign of the row swaps made by the last UpperTriangle call, or 0 once a column has no nonzero
	 * pivot.
	 */
	private int iDF;

	public Polar() 
	{ 
	}

	//An interface to return points from the functions
	
	public PolarPoint getPolarPoint(double t) 
        {
  PolarPoint p = new PolarPoint();
  p.speed = V[0] + V[1] *t;
  p.sink = S[0] + S[2] *t*t + S[3] *t*t*t + S[4] *t*t*t*t + S[5] *t*t*t*t*t;
  return p;
}

   public double get_max_sink() 
        {
 	   // Curve at t = 1, where every power of t is 1.
 	   double sink = S[0] + S[2] + S[3] + S[4] + S[5];
  	   return sink;
	}

  public double get_max_speed() 
        {
 	   double speed = V[0] + V[1];
  	   return speed;
	}

  //A set of methods to define a polar for PolarPoint data
	
	public void define3(PolarPoint p0,PolarPoint p1,PolarPoint p2)
	{
		// Points sit at t = 0, 1/2 and 1. At t = 1, S2+S3 = B, and at t = 1/2 scaled by 8, 2S2+S3
		// = A, so S2 = A-B and S3 = 2B-A.
		double A,B;
		
		V[0] = p0.speed;
		V[1] = p2.speed - p0.speed;
		
		S[0] = p0.sink;
		S[1] = 0.d;
		
		A = 8.d*(p1.sink - p0.sink);
		B = (p2.sink - p0.sink);
		
 
		S[2] = A - B;
		S[3] = 2.d*B - A;
		S[4] = 0.d;
		S[5] = 0.d;
                }


 public void define4(PolarPoint p0,PolarPoint p1, PolarPoint p2,PolarPoint p3)
 {
                // Points sit at t = 0, 1/3, 2/3 and 1. Scaling by 81 gives 9S2+3S3+S4 = A and
                // 36S2+24S3+16S4 = B, with S2+S3+S4 = C. For example, pure S2 = 1 gives A 9, B 36,
                // C 1, and (72-72+24)/24 = 1.
                double A,B,C,D1;
		
		V[0] = p0.speed;
		V[1] = p3.speed - p0.speed;
		
		S[0] = p0.sink;
		S[1] = 0.d;

                D1 = 24.d;

                A = 81.d*(p1.sink - p0.sink);              
		B = 81.d*(p2.sink - p0.sink);             
                C = (p3.sink - p0.sink);
                
		S[2] = (A*24.d + 48.d*C + B - 24.d*C - 16.d*A - 3.d*B)/D1;  

		S[3] = (9.d*B + A*16.d + 36.d*C - B - 144.d*C - 36.d*A)/D1;  

		S[4] = (216.d*C + 3.d*B + 36.d*A - 24.d*A - 9.d*B - 108.d*C)/D1;  

		S[5] = 0.d;
	}

 public void define5(PolarPoint p0,PolarPoint p1, PolarPoint p2,PolarPoint p3,PolarPoint p4)
        {

                // Points sit at t = 0, 1/4, 1/2, 3/4 and 1. Each row is one t with fractions
                // cleared, so t = 1/4 times 1024 gives 64S2+16S3+4S4+S5 = p1d.
                double[][] M4 = new double[4][4];
                double    D0,D1,D2,D3,D4;


		
		V[0] = p0.speed;
		V[1] = p4.speed - p0.speed;
		
		S[0] = p0.sink;
		S[1] = 0.d;

// solve the 4 coefficients S[2]..S[5] with Cramer's rule
                M4[0][0] = 64.d;
                M4[0][1] = 16.d;
                M4[0][2] = 4.d;
                M4[0][3] = 1.d;

                M4[1][0] = 8.d;
                M4[1][1] = 4.d;
                M4[1][2] = 2.d;
                M4[1][3] = 1.d;

                M4[2][0] = 576.d;
                M4[2][1] = 432.d;
                M4[2][2] = 324.d;
                M4[2][3] = 243.d;

                M4[3][0] = 1.d;
                M4[3][1] = 1.d;
                M4[3][2] = 1.d;
                M4[3][3] = 1.d;

                D0 = Determinant(4,M4);

                double p1d,p2d,p3d,p4d;

                p1d = 1024.d*(p1.sink - p0.sink);
                p2d = 32.d*(p2.sink - p0.sink);
                p3d = 1024.d*(p3.sink - p0.sink);
                p4d = p4.sink - p0.sink;

                // Every entry is rewritten because Determinant reduces M4 in place, which leaves
                // the previous matrix triangular.
                M4[0][0] = p1d;
                M4[0][1] = 16.d;
                M4[0][2] = 4.d;
                M4[0][3] = 1.d;

                M4[1][0] = p2d;
                M4[1][1] = 4.d;
                M4[1][2] = 2.d;
                M4[1][3] = 1.d;

                M4[2][0] = p3d;
                M4[2][1] = 432.d;
                M4[2][2] = 324.d;
                M4[2][3] = 243.d;

                M4[3][0] = p4d;
                M4[3][1] = 1.d;
                M4[3][2] = 1.d;
                M4[3][3] = 1.d;

                D1 = Determinant(4,M4);

                // D0 is nonzero because the four t values are distinct and nonzero.
                S[2] = D1/D0;

                M4[0][0] = 64.d;
                M4[0][1] = p1d;
                M4[0][2] = 4.d;
                M4[0][3] = 1.d;

                M4[1][0] = 8.d;
                M4[1][1] = p2d;
                M4[1][2] = 2.d;
                M4[1][3] = 1.d;

                M4[2][0] = 576.d;
                M4[2][1] = p3d;
                M4[2][2] = 324.d;
                M4[2][3] = 243.d;

                M4[3][0] = 1.d;
                M4[3][1] = p4d;
                M4[3][2] = 1.d;
                M4[3][3] = 1.d;

                D2 = Determinant(4,M4);

                S[3] = D2/D0;

                M4[0][0] = 64.d;
                M4[0][1] = 16.d;
                M4[0][2] = p1d;
                M4[0][3] = 1.d;

                M4[1][0] = 8.d;
                M4[1][1] = 4.d;
                M4[1][2] = p2d;
                M4[1][3] = 1.d;

                M4[2][0] = 576.d;
                M4[2][1] = 432.d;
                M4[2][2] = p3d;
                M4[2][3] = 243.d;

                M4[3][0] = 1.d;
                M4[3][1] = 1.d;
                M4[3][2] = p4d;
                M4[3][3] = 1.d;

                D3 = Determinant(4,M4);

                S[4] = D3/D0;

                M4[0][0] = 64.d;
                M4[0][1] = 16.d;
                M4[0][2] = 4.d;
                M4[0][3] = p1d;

                M4[1][0] = 8.d;
                M4[1][1] = 4.d;
                M4[1][2] = 2.d;
                M4[1][3] = p2d;

                M4[2][0] = 576.d;
                M4[2][1] = 432.d;
                M4[2][2] = 324.d;
                M4[2][3] = p3d;

                M4[3][0] = 1.d;
                M4[3][1] = 1.d;
                M4[3][2] = 1.d;
                M4[3][3] = p4d;

                D4 = Determinant(4,M4);

                S[5] = D4/D0;

        }


// get sink based on airspeed
        public double getSink(double speed)
    {
	double t;
	// Inverts the linear speed map, so this needs V[1] nonzero. Speeds beyond the fitted range
	// give t outside 0..1 and extrapolate the polynomial.
	t = ( speed - V[0])/V[1];
    double sink = S[0] + S[2]*t*t + S[3]*t*t*t + S[4]*t*t*t*t + S[5]*t*t*t*t*t;
    return sink;
    }

  public BestGlideRatio getBestGlideRatio(double wind_speed, double sink)
  {
    double bestx = 9999.;
    double besty = -20.;
    double bestd = 9999.;
    double x1,y1,x2,y2,d1,d2,dx,dy,dd;
    
    x1 = wind_speed;
    y1 = sink;
    // Samples t in steps of 0.05 and keeps the point where the slope of the line from (wind_speed,
    // sink) best matches the curve slope dS/dt over V[1], which is the tangent point.
    for(double t=0;t<=1.;t+=.05)
    {    
      x2 = V[0] + V[1] *t;
      y2 = S[0] + S[2] *t*t + S[3] *t*t*t + S[4] *t*t*t*t + S[5] *t*t*t*t*t;
      dx = (x2 - x1);
      if( dx == 0.) dx = 0.0001f;
      dy = (y2 - y1);
      d1  = Math.abs(dy/dx);
      // slope of the polar at t
      d2 = Math.abs((S[2]*2*t + S[3]*3*t*t + S[4]*4*t*t*t + S[5]*5*t*t*t*t)/V[1]);
      dd = Math.abs(d1 - d2);
      if( dd < bestd)
      {
        bestd = dd;
        bestx = x2;
        besty = y2;
        if( besty == 0.)besty = 0.0001f;
      }
    }
    BestGlideRatio result = new BestGlideRatio();
    result.polar_speed = bestx;
    result.polar_sink = besty;
    result.air_sink = sink;
    result.wind_speed = wind_speed;
    // For example, polar speed 10, wind_speed 2, sink 1 and polar sink -1.5 give ground speed 8,
    // total sink 2.5 and glide ratio 3.2.
    result.ground_speed = bestx - wind_speed;
    result.total_sink = sink - besty;
    result.glide_ratio = result.ground_speed/result.total_sink;
    result.average_travel_speed = result.ground_speed*(result.air_sink/result.total_sink);
    // This guards only the formula below.
    if( sink == 0) sink = .001;
    // A mean of polar_speed - wind_speed and -wind_speed, weighted by 1/(-polar_sink) and 1/sink.
    result.average_travel_speed_2 = ((-wind_speed + result.polar_speed)/(-result.polar_sink) + (-wind_speed/sink))/
                    (1/(- result.polar_sink) + 1/sink);
    return result;

  }

 private double[][]UpperTriangle(int n,double[][] a)
 {
  int v =1;
  // m aliases a, so the caller's matrix is overwritten.
  double[][] m = a;
  iDF = 1;
  for(int col = 0;col <n-1;col++)
  {
    for(int row=col+1;row<n;row++)
    {
      v=1;
      // On a zero pivot, swaps in successive lower rows and flips iDF per swap, setting it to 0 if
      // rows run out.
      while( m[col][col] == 0.d)
      {              
        if(col+v>=n)
        {
          iDF = 0;
          break;
        }           
        for(int c=0;c<n;c++)
        {
          double temp = m[col][c];
          m[col][c] = m[col+v][c];
          m[col+v][c] = temp;
        }
        v++;
        iDF = (-1)*iDF;
      }
      if( m[col][col] != 0.d)
      {
        double f1 = (-1*m[row][col])/m[col][col];
        for(int i = col;i<n;i++)
        {
          m[row][i] = f1*m[col][i] + m[row][i];
        }
      }
    }
  }
  return m;
}


 private double Determinant(int n,double[][] a)
 {
   double det = 1.d;
   double[][] matrix = UpperTriangle(n,a);
  
   for(int i=0;i<n;i++)
   {
    det *= matrix[i][i];
   }
   // A triangular determinant is the product of the diagonal, with the swap sign applied.
   det = iDF*det;
   return det;
 }

}
