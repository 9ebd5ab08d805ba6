/*
 * One speed and sink pair, fitted by Polar's define methods.
 */
package bratalix.Best;

public class PolarPoint
{
    double speed,sink;
	public PolarPoint() 
	{
	}
	
	public void set(double speed,double sink) 
	{
		this.speed = speed;
		this.sink = sink;
	}
}
