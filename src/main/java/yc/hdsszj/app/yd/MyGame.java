/*
 * Screen size with the larger side as width, set by the activity.
 */
package yc.hdsszj.app.yd;

public class MyGame
{
	
	public static int SCREEN_W;
	public static int SCREEN_H;
}
