/*
 * Runs a faster variant of the Boss2 boss with a long-range beam and two overlay sprites drawn
 * over its attacks. When the hero is farther than atk1 horizontally it uses the type-two beam,
 * which advances lightBs. Closer in, it randomly uses the lunge or a basic strike that shows
 * effBs. setMove moves both overlays with the boss, and an accepted hit hides and rewinds them.
 * Its death only marks the boss dead and played, since Boss2's bossDie flag is never set here.
 */
package xixi.avg.npc;

import android.graphics.Canvas;
import android.graphics.RectF;

import xixi.avg.BitmapsSprite;
import xixi.avg.HeroPlayer;
import xixi.utlis.Utils;

import yc.hdsszj.app.yd.MyGame;

public class Boss3 extends Boss2 {

	/**
	 * Calls Boss2's bare constructor, so none of Boss2's setup runs and every setting comes from
	 * here. A speed roll of 60 gives speedX 6.0 and speedY 3.6.
	 */
	public Boss3(HeroPlayer hero, byte n) {
		super(hero, true, n);
		atk3 = NpcData.boss3Atk2;
		atk2 = NpcData.boss3Atk3;
		oddOnAtkMiss=50;
		BACKATKMAX = 3;
		invi=4;
		SKILL1 = true;
		SKILL4 = true;
		speedX = Utils.getRandom(60, 70) / 10.0F;
		speedY = (speedX * 480) / 800;
		speed = 16;
		lightBs = new BitmapsSprite(NpcData.boss3JG);
		effBs = new BitmapsSprite(NpcData.boss3Eff);
		shadow_y = 50;
		shadow_y2 = 10;
		catchw = 0;
		setPosition(300, 200);
		throwY_ = 0;
		WAITMAX = 12;
		WAITMIN = 5;
		atk1 = 150;
		sib.setSpeed(5.0F, 12.0F);
		sib.setChageSp(0.5F, 5.0F);
		setTextTureSp(NpcData.boss3Wait, NpcData.boss3Go, NpcData.boss3Atk,
				NpcData.boss3ByAtk, NpcData.boss3ByAtk, NpcData.boss3Die, null,
				NpcData.boss3Go);
		npcBs.setFrameSequenceTrue(npcWait, null);
		setOri(RIGHT, true);
		setAtkFram2(4, 5, 6, 7, 8, 9, 10);
		setAtkFram2(true, true, true, true, true, true, true, true);
		setAtkFram(5);
		setAtkFram(true);
		setAtkFram3(3, 4, 5);
		setAtkFram3(true, true, true);
		SKILL5 = true;
		byatkOddS = 30;
		accOdds = -1;
		SKILL3 = true;
		setOf();
	}

	private final float onAtkX = 30;

	@Override
	public boolean setActionByAtk(boolean t, byte ori, float hp) {
		// An accepted hit hides both overlays and rewinds them to frame 0, so a cut-off beam or
		// effect does not stay on screen.
		boolean b = super.setActionByAtk(t, ori, hp);
		if (b) {
			isDrawLight = false;
			isDrawEff = false;
			lightBs.setFrame(0);
			effBs.setFrame(0);
		}
		return b;
	}

	private void dealChageAtk() {
		// Close-range choice: when Utils.getRandom(40) is true it lunges; otherwise it makes the
		// basic strike.
		if (Utils.getRandom(40)) {
			atkType = TYPE3;
			setAtk3();
		} else {
			if (setMessage(npcAX, npcAY, npcAX2, npcAtk)) {
				atkCount = 0;
				atk = Utils.getRandom(ATKMIN, ATKMAX);
				setAction(ATK);
			}
			atkType = TYPE1;
		}
	}

	@Override
	void setAtk(float l1, float l2) {
		if (l1 >= l2)
			setOri(RIGHT, true);
		else
			setOri(LEFT, true);
		// A gap above atk1 (150) starts the beam, so a gap of 200 fires it and 100 falls back to
		// close range. When the gap is negative, the beam sprite is mirrored and placed 891+50 px
		// to the left.
		if (l1 > l2) {
			if (l1 - l2 > atk1) {
				atkType = TYPE2;
				lightBs.setFrame(0);
				lightBs.setTurn(false);
				lightBs.setPosition(center_x + 50, leg_y - 160);
				setAtk2(l1, l2);
			} else {
				SKILL2 = false;
				dealChageAtk();
			}
		} else {
			if (l2 - l1 > atk1) {
				atkType = TYPE2;
				lightBs.setFrame(0);
				lightBs.setTurn(true);
				lightBs.setPosition(center_x - 891 - 50, leg_y - 160);
				setAtk2(l1, l2);
			} else {
				dealChageAtk();
			}
		}
	}

	private BitmapsSprite lightBs, effBs;

	private boolean isDrawEff, isDrawLight;

	@Override
	void getPlace() {
		// The body box is 2*CENTER_ wide and LEG tall. The reach box extends CENTERAtk (600) on
		// the facing side, trimmed 30 px at top and bottom. The shadow strip spans the whole
		// screen width.
		center_x = npcBs.getX() + CENTER;
		leg_y = npcBs.getY() + LEG;
		hitIsAtk.set(center_x - CENTER_, leg_y - LEG, center_x + CENTER_,
				leg_y);
		if (getIsTurn())
			hitOnAtk.set(center_x - CENTERAtk, leg_y - LEG + 30, center_x, leg_y - 30);
		else
			hitOnAtk.set(center_x, leg_y - LEG + 30, center_x + CENTERAtk, leg_y- 30);
		shadow.set(0, leg_y - shadow_y, MyGame.SCREEN_W, leg_y);
	}

