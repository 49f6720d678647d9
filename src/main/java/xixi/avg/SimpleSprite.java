/*
 * A drawable sprite built from a main texture t, optional extra textures ts, a hit rectangle R and
 * a position x, y. Where x and y are set from screen coordinates, y is stored negated while R
 * keeps screen coordinates. Drawing honours isShow and isFist ordering and sizes t as w1*sx by
 * h1*sy. lockMoveLR followed by repeated getLockMoveLR calls lets a caller move the sprite
 * horizontally until a set distance from the locked start is reached.
 */
package xixi.avg;

import android.graphics.Canvas;
import android.graphics.RectF;

import xixi.avg.add.ImageDraw;
import xixi.avg.add.OnClickSsprite;
import xixi.avg.sprite.PointF;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

public class SimpleSprite {
	TextTureSp[] ts;
	OnClickSsprite click;
	boolean isShow = true;
	TextTureSp t;
	/**
	 * Hit-test rectangle in screen coordinates; move keeps it in step with x and y.
	 */
	RectF R;
	/**
	 * Last action passed to a point hitSprite in subclasses.
	 */
	byte type;

	private boolean isLockLr;
	/**
	 * Start position recorded by lockMoveLR; savey is only stored and reset.
	 */
	private float savex = 0, savey = 0;
	/** sprite所表示的原始宽和高 */
	int w, h;
	/**
	 * Draw-time scale multiplied into w1 and h1 on each draw.
	 */
	private float sx = 1.0f, sy = 1.0f;
	/**
	 * 设置动画绘制时Sprite所表示的宽和高，默认=w和h
	 */
	int w1, h1;
	private int id;
	private boolean isFist;
	float x;
	float y;
	/**
	 * 使用1个精灵的纹理在新的位置创建一个新的sprite
	 */
	public SimpleSprite(SimpleSprite s, float x, float y) {
		// A new texture is made from s.t at the new place; s's ts, click and isShow are not
		// carried over, and setPosition leaves the fields x and y at their defaults.
		t = new TextTureSp(s.t, x, y);
		R = new RectF();
		setPosition(x, y);
		w1 = w = s.t.getWH(true);
		h1 = h = s.t.getWH(false);
	}

	public SimpleSprite(SimpleSprite s, float x, float y, int key) {
		this.t = s.t;
		// With key 1 the texture is shared and R is rebuilt at the absolute x, y. Otherwise s's R
		// object itself is shared, so moving either sprite moves both bounds, and the x, y
		// parameters go unused.
		if (key == 1) {
			this.R = new RectF();
			setPositionS(x, y);
		} else {
			this.R = s.R;
			this.isShow = s.isShow;
			this.isFist = s.isFist;
		}
		w1 = w = t.getWH(true);
		h1 = h = t.getWH(false);
	}

	public SimpleSprite(SimpleSprite s, int key) {
		// A null source gives an empty R, no texture and zero sizes; drawSprite then draws nothing
		// for t.
		if (s == null) {
			this.R = new RectF();
			this.t = null;
			return;

		}
		if (key == 1) {
			this.t = s.t;
			this.R = new RectF();
			// This passes the fields x and y, still 0 here, so R starts at the origin with the
			// texture's size.
			setPositionS(x, y);
			w1 = w = t.getWH(true);
			h1 = h = t.getWH(false);

		} else {
			// R is copied so later moves don't touch the source, while t and the ts array stay
			// shared by reference.
			this.R = new RectF(s.R.left, s.R.top, s.R.right, s.R.bottom);
			this.isShow = s.isShow;
			this.isFist = s.isFist;
			this.x = s.x;
			this.y = s.y;
			this.w = s.w;
			this.h = s.h;
			this.w1 = s.w1;
			this.h1 = s.h1;
			this.ts = s.ts;
			this.t = s.t;
		}

	}

	public SimpleSprite(TextTureSp t, float x, float y) {

		this.t = t;
		R = new RectF();
		setPosition(x, y);
		w1 = w = t.getWH(true);
		h1 = h = t.getWH(false);
	}

