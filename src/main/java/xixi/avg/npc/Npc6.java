/*
 * Runs one enemy type on top of Npc1 by overriding its per-frame hooks. Every call to deal()
 * advances a counter, and every tenth call runs a timed skill: the enemy plays its down animation,
 * reappears at a random spot beside the hero, then strikes or waits. While that skill runs, the
 * base update is skipped and hits are refused. Outside the skill, dealTrue picks one of two
 * retreat patterns and dealFlee runs it through typeState. The second pattern backs away to a
 * horizontal gap, then makes vertical passes that end in attacks, with oriNpc3 and isMaxX carrying
 * state between frames.
 */
package xixi.avg.npc;

import android.graphics.RectF;

import xixi.avg.HeroPlayer;
import xixi.utlis.Utils;

public class Npc6 extends Npc1 {
	/**
	 * Direction of the current vertical pass: 1 steps up toward the hero shadow's top and 2 steps
	 * down toward its bottom; only these two have a case in dealNpc3Run.
	 */
	private byte oriNpc3;
	private boolean isShow;
	private boolean isMaxX;
	private boolean isSk1;
	boolean isRunDown;

	/**
	 * Counts skill-timer checks, which happen once per ten deal() calls; it is reset whenever the
	 * skill starts.
	 */
	private byte SK1onTime;

	private int Sk1waitTime;

	/**
	 * Bounds for drawing Sk1waitTime, set to 25 and 50 by the constructor through setTime, so the
	 * skill returns after roughly 250 to 500 deal() calls in GO or WAIT.
	 */
	private int SK1MIN, SK1MAX;
	private static final int OFFUD = 45;
	private static final int OFFLR = 40;
	/**
	 * Horizontal band kept from the hero in dealHitMove: closer than movexMin (80) backs off,
	 * farther than movex (220) closes in.
	 */
	private int movex = 220;
	private int movexMin = 80;

	/**
	 * Horizontal gap a type-2 retreat must open before its vertical passes begin.
	 */
	int ATKONX = 140;

	/**
	 * Passes straight to Npc1 without any of the setup done by the two-argument constructor.
	 */
	public Npc6(HeroPlayer _hero, boolean _isRet, byte type) {
		super(_hero, _isRet, type);
	}

	public Npc6(HeroPlayer _hero, byte type) {
		super(_hero, true, type);
		oddOnAtkMiss = 30;
		SKILL1 = true;
		SKILL3 = true;
		SKILL4 = true;
		setTextTureSp(NpcData.npc6Wait, NpcData.npc6Go, NpcData.npc6Atk, NpcData.npc6ByAtk,
				NpcData.npc6Down, NpcData.npc6Die, NpcData.npc6Show, NpcData.npc6Down);
		speed = Utils.getRandom(10, 13);
		{
			speedMin = 40;
			speedMax = 65;
		}
		// speedX falls between 4.0 and 6.5, and speedY scales it by 480/800, so speedX 5.0 gives
		// speedY 3.0.
		speedX = Utils.getRandom(speedMin, speedMax) / 10.0f;
		speedY = 480.0f * speedX / 800.0f;
		shadow_y2 = 5 * 3;
		catchw = 10 * 3;
		throwY_ = 50 * 3;
		shadow_y = 23 * 3 + 1;

		ismove = true;
		setOf();
		setOri(LEFT, true);
		setAtkFram(2);
		setAtkFram(true);
		setPosition(50 * 6, 50 * 3);
		setMessage(npcBCX, npcBCY, npcBCX2, npcByCatch);

		accOdds = 8;
		accScope = 140;
		byatkOddS = 20;
		{
			// Skill wait drawn between 25 and 50 timer checks.
			setTime(25, 50);
		}
	}

