/*
 * Plays the hero's fury skill. setBegin builds a new sprite on heroAtkFURY and starts drawing, so
 * it must run before the other methods. Atk damages an NPC overlapping Utils.R during frames 2 to
 * 6, and dealEnd stops drawing on the last frame.
 */
package xixi.avg.effect;

import android.graphics.Canvas;

import xixi.avg.BitmapsSprite;
import xixi.avg.HeroHelp;
import xixi.avg.HeroPlayer;
import xixi.avg.data.HeroData;
import xixi.avg.npc.NpcAction;
import xixi.utlis.Utils;

import yc.hdsszj.app.yd.MyScene;

public class SkillEffect {
	public static  BitmapsSprite bs;
	
	public static boolean isBegin;
	
	
	public static final void Atk(NpcAction npcAction,HeroPlayer heroPlayer){
		int frame=bs.getFrame();
		// Damage is a random attack value times 5.55 + 0.1·heroGrade, negated; e.g. grade 10 and
		// an attack of 100 give -655.
		if(frame>1&&frame<7&&Utils.isRectF(Utils.R, npcAction.getNpcRectF()))
		{
			npcAction.setActionByAtk(true, (byte) 0,
					-Utils.getRandom(HeroData.heroAtkMin, HeroData.heroAtkMax)*(5.55f+MyScene.data.heroGrade*0.1f));
		}
	}

	
	public static final void dealEnd(){
		if(bs.getFrame()==HeroHelp.heroAtkFURY.length-1)
		isBegin=false;
	}
	
	public static final void draw(Canvas canvas){
		if(isBegin)
			bs.paint(canvas);
	}

	public final static void setBegin() {
		bs=new BitmapsSprite(HeroHelp.heroHorder);
		bs.setFrameSequence(HeroHelp.heroAtkFURY, HeroHelp.AtkFURYTime);
		bs.setFrame(0);
		isBegin=true;
	}
}
