/*
 * Configures and drives an enemy NPC that switches to one of four random movement patterns after a
 * flagged attack. Setup comes either from the full constructor or from the static setNpc2 and
 * setOf calls applied to any NpcAction; both load the same textures, speeds and frame offsets.
 * dealTrueAtk chooses between waiting, walking and, once an attack is flagged, entering flee mode
 * by rolling a pattern through getType and setType. setType stores the pattern in typeState and
 * sets Action and Speed. Each later dealFlee call routes to the matching dealTypeN method, which
 * steers with setOf and hands round counting to npcActionDeal while no strike is running.
 */
package xixi.avg.npc;

import android.graphics.RectF;

import xixi.avg.HeroPlayer;
import xixi.utlis.Utils;

public class Npc2 extends Npc1 {

	/**
	 * Side flag set by setType1, setType2 and setType3 from where the hero stands; each pattern
	 * reads it to pick a direction, and dealType2 also toggles it.
	 */
	boolean isRunDown;

	public Npc2(HeroPlayer hero, boolean type, byte npcName) {
		super(hero, type, npcName);
	}

	/**
	 * Full NPC2 setup; the three-argument constructor only passes through to Npc1.
	 */
	public Npc2(HeroPlayer hero, byte npcName) {
		super(hero, false, npcName);
		SKILL1 = false;
		SKILL2 = false;
		oddOnAtkMiss = 25;

		/* 初始贴图 */
		setTextTureSp(NpcData.npc2Wait, NpcData.npc2Go, NpcData.npc2Atk,
				NpcData.npc2ByAtk, NpcData.npc2Down, NpcData.npc2Die,
				NpcData.npc2ByCatch, NpcData.npc2Down);
		/* 设置状态 */
		npcBs.setFrameSequenceTrue(npcWait, null);
		/* 出现时坐标 */
		setPosition(50, 200);
		npcBs.setISFrame(false, 0);
		/* 固定方向 */
		npcBs.setTurn(true);

		/* 移动速度 */
		speedMin = 35;
		speedMax = 65;
		speed = Utils.getRandom(7, 10);
		// speedY is speedX scaled by 480/800, so a roll of 50 gives speedX 5.0 and speedY 3.0.
		speedX = Utils.getRandom(speedMin, speedMax) / 10f;
		speedY = 480.0F * speedX / 800.0F;
		shadow_y = 24;
		shadow_y2 = 5;

		catchw = 12;

		throwY_ = 110;

		accOdds = 16;
		sib.setSpeed(15, 14);
		sib.setChageSp(6, 5);

		setAtkFram(3, 5);
		setAtkFram(false, false);

		/* 设置中心点 */
		setOf();

		/* 散步的范围 */
		accScope = 120;

		byatkOddS = 12;
		/* 设置音效 */
		initSound();
	}

	/**
	 * Pattern 2: while countAction is 0 the NPC paces up and down against the hero's shadow. At
	 * countAction 1 it faces the hero and strikes only when its attack box touches the hero and
	 * its body box touches the hero's shadow. After the strike's last frame countAction jumps
	 * straight to Action.
	 */
	private void dealType2() {
		if (isFlee) {
			frameIndex = 0;

			RectF heroRec = hero.getHeroRectF();
			RectF heroShadow = hero.getHeroShadow();
			if (countAction == 1) {// 攻击sta
				if (heroRec.centerX() >= hitIsAtk.centerX()) {
					setOri(RIGHT, true);
				} else {
					setOri(LEFT, true);
				}
				if (Utils.isRectF(hitOnAtk, heroRec)
						&& Utils.isRectF(hitIsAtk, heroShadow) && !isAtkTure) {
					setNpc2Atk(heroRec);
					isAtkTure = true;
				} else if (isAtkTure) {
					// 攻击
					atk();
					if (npcBs.isLastFrame()) {
						isAtkTure = false;
						countAction = Action;
					}
				}
			} else if (countAction == 0) {// 攻击stp

				RectF heroRecShadow = hero.getHeroShadow();
				// isRunDown decides which vertical step is taken while the two shadows overlap and
				// which is taken while they do not.
				if (!isRunDown) {
					if (Utils.isRectF(shadow, heroRecShadow)) {
						setOri(UP, false);
					} else {
						setOri(DOWN, false);
						if (Utils.isRectF(shadow, heroRecShadow)) {
							isRunDown = true;
						}
					}
				} else {// up

					if (Utils.isRectF(shadow, heroRecShadow)) {
						setOri(DOWN, false);
					} else {
						setOri(UP, false);
						if (Utils.isRectF(shadow, heroRecShadow)) {
							isRunDown = false;
						}
					}
				}
			}
			if (!isAtkTure)
				npcActionDeal();
		}
	}

