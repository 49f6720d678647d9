/*
 * Fades out a map title image centred on an 800×480 layout, 80 pixels above centre. setNameBegin
 * loads it, dealName counts ticks and lowers alpha, and drawName draws it until alpha reaches 0,
 * then frees it and sets count to -1, which stops both.
 */
package xixi.avg;

import android.graphics.Canvas;

import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

public class MapName {
	private static int count=0;
	private static TextTureSp bit;
	private static int alpha=255;

	public final static void dealName(){
		if(count==-1)return;
		count++;
		// Fading starts on the fifth tick: 255 drops by 8 per tick and hits 0 after 32 ticks.
		if(count>=5){
			if(alpha-8<=0){
				alpha=0;
			}else{
				alpha-=8;	
			}
			
		}
	}
	
	public final static void drawName(Canvas g){
		if (count == -1)
			return;
		bit.setAlpha(alpha / 255.f);
		bit.drawTexture(g);
		if (alpha == 0) {
			bit.replace();
			bit = null;
			count = -1;
		}
	}
	
	public final static void setNameBegin(int id){
		bit = new TextTureSp(Utils.getTosdcardImage("imgs/map/dtm"+id));
		int sw = bit.getWH(true);
		int sh = bit.getWH(false);
		bit.setPointF_((800 - sw) >> 1, ((480 - sh) >> 1) - 80);
		alpha = 255;
		if (id == 4 || id==10) {
			// Starting at 40, past 5, makes these ids fade at once.
			count = 40;
		} else {
			count = 0;
		}
		
	}
}
