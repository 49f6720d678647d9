/*
 * Sets up and runs an enemy with two attacks: the close attack inherited from Npc1 and a lunge
 * (skill 2) whose hit box grows frame by frame. setAtk picks the lunge when the horizontal gap to
 * the hero exceeds atk1. After a flee move, dealFlee and dealAtkAgain steer the enemy and retry an
 * attack; isAgain blocks further retries until setWait clears it. atk2 advances on the frames
 * listed in frame2, rebuilds the box in dealHitAtk2 and reports overlaps to the hero. setNpc5 and
 * setOf(NpcAction) apply the same setup to an existing action.
 */
package xixi.avg.npc;

import android.graphics.RectF;

import xixi.avg.HeroPlayer;
import xixi.utlis.Utils;

public class Npc5 extends Npc1 {
	int LATK2X;
	int LATK2X2;
	int LATK2Y;
	int LATK2Y2;
	/**
	 * Horizontal distance in pixels above which setAtk chooses the lunge instead of the normal
	 * attack.
	 */
	int atk1 = 100;

	public Npc5(HeroPlayer heroPlayer,byte npcName) {
		super(heroPlayer, false,npcName);
		/* 一次不中攻击机会 */
		oddOnAtkMiss = 20;
		atk2 = NpcData.npc5Atk2;
		BACKATKMAX = 2;
		SKILL1 = true;
		SKILL4 = true;
		speed = Utils.getRandom(8, 10);
		speedX = Utils.getRandom(55, 70) / 10f;
		// speedY keeps a 480:800 ratio to speedX. For example, a roll of 60 gives a speedX of 6.0
		// and a speedY of 3.6.
		speedY = 480 * speedX / 800;
		shadow_y = 30;
		shadow_y2 = 10;
		catchw = 0;
		// 设置刚开始的位置
		setPosition(200, 200);
		npcBs.setISFrame(false, 0);
		npcBs.setTurn(true);

		throwY_ = 0;
		setOf();
		WAITMAX = 20;
		WAITMIN = 5;

		setAtkFram(4);
		setAtkFram(false);

		sib.setSpeed(5, 12);
		sib.setChageSp(0.5f, 5);

		setTextTureSp(NpcData.npc5Wait, NpcData.npc5Go, NpcData.npc5Atk, NpcData.npc5ByAtk, NpcData.npc5Down,
				NpcData.npc5Die, NpcData.npc5Wait, NpcData.npc5Down);
		// Starts the wait animation directly; setNpc5 uses setWait instead, which also resets the
		// movement flags.
		npcBs.setFrameSequenceTrue(npcWait, null);

		setOri(LEFT, true);

		setAtkFram2(4, 5, 6, 7, 8, 9, 10, 11, 12);
		setAtkFram2(true, true, true, true, true, true, true, true, true, true,
				true);
		SKILL5 = true;
		byatkOddS = 20;
		accOdds = 10;
		SKILL3 = true;
		initSound();
	}

	public Npc5(HeroPlayer heroPlayer, boolean type,byte npcName) {
		super(heroPlayer, type,npcName);
	}

	/**
	 * 将action设置为npc5
	 * 
	 * @param action
	 */
	public static void setNpc5(NpcAction action) {
		// Overwrites the identity fields too, so any reused action becomes NPC5 with type false.
		action.type = false;
		action.npcName = NpcData.NPC5;
		/* 一次不中攻击机会 */
		action.oddOnAtkMiss = 20;
		action.atk2 = NpcData.npc5Atk2;
		action.BACKATKMAX = 2;
		action.SKILL1 = true;
		action.SKILL4 = true;
		action.speed = Utils.getRandom(8, 10);
		action.speedX = Utils.getRandom(55, 70) / 10f;
		action.speedY = 480 * action.speedX / 800;
		action.shadow_y = 30;
		action.shadow_y2 = 10;
		action.catchw = 0;
		// 设置刚开始的位置
		action.setPosition(200, 200);
		action.npcBs.setISFrame(false, 0);
		action.npcBs.setTurn(true);

		action.throwY_ = 0;
		action.setOf();
		action.WAITMAX = 20;
		action.WAITMIN = 5;

		action.setAtkFram(4);
		action.setAtkFram(false);

		action.sib.init();
		action.sib.setSpeed(5, 12);
		action.sib.setChageSp(0.5f, 5);

		action.setTextTureSp(NpcData.npc5Wait, NpcData.npc5Go, NpcData.npc5Atk, NpcData.npc5ByAtk,
				NpcData.npc5Down, NpcData.npc5Die, NpcData.npc5Wait, NpcData.npc5Down);
		// Called after setTextTureSp, so the wait animation uses the npc5 textures that were just
		// assigned.
		action.setWait();
		action.setOri(LEFT, true);

		action.setAtkFram2(4, 5, 6, 7, 8, 9, 10, 11, 12);
		action.setAtkFram2(true, true, true, true, true, true, true, true, true,
				true, true);
		action.SKILL5 = true;
		action.byatkOddS = 20;
		action.accOdds = 10;
		action.SKILL3 = true;

		// Clears leftover flags so that a reused action does not start exploded, dead or fleeing.
		action.isBom = false;
		action.isShowHp = false;
		action.setIsPlay(false);
		action.setDie(false);
		action.isFlee = false;

	}