	/**
	 * Called from dealGo while the attack box overlaps the hero. Once atkCount reaches atk it
	 * attacks; otherwise it only turns when the gap leaves the 80–220 band. Example: hero centre
	 * 50 px right of the enemy, with a higher bottom edge, gives LEFTTOP with false. Inside the
	 * band the orientation is left unchanged.
	 */
	private void dealHitMove(RectF hero_) {
		if (atkCount >= atk) {
			npcOnAtk(hero_, true);
		} else {
			float hx = hero_.centerX();
			float x = hitIsAtk.centerX();
			float hy = hero_.bottom;
			float y = hitIsAtk.bottom;
			if (hx > x) {
				// 英雄在敌人右边
				if (hx - x < movexMin) {
					// 如果太小
					// 跑到英雄左边
					if (hy < y) {
						// 如果英雄在敌人上面
						setOri(LEFTTOP, false);
					} else {
						// 如果英雄在敌人下面
						setOri(LEFTDOWN, false);
					}
				} else if (hx - x > movex) {
					// 如果太大
					// 跑到英雄右边
					if (hy < y) {
						// 如果英雄在敌人上面
						setOri(RIGHTTOP, true);
					} else {
						// 如果英雄在敌人下面
						setOri(RIGHTDOWN, true);
					}
				}
			} else {
				// 敌人在英雄右边
				if (x - hx < movexMin) {
					// 如果太小
					// 跑到英雄右边
					if (hy < y) {
						// 如果英雄在敌人上面
						setOri(RIGHTTOP, false);
					} else {
						// 如果英雄在敌人下面
						setOri(RIGHTDOWN, false);
					}
				} else if (x - hx > movex) {
					// 如果太大
					// 跑到英雄左边
					if (hy < y) {
						// 如果英雄在敌人上面
						setOri(LEFTTOP, true);
					} else {
						// 如果英雄在敌人下面
						setOri(LEFTDOWN, true);
					}
				}
			}
			// Restarts walking if an earlier step stopped movement.
			if (!ismove) {
				setGo();
			}
		}
	}

	/**
	 * One frame of a vertical pass. The enemy moves by speedY until the next step would cross the
	 * hero shadow edge, then starts an attack. Later calls play atk() to the last frame, restore
	 * the walk animation, count one action, pick the next direction, draw a new Speed of 20–40,
	 * and clear isMaxX so dealType2 checks the horizontal gap again.
	 */
	private void dealNpc3Run() {
		RectF hero_ = hero.getHeroShadow();
		RectF npc = shadow;
		switch (oriNpc3) {
		case 1:
			if (npc.bottom - speedY > hero_.top && !isAtkTure) {
				setMove(0, -speedY);
			} else {
				if (!isAtkTure) {
					isAtkTure = true;
					ismove = false;
					setNpc2Atk(hero.getHeroRectF());
				} else {
					if (isAtkTure) {
						atk();
						if (npcBs.isLastFrame()) {
							setMessage(npcGX, npcGY, npcGX2, npcGo);
							isAtkTure = false;
							countSpeed = 0;
							countAction++;
							oriNpc3 = Utils.getRandom(0, 1) == 1 ? (byte) 2
									: (byte) 3;
							if (oriNpc3 == 3 || oriNpc3 == 4) {
								// 下面
								isRunDown = !isRunDown;
							}
							Speed = Utils.getRandom(20, 40);
							isMaxX = false;
							ismove = true;
						}
					}
				}
			}
			break;

		case 2:
			if (npc.top + speedY < hero_.bottom && !isAtkTure) {
				setMove(0, speedY);
			} else {
				if (!isAtkTure) {
					isAtkTure = true;
					ismove = false;
					setNpc2Atk(hero.getHeroRectF());
				} else {
					if (isAtkTure) {
						atk();
						if (npcBs.isLastFrame()) {
							setMessage(npcGX, npcGY, npcGX2, npcGo);
							isAtkTure = false;
							countSpeed = 0;
							countAction++;

							oriNpc3 = Utils.getRandom(0, 1) == 1 ? (byte) 1
									: (byte) 4;
							if (oriNpc3 == 3 || oriNpc3 == 4) {
								// 下面
								isRunDown = !isRunDown;
							}
							Speed = Utils.getRandom(20, 40);
							isMaxX = false;
							ismove = true;
						}
					}
				}
			}

			break;
		}

		// The frame counter only runs while not attacking, so the attack animation is not cut
		// short by npc3ActionDeal.
		if (!isAtkTure) {
			npc3ActionDeal();
		}
	}

