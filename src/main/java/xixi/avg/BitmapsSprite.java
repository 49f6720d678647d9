/*
 * Holds a sequence of TextTureSp frames with per-frame delays, a position plus a second added
 * position, and draws the current frame to a Canvas, mirrored when isTurn is set. NextFrame
 * advances and wraps the frame index unless frame changes are stopped. getSleep gives the delay
 * for that frame, which sleepSp hands to Utils.ThreadSleep. A recorded y (bitmap_move) guarded by
 * a lock flag supports jump-like moves: setBitmap_move records it once, and the getBitmap_move and
 * replace methods compare or restore y against it and release the lock.
 */
package xixi.avg;

import android.graphics.Canvas;
import android.util.Log;

import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

public class BitmapsSprite{
	/** 每帧的延迟 **/
	private int sleep[] = { 50, 50 };

	private TextTureSp texture[];

	/** 图片x坐标 **/
	private float sprite_x;

	/** 图片y坐标 **/
	private float sprite_y;

	/** 第2个坐标 **/
	private float sprite_x2;

	private float sprite_y2;

	/** 偏移坐标 **/
	private int offSizeX;

	/** 偏移坐标 **/
	private int offSizeY;

	/** 第二个的偏移坐标 **/
	private int offSize2X;

	/** 是否停止帧动画 **/
	private boolean isChangeFrame;

	/** 图片索引 **/
	private int bitmapCount;

	/** 反转 **/
	private boolean isTurn;
	
	/**
	 * Y recorded by setBitmap_move; set back to 0 whenever the record is consumed or cleared.
	 */
	private float bitmap_move=0;

	/**
	 * True while a recorded y is held, so setBitmap_move keeps the first value and each replace
	 * method acts only once per record.
	 */
	private boolean lockbBitmap_move;
	/** 构造 **/
	public BitmapsSprite() {
	}

	public BitmapsSprite(TextTureSp satrtTexture[]) {
		this.onCreateSprite(satrtTexture);
	}

	/** 下一帧 **/
	public void NextFrame() {
		// While isChangeFrame is true the index stays put; otherwise it wraps, e.g. with 3 frames
		// 0→1→2→0.
		if (!isChangeFrame)
			if (texture != null)
				if (bitmapCount < (texture.length - 1))
					bitmapCount++;
				else
					bitmapCount = 0;
	}

	/** 清除记录的位置 **/
	public void cleanBitmapMove() {
		lockbBitmap_move=false;
		bitmap_move = 0;
	}

	/** 是否到达指定的位置,正前,负后 **/
	public boolean getBitmap_move(float height, boolean b) {
		boolean boo = false;
		// b picks the direction; with bitmap_move 300, sprite_y 200, height 100 and b true, 100 >=
		// 100 holds, so y snaps to exactly 200 and the record is released.
		if (b ? bitmap_move - sprite_y >= height : bitmap_move - sprite_y <= height) {
			sprite_y = bitmap_move - height;
			lockbBitmap_move = false;
			bitmap_move = 0;
			boo = true;
		}
		return boo;
	}

	/** 检测位置 **/
	public boolean getBitmap_moveQ(float height, boolean b) {
		boolean boo = false;
		// Same test as getBitmap_move, but y is not snapped and the record stays held.
		if (b ? bitmap_move - sprite_y >= height : bitmap_move - sprite_y <= height) {
			boo = true;
		}
		return boo;
	}

	/** 得到当前播放的序列帧图片 **/
	public int getFrame() {
		return this.bitmapCount;
	}

	/** 相对记录位置的跳跃高度 **/
	public float getJump(float gravity, boolean face_right) {
		// Distance above the recorded y; when not facing right, gravity is added to it.
		return face_right ? this.bitmap_move - this.sprite_y : (this.bitmap_move
				- this.sprite_y + gravity);
	}

	/** 最后一帧的索引 **/
	public int getLastFrame() {
		if (texture == null) {
			return 0;
		}
		return (texture.length - 1);
	}

	/** 获得延迟 **/
	public long getSleep() {
		try {
			return sleep[getFrame()];
		} catch (Exception e) {
			return 80;
		}
	}

	/** 得到当前图片数组 **/
	public TextTureSp[] getT() {
		return this.texture;
	}

	/** 返回第一帧的宽度或高度 **/
	public int getWH(boolean b) {
		if (texture != null) {
			// Only frame 0 is measured, and at least one frame must exist.
			return texture[0].getWH(b);
		}
		return 0;
	}

	/** 得到x坐标 **/
	public float getX() {
		return this.sprite_x;
	}

	/** 得到y坐标 **/
	public float getY() {
		return this.sprite_y;
	}

	/** 返回当前图片是否是第N帧 **/
	public boolean isFrame(int frame) {
		return frame == this.getFrame();
	}

	/** 返回是否停止帧动画 **/
	public boolean isIsChageFrame() {
		return isChangeFrame;
	}

	/** 判断是否为最后一帧 **/
	public boolean isLastFrame() {
		return getLastFrame() == this.getFrame();
	}

