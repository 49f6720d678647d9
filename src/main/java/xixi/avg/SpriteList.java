/*
 * Plays an array of sprites as frames, drawing only the current frame. nextFrame cycles through
 * the frames.
 */
package xixi.avg;

import android.graphics.Canvas;

public class SpriteList {
	private int ssIndex;
	private SimpleSprite[] ss;

	public void drawSprite(Canvas c) {
		if (ss != null) {
			int len = ss.length;
			// An index past the end draws the last frame: with 3 frames, index 5 draws frame 2.
			int index = ssIndex >= len ? ss.length - 1 : ssIndex;
			ss[index].drawSprite(c);
		}
	}

	public void nextFrame() {
		if (ss != null) {
			// After the last frame the index wraps back to 0.
			if (ssIndex < ss.length - 1) {
				ssIndex++;
			} else {
				ssIndex = 0;
			}
		}

	}

	public void setFrame(int index) {
		ssIndex = index;
	}

	public void setSprite(SimpleSprite[] s) {
		ss = s;
	}
}
