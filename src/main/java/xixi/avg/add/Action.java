package xixi.avg.add;

import android.graphics.Canvas;

/**
 * The common base of the hero, the enemies, the props and the effects, so that they can share one
 * depth-sorted draw list. center_x and leg_y are the body's centre line and the feet's line,
 * written by the subclasses.
 */
public abstract class Action {
	/** The volume of every sound effect, left and right. */
	public static float v = 1f;

	public float center_x;
	public float leg_y;

	/** One logic tick; the owner throttles it. */
	public abstract void deal();

	/** Paints at the cached position. */
	public abstract void draw(Canvas canvas);
}
