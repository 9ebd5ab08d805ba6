/*
 * Describes one paraglider wing: span, projected area, stall and trim speeds, and a Polar mapping
 * airspeed to sink, either passed in or fitted here from three to five points. getTurnValues
 * treats the two wingtips as flying at different speeds on one circle to derive radius, bank and
 * load, and it reads sink from the polar. set_Minimum_Sink copies the polar's start point.
 */
package bratalix.Best;

import bratalix.Best.Catch.Travel_Speed;

public class ParaWing
{
  public String wingid;
  public String name;
  public Polar polar;
  public double v_stall;
  public double v_trim;
  public double v_max;
  public double s_max;
  public double span;
  public Travel_Speed tts,bgts;

  public double v_min_sink;
  public double s_min;

  public double area_projected;

  /**
   * Placeholder values. polar stays null here, so it must be assigned before getTurnValues is
   * called with unequal speeds and before set_Minimum_Sink.
   */
  public ParaWing()
  {
    tts = new Travel_Speed();
    bgts = new Travel_Speed();
    wingid = "Dummy";
    name = "dummy";
    span = 1.;
    v_stall = 1.;
    v_trim = 1.;
    area_projected = 30d;
  }
  
  public ParaWing(String name,String id ,double sp, 
                  double area,double vstall, double vtrim,
                  Polar p)
  {
    tts = new Travel_Speed();
    bgts = new Travel_Speed();
    wingid = id;
    this.name = name;
    span = sp;
    area_projected = area;
    v_stall = vstall;
    v_trim = vtrim;
    polar = p;
    // Both limits are the polar evaluated at the end of its curve, parameter 1.
    s_max = p.get_max_sink();
    v_max = p.get_max_speed();
  }

  public ParaWing(String name,String id,double sp,double area,double vstall,
                  double vtrim,int deg,
                  double v0,double s0,
                  double v1,double s1,
                  double v2,double s2,
// next 2 can be zero for 3rd degree interpolation
                  double v3,double s3,
                  double v4,double s4)

  {
    tts = new Travel_Speed();
    bgts = new Travel_Speed();
    this.name = name;
    wingid = id;
    span = sp;
    area_projected = area;
    v_stall = vstall;
    v_trim = vtrim;
    polar = new Polar();
    PolarPoint P0 = new PolarPoint();
    PolarPoint P1 = new PolarPoint();
    PolarPoint P2 = new PolarPoint();
    PolarPoint P3 = new PolarPoint();
    PolarPoint P4 = new PolarPoint();
    P0.sink  = s0;
    P0.speed = v0;
    P1.sink  = s1;
    P1.speed = v1;
    P2.sink  = s2;
    P2.speed = v2;
    P3.sink  = s3;
    P3.speed = v3;
    P4.sink  = s4;
    P4.speed = v4;
 
    // deg sets how many points are fitted, and the last fitted point gives v_max and s_max. Any
    // other deg leaves the polar with zero coefficients and both limits at 0.
    switch (deg)
    {
      case 3:
      {
        polar.define3(P0,P1,P2);
        v_max = P2.speed;
	s_max = P2.sink;
        break;
      }
      case 4:
      {
        polar.define4(P0,P1,P2,P3);
        v_max = P3.speed;
	s_max = P3.sink;

        break;
      }
      case 5:
      {
        polar.define5(P0,P1,P2,P3,P4);
        v_max = P4.speed;
	s_max = P4.sink;
        break;
      }
      default:
      {
        System.out.println(" Polar Degree not supported ");
        break;
      }
    }
  }

// compute turn radius, centripetal acceleration and bank angle from the
// inside and outside wingtip speeds (vi/vo)
  
  public TurnValues getTurnValues(double vi,double vo)
  {
    // Both speeds are clamped before ordering: the inside speed is raised to at least v_stall and
    // the outside speed is capped at v_trim. The pair is then ordered so that vi is the slower
    // tip.
    if( vi < v_stall)
    {
      vi = v_stall;
    }
    if( vo > v_trim)
    {
      vo = v_trim;
    }
      
    TurnValues tv = new TurnValues();
    if(vi < vo)
    {
      tv.vi = vi;
      tv.vo = vo;
    }
    else
    {
      tv.vi = vo;
      tv.vo = vi;
    }

    // Straight-flight defaults are kept when the tip speeds are equal, and sink and asink then
    // stay 0.
    tv.radius = 99999d;
    tv.speed = (tv.vi + tv.vo)/2d;
    tv.h = 0.;
    tv.v = 9.81d;
    tv.g_ratio = 1d;
    tv.angle = 0.;
    if((tv.vi - tv.vo) != 0.)
    {
      // Tip speeds scale with distance from the centre. For example, vi 8, vo 10 and span 10 give
      // radius (18/2)*5 = 45, speed 9, z = 81/45 = 1.8 and a bank of about 10.4 degrees.
      tv.radius = ((tv.vo + tv.vi)/(tv.vo - tv.vi))*(span/2);
      double z = (tv.speed*tv.speed)/tv.radius;
      double t = Math.sqrt( (z*z) + (9.81*9.81));
      // h and v are the sine and cosine of the bank angle, and g_ratio is the load relative to 1
      // g.
      tv.h = z/t;
      tv.v = 9.81d/t;
      tv.g_ratio = t/9.81d;
      double angle = Math.atan(z/9.81d);
      tv.sink = polar.getSink(tv.speed);
      // Sink along the tilted lift vector is the polar sink divided by the cosine of the bank.
      tv.asink = tv.sink/Math.cos(angle);
      tv.angle = Math.toDegrees(angle);
    }
    return tv;
  }
  
  public void set_Minimum_Sink()
  {
    // The point at t = 0 is where the fitted sink curve has zero slope, because S[1] is 0.
    v_min_sink = polar.V[0];
    s_min = polar.S[0]; 
  }
 }