	@Override
	void dealDie() {
		// Only flags the boss once the death animation's last frame is reached.
		if (npcBs.isLastFrame()) {
			isDie = true;
			isPlay = true;
		}
	}

	@Override
	void drawAdd(Canvas c) {
		if (isDrawLight)
			lightBs.paint(c);
		if (isDrawEff)
			effBs.paint(c);
	}

	@Override
	public RectF getNpcShawodF(boolean t) {
		return t ? super.getNpcShawodF(true) : atkR;
	}

	@Override
	public void setMove(float dx, float dy) {
		// Keeps the visible overlays aligned with the boss.
		super.setMove(dx, dy);
		if (isDrawLight)
			lightBs.move(dx, dy);
		if (isDrawEff)
			effBs.move(dx, dy);
	}

	@Override
	void atk2() {
		// The beam sprite advances one frame per listed boss frame until it reaches its own last
		// frame. It is hidden and rewound two frames before the boss animation ends.
		if (npcBs.isFrame(frame2[frameIndex])) {
			if (frameIndex < (frame2.length - 1)) {
				frameIndex++;
				if (!lightBs.isLastFrame())
					lightBs.NextFrame();
				isDrawLight = true;
			}
			RectF rectF = hero.getHeroRectF();
			dealHitAtk2(getIsTurn());
			if (Utils.isRectF(atkR, rectF)) {
				if (hero.setActionByAtk(framBom2[frameIndex], this)) {
					isAtkTure = true;
				}
			}
		}
		if (npcBs.isFrame(npcBs.getLastFrame() - 2)) {
			isDrawLight = false;
			lightBs.setFrame(0);
		}
	}

	@Override
	void dealHitAtk2(boolean t) {
		if (type ? !npcBs.isTurn() : npcBs.isTurn())
			atkR.set(center_x + LATK2X, leg_y - LATK2Y2, center_x + LATK2X2,
					leg_y - LATK2Y);
		else
			atkR.set(center_x - LATK2X2, leg_y - LATK2Y2, center_x - LATK2X,
					leg_y - LATK2Y);
	}

	@Override
	void atk() {
		// Unlike Boss2's attacks, frameIndex wraps to 0 here, so a replayed animation starts again
		// from the first listed frame.
		if (frameIndex >= frame.length)
			frameIndex = 0;
		if (npcBs.isFrame(frame[frameIndex])) {
			if (frameIndex < (frame.length - 1))
				frameIndex++;
			else
				frameIndex = 0;
			isDrawEff = true;
			RectF rectF = hero.getHeroRectF();
			// The effect sprite is mirrored and placed on the side the strike faces.
			if (type ? !npcBs.isTurn() : npcBs.isTurn()) {
				atkR.set(center_x + ATKX, leg_y - ATKY2, center_x + ATKX2, leg_y
						- ATKY);
				effBs.setTurn(false);
				effBs.setPosition(center_x + 50, leg_y - 160);
				if (Utils.isRectF(atkR, rectF)) {
					if (hero.setActionByAtk(framBom[frameIndex], this)) {
						isAtkTure = true;
					}
				}
			} else {
				atkR.set(center_x - ATKX2, leg_y - ATKY2, center_x - ATKX, leg_y
						- ATKY);
				effBs.setTurn(true);
				effBs.setPosition(center_x - 160, leg_y - 160);
				if (Utils.isRectF(atkR, rectF)) {
					if (hero.setActionByAtk(framBom[frameIndex], this)) {
						isAtkTure = true;
					}
				}
			}
		}
		if (npcBs.isLastFrame()) {
			isDrawEff = false;
		}
	}

	@Override
	void setOf() {
		npcWX2 = 0;
		npcWY = 0;
		npcWX = -8;
		npcGX2 = 0;
		npcGY = 0;
		npcGX = -8;
		npcAX2 = -11;
		npcAY = 76;
		npcAX = -52;
		npcBAX2 = 12;
		npcBAY = 6;
		npcBAX = -31;
		npcDX2 = 12;
		npcDY = 6;
		npcDX = -31;
		npcDDX2 = -59;
		npcDDY = 60;
		npcDDX = -100;
		CENTER = 92;
		CENTER_ = 60;
		CENTERAtk = 600;
		LEG = 200;
		ATKX = -10;
		ATKX2 = 328;
		ATKY = -20;
		ATKY2 = 90;
		is1 = false;
		is2 = false;
		is3 = false;
		is4 = false;
		ATK2X2 = 0;
		ATK2Y = 12;
		ATK2X = -94;
		ATK3X2 = 0;
		ATK3Y = 12;
		ATK3X = -94;

		LATK2X = -40;
		// LATK2X2 gives the beam its long reach: on one facing it spans center_x-40 to
		// center_x+848.
		LATK2X2 = 848;
		LATK2Y = -10;
		LATK2Y2 = 140;
		LATK3X = -150;
		LATK3X2 = 250;
		LATK3Y = -15;
		LATK3Y2 = 148;
	}
}
