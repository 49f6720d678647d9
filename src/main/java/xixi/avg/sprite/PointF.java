/*
 * Holds a mutable float x/y pair and converts coordinates between an 800x480 design layout and the
 * real screen size in MyGame.SCREEN_W and SCREEN_H. getX and getY scale design values up to the
 * screen, and getX_ and getY_ map screen values back to the layout.
 */
package xixi.avg.sprite;

import yc.hdsszj.app.yd.MyGame;

public class PointF {
	   public float x ;
	   public float y;
	   public PointF(float xx,float yy){
	    	x = xx;
	    	y = yy;
	    }
	    public static final float getX(float pX){
	    	
	    	if(MyGame.SCREEN_W == 800){
	    		
	    	}else{
	    		// Scales from the 800-wide layout: 400 on a 1280-wide screen gives 400*1280/800 =
	    		// 640.
	    		pX = pX*MyGame.SCREEN_W/800;
	    	}
	    	
	    	return pX;
	    }
	    
	    
	    public static final float getY(float pY){
	    	
	    	if(MyGame.SCREEN_H != 480){
	    		pY = pY*MyGame.SCREEN_H/480;
	    	}
	    	
	    	return pY;
        }
	    
	    
	    
	    public static final float getY_(float pY){
	    	
	    	
	    	if(MyGame.SCREEN_H != 480){
	    		pY = pY*480/MyGame.SCREEN_H;
	    	}
	    	
	    	return pY;
         }
	   
	    public static final float getX_(float pX){
	    	
	    	if(MyGame.SCREEN_W == 800){
	    		
	    	}else{
	    		// Inverse of getX: 640 on a 1280-wide screen maps back to 400.
	    		pX = pX*800/MyGame.SCREEN_W;
	    	}
	    	
	    	
	    	return pX;
	    }
	    
	    
	    public static PointF setX(float x, float y) {
	    	
	    	return new PointF(x, y);
	    }
	    
	    public void setXY(float xx,float yy){
	    	x = xx;
	    	y = yy;
	    	
	    }
	    
	    public void setX_(float xx){
	    	x = xx;
	    	
	    }
	    
	    public void setY_(float yy){
	    
	    	y = yy;
	    	
	    }
}
