/*
 * Runs a boss enemy that walks toward the hero, chooses among three attacks and reacts to being
 * hit. Each tick, dealNpc1 routes by action to the wait, walk, attack, hit-reaction or death
 * handler. dealAtk then routes by atkType to atk, atk2 or atk3, and dealLast sends the boss back
 * to waiting once the attack animation ends. A knockdown hit sets isBom, and when that hit
 * animation finishes the boss answers with the type-three lunge. Death takes two steps: dealDie
 * starts the death animation once, and nextFrame starts the story hand-off on its last frame.
 */
package xixi.avg.npc;

import android.graphics.Canvas;
import android.graphics.RectF;

import xixi.avg.HeroPlayer;
import xixi.avg.MyScreen;
import xixi.avg.data.HeroData;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

import yc.hdsszj.app.yd.MyScene;

public class Boss2 extends Npc5 {

	/**
	 * setOf runs before setMessage because setMessage reads the npcG offsets it fills in. speedY
	 * is speedX scaled by 480/800, so a roll of 25 gives speedX 2.5 and speedY 1.5.
	 */
	public Boss2(HeroPlayer hero, byte n) {
		super(hero, false, n);
		oddOnAtkMiss=45;
		atk3 = NpcData.boss2Atk3;
		atk2 = NpcData.boss2Atk2;
		BACKATKMAX = 3;
		SKILL1 = true;
		SKILL4 = true;
		speedX = Utils.getRandom(25, 30) / 10.0F;
		speedY = (speedX * 480) / 800;
		speed = 12;
		shadow_y = 30;
		shadow_y2 = 10;
		catchw = 0;
		npcBs.setISFrame(false, 0);
		npcBs.setTurn(true);
		invi = 3;
		throwY_ = 0;
		WAITMAX = 12;
		WAITMIN = 5;
		setAtkFram(4);
		setAtkFram(false);
		sib.setSpeed(5.0F, 12.0F);
		sib.setChageSp(0.5F, 5.0F);
		setTextTureSp(NpcData.boss2Wait, NpcData.boss2Go, NpcData.boss2Atk,
				NpcData.boss2ByAtk, NpcData.boss2Down, NpcData.boss2Die, null,
				NpcData.boss2Go);
		npcBs.setFrameSequenceTrue(npcWait, null);

		setAtkFram2(4);
		setAtkFram2(true);
		setAtkFram(4);
		setAtkFram(false);
		setAtkFram3(1, 2, 3, 4, 5, 6, 7);
		setAtkFram3(true, true, true, true, true, true, true);
		SKILL5 = true;
		byatkOddS = 30;
		accOdds = -1;
		SKILL3 = true;
		setOf();
		setMessage(npcGX, npcGY, npcGX2, npcGo);
		action = GO;
		setOri(LEFT, true);
		setPosition(300, 110);
		initSound();
	}

	/**
	 * Skips all of the setup above, so a subclass using it must configure stats, sprites and
	 * offsets itself.
	 */
	public Boss2(HeroPlayer hero, boolean t, byte n) {
		super(hero, t, n);
	}

	static final byte TYPE1 = 1;
	static final byte TYPE2 = 2;
	static final byte TYPE3 = 3;

	/**
	 * Set by setAtk or setAtk3 and read by dealAtk to pick the attack routine.
	 */
	byte atkType;

	@Override
	void dealAtk() {
		switch (atkType) {
		case TYPE1:
			atk();
			break;
		case TYPE2:
			atk2();
			break;
		case TYPE3:
			atk3();
			break;
		}
		dealLast();
	}

	@Override
	void nextFrame() {
		// Once the death animation reaches its last frame, super.nextFrame is no longer called, so
		// the boss stays on that frame. isbossDie makes the sound and story switch run only once.
		if (bossDie) {
			if (npcBs.isLastFrame()) {
				if (!isbossDie) {
					playSound(4);
					MyScreen.se.setPlayState((byte) 3);
					MyScreen.isStory = 1;
					hero.setStory();
					isbossDie = true;
				}
			} else {
				super.nextFrame();
			}
		} else {
			super.nextFrame();
		}

	}

	@Override
	void dealNpc1() {
		switch (action) {
		case WAIT:
			dealWait();
			break;
		case GO:
			dealGo();
			dealAtkTime();
			break;
		case ATK:
			dealAtk();
			break;
		case BYATK:
			dealByAtk1();
			break;
		case DIE:
			dealDie();
			break;
		}
	}