	/**
	 * Pattern 3: setType3 sets isRunDown when the hero is left of the NPC, so npcX > heroX already
	 * holds. The NPC strikes at once if its attack box is clear of the hero; otherwise it walks
	 * right, away from the hero, until the box no longer overlaps. After the strike countAction
	 * becomes 1 and the NPC walks vertically toward the hero's bottom edge with Speed 10.
	 */
	private void dealType3() {
		if (isFlee) {
			frameIndex = 0;
			RectF heroRec = hero.getHeroRectF();
			if (countAction == 0) {
				float heroX = heroRec.centerX();
				float npcX = hitIsAtk.centerX();
				if (isRunDown) {
					if (npcX > heroX && !Utils.isRectF(hitOnAtk, heroRec)
							&& !isAtkTure) {
						setNpc2Atk(heroRec);
						isAtkTure = true;
					} else if (isAtkTure) {
						// 攻击
						atk();
						if (npcBs.isLastFrame()) {
							isAtkTure = false;
							countSpeed = 0;
							countAction = 1;
							setGo();
							Speed = 10;// 向前进的速度
						}
					} else {
						setOri(RIGHT, false);
					}
				} else {
					if (npcX < heroX && !Utils.isRectF(hitOnAtk, heroRec)
							&& !isAtkTure) {
						setNpc2Atk(heroRec);
						isAtkTure = true;
					} else if (isAtkTure) {
						// 攻击
						atk();
						if (npcBs.isLastFrame()) {
							isAtkTure = false;
							countSpeed = 0;
							countAction = 1;
							setGo();
							Speed = 10;// 向前进的速度
						}
					} else {
						setOri(LEFT, false);
					}
				}
			} else {// 向前走sta;
				if (heroRec.bottom >= hitIsAtk.bottom) {
					setOri(UP, false);
				} else {
					setOri(DOWN, false);
				}
			}
			if (!isAtkTure)
				npcActionDeal();
		}
	}

	/** 无条件远离~.~ */
	private void dealType4() {
		dealFleeS();
	}

	/**
	 * Turns any NpcAction into an NPC2 in place: it sets the same values as the full constructor,
	 * reinitialises sib, and resets the bomb, HP display, play, death and flee flags. Frame
	 * offsets are not set here; they come from a separate setOf(npc) call.
	 */
	public static void setNpc2(NpcAction npc) {
		npc.type = false;
		npc.SKILL1 = false;
		npc.SKILL2 = false;
		npc.oddOnAtkMiss = 25;
		npc.npcName = NpcData.NPC2;
		/* 初始贴图 */
		npc.setTextTureSp(NpcData.npc2Wait, NpcData.npc2Go, NpcData.npc2Atk,
				NpcData.npc2ByAtk, NpcData.npc2Down, NpcData.npc2Die,
				NpcData.npc2ByCatch, NpcData.npc2Down);
		/* 设置状态 */
		npc.setWait();
		/* 固定方向 */
		npc.npcBs.setISFrame(false, 0);
		npc.npcBs.setTurn(true);
		/* 移动速度 */
		npc.speedMin = 35;
		npc.speedMax = 65;
		npc.speed = Utils.getRandom(7, 10);
		npc.speedX = Utils.getRandom(npc.speedMin, npc.speedMax) / 10f;
		npc.speedY = 480.0F * npc.speedX / 800.0F;
		npc.shadow_y = 24;
		npc.shadow_y2 = 5;
		npc.catchw = 12;
		npc.throwY_ = 110;
		npc.accOdds = 16;
		npc.sib.init();
		npc.sib.setSpeed(15, 14);
		npc.sib.setChageSp(6, 5);
		npc.setAtkFram(3, 5);
		npc.setAtkFram(false, false);
		/* 散步的范围 */
		npc.accScope = 120;
		npc.byatkOddS = 12;
		npc.isBom = false;
		npc.isShowHp = false;
		npc.setIsPlay(false);
		npc.setDie(false);
		npc.isFlee = false;
	}