	/**
	 * Writes the npc5 draw offsets, catch sizes, center sizes and attack box into any action, and
	 * leaves all of is1 to is4 false.
	 */
	public static void setOf(NpcAction action) {
		action.npcWX = -55;
		action.npcWY = 0;
		action.npcWX2 = 0;
		action.npcGX = -56;
		action.npcGY = 8;
		action.npcGX2 = 9;
		action.npcAX = -88;
		action.npcAY = 23;
		action.npcAX2 = -130;

		action.npcBAX = -72;
		action.npcBAY = 29;
		action.npcBAX2 = -14;

		action.npcDX = -213;
		action.npcDY = 94;
		action.npcDX2 = 4;

		action.npcDDX = -213;
		action.npcDDY = 94;
		action.npcDDX2 = 4;

		action.npcBCX = 0;
		action.npcBCX2 = 0;
		action.npcBCY = 0;

		action.npcTX = 0;
		action.npcTY = 0;
		action.npcTX2 = 0;
		action.catchX = 100;
		action.catchX2 = -6;
		action.catchY = -166;
		action.CENTER = 108;
		action.CENTER_ = 70;
		action.CENTERAtk = 300;
		action.LEG = 124;

		action.ATKX = -10;
		action.ATKX2 = 278;
		action.ATKY = 90;
		action.ATKY2 = 138;

		action.is1 = false;
		action.is2 = false;
		action.is3 = false;
		action.is4 = false;
	}

	@Override
	public boolean setWait() {
		setAction(WAIT);
		// Clearing isAgain lets the next flee go through dealAtkAgain again.
		isAgain = false;
		ismove = false;
		isFlee = false;
		return setMessage(npcWX, npcWY, npcWX2, npcWait);
	}

	// ==============================================================
	boolean isAgain;
	/**
	 * Gap in pixels between center_x and the near edge of the lunge hit box.
	 */
	private int atk2Space = 35;

	@Override
	void dealFlee() {
		if (isFlee) {
			if (!isAgain) {// 查看移动完成是否可以继续完成攻击
				dealAtkAgain();
				return;
			}
			// With runPlace 2, the enemy turns LEFT when the hero's center is at or right of
			// hitIsAtk's center, and RIGHT otherwise. Other runPlace values use the opposite
			// directions.
			if (runPlace == 2) {
				if (hero.getHeroRectF().centerX() >= hitIsAtk.centerX()) {
					setOri(LEFT, false);
				} else {
					setOri(RIGHT, false);
				}
				npcActionDeal();
			} else {
				if (hero.getHeroRectF().centerX() >= hitIsAtk.centerX()) {
					setOri(RIGHT, false);
				} else {
					setOri(LEFT, false);
				}
				npcActionDeal();
			}

		}
	}

	/** 处理移动完成后攻击 */
	void dealAtkAgain() {
		// frameIndex restarts at 0 so that a lunge started below steps through frame2 from its
		// first entry.
		frameIndex = 0;
		if (countAction == 0) {
			if (hero.getHeroRectF().centerX() >= hitIsAtk.centerX()) {
				setOri(LEFT, false);
			} else {
				setOri(RIGHT, false);
			}
			npcActionDeal();
		} else if (this.SKILL2) {
			if (runPlace == 2) {
				setOri(DOWN, false);
			} else {
				setOri(UP, false);
			}
			npcActionDeal();
		} else if (!isAgain) {
			// If atkHero reports success, the lunge starts at once and fleeing ends; otherwise the
			// enemy switches to walking.
			if (atkHero()) {
				SKILL2 = true;
				setAtk2(0, 0);
				isFlee = false;
				isAgain = true;
			} else {
				setGo();
			}
		}
	}