	@Override
	void dealWait() {
		// Wait is reset to 3 by setActionByAtk, so the pause after a hit is short. Otherwise each
		// pause rerolls it between WAITMIN and WAITMAX.
		waitCount++;
		if (waitCount >= Wait) {
			setMessage(npcGX, npcGY, npcGX2, npcGo);
			countAction = 0;
			countSpeed = 0;
			waitCount = 0;

			Action = Utils.getRandom(1, ACTIONMAX);
			Speed = Utils.getRandom(SPEEDMIN, SPEEDMAX);
			Wait = Utils.getRandom(WAITMIN, WAITMAX);
			setAction(GO);
			ismove = true;
		}
	}

	/**
	 * While the hero overlaps the reach box, atkCount climbs each tick up to atk. After that,
	 * npcOnAtk fires each tick, but only if SKILL1 is set.
	 */
	void dealAtkTime() {
		RectF rectHero = hero.getHeroRectF();
		if (Utils.isRectF(hitOnAtk, rectHero)) {
			if (atkCount >= atk) {
				if (SKILL1)
					npcOnAtk(rectHero, true);
			} else
				atkCount++;
		}
	}

	/**
	 * Outside attack reach, it picks a diagonal only when a full speedX/speedY step still leaves
	 * the boss on the same side of the hero on both axes. Example: the boss's left edge minus
	 * speedX is still at or right of the hero's right edge, and its leg_y minus speedY is still at
	 * or below the hero's, so it heads LEFTTOP. Otherwise dealUp decides.
	 */
	void dealGo() {
		RectF rectHero = hero.getHeroRectF();
		if (Utils.isRect(hitOnAtk, rectHero))
			dealHitMove(rectHero);
		else {
			if (hitIsAtk.left - speedX >= rectHero.right
					&& leg_y - speedY >= hero.leg_y)
				setOri(LEFTTOP, true);
			else if (hitIsAtk.right + speedX <= rectHero.left
					&& leg_y + speedY <= hero.leg_y)
				setOri(RIGHTDOWN, true);
			else if (hitIsAtk.left - speedX >= rectHero.right
					&& leg_y + speedY <= hero.leg_y)
				setOri(LEFTDOWN, true);
			else if (hitIsAtk.right + speedX <= rectHero.left
					&& leg_y - speedY >= hero.leg_y)
				setOri(RIGHTTOP, true);
			else
				dealUp(rectHero);
		}
	}

	/**
	 * Attacks once atkCount has reached atk. Until then it keeps repositioning, and restarts
	 * walking if an earlier attack cleared ismove.
	 */
	void dealHitMove(RectF rectHero) {
		if (atkCount >= atk)
			npcOnAtk(rectHero, true);
		else {
			dealUp(rectHero);
			if (!ismove)
				setGo();
		}
	}

	private boolean isbossDie;

	@Override
	void dealDie() {
		// The bossDie guard applies the MP gain and mood bonus only once. The bonus is 200 per
		// pass, so pass 3 adds 600.
		if (!bossDie) {
			HeroData.chageMp(8);
			setPosition(300, 110);
			MyScene.data.moods += 200 * MyScene.data.pass;
			setMessage(npcDDX, npcDDY, npcDDX2, npcDie);
			setNpcDie();
			bossDie = true;
		}
	}

	private boolean bossDie;

	// 上下移动
	private void dealUp(RectF rectHero) {
		// Compares horizontal centre distances. If the hero is within movexMin (140), it picks a
		// diagonal away from the hero with false. If the hero is at least movex (280) away, it
		// picks a diagonal toward the hero with true. A gap between the two, such as 200, leaves
		// the orientation unchanged.
		if (rectHero.centerX() > hitIsAtk.centerX()) {
			if (rectHero.centerX() - hitIsAtk.centerX() <= movexMin) {
				if (rectHero.bottom < hitIsAtk.bottom)
					setOri(LEFTTOP, false);
				else
					setOri(LEFTDOWN, false);
			} else if (rectHero.centerX() - hitIsAtk.centerX() >= movex) {
				if (rectHero.bottom < hitIsAtk.bottom)
					setOri(RIGHTTOP, true);
				else
					setOri(RIGHTDOWN, true);
			}
		} else {
			if (hitIsAtk.centerX() - rectHero.centerX() <= movexMin) {
				if (rectHero.bottom < hitIsAtk.bottom)
					setOri(RIGHTTOP, false);
				else
					setOri(RIGHTDOWN, false);

			} else if (hitIsAtk.centerX() - rectHero.centerX() >= movex) {
				if (rectHero.bottom < hitIsAtk.bottom)
					setOri(LEFTTOP, true);
				else
					setOri(LEFTDOWN, true);
			}
		}
	}

	int movex = 280;
	int movexMin = 140;
	int movey = 60;

