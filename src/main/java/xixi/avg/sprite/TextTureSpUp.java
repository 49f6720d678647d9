/*
 * A TextTureSp built from a bitmap at position (0,0), adding nothing else.
 */
package xixi.avg.sprite;

import android.graphics.Bitmap;

public class TextTureSpUp extends TextTureSp {

	public TextTureSpUp(Bitmap bitmap) {
		
		super(bitmap);
	}
}
