/*
 * Draws a bitmap at (tx, ty) on a Canvas with optional scaling, horizontal mirroring and alpha,
 * and can chain a linked sprite drawn at the same offset after this one. Each draw wraps its scale
 * in save/restore so the transform does not leak into later canvas drawing. Mirroring uses a
 * negative x scale about a pivot chosen by isDrawC. Setters convert bottom-up y into top-origin ty
 * using th, and flip and flip_ spread through the linked chain.
 */
package xixi.avg.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

public class TextTureSp {

	public float tx = 0f , ty = 0f;
	/**
	 * tw and th start as the bitmap size and serve as the pivot and scale-ratio base; setPoint and
	 * setSize can change them independently of the bitmap.
	 */
	private int tw = 0 , th = 0;
	private float sx = 1.0f,sy= 1.0f;
	
	private Paint paint = new Paint();
	Matrix matrix = new Matrix();
	
	Bitmap texture;//贴图索引
	/**
	 * When true, the bitmap is drawn mirrored left to right.
	 */
	boolean isChage;//翻转
	/**
	 * Drawn after this sprite by drawTexture(Canvas, float, float) only while isAt is true; it
	 * also follows flip and flip_.
	 */
	TextTureSp linked;
	TextTureSp spare;
	private boolean isAt;
	private boolean isDrawC;
	
	
	
	
	/**
	 * 初始化
	 **/
	public TextTureSp(Bitmap t){
		texture = t;
		tw = texture.getWidth();
		th = texture.getHeight();
		
		tx = 0f;
		ty = 0f;
	}
	
	/**
	 * 初始化
	 **/
	public TextTureSp(Bitmap t,float x,float y,int screenH){
		texture = t;
		tw = texture.getWidth();
		th = texture.getHeight();
		
		tx = x;
		ty = y;
	}
	
	/**
	 *拷贝初始化
	 */
	public TextTureSp(TextTureSp textTureS){
		texture = textTureS.texture;
		tx = textTureS.tx;
		ty = textTureS.ty;
		
		tw = texture.getWidth();
		th = texture.getHeight();
	}
	
	/**
	 *拷贝初始化
	 */
	public TextTureSp(TextTureSp textTureS,float x,float y){
		texture = textTureS.texture;
		
		tx = x;
		// This copy stores ty as the bitmap height plus y: height 60 and y 20 give ty 80.
		ty = texture.getHeight() + y;
		
		tw = texture.getWidth();
		th = texture.getHeight();
	}
	
	
	/**
	 *拷贝初始化
	 */
	public TextTureSp(TextTureSp textTureS,float x,float y,int screenh){
		texture = textTureS.texture;
		tw = texture.getWidth();
		th = texture.getHeight();
		tx = x;
		ty = y;
	}
	
	
	
	
	
	public static final void setAtA(boolean isAt, TextTureSp[] ts){
		for (int i = 0; i < ts.length; i++) {
			ts[i].setAt(isAt);
		}
	}
	
	
	
	/**
	 * 子删除
	 * **/
	public void dispose(){
		
		// The Bitmap is shared with copies made by the copy constructors, so recycling here
		// affects them too.
		texture.recycle();
	}
	
	
	public void drawTexture(Canvas c){
		if(c != null){
			c.save();
			
			// tw/2 is integer division, so for an odd width the pivot lands half a pixel left of
			// centre.
			if(isChage)
				c.scale(-sx,sy, tx + tw/2, ty + th/2);
			else
			c.scale(sx,sy, tx + tw/2, ty + th/2);
			c.drawBitmap(texture, tx, ty, paint);
			c.restore();
		}
	}
	
	
	/**
	 * 绘制
	 * **/
	public void drawTexture(Canvas c,float x,float y){
		if(c != null && texture != null){
			c.save();
		// When isDrawC is true the pivot is the image centre; when false it is the top-left corner
		// of the drawn image.
		if(isDrawC){
			if(isChage)
				c.scale(-sx,sy, tx + x + tw/2 , ty + y + th /2);
			else
				c.scale(sx,sy, tx + x + tw/2 , ty + y + th /2);
		}else{
			if(isChage)
				c.scale(-sx,sy, tx + x, ty + y);
			else
				c.scale(sx,sy, tx + x, ty + y);
			}
			c.drawBitmap(texture, tx + x, ty + y, paint);
			c.restore();
			
			
			
		// The linked sprite receives the same offset, so its own tx and ty are placed relative to
		// the same origin.
		if(isAt && linked != null){
			linked.drawTexture(c, x, y);
		  }
		}
	}
	
	/**
	 * 绘制
	 * **/
	public void drawTexture(Canvas c,float x,float y, int w , int h){
		
		// Any size differing from tw and th moves the sprite to (0,0) first, so only x and y then
		// place it.
		if(w != tw || h != th)
			setPointF_(0, 0);
		
		if(c != null && texture != null){
			c.save();
			
			// Adding 0f makes the division float: w 200 over tw 100 gives a scale of 2, negated
			// when mirrored.
			if(isChage)
				c.scale(-w/(tw + 0f),h/(th + 0f), tx + x ,  ty + y );
			else
			c.scale(w/(tw + 0f),h/(th + 0f), tx + x ,  ty + y );
			c.drawBitmap(texture, tx + x, ty + y, paint);
			c.restore();
		}
	}
	