	/**
	 * Same offsets as the instance setOf, written onto another NpcAction; a change to one should
	 * be mirrored in the other.
	 */
	public static void setOf(NpcAction npc) {
		// 不移动
		npc.npcWX = 0;
		npc.npcWY = 0;
		npc.npcWX2 = 0;
		// 走
		npc.npcGX = -12;
		npc.npcGY = 0;
		npc.npcGX2 = 4;
		// 攻击sta
		npc.npcAX = -18;
		npc.npcAY = 41;
		npc.npcAX2 = -210;
		// 攻击stp
		npc.npcBAX = -140;
		npc.npcBAY = 30;
		npc.npcBAX2 = 6;
		// 防御显示
		npc.npcDX = -110;
		npc.npcDY = 112;
		npc.npcDX2 = -35;
		npc.npcDDX = -162;
		npc.npcDDY = 76;
		npc.npcDDX2 = -51;
		// 冲向敌人
		npc.CENTER = 90;
		npc.CENTER_ = 80;
		npc.CENTERAtk = 170;
		npc.LEG = 111;
		// 攻击 箱子
		npc.ATKX = 40;
		npc.ATKX2 = 278;
		npc.ATKY = 90;
		npc.ATKY2 = 138;
		// 阴影遮蔽位置,投掷到最高点
		npc.npcTX = -110;
		npc.npcTY = 112;
		npc.npcTX2 = -35;
		// 被捕捉位置
		npc.catchX = 140;
		npc.catchX2 = 50;
		npc.catchY = -110;
		npc.is1 = false;
		npc.is2 = true;
		npc.is3 = false;
		npc.is4 = true;
	}

	@Override
	void dealAtk() {
		super.dealAtk();
	}

	@Override
	void dealFlee() {
		// A typeState outside 1 to 4, such as 0, does nothing here.
		switch (typeState) {
		case 1:
			dealType1();
			break;
		case 2:
			dealType2();
			break;
		case 3:
			dealType3();
			break;
		case 4:
			dealType4();
			break;
		}
	}

