package bratalix.Best;

// Thermal lift profile: a cubic in the normalized radius t,
// max value at the core (t=0) falling smoothly to zero at t=1.
     
public class Thermal
{
   public double max;
   public double radius;
   public double A;
   public double C,D;

   public Thermal()
{
}

  public  void set_values(double m,double r)
{
   radius  = r;
   max = m;
   A = m;
   D = A*2.;
   C = (-1.)*(A+D);
}

// t is the radius normalized to 0..1, 0 = core
public  double get_a_value(double t)
{
  double v = 0.d;
  if( t<0) {v = A; return v;}
  if( t>1) {v = 0.; return v;}
  v = (A      +
         C*t*t   +
         D*t*t*t   );

  return v;
}

}
