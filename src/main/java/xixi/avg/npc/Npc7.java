/*
 * Runs a second enemy type on Npc1's hooks, choosing what to do after each attack through
 * dealTrueAtk. It either advances when the hero is at least GOMAX away horizontally, retreats
 * after a true attack, or advances in a three-leg zigzag flagged by isAtkGo. dealFlee drives both
 * the retreat and the zigzag, calling npcActionDeal for frame counting. The setWait and setGo
 * overrides clear isAtkGo so the zigzag never survives a state change.
 */
package xixi.avg.npc;

import xixi.avg.HeroPlayer;
import xixi.utlis.Utils;

public class Npc7 extends Npc1 {
	private int GOMAX = 100;
	/**
	 * Exactly one is set by dealTrue; it picks the left or right diagonal of the retreat run.
	 */
	private boolean isTrue1, isTrue2;
	private boolean isAtkGo;

	public Npc7(HeroPlayer _hero, boolean _isRet, byte type) {
		super(_hero, _isRet, type);
	}

	public Npc7(HeroPlayer _hero, byte type) {
		super(_hero, true, type);
		{
			speed = Utils.getRandom(4, 7);
		}
		SKILL1 = false;
		SKILL2 = false;
		SKILL4 = true;

		oddOnAtkMiss = 40;
		byatkOddS = 15;
		setTextTureSp(NpcData.npc7Wait, NpcData.npc7Go, NpcData.npc7Atk,
				NpcData.npc7ByAtk, NpcData.npc7Down, NpcData.npc7Die,
				NpcData.npc7ByCatch, NpcData.npc7Down);
		// speedX falls between 3.0 and 4.5 and speedY is 0.6 of it, so 4.0 gives 2.4.
		speedX = Utils.getRandom(30, 45) / 10.0f;
		speedY = 480.0f * speedX / 800.0f;

		shadow_y = 17 * 2;
		shadow_y2 = 5 * 2;
		catchw = 5 * 3;
		npcBs.setFrameSequenceTrue(npcWait, null);
		setPosition(5 * 20, 40 * 5);
		npcBs.setISFrame(false, 0);
		throwY_ = 40 * 3;

		setOf();
		setAtkFram(3);
		setAtkFram(false);
		setOri(LEFT, true);
		sib.setSpeed(5f, 12f);
		sib.setChageSp(0.5f, 5f);

	}

	/**
	 * The zigzag leg follows countAction. runPlace 2 runs down, up, down, and other values run up,
	 * down, up. The LEFT variant is used when the hero is at or right of the enemy centre.
	 * npcActionDeal runs even when isAtkGo is off.
	 */
	private void dealAtkGO() {
		if (isAtkGo) {
			frameIndex = 0;
			if (runPlace == 2) {
				if (countAction == 0) {
					if (dealLR()) {
						setOri(LEFTDOWN, false);
					} else {
						setOri(RIGHTDOWN, false);
					}
				} else if (countAction == 1) {
					if (dealLR()) {
						setOri(LEFTTOP, false);
					} else {
						setOri(RIGHTTOP, false);
					}
				} else if (countAction == 2) {
					if (dealLR()) {
						setOri(LEFTDOWN, false);
					} else {
						setOri(RIGHTDOWN, false);
					}
				}
			} else {
				if (countAction == 0) {
					if (dealLR()) {
						setOri(LEFTTOP, false);
					} else {
						setOri(RIGHTTOP, false);
					}
				} else if (countAction == 1) {
					if (dealLR()) {
						setOri(LEFTDOWN, false);
					} else {
						setOri(RIGHTDOWN, false);
					}
				} else if (countAction == 2) {
					if (dealLR()) {
						setOri(LEFTTOP, false);
					} else {
						setOri(RIGHTTOP, false);
					}
				}
			}

		}
		npcActionDeal();

	}

	private boolean dealLR() {
		if (hero.center_x < center_x) {
			return false;
		}
		return true;
	}

	/**
	 * True when the horizontal distance is at least max_. For example, hero at 300 and enemy at
	 * 180 with max_ 100 gives 120, so true.
	 */
	private boolean dealLRMax(int max_) {
		int MAX = max_;
		boolean isTrue = true;
		float hx = hero.center_x;
		float x = center_x;
		if (hx > x) {
			if (hx - x >= MAX) {
				isTrue = true;
			} else {
				isTrue = false;
			}
		} else {
			if (x - hx >= MAX) {
				isTrue = true;
			} else {
				isTrue = false;
			}
		}
		return isTrue;
	}

	/**
	 * True when the hero and this enemy report the same turn state.
	 */
	private boolean isUnify() {
		if (hero.isTurn() != getIsTurn()) {
			return false;
		}
		return true;

	}