	/**
	 * Pattern 4 moves away from the hero. At countAction 1 it moves vertically by runPlace: 2
	 * means down, and any other value means up. At any other countAction it walks horizontally
	 * away from the hero's centre.
	 */
	void dealFleeS() {
		if (isFlee) {
			frameIndex = 0;
			if (countAction == 1) {
				if (runPlace == 2) {
					setOri(DOWN, false);
				} else {
					setOri(UP, false);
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
	 * Three outcomes. A flagged attack switches to walking frames and starts flee mode with a
	 * freshly rolled pattern. If atkOn differs from atkOnCount, the NPC waits. Otherwise it starts
	 * walking. The counters are reset only when setWait or setMessage returns true.
	 */
	@Override
	void dealTrueAtk() {
		if (isAtkTure) {
			setMessage(npcGX, npcGY, npcGX2, npcGo);
			isAtkTure = false;
			countAction = 0;
			countSpeed = 0;
			ismove = true;
			isFlee = true;
			setType(getType());
		} else if (atkOn != atkOnCount) {
			// 如果不进行攻击
			if (setWait()) {
				countAction = 0;
				countSpeed = 0;
				frameIndex = 0;
			}
		} else {
			// 设置攻击状态
			if (setMessage(npcGX, npcGY, npcGX2, npcGo)) {
				setAction(GO);
				countAction = 0;
				countSpeed = 0;
				frameIndex = 0;
			}
		}
	}

	/**
	 * Pattern 1 runs past the hero at doubled speed. setType1 sets isRunDown when the hero is to
	 * the right, so the NPC heads right until its centre is beyond the hero's and its body box is
	 * clear, then strikes back toward the hero. Example: with the hero's centre at 300 and the
	 * NPC's at 250, the NPC keeps heading right; at 310 it strikes facing left. The rest matches
	 * dealType3, but the overlap test uses hitIsAtk instead of hitOnAtk.
	 */
	void dealType1() {
		if (isFlee) {
			frameIndex = 0;
			RectF heroRec = hero.getHeroRectF();
			if (countAction == 0) {
				float heroX = heroRec.centerX();
				float npcX = hitIsAtk.centerX();
				if (isRunDown) {
					if (npcX > heroX && !Utils.isRectF(hitIsAtk, heroRec)
							&& !isAtkTure) {
						setNpc2Atk(heroRec);
						isAtkTure = true;
					} else if (isAtkTure) {
						// 攻击
						atk();
						if (npcBs.isLastFrame()) {
							isAtkTure = false;
							countSpeed = 0;
							countAction = 1;
							setGo();
							Speed = 10;// 向前进的速度
						}
					} else {
						setOri(RIGHT, true);
					}
				} else {
					if (npcX < heroX && !Utils.isRectF(hitIsAtk, heroRec)
							&& !isAtkTure) {
						setNpc2Atk(heroRec);
						isAtkTure = true;
					} else if (isAtkTure) {
						// 攻击
						atk();
						if (npcBs.isLastFrame()) {
							isAtkTure = false;
							countSpeed = 0;
							countAction = 1;
							setGo();
							Speed = 10;// 向前进的速度
						}
					} else {
						setOri(LEFT, true);
					}
				}
			} else {// 向前走sta;
				if (heroRec.bottom >= hitIsAtk.bottom) {
					setOri(UP, false);
				} else {
					setOri(DOWN, false);
				}
			}
			if (!isAtkTure)
				npcActionDeal();
		}
	}

	/**
	 * Rolls the flee pattern that dealTrueAtk passes to setType; Npc3 overrides the range.
	 */
	int getType() {
		return (byte) Utils.getRandom(1, 4);
	}

	/**
	 * Rerolls normal speed without setSpeed's doubling: a roll of 40 gives speedX 4.0 and speedY
	 * 2.4.
	 */
	@Override
	void replace() {
		speedX = Utils.getRandom(speedMin, speedMax) / 10f;
		speedY = 480.0F * speedX / 800.0F;
	}

	/**
	 * Starts one strike. The NPC faces the hero, turning left on a tie, then loads the attack
	 * frame offsets, stops moving and rolls atk with Utils.getRandom(ATKMIN, ATKMAX).
	 */
	void setNpc2Atk(RectF heroRec) {
		if (heroRec.centerX() <= hitIsAtk.centerX()) {
			setOri(LEFT, true);
		} else {
			setOri(RIGHT, true);
		}

		setMessage(npcAX, npcAY, npcAX2, npcAtk);
		atkCount = 0;
		ismove = false;
		atk = Utils.getRandom(ATKMIN, ATKMAX);
		setAction(ATK);
	}

	@Override
	void setOf() {
		// 不移动
		npcWX = 0;
		npcWY = 0;
		npcWX2 = 0;
		// 走
		npcGX = -12;
		npcGY = 0;
		npcGX2 = 4;
		// 攻击sta
		npcAX = -18;
		npcAY = 41;
		npcAX2 = -210;
		// 攻击stp
		npcBAX = -140;
		npcBAY = 30;
		npcBAX2 = 6;
		// 防御显示
		npcDX = -110;
		npcDY = 112;
		npcDX2 = -35;
		npcDDX = -162;
		npcDDY = 76;
		npcDDX2 = -51;
		// 冲向敌人
		CENTER = 90;
		CENTER_ = 80;
		CENTERAtk = 170;
		LEG = 111;
		// 攻击 箱子
		ATKX = 40;
		ATKX2 = 278;
		ATKY = 90;
		ATKY2 = 138;
		// 阴影遮蔽位置,投掷到最高点
		npcTX = -110;
		npcTY = 112;
		npcTX2 = -35;
		// 被捕捉位置
		catchX = 140;
		catchX2 = 50;
		catchY = -110;

		is1 = false;
		is2 = true;
		is3 = false;
		is4 = true;
	}

	/**
	 * Any type outside 1 to 4 keeps the Action and Speed of the previous pattern, but typeState
	 * and both counters still change.
	 */
	void setType(int type) {
		typeState = type;
		switch (type) {
		case 1:
			setType1();
			break;
		case 2:
			setType2();
			break;
		case 3:
			setType3();
			break;
		case 4:
			setType4();
			break;
		}
		countSpeed = 0;
		countAction = 0;
	}

	/**
	 * Two rounds starting with Speed 40 at doubled speed; isRunDown is true when the hero's centre
	 * is at or right of the NPC's.
	 */
	void setType1() {
		Action = 2;
		Speed = 40;
		setSpeed();
		if (hero.getHeroRectF().centerX() >= hitIsAtk.centerX()) {
			isRunDown = true;
		} else {
			isRunDown = false;
		}
	}

	private void setSpeed() {
		// Doubles the normal roll: a roll of 50 gives speedX 10.0 and speedY 6.0.
		speedX = Utils.getRandom(speedMin, speedMax) * 2 / 10f;
		speedY = 480.0F * speedX / 800.0F;
	}

	private void setType2() {
		Action = 2;
		Speed = 10;
		// This compares bottom edges, not centres: isRunDown is true when the hero's bottom is
		// level with or below the NPC's.
		if (hero.getHeroRectF().bottom >= hitIsAtk.bottom) {
			isRunDown = true;
		} else {
			isRunDown = false;
		}
	}

	private void setType3() {
		Action = 1;
		Speed = 35;
		// The reverse of setType1: isRunDown is true when the hero's centre is at or left of the
		// NPC's.
		if (hero.getHeroRectF().centerX() <= hitIsAtk.centerX()) {
			isRunDown = true;
		} else {
			isRunDown = false;
		}
	}

	private void setType4() {
		// Only Action and Speed change, because pattern 4 never reads isRunDown.
		Action = 2;
		Speed = 15;
	}
}
