/*
 * A sprite that also draws a list of child sprites after its own graphics. The children are drawn
 * in insertion order. Hit testing still uses only this sprite's own R.
 */
package xixi.avg;

import android.graphics.Canvas;

import java.util.LinkedList;

import xixi.avg.sprite.TextTureSp;

public class SSpriteList extends SSprite {
	private LinkedList<SimpleSprite> litss = new LinkedList<SimpleSprite>();

	/**
	 * Duplicates are kept, so a sprite added twice is drawn twice.
	 */
	public void addSprite(SimpleSprite... ss) {
		for (SimpleSprite s : ss) {
			litss.add(s);
		}
	}

	// 使用一个sprite去创建一个新的sprite继承字段，位置不同
	public SSpriteList(SimpleSprite s, float x, float y) {
		super(s, x, y);
	}

	public SSpriteList(SimpleSprite s, float x, float y, int key) {
		super(s, x, y, key);
	}

	public SSpriteList(SimpleSprite s, int key) {
		super(s, key);
	}

	// 使用一个纹理去创建一个sprite，具备这个纹理的显示参数，位置根据传入参数设定
	public SSpriteList(TextTureSp t, float x, float y) {
		super(t, x, y);
	}

	public SSpriteList(TextTureSp t, float x, float y, int key) {
		super(t, x, y, key);
	}

	@Override
	public void drawSprite(Canvas c) {
		// Hiding the parent hides every child, whatever their own isShow says.
		if (isShow == false) {
			return;
		}
		super.drawSprite(c);
		for (SimpleSprite ss : litss) {
			ss.drawSprite(c);
		}
	}
}