	@Override
	void setAtk(float l1, float l2) {
		// Faces right when l1 is at least l2. When Utils.getRandom(40) is true it starts the
		// type-two attack; otherwise it enters ATK only if setMessage succeeds, yet atkType is set
		// to TYPE1 either way.
		if (l1 >= l2)
			setOri(RIGHT, true);
		else
			setOri(LEFT, true);
		if (Utils.getRandom(40)) {
			SKILL2 = true;
			atkType = TYPE2;
			setAtk2(l1, l2);
		} else {
			SKILL2 = false;
			if (setMessage(npcAX, npcAY, npcAX2, npcAtk)) {
				atkCount = 0;
				ismove = false;
				atk = Utils.getRandom(ATKMIN, ATKMAX);
				setAction(ATK);
			}
			atkType = TYPE1;
		}
	}

	@Override
	public boolean setActionByAtk(boolean t, byte ori, float hp) {
		// Hits are ignored while the boss is knocked down, shown, dead or playing, or while invic
		// has not yet reached invi.
		if (isBom || isShow || isDie || isPlay)
			return false;

		if (invi != 0 && invic < invi)
			return false;
		replace();
		isAccord = false;
		isShowHp = true;
		showHpTime = 0;
		grade.changeHp(hp);
		// The hero's gain grows with the pass: pass 5 with a roll of 6 gives (5/5+1)*6 = 12.
		HeroData.chagePp((int) ((MyScene.data.pass / 5.0F + 1.0F) * Utils
				.getRandom(4, 8)));
		// A hit that empties Hp is always handled as a heavy hit, so it takes the knockdown or
		// death branch.
		if (grade.Hp <= 0)
			t = true;
		if (!t) {
			ismove = false;
			action = BYATK;
			// On a light hit, the boss turns toward the side the blow came from and slides back by
			// byAtkMovex half of the time, by the random roll.
			if (ori != 0) {
				setOri(ori != LEFT ? LEFT : RIGHT, true);
				if (Utils.getRandom(50)) {
					if (ori == LEFT) {
						setMove(-byAtkMovex, 0);
					} else
						setMove(byAtkMovex, 0);
				}
			}

			if (!setMessage(npcBAX, npcBAY, npcBAX2, npcByAtk))
				npcBs.setFrame(0);
			playSound(2);
		} else {
			ismove = false;
			isBom = true;
			if (grade.Hp <= 0) {
				action = DIE;
				playSound(4);
				setMessage(npcDDX, npcDDY, npcDDX2, npcDie);
			} else {
				action = BYATK;
				setMessage(npcDX, npcDY, npcDX2, npcDown);
				playSound(3);
			}
			setOri(ori != LEFT ? LEFT : RIGHT, true);
			// Heavy-hit knockback applies only to npcName values below NpcData.boss1.
			if (npcName < NpcData.boss1) {
				if (ori == LEFT) {
					setMove(-byAtkMovex2, 0);
				} else
					setMove(byAtkMovex2, 0);
			}
		}

		waitCount = 0;
		Wait = 3;
		return true;
	}

	@Override
	void dealByAtk1() {
		// Acts only on the last frame of the hit animation. After a knockdown it clears backAtkC
		// and invic and counter-attacks at once; after a light hit, dealByAtk either continues or
		// the boss returns to waiting.
		if (npcBs.isLastFrame()) {
			frameIndex = 0;
			if (isBom) {
				backAtkC = 0;
				invic = 0;
				setAtk3();
			} else if (!dealByAtk())
				setWait();
			isBom = false;
		}
	}

	/**
	 * Boss2.setOf leaves these as they are, while Boss3.setOf overwrites them.
	 */
	int ATK3X2 = -332, ATK3Y = 35, ATK3X = -215;

	void setAtk3() {
		if (hero.getHeroRectF().centerX() >= hitIsAtk.centerX())
			setOri(RIGHT, true);
		else
			setOri(LEFT, true);
		setMessage(ATK3X, ATK3Y, ATK3X2, atk3);
		atkType = TYPE3;
		frameIndex = 0;
		setAction(ATK);
	}

	int LATK3X2 = -163, LATK3Y = 18, LATK3X = -72;
	int LATK3Y2 = 0;

	/**
	 * Builds atkR from center_x and leg_y, mirrored by t. With setOf's LATK3X -200 and LATK3X2
	 * 378, t true spans center_x-378 to center_x+200, and false spans center_x-200 to
	 * center_x+378.
	 */
	void dealHitAtk3(boolean t) {
		if (t)
			atkR.set(center_x - LATK3X2, leg_y - LATK3Y2, center_x - LATK3X,
					leg_y - LATK3Y);
		else
			atkR.set(center_x + LATK3X, leg_y - LATK3Y2, center_x + LATK3X2,
					leg_y - LATK3Y);
	}

	/**
	 * Parallel arrays indexed by frameIndex. frame3 lists the animation frames where atk3 tests
	 * for a hit, and framBom3 holds the flag passed to the hero on that test.
	 */
	boolean framBom3[];// 攻击判断
	int frame3[];