	public SimpleSprite(TextTureSp t, float x, float y, int key) {

		this.t = t;
		R = new RectF();

		setPositionS(x, y);
		w1 = w = t.getWH(true);
		h1 = h = t.getWH(false);
	}

	/**
	 * Shared textures are disposed here for every sprite that shares them.
	 */
	public void dispose() {
		if (t != null) {
			t.dispose();
		}
		if (ts != null) {
			for (TextTureSp _ts : ts) {
				_ts.dispose();
			}
		}
	}

	public void drawSprite(Canvas c) {
		if (isShow == false) {
			return;
		}
		// When true, ts is drawn after t and so appears on top. Sizes are truncated: w1=100,
		// sx=1.5 draws 150 wide.
		if (isFist) {
			if (t != null) {
				this.t.drawTexture_(c, x, y, (int) (this.w1 * sx),
						(int) (this.h1 * sy));
			}
			if (ts != null) {
				for (TextTureSp _ts : ts) {
					_ts.drawTexture(c);
				}
			}
		} else {
			if (ts != null) {
				for (TextTureSp _ts : ts) {
					_ts.drawTexture(c);
				}
			}
			if (t != null) {
				this.t.drawTexture_(c, x, y, (int) (this.w1 * sx),
						(int) (this.h1 * sy));
			}
		}

	}

	public void drawSprite(Canvas c, String color) {
		if (isShow == false) {
			return;
		}
		// Outlines R in the given colour, then draws normally over it.
		ImageDraw.drawRectF(c, R, color);
		drawSprite(c);
	}

	public OnClickSsprite getClick() {
		return click;
	}

	public float getHeight() {
		return h;
	}

	public int getId() {
		return id;
	}

	/**
	 * Returns true once the offset from savex plus one more speed step reaches the target x. It
	 * then snaps this.x to savex + x and clears the lock. Example: savex=100, x=50, speed=5,
	 * this.x=146 gives 51≥50, so this.x becomes 150. Leftward uses a negative x the same way. The
	 * method does not move the sprite itself.
	 */
	public boolean getLockMoveLR(float speed, int x, boolean isMoveRight) {
		if (isLockLr) {
			if (isMoveRight) {
				if ((this.x - savex + speed) >= x) {
					this.x = savex + x;
					savex = 0;
					savey = 0;
					isLockLr = false;
					return true;
				}
			} else {
				if ((this.x - savex - speed) <= x) {
					this.x = savex + x;
					savex = 0;
					savey = 0;
					isLockLr = false;
					return true;
				}
			}

		}
		return false;
	}

	public TextTureSp getT() {
		return t;
	}

	public byte getType() {
		return type;
	}