	/**
	 * 绘制
	 * **/
	public void drawTexture(Canvas c, int w , int h){
		
		if(w != tw || h != th)
			setPointF_(0, 0);
		
		if(c != null && texture != null){
			c.save();
			
			if(isChage)
				c.scale(-w/(tw + 0f),h/(th + 0f), tx ,  ty);
			else
				c.scale(w/(tw + 0f),h/(th + 0f), tx ,  ty);
			c.drawBitmap(texture, tx, ty, paint);
			c.restore(); 
		}
	}
	
	/**
	 * 绘制
	 * **/
	public void drawTexture_(Canvas c,float x,float y, int w , int h){
		
		if(c != null && texture != null){
			
			c.save();
			// A size differing from tw and th scales by w/tw and h/th; otherwise sx and sy apply.
			if(w != tw || h != th){
              // Here isDrawC true pivots about the top-left corner and false about the centre, the
              // reverse of drawTexture(Canvas, float, float).
              if(isDrawC){
				
				if(isChage)
					c.scale((-w)/(tw + 0f),h/(th + 0f), tx + x , -y + ty );
				else
					c.scale(w/(tw + 0f),h/(th + 0f), tx + x , -y + ty );
				
			}else{
				
				
				if(isChage)
					c.scale((-w)/(tw + 0f),h/(th + 0f), tx + x + tw/2 , -y + ty + th/2 );
				else
					c.scale(w/(tw + 0f),h/(th + 0f), tx + x + tw/2 , -y + ty + th/2 );
				
			}
			}else{
			
				if(isDrawC){
					if(isChage)
						c.scale(-sx,sy, tx + x , -y + ty );
					else
						c.scale(sx,sy, tx + x , -y + ty );
				}else{
					if(isChage)
						c.scale(-sx,sy, tx + x + tw/2 , -y + ty + th/2 );
					else
						c.scale(sx,sy, tx + x + tw/2 , -y + ty + th/2 );
						
			}
			
		}
			
			
			// y is negated, so a larger y moves the image up.
			c.drawBitmap(texture, tx + x, -y + ty , paint);
			c.restore();
			
		
		}
	}
	
	public void flip(){
		// The recursion runs only on a state change and isChage is set first, so a cycle of linked
		// sprites stops once each one is flipped.
		if(!isChage){
			isChage = true;
		if(linked != null)
		  linked.flip();
		}
	}
	
	public void flip_(){
		if(isChage){
		isChage = false;
		if(linked != null)
			  linked.flip_();
		}
	}
	
	
	
	public final Bitmap getT(){
		return texture;
	}
	
	public final int getWH(boolean w){
		return (w? tw : th);
	}
	
	public final float getX(){
		return tx;
	}
	
	public final float getY(float h){
		// Converts ty back to bottom-up y: ty 330 and h 100 give 50.
		return 480-ty -h;
	}
	
	public boolean isAt(){
		return isAt;
	}
	
	public void replace(){
		
	}
	
	public void set(TextTureSp t){
		linked = t;
	}
	
	public void setAlpha(float a){
		// Maps 0..1 to 0..255 with truncation: 0.5 gives 127.
		paint.setAlpha((int)(a*255));
	}
	
	
	public void setAt(boolean isAt){
		this.isAt = isAt;
		
	}
	
	public TextTureSp setIsDrawC(boolean isC){
		
		isDrawC = isC;
		
		return this;
	}
	
	
	public void setPoint(int w, int h){
		tw = w;
		th = h;
	}
	
	public void setPointF1_(float x , float y){
		tx = x;
		// Takes y upward from the bottom: th 100 and y 50 give ty 330.
		ty = 480 - this.th - y;
	}
	
	
	
	public void setPointFA(float x, float y){
		  // 上下翻转  
		 		tx = x;
		 		ty = -y + 480 - this.th;
	}
	
	
	public void setPointFA_(float x, float y){
		  // 上下翻转  
		 		tx = x;
		 		ty = -y + 480 - th;
	}
	
	
	
	public void setPointF_(float x, float y){
		this.tx = x;
		this.ty = y;
	}
	
	
	public void setScale(float scaleXY){
		sx = scaleXY;
		sy = scaleXY;
		// Passes a bottom-up y into setPointF1_: th 100 and sy 2 give ty = 480 - 100 - (480 - 200)
		// = 100.
		setPointF1_(0f, 480 - th * sy );
	}
	
	
	/**
	 * 上下拉伸
	 */
	public void setScale(float scaleX, float scaleY){
		this.sx = scaleX;
		this.sy = scaleY;
		// Unlike the one-argument form, this stores 480 - th*sy directly: th 100 and sy 2 give ty
		// 280.
		setPointF_(0f, 480 - th * sy);
	}
	
	/**
	 * 上下拉伸
	 */
	public void setScale1(float scaleXY){
		sx = scaleXY;
		sy = scaleXY;
	}
	
	/**
	 * 上下拉伸
	 */
	public void setScale1(float scaleX, float scaleY){
		this.sx = scaleX;
		this.sy = scaleY;
	}
	
	
	public void setSize(float w, float h){
		tw  = (int)w;
		th  = (int)h;
		setPointF_(0f, 480 - th ); 
	}
	
	public void setSize1(float w, float h){
	}
	
	public void setSprint(float x , float y, float scale , float a){
		
		setAlpha(a);
	}
	
	
	public void setTextTureSp(Bitmap t){
		// A null bitmap only logs an error and leaves the current texture in place.
		if(t != null){
		texture = null ;
		texture = t;
		// tw and th keep the previous bitmap's size, and the new image starts unmirrored.
		isChage =false;
		}else{
			Log.e("重新构建图片图片失败", "setTextTureSp" + t);
		}
	}
	
}
