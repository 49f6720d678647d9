/*
 * Spawns a floating pickup sprite at a point, drifts it toward the hero, and when it touches the
 * hero plays a burst, adds 1 MP and plays sound 15. setEff1 starts the effect and deal moves or
 * animates it. draw paints the sequence that matches the current state. effType runs 0 (nothing),
 * then TYPE2 (drifting), then TYPE3 (burst), then TYPE4 (done).
 */
package xixi.avg.effect;

import android.graphics.Canvas;
import android.graphics.RectF;

import xixi.avg.BitmapsSprite;
import xixi.avg.HeroPlayer;
import xixi.avg.MyScreen;
import xixi.avg.add.Action;
import xixi.avg.data.HeroData;
import xixi.utlis.SimpleBox2;
import xixi.utlis.Utils;

import yc.hdsszj.app.yd.MyScene;

/** 英雄碰撞后加魔 */
public class Effect1 extends Action {

	private static final byte TYPE1 = 1;
	private static final byte TYPE2 = 2;
	private static final byte TYPE3 = 3;
	private static final byte TYPE4 = 4;

	/**
	 * Half the side of effRect: setEff1 and setMove keep it a 200×200 square centred on the
	 * sprite's centre, e.g. a centre of (300, 200) gives 200..400 by 100..300.
	 */
	private static final int EFFWIDTH = 100;

	private final BitmapsSprite bsEff=new BitmapsSprite();

	private byte effType;

	private RectF effRect = new RectF();
	private final RectF hitRect = new RectF();
	
	private final SimpleBox2 moveBox=new SimpleBox2();
	private HeroPlayer hero;
	
	private int halfW, halfH;
	/**
	 * Compared with a post-increment against 8 and then reset, so the effect steps only on every
	 * ninth deal call (old values 0 to 8).
	 */
	int bufferTime;
	
	
	public Effect1(HeroPlayer hero) {
		this.hero=hero;
		moveBox.setChageSp2(0.51f, 0.51f);
	}

	private void dealEffMove(RectF rectF) {
		float x1 = rectF.centerX(), y1 = rectF.centerY();
		float x2 = effRect.centerX(), y2 = effRect.centerY();

		// A 30×52 contact box around the effect centre; only this box, not the wider effRect, is
		// tested against the hero.
		hitRect.set(x2-15, y2-26, x2+15, y2+26);

		float chaX = x2 - x1, chaY = y2 - y1;

		// Moves v horizontally toward the hero and 0.3·v vertically; e.g. chaX > 0 means the
		// effect is right of the hero, so it moves left.
		float v=moveBox.transdBox1(2, true);
		if (chaX > 0) {
			setMove(-v,0);
		} else if (chaX < 0) {
			setMove(v,0);
		}
		if (chaY > 0) {
			setMove(0,-v*0.3f);
		} else if (chaY < 0) {
			System.out.println("h"+-chaY);
			setMove(0,v*0.3f);
		}

		if (Utils.isRectF(hitRect, rectF)) {
			bsEff.setPosition(x1-87, y1-87);
			bsEff.setFrameSequence(MyScreen.moodEff);
			// Leaving TYPE2 stops further movement and overlap checks, so the MP gain and the
			// sound happen once per effect.
			effType = TYPE3;

			MyScene.data.getMoods();
			HeroData.chageMp(1);
			HeroPlayer.play(15);
		}
	}

	@Override
	public void deal() {
		if (bufferTime++ == 8) {
			bufferTime = 0;
			switch (effType) {
			case TYPE2:
				bsEff.NextFrame();
				dealEffMove(hero.getHeroRectF());
				break;
			case TYPE3:
				if (bsEff.isLastFrame()) {
					// TYPE4 matches no case in deal or draw, so a finished effect stays idle and
					// invisible.
					effType = TYPE4;
				} else
					bsEff.NextFrame();
				break;
			}
		}
	}

	@Override
	public void draw(Canvas canvas) {
		switch (effType) {
		case TYPE2:
			if(bsEff.getT()!= MyScreen.mood){
				bsEff.setFrameSequence(MyScreen.mood);
			}
			bsEff.paint(canvas);
			break;
		case TYPE3:
			if(bsEff.getT()!= MyScreen.moodEff){
				bsEff.setFrameSequence(MyScreen.moodEff);
			}
			bsEff.paint(canvas);
			break;
		}
	}

	public void setEff1(float x, float y) {
		bsEff.setFrameSequence(MyScreen.mood);
		halfW = bsEff.getWH(true) / 2;
		halfH = bsEff.getWH(false) / 2;
		
		// Top-left corner that centres the first frame on (x, y); e.g. a 60-wide frame at x = 300
		// starts at 270.
		float x1=x-halfW,y1=y-halfH;
		bsEff.setPosition(x1, y1);
		
		float l=x1+halfW-EFFWIDTH,t=y1+halfH-EFFWIDTH,r=x1+halfW+EFFWIDTH,b=y1+halfH+EFFWIDTH;
		effRect.set(l, t, r, b);
		
		effType = TYPE2;
	}

	
	public void setMove(float px,float py){
		bsEff.move(px, py);
		
		float x1=bsEff.getX(),y1=bsEff.getY();
		float l=x1+halfW-EFFWIDTH,t=y1+halfH-EFFWIDTH,r=x1+halfW+EFFWIDTH,b=y1+halfH+EFFWIDTH;
		effRect.set(l, t, r, b);
	}
	
	
	
}
