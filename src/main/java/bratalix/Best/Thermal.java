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
   // C = -3m and D = 2m give zero lift and zero slope at t=1; for example, m=4 gives 4 - 12 + 8 =
   // 0.
   D = A*2.;
   C = (-1.)*(A+D);
}

// t is the radius normalized to 0..1, 0 = core
public  double get_lift(double t)
{
  if( t<0) return A;
  if( t>1) return 0.;
  return (A      +
         C*t*t   +
         D*t*t*t   );
}

}