	@Override
	void setAtk(float npcx, float heroRx) {

		// Both branches compare the absolute horizontal gap with atk1. For example, npcx 400 and
		// heroRx 250 give a gap of 150, which is above 100, so the lunge is used.
		if (npcx > heroRx) {
			if (npcx - heroRx > atk1) {
				SKILL2 = true;
				setAtk2(npcx, heroRx);
			} else {
				SKILL2 = false;
				super.setAtk(npcx, heroRx);
			}
		} else {
			if (heroRx - npcx > atk1) {
				SKILL2 = true;
				setAtk2(npcx, heroRx);
			} else {
				SKILL2 = false;
				super.setAtk(npcx, heroRx);
			}
		}
	}

	int ATK2X2 = -163, ATK2Y = 18, ATK2X = -72;

	/**
	 * The hit box is not set here; dealHitAtk2 builds it later as frameIndex advances, so this
	 * only starts the animation and resets the counters.
	 */
	void setAtk2(float npcx, float heroRx) {
		setMessage(ATK2X, ATK2Y, ATK2X2, atk2);
		frameIndex = 0;
		atkCount = 0;
		ismove = false;
		atk = Utils.getRandom(ATKMIN, ATKMAX);
		setAction(ATK);
		return;

	}

	@Override
	void atk2() {
		// ============ skill2

		if (npcBs.isFrame(frame2[frameIndex])) {
			if (frameIndex == 0)
				playSound(5);
			if (frameIndex < frame2.length - 1)
				frameIndex++;

			// =====================
			RectF heroRF = hero.getHeroRectF();
			// The box is rebuilt before the overlap test so that it matches the current frameIndex
			// and facing.
			dealHitAtk2(getIsTurn());
			if (Utils.isRectF(atkR, heroRF)) {// 是否攻击到主角
				// framBom2 supplies the per-frame value passed to the hero; isAtkTure records that
				// a hit was accepted.
				if (hero.setActionByAtk(framBom2[frameIndex], this)) {
					isAtkTure = true;
				}
			}

		}
	}

	/**
	 * t selects the side of center_x: true puts the box on the left. The box always spans from
	 * leg_y - LEG to leg_y and starts atk2Space from the center, and its reach grows with
	 * frameIndex. For example, at index 5 it extends 130 pixels to the left or 100 to the right.
	 */
	void dealHitAtk2(boolean t) {
		switch (frameIndex) {
		case 0:
			playSound(5);
			break;
		case 1:
		case 4:
			if (t) {
				atkR.set(center_x - atk2Space - 80, leg_y - LEG, center_x
						- atk2Space, leg_y);
			} else {
				atkR.set(center_x + atk2Space, leg_y - LEG, center_x + atk2Space
						+ 50, leg_y);
			}
			break;
		case 5:
			if (t) {
				atkR.set(center_x - atk2Space - 130, leg_y - LEG, center_x
						- atk2Space, leg_y);
			} else {
				atkR
						.set(center_x + atk2Space, leg_y - LEG, center_x
								+ atk2Space + 100, leg_y);
			}
			break;
		case 6:
			if (t) {
				atkR.set(center_x - atk2Space - 150, leg_y - LEG, center_x
						- atk2Space, leg_y);
			} else {
				atkR
						.set(center_x + atk2Space, leg_y - LEG, center_x
								+ atk2Space + 120, leg_y);
			}
			break;
		case 7:
		case 8:
			if (t) {
				atkR.set(center_x - atk2Space - 190, leg_y - LEG, center_x
						- atk2Space, leg_y);
			} else {
				atkR
						.set(center_x + atk2Space, leg_y - LEG, center_x
								+ atk2Space + 160, leg_y);
			}
			break;
		case 9:
		case 10:
			if (t) {
				atkR.set(center_x - atk2Space - 210, leg_y - LEG, center_x
						- atk2Space, leg_y);
			} else {
				atkR
						.set(center_x + atk2Space, leg_y - LEG, center_x
								+ atk2Space + 180, leg_y);
			}
			break;
		case 11:
		case 12:
			if (t) {
				atkR.set(center_x - atk2Space - 230, leg_y - LEG, center_x
						- atk2Space, leg_y);
			} else {
				atkR
						.set(center_x + atk2Space, leg_y - LEG, center_x
								+ atk2Space + 200, leg_y);
			}
			break;
		case 13:
			if (t) {
				atkR.set(center_x - atk2Space - 250, leg_y - LEG, center_x
						- atk2Space, leg_y);
			} else {
				atkR
						.set(center_x + atk2Space, leg_y - LEG, center_x
								+ atk2Space + 220, leg_y);
			}
			break;

		case 14:
			if (t) {
				atkR.set(center_x - atk2Space - 270, leg_y - LEG, center_x
						- atk2Space, leg_y);
			} else {
				atkR
						.set(center_x + atk2Space, leg_y - LEG, center_x
								+ atk2Space + 240, leg_y);
			}
			break;
		default:
			break;
		}
	}

}
