/*
 * Holds a two-slot TextTureSpUp array that textInit creates once on its first call. setPos moves
 * element 0 to a point converted through PointF.getX/getY.
 */
package xixi.avg.effect;

import android.graphics.Canvas;

import xixi.avg.sprite.PointF;
import xixi.avg.sprite.TextTureSp;
import xixi.avg.sprite.TextTureSpUp;

public class OnDownClick {

	private static TextTureSp[] ts;

	public static void setPos(float x, float y) {
		ts[0].setPointF1_(PointF.getX(x), PointF.getY(y));
	}

	public static void textInit(Canvas canvas) {
		if (ts == null) {
			ts = new TextTureSpUp[2];
		}
	}
}