	/**
	 * The timer check must come first so a skill it starts gets its first frame advanced in the
	 * same call.
	 */
	private void dealSk1() {
		dealTimeAtk();
		dealsk1True();
	}

	private void dealTimeAtk() {
		if (!isSk1 && (action == GO || action == WAIT)) {
			// Post-increment compares the old count, so with Sk1waitTime 30 the skill starts on
			// the 31st eligible check.
			if (Sk1waitTime <= SK1onTime++) {
				isSk1 = true;
				SK1onTime = 0;
				Sk1waitTime = Utils.getRandom(SK1MIN, SK1MAX);
				setMessage(npcDX, npcDY, npcDX2, npcDown);
			}
		}
	}

	/**
	 * Two phases share the flags. Until isShow is set, it steps the down animation and, on its
	 * last frame, switches to the catch animation and relocates. When that ends, atkHero() decides
	 * between an attack and waiting, and both flags clear. It advances frames itself because
	 * deal() skips the base update during the skill.
	 */
	private void dealsk1True() {
		if (isSk1) {
			npcBs.NextFrame();
			if (!isShow) {
				if (npcBs.isLastFrame()) {
					setMessage(npcDX, npcDY, npcDX2, npcByCatch);
					getHeroPlace();
					isShow = true;
				}
			} else {
				if (npcBs.isLastFrame()) {
					if (atkHero()) {
						setAtk(0, 0);
						isFlee = false;
					} else {
						setWait();
					}
					isSk1 = false;
					isShow = false;
				}
			}
		}
	}

	/**
	 * Picks one of four spots: cases 1 and 2 sit left of the hero facing RIGHT, and cases 3 and 4
	 * sit right of it facing LEFT. For example, case 3 gives x between hero right and right + 40.
	 */
	private void getHeroPlace() {// 螳交位置
		RectF heroRectF = hero.getHeroRectF();

		switch (Utils.getRandom(1, 4)) {
		case 1:
			float y = (heroRectF.top + OFFUD - LEG) + Utils.getRandom(22, 90);
			float x = (heroRectF.left - OFFLR - CENTER_ - CENTER)
					+ Utils.getRandom(-OFFLR, OFFLR / 2);
			setOri(RIGHT, true);
			setPosition(x, y);
			break;

		case 2:
			y = (heroRectF.bottom + OFFUD - LEG)
					+ Utils.getRandom(-OFFUD, OFFUD / 3);
			x = (heroRectF.left - OFFLR - CENTER_ - CENTER)
					+ Utils.getRandom(-OFFLR, OFFLR / 2);
			setOri(RIGHT, true);
			setPosition(x, y);
			break;

		case 3:
			y = (heroRectF.top + OFFUD - LEG) + Utils.getRandom(22, 90);
			x = (heroRectF.right + OFFLR) + Utils.getRandom(-OFFLR, 0);
			setOri(LEFT, true);
			setPosition(x, y);
			break;

		case 4:
			y = (heroRectF.bottom + OFFUD - LEG)
					+ Utils.getRandom(-OFFUD, OFFUD / 3);
			x = (heroRectF.right + OFFLR) + Utils.getRandom(-OFFLR, 0);
			setOri(LEFT, true);
			setPosition(x, y);
			break;
		}
	}

	/**
	 * countSpeed counts frames up to Speed, then one action is recorded and an attack starts with
	 * a fresh Speed. Once Action actions are done, typeState 0 makes dealFlee do nothing further
	 * and the enemy waits.
	 */
	private void npc3ActionDeal() {
		if (countAction < Action) {
			if (countSpeed == Speed) {
				countSpeed = 0;
				countAction++;
				Speed = Utils.getRandom(SPEEDMIN, SPEEDMAX);
				setNpc2Atk(hero.getHeroRectF());
				isAtkTure = true;
				ismove = false;
			} else {
				countSpeed++;
			}
		} else if (countAction >= Action) {
			typeState = 0;
			setWait();
		}
	}