	/** 每个默认timeFram */
	public final void setAtkFram3(int... frames) {
		frame3 = frames;
	}

	/** 每个默认timeFram */
	public final void setAtkFram3(boolean... frames) {
		framBom3 = frames;
	}

	TextTureSp[] atk3;

	@Override
	void atk2() {
		// Acts only on the listed frames. frameIndex stops at the last entry, so any later
		// matching frame reuses it.
		if (npcBs.isFrame(frame2[frameIndex])) {
			if (frameIndex == 0) {
				playSound(1);
			}
			if (frameIndex < (frame2.length - 1)) {
				frameIndex++;
			}
			RectF rectF = hero.getHeroRectF();
			dealHitAtk2(getIsTurn());
			if (Utils.isRectF(atkR, rectF)) {
				if (hero.setActionByAtk(framBom2[frameIndex], this)) {
					isAtkTure = true;
				}
			}
		}
	}

	void atk3() {
		if (npcBs.isFrame(frame3[frameIndex])) {
			// Each listed frame moves the boss 2*speedX toward its facing, which makes this attack
			// a lunge.
			if (getIsTurn())
				setMove(-speedX * 2, 0);
			else
				setMove(speedX * 2, 0);
			if (frameIndex == 0) {
				playSound(5);
			}
			if (frameIndex < (frame3.length - 1)) {
				frameIndex++;
			}
			RectF rectF = hero.getHeroRectF();
			dealHitAtk3(getIsTurn());
			if (Utils.isRectF(atkR, rectF)) {
				if (hero.setActionByAtk(framBom3[frameIndex], this)) {
					isAtkTure = true;
				}
			}
		}
	}

	@Override
	void dealHitAtk2(boolean t) {
		// type flips how npcBs.isTurn() maps to a side, so the box lands on the side the sprite
		// faces.
		if (type ? !npcBs.isTurn() : npcBs.isTurn())
			atkR.set(center_x + LATK2X, leg_y - LATK2Y2, center_x + LATK2X2,
					leg_y - LATK2Y);
		else
			atkR.set(center_x - LATK2X2, leg_y - LATK2Y2, center_x - LATK2X,
					leg_y - LATK2Y);
	}

	// 攻击动画结束后决定继续攻击还是进入等待
	void dealLast() {
		// atkOnCount counts finished animations in the current burst. When it reaches atkOn, or
		// atkHero returns false, the burst ends and atkOn grows by one. Once atkOn passes
		// ATKONMAX, atkOn goes back to 1 and ATKONMAX is rerolled to 1 or 2.
		if (npcBs.isLastFrame()) {
			atkOnCount++;
			frameIndex = 0;
			if (atkOn <= atkOnCount || !atkHero()) {
				atkOnCount = 0;
				atkOn++;
				if (atkOn > ATKONMAX) {
					ATKONMAX = Utils.getRandom(1, 2);
					atkOn = 1;
				}
				setWait();
			}
		}
	}

	@Override
	public RectF getNpcShawodF(boolean t) {
		// With false it returns the live attack box instead of the shadow.
		return t ? super.getNpcShawodF(true) : atkR;
	}

	@Override
	void drawAdd(Canvas c) {
	}

	@Override
	void setOf() {
		// Pixel offsets of each animation's frames and of the hit boxes, measured from the sprite
		// position.
		npcWX = 0;
		npcWY = 0;
		npcWX2 = -152;
		npcGX = -19;
		npcGY = 0;
		npcGX2 = -151;
		npcAX = -120;
		npcAY = 183;
		npcAX2 = -290;
		npcBAX = -10;
		npcBAY = -4;
		npcBAX2 = -157;
		npcDX = -223;
		npcDY = 42;
		npcDX2 = -205;
		npcDDX = -223;
		npcDDY = 42;
		npcDDX2 = -205;
		npcBCX = 0;
		npcBCX2 = 0;
		npcBCY = 0;
		npcTX = 0;
		npcTY = 0;
		npcTX2 = 0;
		catchX = 100;
		catchX2 = -6;
		catchY = -166;
		CENTER = 72;
		CENTER_ = 77;
		CENTERAtk = 300;
		LEG = 233;
		ATKX = -10;
		ATKX2 = 328;
		ATKY = -20;
		ATKY2 = 90;
		is1 = false;
		is2 = false;
		is3 = false;
		is4 = false;
		ATK2Y = 6;
		ATK2X = -41;
		ATK2X2 = -306;
		LATK2X = -40;
		LATK2X2 = 348;
		LATK2Y = -35;
		LATK2Y2 = 78;
		LATK3X = -200;
		LATK3X2 = 378;
		LATK3Y = -55;
		LATK3Y2 = 118;
	}
}
