/*
 * A breakable object that, once hit, plays a breaking animation and then turns into a collectible
 * prop. All instances share one static texture array and are kept in a static list, so loading()
 * can give textures to objects that were created before the textures existed. cleanPro empties the
 * list and cleanProData drops the textures. After obtainProp runs, isProp switches deal, draw and
 * movement over from the object's own sprite to the PropU item.
 */
package xixi.avg.npc;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;

import xixi.avg.HeroPlayer;
import xixi.avg.MyScreen;
import xixi.avg.SimpleSprite;
import xixi.avg.add.PropAction;
import xixi.avg.add.PropU;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

import yc.hdsszj.app.yd.MyGame;

public class PropNpc extends NpcAction implements PropAction{
	/**
	 * Frames shared by every instance: entries 0 to 2 reuse one image, and entry 7 is left null.
	 */
	private static TextTureSp[] ttemp;	
	private static ArrayList<PropNpc> list = new ArrayList<PropNpc>();
	private boolean isBroken;
	private PropU prop;
	private boolean isProp;
	private boolean isDiss;
	public static void cleanPro(){
		// Removing the list from itself empties it.
		list.removeAll(list);
	}
	public static void cleanProData(){
		ttemp = null;
	}
	public static void loading(){
		// This guard keeps the existing textures on repeat calls, so cleanProData must run first
		// before textures can be loaded again.
		if(ttemp == null){
			ttemp = new TextTureSp[8];
			ttemp[0] = new TextTureSp(Utils.getTosdcardImage("imgs/a1"));
			ttemp[1] = ttemp[0];
			ttemp[2] = ttemp[0];
			ttemp[3] = new TextTureSp(Utils.getTosdcardImage("imgs/a2"));
			ttemp[4] = new TextTureSp(Utils.getTosdcardImage("imgs/a3"));
			ttemp[5] = new TextTureSp(Utils.getTosdcardImage("imgs/a4"));
			ttemp[6] = new TextTureSp(Utils.getTosdcardImage("imgs/a5"));
			ttemp[7] = null;
			for(PropNpc pro:list){
				pro.setTextTure(ttemp);
			}
		}
	}	
	
	private HeroPlayer hero;
	public PropNpc(HeroPlayer hero, float x,float y){
		
		this.hero = hero;
		
		// Passes null when loading() has not run yet; loading() fills in the textures later by
		// walking list.
		this.setTextTure(ttemp);
		
		this.setPosition(x, y);
		
		isPlay = true;
		
		list.add(this);
	}
	@Override
	public boolean setActionByAtk(boolean isOver,byte atkType, float atkHurt) {
	  // Only the first hit counts: it starts the breaking animation and returns true, and every
	  // later hit returns false.
	  if(isBroken)return false;
	  isBroken = true;
		return true;
	}
	int frameTick = 0;
	@Override
	public void deal() {
    	  if(isProp){
	    	  // The hit check against the hero runs on every call. frameTick is compared before it
	    	  // is incremented and reset when it reaches 12, so prop.deal runs only on every 13th
	    	  // call.
	    	  prop.isHit(hero);
	    	  if(frameTick++ == 12){
				frameTick = 0;
	    		  prop.deal();
	    	  }
    	  }else{
    		  if(this.isBroken){
    			  // The breaking animation advances one frame every 11th call, and the sound plays
    			  // when it reaches frame 3.
    			  if(frameTick++ == 10){
					frameTick = 0;
    				  if(npcBs.isLastFrame()){
    					  // The prop appears at the hit box's left edge and the shadow's bottom.
    					  // Because obtainProp sets isProp, this branch stops running after the
    					  // frame is reset.
    					  obtainProp(hitIsAtk.left,shadow.bottom);
    					  this.npcBs.setFrame(0);
    				  }else{
    					  npcBs.NextFrame();
    					  if(npcBs.getFrame() == 3){
    	                	  MyScreen.playPropSound(5);
    	                  }
    				  }
    			  }
    		  }
    	  }
	}

	@Override
	public void draw(Canvas canvas) {
        if(!isDiss){
        	if(isProp){
        		if(prop!=null)prop.draw(canvas);
        	}else{
        		npcBs.paint(canvas);
        	}
        }	
	}

	@Override
	public RectF getNpcShawodF(boolean isTrue) {
		return shadow;
	}

	@Override
	public void initSound() {

	}

	@Override
	public void moveTrue(float ox, float oy) {
		if(!isProp){
			// Only horizontal movement is applied to the sprite. The hit box is then rebuilt at
			// offset (89, 19) from it, 77 wide and 109 tall.
			npcBs.move(ox, 0);
		  	float x= npcBs.getX()+89,y = npcBs.getY()+19;
		  	hitIsAtk.set(x, y, x+77, y+109);
	  }else{
		  if(this.prop!=null)this.prop.setMove(ox, oy);
	  }
	}

	@Override
	public void setMove(float ox, float oy) {
		 if(!isProp){
			 npcBs.move(ox, 0);
			 	float x= npcBs.getX()+89,y = npcBs.getY()+19;
			  	hitIsAtk.set(x, y, x+77, y+109);
		  }else{
			  if(this.prop!=null)this.prop.setMove(ox, oy);
		  }
	}

	@Override
	public NpcAction setPosition(float x, float y) {
		 npcBs.setPosition(x, y);
		 	x= npcBs.getX()+89;y = npcBs.getY()+19;
		 	leg_y = y+109;
		  	hitIsAtk.set(x, y, x+77, leg_y);
		  	// The shadow starts 83 below the hit box top and ends at leg_y, and it runs
		  	// horizontally from 0 to SCREEN_W + x.
		  	shadow.set(0, y+83, MyGame.SCREEN_W+x, leg_y);
		  	return this;
	}

	public void setTextTure(TextTureSp[] ttemp) {
		npcBs.setFrameSequence(ttemp, null);
	}

	@Override
	public void obtainProp(float x, float y) {
		// The type picks sprite sp_[type+9], whose height is used only to place the prop above y;
		// type 2, for example, reads sp_[11].
		byte type = (byte) Utils.getRandom(1, 5);
		SimpleSprite ssStar = new SimpleSprite(MyScreen.sp_[type+9],0);
		prop = new PropU(type,x,y-ssStar.getHeight());
		isProp = true;
	}
	@Override
	public void playSound(int res) {
		
	}
	
}