	public float getWidth() {
		return w;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void hitSprite(float fx, float fy, byte action) {
	}

	public void hitSprite(RectF rc) {
	}

	public boolean isShow() {
		return isShow;
	}

	/**
	 * Unlike SSprite, this base test ignores isShow.
	 */
	public boolean isSprite(float fx, float fy) {
		fx = PointF.getX_(fx);
		fy = PointF.getY_(fy);
		return R.contains(fx, fy);
	}

	public boolean isSprite(RectF rc) {
		return Utils.isRectF(R, rc);
	}

	/**
	 * Repeated calls keep the first recorded start until getLockMoveLR releases the lock.
	 */
	public void lockMoveLR() {
		if (isLockLr == false) {
			savex = this.x;
			savey = this.y;
			isLockLr = true;
		}
	}

	/**
	 * y is stored negated, so dy is subtracted from y and added to R; positive dy moves both down
	 * the screen.
	 */
	public void move(float dx, float dy) {
		this.x += dx;
		this.y -= dy;
		R.set(R.left + dx, R.top + dy, R.right + dx, R.bottom + dy);
	}

	public void onClick(boolean is) {

	}

	/**
	 * 替换当前sprite使用的texture纹理
	 */
	public void reSprite(TextTureSp t) {
		this.t = t;
	}

	public void setAphla(float aphla) {
		// Requires a non-null t.
		t.setAlpha(aphla);
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * 为true时先绘制t再绘制ts中的图形，否则先绘制ts再绘制t
	 */
	public void setIsFist(boolean bs) {
		isFist = bs;
	}

	public void setIsShow(boolean is) {
		isShow = is;
	}

	public void setOnClick(OnClickSsprite click) {
		// Null is ignored, so a listener cannot be cleared through this method.
		if (click != null) {
			this.click = click;
		}

	}

	/**
	 * 设置纹理的位置，并把R区域设为纹理大小
	 */
	public void setPosition(float x, float y) {
		// R takes the texture's size here, but the fields x and y are left untouched.
		this.t.setPointF_(x, y);
		this.R.set(x, y, x + t.getWH(true), y + t.getWH(false));
	}

	public void setPosition(float x, float y, float dx, float dy, float dw,
			float dh) {
		this.t.setPointF_(x, y);
		// dw and dh are offsets of the far edges, not sizes: x=10, dx=2, dw=30 gives R from 12 to
		// 40.
		this.R.set(x + dx, y + dy, x + dw, y + dh);
	}

	/**
	 * Sets both original and draw sizes to w, h.
	 */
	public void setPosition(float x, float y, int w, int h) {
		this.x = x;
		this.y = -y;
		this.w = w;
		this.h = h;
		setWH(w, h);
		this.R.set(x, y, x + w, y + h);
	}

	/**
	 * 使用绝对坐标为sprite参数设置
	 */
	public void setPositionS(float x, float y) {
		this.R.set(x, y, x + t.getWH(true), y + t.getWH(false));
		this.x = x;
		this.y = -y;
	}

	public void setRect(float x, float y, float w, float h) {
		// w and h are used directly as the right and bottom edges.
		this.R.set(x, y, w, h);
	}

	/**
	 * 仅设置sprite的绘制宽和高，不改变缩放参数
	 */
	public void setScale(float sx, float sy) {
		// Scales from the original w and h, so calls don't compound: w=100, sx=0.5 gives w1=50,
		// and the sx field still multiplies at draw.
		this.w1 = (int) (w * sx);
		this.h1 = (int) (h * sy);
	}

	/**
	 * 设置sprite的绘制缩放，is为true时同时设置ts纹理集合的缩放属性
	 */
	public void setScale(float sx, float sy, boolean is) {
		// When is is true, ts receive this scale through setScale1, since their own drawing
		// doesn't read sx and sy.
		this.sx = sx;
		this.sy = sy;
		if (is) {

			if (ts != null) {
				for (TextTureSp _ts : ts) {
					_ts.setScale1(sx, sy);
				}
			}

		}
	}

	public void setScale(float s, boolean is) {
		sy = sx = s;
		if (is) {

			if (ts != null) {
				for (TextTureSp _ts : ts) {
					_ts.setScale1(s);
				}
			}

		}
	}

	/**
	 * 设置sprite中texture的缩放属性
	 */
	public void setScale1(float sx, float sy, boolean is) {
		// Scales the texture itself; the sprite's sx and sy are left unchanged.
		t.setScale1(sx, sy);
		if (is) {
			if (ts != null) {
				for (TextTureSp _ts : ts) {
					_ts.setScale1(sx, sy);
				}
			}
		}

	}

	public void setScale1(float s, boolean is) {
		t.setScale1(s);
		if (is) {

			if (ts != null) {
				for (TextTureSp _ts : ts) {
					_ts.setScale1(s);
				}
			}

		}
	}

	/**
	 * 替换纹理，并把R区域和宽高重置为纹理的大小
	 */
	public void setSprite(TextTureSp t) {

		this.t = t;
		// R is moved to the origin, dropping the previous position.
		R.set(0, 0, t.getWH(true), t.getWH(false));
		w1 = w = t.getWH(true);
		h1 = h = t.getWH(false);
	}

	/** 在此sprite的基础图形之外，加入更多的图形 */
	public void setTs(TextTureSp... ts) {
		this.ts = ts;
	}

	/**
	 * 用手动方式设置或更改sprite的tss群纹理集合参数
	 */
	public void setTss(TextTureSp[] ts) {
		this.ts = ts;
	}

	public void setWH(int w1, int h1) {
		this.w1 = w1;
		this.h1 = h1;
	}
}
