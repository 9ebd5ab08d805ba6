/*
 * Holds getTurnValues results: tip speeds, radius, bank angle, load, sine and cosine, and sinks.
 */
package bratalix.Best;

public class TurnValues

{
public double radius;
public double speed;
public double vi;    // inside
public double vo;    // outside
public double angle;
public double g_ratio;
public double h,v;   // horizontal, vertical
public double sink;
public double asink;
  
public TurnValues()
{
}
}