	void dealFlee() {
		if (isFlee) {
			frameIndex = 0;
			// The second action is a diagonal run, upward when runPlace is 2; other counts turn
			// horizontally.
			if (countAction == 1) {
				// 跑动

				if (runPlace == 2) {
					if (isTrue1) {
						setOri(LEFTTOP, true);
					} else {
						setOri(RIGHTTOP, true);
					}
				} else {
					if (isTrue2) {
						setOri(LEFTDOWN, true);
					} else {
						setOri(RIGHTDOWN, true);
					}
				}

			} else {
				if (hero.center_x >= center_x) {
					setOri(LEFT, false);
				} else {
					setOri(RIGHT, false);
				}
			}

			npcActionDeal();
		} else {
			dealAtkGO();
		}
	}

	void dealTrue() {
		if (Utils.getRandom(50)) {
			isTrue1 = true;
			isTrue2 = false;
		} else {
			isTrue1 = false;
			isTrue2 = true;
		}

		// runPlace 1 means the hero's leg line is at or below the enemy's.
		if (hero.leg_y >= leg_y) {
			runPlace = 1;
		} else {
			runPlace = 2;
		}
	}

	void dealTrueAtk() {
		// When the roll with 60 passes and the hero is far, the enemy advances only if its turn
		// state matches the hero's, otherwise waits. A failed roll or a close hero goes to
		// dealTrueAtk2.
		if (!Utils.getRandom(60)) {
			dealTrueAtk2();
		} else {
			if (dealLRMax(GOMAX)) {
				if (isUnify()) {
					setGo();
				} else {
					setWait();
				}
			} else {
				dealTrueAtk2();
			}
		}
	}

	/**
	 * After a true attack it starts a two-action retreat. Otherwise, if the repeat count was not
	 * reached, a coin flip picks the zigzag or a wait; if it was reached, it just walks. Counters
	 * reset only when setMessage or setWait reports true.
	 */
	void dealTrueAtk2() {
		if (isAtkTure) {
			if (setMessage(npcGX, npcGY, npcGX2, npcGo)) {
				isAtkTure = false;
				isFlee = true;
				countAction = 0;
				countSpeed = 0;
				Action = 2;
				Speed = 40;
				ismove = true;
				dealTrue();
			}
		} else {
			if (atkOn != atkOnCount) {
				if (Utils.getRandom(50)) {
					if (setMessage(npcGX, npcGY, npcGX2, npcGo)) {
						isAtkTure = false;
						isFlee = false;
						isAtkGo = true;
						countAction = 0;
						countSpeed = 0;
						Action = 3;
						Speed = 30;
						ismove = true;
						runPlace = (byte) Utils.getRandom(1, 2);
					}
				} else {
					if (setWait()) {
						countAction = 0;
						countSpeed = 0;
						frameIndex = 0;
					}
				}
			} else {
				if (setMessage(npcGX, npcGY, npcGX2, npcGo)) {
					ismove = true;

					setAction(GO);
					countAction = 0;
					countSpeed = 0;
					frameIndex = 0;
				}

			}

		}
	}

	public boolean setWait() {
		isAtkGo = false;
		return super.setWait();
	}

	void setGo() {
		isAtkGo = false;
		super.setGo();
	}

	/**
	 * Drawing offsets and hit boxes for each animation, including the catch animation this type
	 * uses.
	 */
	void setOf() {
		npcWX = -2 * 10;
		npcWY = 0;
		npcWX2 = 0;

		npcGX = -2 * 10;
		npcGY = 0;
		npcGX2 = 0;

		npcAX = -95;
		npcAY = 2 * 11;
		npcAX2 = 2 * (-20);

		npcBAX = -2 * 10;
		npcBAY = 5 * 2;
		npcBAX2 = (int) (-8.5f * 2);

		npcDX = -2 * 10;
		npcDY = 5 * -10;
		npcDX2 = (int) (10 * -7.7f);

		npcDDX = -2 * 10;
		npcDDY = 5 * -10;
		npcDDX2 = (int) (10 * -7.7f);

		npcBCX = 0;
		npcBCX2 = 0;
		npcBCY = 0;

		npcTX = 0;
		npcTY = 0;
		npcTX2 = 0;

		catchX = 10 * 10;
		catchX2 = (int) (10 * -0.6f);
		catchY = (int) (10 * -16.6f);

		CENTER = 30 * 19 / 10;
		CENTER_ = 10 * 5;
		CENTERAtk = 20 * 8;
		LEG = 157;

		ATKX = -5 * 2;
		ATKX2 = 89 * 2;

		ATKY = -5 * 2;
		ATKY2 = 69 * 2;

		is1 = true;
		is2 = false;
		is3 = false;
		is4 = true;

	}

}