	/**
	 * Frame divider so dealSk1 runs once per ten deal() calls.
	 */
	private int iii = 0;

	public void deal() {
		if (!isSk1) {
			super.deal();
		} else {
			// Only the health-bar timer keeps running during the skill.
			showHpTimeDeal();
		}
		iii++;
		if (iii >= 10) {
			iii = 0;
			dealSk1();
		}
	}

	/**
	 * Faces the hero first, and resets the attack counters only when setMessage reports true.
	 */
	void setNpc2Atk(RectF hero_) {
		if (hero_.centerX() <= hitIsAtk.centerX()) {
			setOri(LEFT, true);
		} else {
			setOri(RIGHT, true);
		}
		if (setMessage(npcAX, npcAY, npcAX2, npcAtk)) {
			atkCount = 0;
			ismove = false;
			atk = Utils.getRandom(ATKMIN, ATKMAX);
			setAction(ATK);
		}
	}

	/**
	 * Per-animation drawing offsets (wait, go, attack, hit, down) and hit-box sizes, read later by
	 * the setMessage calls that switch animations.
	 */
	void setOf() {
		npcWX2 = 0;
		npcWY = 0;
		npcWX = -6 * 3;

		npcGX2 = -2 * 5;
		npcGY = -1 * 5;
		npcGX = 2 * 0;

		npcAX2 = -21 * 5;
		npcAY = 14 * 5;
		npcAX = 2 * (-50);

		npcBAX2 = 0 * 5;
		npcBAY = -1 * 3;
		npcBAX = 10 * 3;

		npcDX2 = 1 * 5;
		npcDY = -2 * 3;
		npcDX = 8 * 2;

		npcDDX2 = 1 * 5;
		npcDDY = -2 * 3;
		npcDDX = 8 * 2;

		CENTER = 9 * 9;
		CENTER_ = 20 * 23 / 10;
		CENTERAtk = 20 * 9;
		LEG = 13 * 15;

		ATKX = -5 * 10;
		ATKX2 = 89 * 2;

		ATKY = -2 * 10;
		ATKY2 = 59 * 2;

		is1 = false;
		is2 = false;
		is3 = true;
		is4 = false;

	}

	void setTime(int min, int max) {
		SK1MIN = min;
		SK1MAX = max;
	}

	/**
	 * With no overlap, a diagonal is chosen only when the enemy is clear of the hero by more than
	 * one step on both axes; otherwise the heading is unchanged.
	 */
	void dealGo() {
		RectF hero_ = hero.getHeroRectF();
		if (Utils.isRect(hitOnAtk, hero_)) {
			dealHitMove(hero_);
		} else {
			if (hitIsAtk.left - speedX > hero_.right
					&& leg_y - speedY > hero.leg_y) {
				setOri(LEFTTOP, true);
			} else if (hitIsAtk.right + speedX < hero_.left
					&& leg_y + speedY < hero.leg_y) {
				setOri(RIGHTDOWN, true);
			} else if (hitIsAtk.left - speedX > hero_.right
					&& leg_y + speedY < hero.leg_y) {
				setOri(LEFTDOWN, true);
			} else if (hitIsAtk.right + speedX < hero_.left
					&& leg_y - speedY > hero.leg_y) {
				setOri(RIGHTTOP, true);
			}
		}
	}

	/**
	 * typeState 0, set when a retreat finishes, matches no case.
	 */
	void dealFlee() {
		switch (typeState) {
		case 1:
			dealType1();

			break;

		case 2:
			dealType2();

			break;
		}
	}