	/** 判断是否反转 **/
	public final boolean isTurn() {
		return isTurn;
	}

	/** 移动顶点 **/
	public void move(float dx, float dy) {
		this.sprite_x += dx;
		this.sprite_y += dy;
	}

	/** 移动第二个顶点 **/
	public void move2(float dx, float dy) {
		this.sprite_x2 += dx;
		this.sprite_y2 += dy;
	}

	/** 初始化 **/
	public void onCreateSprite(TextTureSp source[]) {
		try {
			this.texture = source;
			this.setFrame(0);
			// Resets the position to the origin; the next call writes those same values back.
			this.setPosition(0, 0);
			this.setPosition(sprite_x, sprite_y);
		} catch (Exception e) {
			Log.e("onCreateSprite", "onCreateSprite初始化");
		}
	}

	/** 画图像，传入画笔 **/
	public void paint(Canvas g) {
		// x is used for the mirrored draw and dx for the plain one; they differ only by offSizeX
		// versus offSize2X.
		float x = this.sprite_x + this.offSizeX + this.sprite_x2, y = this.sprite_y
				+ this.offSizeY + this.sprite_y2, dx = this.sprite_x + this.offSize2X + this.sprite_x2;
		// Clamped to the last frame so a shorter sequence set through setSequence, which keeps the
		// index, still draws.
		int count = this.bitmapCount;
		if (texture != null) {
			/** 坐标已经超出固定，始终保持在固定坐标 **/
			if (count >= texture.length)
				count = texture.length - 1;

			if (texture != null) {
				/** 反转 **/
				if (isTurn) {
					if (texture[count] != null) {
						// The mirroring state is set on the texture object itself, so it is set
						// again on every paint before drawing.
						texture[count].flip();
						texture[count].drawTexture(g, x
								+ texture[count].getWH(true), y);
					} else
						System.out.println("当前帧是null" + count);

				} else {
					if (texture[count] != null) {
						texture[count].flip_();
						texture[count].drawTexture(g, dx, y);
					} else
						System.out.println("当前帧是null" + count);

				}
			}
		}
	}

	/** 记录当前位置 **/
	public void setBitmap_move() {
		// Only the first call after a release records y; later calls keep the starting height.
		if(lockbBitmap_move){
			return;
		}
		lockbBitmap_move=true;
		bitmap_move = sprite_y;
	}

	/** 恢复到记录的位置 **/
	public void setBitmap_moveReplace() {
		if(!lockbBitmap_move){
			return;
		}
		//不能执行2次
		lockbBitmap_move=false;
		sprite_y = bitmap_move;
		bitmap_move = 0;
	}

	/** 恢复到记录的位置减去高度 **/
	public void setBitmap_moveReplace(float height) {
		if(!lockbBitmap_move){
			return;
		}
		//不能执行2次
		lockbBitmap_move=false;
		// Example: recorded 300 and height 50 give sprite_y 250.
		sprite_y = bitmap_move - height;
		bitmap_move = 0;
	}

	/** 启动几帧 **/
	public void setFrame(int index) {
		bitmapCount = index;
	}

	/** 设置图片Source **/
	public boolean setFrameSequence(TextTureSp source[]) {
		// A null source keeps the old textures, but the frame is still reset to 0.
		if(source!=null)
		this.texture = source;
		this.setFrame(0);
		return true;
	}

	/** 动画资源 延迟 **/
	public boolean setFrameSequence(TextTureSp source[], int sleep[]) {
		setFrameSequenceTrue(source,sleep);
		return true;
	}

	/** 动画资源 延迟 **/
	public boolean setFrameSequenceTrue(TextTureSp source[], int sleep[]) {
		if (sleep != null)
			this.setSleep(sleep);
		if(source!=null)
			this.texture = source;
		this.setFrame(0);
		return true;
	}

	/** 启动指定 序列帧 **/
	public final void setISFrame(boolean b, int index) {
		isChangeFrame = b;
		// -1 keeps the current index and only changes whether frames advance.
		if (index != -1)
			bitmapCount = index;
	}

	/** 设置偏移 **/
	public void setOffset(int px, int py, int px2) {
		this.offSizeX = px;
		// py is negated, so a positive value draws the sprite higher on screen.
		this.offSizeY = -py;
		this.offSize2X = px2;
	}

	/** 设置坐标 **/
	public void setPosition(float x, float y) {
		this.sprite_x = x;
		this.sprite_y = y;
	}

	/** 设置转场 **/
	public boolean setSequence(TextTureSp source[]) {
		// Unlike setFrameSequence, the frame index is kept; paint clamps it if it is out of range.
		if (source!=null)
			this.texture = source;
		return true;
	}

	/** 保存延迟 **/
	public final void setSleep(int sleep[]) {
		this.sleep = sleep;
	}

	/** 是否是正反转 **/
	public final void setTurn(boolean b) {
		this.isTurn = b;
	}

	/** 延迟 **/
	public void sleepSp(long time) throws Exception {
		Utils.ThreadSleep(time, getSleep());
	}
}
