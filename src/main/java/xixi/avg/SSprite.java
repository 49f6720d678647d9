/*
 * Adds hit testing to SimpleSprite that respects visibility and reports results to the registered
 * click listener. Touch points pass through PointF.getX_ and getY_ before being tested against the
 * bounds rectangle R. Rectangles are tested with Utils.isRectF. A hidden sprite ignores hits and
 * answers false to isSprite.
 */
package xixi.avg;

import android.graphics.RectF;

import xixi.avg.sprite.PointF;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

public class SSprite extends SimpleSprite {

	// 使用一个sprite去创建一个新的sprite继承字段，位置不同
	public SSprite(SimpleSprite s, float x, float y) {
		super(s, x, y);
	}

	public SSprite(SimpleSprite s, float x, float y, int key) {
		super(s, x, y, key);
	}

	public SSprite(SimpleSprite s, int key) {
		super(s, key);
	}

	// 使用一个纹理去创建一个sprite，具备这个纹理的显示参数，位置根据传入参数设定
	public SSprite(TextTureSp t, float x, float y) {
		super(t, x, y);
	}

	public SSprite(TextTureSp t, float x, float y, int key) {
		super(t, x, y, key);
	}

	private boolean isContain(float fx, float fy) {
		fx = PointF.getX_(fx);
		fy = PointF.getY_(fy);
		return R.contains(fx, fy);
	}

	@Override
	public void hitSprite(float fx, float fy, byte action) {
		if (isShow == false) {
			return;
		}
		// The action is stored before notifying, so the listener can read it through getType
		// during its callback.
		this.type = action;
		// The listener is called on misses too, with false, not only on hits.
		onClick(isContain(fx, fy));
	}

	@Override
	public void hitSprite(RectF rc) {
		if (isShow == false) {
			return;
		}
		// This rectangle form leaves type unchanged from the last point hit.
		onClick(Utils.isRectF(R, rc));
	}

	@Override
	public boolean isSprite(float fx, float fy) {
		boolean is = false;
		if (isShow == false) {
			return is;
		}
		fx = PointF.getX_(fx);
		fy = PointF.getY_(fy);
		is = R.contains(fx, fy);
		return is;
	}

	@Override
	public boolean isSprite(RectF rc) {
		boolean is = false;
		if (isShow == false) {
			return is;
		}
		is = Utils.isRectF(R, rc);
		return is;
	}

	@Override
	public void onClick(boolean is) {
		if (click != null) {
			click.onClick(is, this);
		}
	}

	@Override
	public void reSprite(TextTureSp t) {
		// Only the texture is swapped; R, w and h keep their old values, unlike setSprite.
		this.t = t;
	}
}