	/**
	 * Hits are ignored while the skill runs.
	 */
	public boolean setActionByAtk(boolean _is, byte _Q, float _w) {
		if (isSk1) {
			return false;
		} else {
			return super.setActionByAtk(_is, _Q, _w);
		}
	}

	// 是否攻击
	void dealTrue() {
		// Type 1 runs 2 actions of 15 frames each; type 2 runs 3–10 actions of 40 frames.
		// isRunDown records whether the hero is at or right of the enemy centre, which decides the
		// side dealType2 measures from.
		typeState = getType();
		switch (typeState) {
		case 1:
			Action = 2;
			Speed = 15;
			break;
		case 2:
			Action = Utils.getRandom(3, 10);
			Speed = 40;
			if (hero.getHeroRectF().centerX() >= hitIsAtk.centerX()) {
				isRunDown = true;
			} else {
				isRunDown = false;
			}
			break;
		}
	}

	void dealAtk() {
		if (!isFlee) {
			atk();
		}
		if (npcBs.isLastFrame() && !isFlee) {
			atkOnCount++;
			frameIndex = 0;
			// The attack cycle ends once the repeat count reaches atkOn or atkHero() fails; atkOn
			// wraps to 1 at ATKONMAX, which is redrawn as 1 or 2.
			if (atkOn == atkOnCount || !atkHero()) {
				atkOnCount = 0;
				atkOn++;
				if (atkOn >= ATKONMAX) {
					ATKONMAX = Utils.getRandom(1, 2);
					atkOn = 1;
				}
				dealTrueAtk();
			}
		}
	}

	/**
	 * At the end of the hit animation, a random roll with 20 can start the skill at once,
	 * resetting its timer. Otherwise the base reaction from dealByAtk runs, falling back to
	 * waiting.
	 */
	void dealByAtk1() {
		if (npcBs.isLastFrame()) {
			if (isBom) {
				invic = 0;
			}
			isBom = false;
			backAtkC = 0;
			if (Utils.getRandom(20)) {
				SK1onTime = 0;
				Sk1waitTime = Utils.getRandom(SK1MIN, SK1MAX);

				setMessage(npcDX, npcDY, npcDX2, npcDown);
				isSk1 = true;
			} else if (!dealByAtk()) {
				setWait();
			}
		}
	}

	int getType() {
		return Utils.getRandom(1, 2);
	}

	void dealType1() {
		if (isFlee) {
			frameIndex = 0;
			// On the second action it strikes if atkHero() allows, else waits; on other counts it
			// turns horizontally, away from the side the hero is on.
			if (countAction == 1) {
				if (atkHero()) {

					setAtk(0, 0);
					isFlee = false;
				} else {
					setWait();
				}

			} else {
				if (hero.getHeroRectF().centerX() >= hitIsAtk.centerX()) {
					setOri(LEFT, false);
				} else {
					setOri(RIGHT, false);
				}
			}
			npcActionDeal();
		}
	}

	/**
	 * Steps horizontally until the gap reaches ATKONX, then stops, draws a pass direction of 1 or
	 * 2 and hands each later frame to dealNpc3Run until isMaxX clears.
	 */
	void dealType2() {
		if (isFlee) {
			float hx = hero.getHeroRectF().centerX();
			float x = hitIsAtk.centerX();
			if (isRunDown) {
				if (!isMaxX) {

					if (hx - x >= ATKONX) {
						Speed = Utils.getRandom(20, 40);
						ismove = false;
						isMaxX = true;
						oriNpc3 = (byte) Utils.getRandom(1, 2);
					} else {
						setOri(LEFT, false);
					}
				} else {
					dealNpc3Run();
				}
			} else {
				if (!isMaxX) {
					if (x - hx >= ATKONX) {
						Speed = Utils.getRandom(20, 40);
						ismove = false;
						isMaxX = true;
						oriNpc3 = (byte) Utils.getRandom(1, 2);
					} else {
						setOri(RIGHT, false);
					}
				} else {
					dealNpc3Run();
				}
			}
		}
	}

}
