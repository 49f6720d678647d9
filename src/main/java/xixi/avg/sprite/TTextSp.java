/*
 * Wraps a bitmap with a position and an integer size for drawing in a 480-high layout. Some
 * setters take y measured upward from the bottom and store it as a top-origin y using the stored
 * height, and getY converts back. drawTextureInit hands the position, the scaled size and the
 * bitmap to Utils.Brush.
 */
package xixi.avg.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import xixi.utlis.Utils;

public class TTextSp {
	
	PointF position;//位置
	Bitmap texture;//贴图索引
	Point size;//大小
	
	//
	private float scaleX = 1.0f;
	private float scaleY = 1.0f;
	
	/**
	 * 初始化
	 **/
	public TTextSp(Bitmap t,float x,float y){
		texture = t;
		
		// Size is read from the bitmap here; setPoint and setSize can later change it without
		// touching the bitmap.
		size = new Point(texture.getWidth(), texture.getHeight());
		
		position = new PointF(x, y);
	}
	
	/**
	 * 初始化
	 **/
	public TTextSp(Bitmap t){
		texture = t;
		
		size = new Point(texture.getWidth(), texture.getHeight());
		
		position = new PointF(0.0f,0.0f);
		// Places the sprite so its bottom edge sits on y = 480: a 100-high bitmap gets y = 380.
		setPointF_(0, 480 - size.y);
		
		
	}
	
	/**
	 *拷贝初始化
	 */
	public TTextSp(TTextSp textTureS,float x,float y){
		// Copies share the same Bitmap object, so dispose on any one of them recycles it for all.
		texture = textTureS.texture;
		
		size = new Point(texture.getWidth(), texture.getHeight());
		
		// Here y is only flipped, not offset by the height: y = 80 becomes 400.
		position = new PointF(x,480-y);
	}
	
	/**
	 *拷贝初始化
	 */
	public TTextSp(TTextSp textTureS){
		texture = textTureS.texture;
		
		size = new Point(texture.getWidth(), texture.getHeight());
		
		position = new PointF(textTureS.position.x,textTureS.position.y);
	}
	
	
	/**
	 *拷贝初始化
	 */
	public TTextSp(TTextSp textTureS,float x,float y,int screenh){
		texture = textTureS.texture;
		
		size = new Point(texture.getWidth(), texture.getHeight());
		
		position = new PointF(x,480-size.y -y);
	}
	
	/**
	 * 初始化
	 */
	public TTextSp(Bitmap textTureS,float x,float y,int screenH){
		texture = textTureS;
		
		size = new Point(texture.getWidth(), texture.getHeight());
		
		position = new PointF(x,y);
	}
	
	
	
	/**
	 * 子删除
	 * **/
	public void dispose(){
		texture.recycle();
		position = null;
		size = null;
	}
	
	
	/**
	 * 绘制 0,0 坐标。
	 * 
	 * **/
	public void drawTextureInit(Canvas c, float scaleX, float scaleY){
		if(c != null){
			// scaleX and scaleY here are the arguments, which shadow the fields set by setScale.
			Utils.Brush(c, null, position.x,position.y, size.x*scaleX, size.y*scaleY, 0f, 0f, texture,0f);
		}
	}
	
	
	
	public final Bitmap getT(){
		return texture;
	}
	
	public final int getWH(boolean w){
		return (w ? size.x : size.y);
	}
	
	public final float getX(){
		return position.x;
	}
	
	public final float getY(float h){
		
		// Inverse of setPointFA: with position.y 380 and h 100 it returns 0.
		return 480-position.y -h;
	}
	
	
	public void replace(){
		setPointF_(0, 480 - size.y);
	}
	
	public void setAlpha(float a){
		
	}
	
	
	public void setPoint(int w, int h){
		size.setXY(w, h);
	}
	
	public void setPointF1_(float x , float y){
		position.setX_(x);
		position.setY_(480 - size.y - y);
	}
	
	
	
	/**
	 * Takes y upward from the bottom: y = 50 with height 100 stores 480 - 100 - 50 = 330.
	 */
	public void setPointFA(float x, float y){
		  // 上下翻转  
		 		position.setXY(x,-y + 480 - size.y);
	}
	
	
public void setPointFA_(float x, float y){
		  // 上下翻转  
		 		position.setXY(x,-y + 480 - size.y);
	}
	
	
	
	public void setPointF_(float x, float y){
		position.setXY(x, y);
	}
	
	
	public void setScale(float scaleXY){
		scaleX = scaleXY;
		scaleY = scaleXY;
		// Keeps the scaled sprite bottom-aligned: height 100 at scale 2 gives y = 280.
		setPointF_(0f, 480 - size.y * scaleY );
	}
	
	
	/**
	 * 上下拉伸
	 */
	public void setScale(float scaleX, float scaleY){
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		setPointF_(0f, 480 - size.y * scaleY);
	}
	
	/**
	 * 上下拉伸
	 */
	public void setScale1(float scaleXY){
		scaleX = scaleXY;
		scaleY = scaleXY;
	}
	
	/**
	 * 上下拉伸
	 */
	public void setScale1(float scaleX, float scaleY){
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}
	
	
	public void setSize(float w, float h){
		// The casts truncate the float sizes toward zero before the position is recomputed from
		// the new height.
		size.setXY((int)w, (int)h);
		setPointF_(0f, 480 - size.y ); 
	}
	
	
	public void setSprint(float x , float y, float scale , float a){
		
	}
	
	
	public void setTextTureSp(Bitmap t){
	
		texture = t;
	}
	
}
