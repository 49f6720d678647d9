/*
 * Drives an assassin-type enemy that keeps vanishing and reappearing next to the hero. While
 * isShow is set, dealNpc1 feeds dealShow, which counts hideOnTime up to a random hideTime while
 * wandering in random directions. When the count matches, Show runs three stages: a vanish
 * animation, an invisible pause of SHOW ticks in which draw renders nothing, and a reappear
 * animation at a corner beside the hero. ShowEndAtk then either starts an attack or switches to
 * walking and clears isShow. setNpc4 applies the same setup to an existing NpcAction.
 */
package xixi.avg.npc;

import android.graphics.Canvas;
import android.graphics.RectF;

import xixi.avg.HeroPlayer;
import xixi.avg.MyScreen;
import xixi.utlis.Utils;

public class Npc4 extends Npc3 {

    // 出场的位置
    private static final int OFFLR = 40, OFFUD = 45;
    // 出现一次等待几次时间
    private static final byte TIMEMIN = 10, TIMEMAX = 60;
    // 隐藏次数
    private int hideOnTime;
    // 是否处于出现状态
    private boolean isOnShow;
	public Npc4(HeroPlayer heroPlayer,byte npcName) {
		super(heroPlayer, false,npcName);
		SKILL1 = true;
		SKILL4 = false;
		oddOnAtkMiss = 30;

		setTextTureSp(NpcData.npc4Wait, NpcData.npc4Go, NpcData.npc4Atk, NpcData.npc4ByAtk, NpcData.npc4Down,
				NpcData.npc4Die, NpcData.npc4ByCatch, NpcData.npc4Down);
		speedMin = 35;
		speedMax = 60;
		speed = Utils.getRandom(8, 11);

		shadow_y2 = 15;
		catchw = 30;
		sib.setSpeed(15, 14);
		sib.setChageSp(10, 5);
		throwY_ = 150;
		shadow_y = 55;
		ATKONX = 180;
		isShow = true;
		ismove = true;
		hideTime = Utils.getRandom(10, 60);
		// setOf has to run before setPosition, because the spawn x is computed from LEG, which
		// setOf sets to 260.
		setOf();
		setOri(LEFT, true);
		setAtkFram(3, 4);
		setAtkFram(true, true);

		setMessage(npcBCX, npcBCY, npcBCX2, npcByCatch);
		accOdds = 8;
		accScope = 150;
		byatkOddS = 20;
		setPosition(MyScreen.mapb - LEG, 50);
		initSound();
	}
	public Npc4(HeroPlayer heroPlayer, boolean type2,byte npcName) {
		super(heroPlayer, type2,npcName);
		// Only the hide interval is chosen here; everything else comes from the superclass
		// constructor.
		hideTime = Utils.getRandom(10, 60);
	}

	/**
	 * 将action设置为npc4
	 */
	public static void setNpc4(NpcAction action) {
		action.SKILL1 = true;
		action.SKILL4 = false;
		action.oddOnAtkMiss = 30;

		action.setWait();
		action.setTextTureSp(NpcData.npc4Wait, NpcData.npc4Go, NpcData.npc4Atk, NpcData.npc4ByAtk,
				NpcData.npc4Down, NpcData.npc4Die, NpcData.npc4ByCatch, NpcData.npc4Down);
		action.speedMin = 35;
		action.speedMax = 60;
		action.speed = Utils.getRandom(8, 11);

		action.shadow_y2 = 15;
		action.catchw = 30;
		action.sib.init();
		action.sib.setSpeed(15, 14);
		action.sib.setChageSp(10, 5);
		action.throwY_ = 150;
		action.shadow_y = 55;
		action.isShow = true;
		action.ismove = true;

		action.setOf();
		action.setOri(LEFT, true);
		action.setAtkFram(3, 4);
		action.setAtkFram(true, true);

		action.setMessage(action.npcBCX, action.npcBCY, action.npcBCX2, action.npcByCatch);
		action.accOdds = 8;
		action.accScope = 150;
		action.byatkOddS = 20;

		// Placed after setOf for the same reason as in the constructor: the x position reads LEG.
		action.setPosition(MyScreen.mapb - action.LEG, 50);

		// Clears leftover combat flags so that a reused action does not start exploded, dead or
		// fleeing.
		action.isBom = false;
		action.isShowHp = false;
		action.setIsPlay(false);
		action.setDie(false);
		action.isFlee = false;
	}

	/* 刺客不断地隐藏显示打击玩家 */
	@Override
	void dealByAtk1() {
		// Once the show sequence has begun it keeps advancing instead of the hit reaction, and it
		// ends in the attack branch.
		if (isOnShow) {
			dealShow(true);
			return;
		}
		if (npcBs.isLastFrame()) {
			if (isBom){
				//爆炸倒地恢复无敌
				invic = 0;
			}
			isBom = false;
			backAtkC = 0;
			// Recovering from a hit adds 3 ticks to the hide count, which brings the next vanish
			// closer.
			hideOnTime += 3;
			setWait();
		}
	}

	@Override
	void dealNpc1() {
		// Without isShow, which ShowEndAtk clears after a walk-out, the enemy uses the inherited
		// behaviour.
		if (!isShow) {
			super.dealNpc1();
			return;
		}
		// === 隐藏时候刷新状态
		dealShow(false);

	}

	@Override
	public void draw(Canvas canvas) {
		// Nothing is drawn while showTimeL counts from 0 to SHOW-1, which is the invisible pause
		// between vanishing and reappearing.
		if (showTimeL <= -1)
			super.draw(canvas);
	}

	@Override
	public boolean setActionByAtk(boolean isLeft, byte actionType, float hurt) {
		if (isOnShow)
			return false;
		boolean set = super.setActionByAtk(isLeft, actionType, hurt);
		if (set) {
			// A landed hit restarts the hide count from 0.
			hideOnTime = 0;
		}
		return set;
		
		
	}
	
	@Override
	void dealCatch() {
		hideOnTime = 0;
	}

	@Override
	void dealType1() {
		// While fleeing, the show cycle runs with the attack ending.
		if (isFlee) {
			// === 在隐藏时候刷新状态
			dealShow(true);
			return;
		}
	}

	// ==========================================数据==========================================
	private int hideTime;
	/**
	 * showTimeL is -1 while the vanish animation plays or nothing is happening, 0 to SHOW-1 during
	 * the invisible pause, and -2 while the reappear animation plays.
	 */
	private byte showTimeL = -1, SHOW = 10;

	int npcSX = -164, npcSY = 143;
	int npcSX2 = 0;

	/**
	 * Called once per tick. The first call only switches to the vanish animation (die frames with
	 * npcDD offsets) and sets hideOnTime to -1, so later calls go on to the showTimeL stages.
	 */
	private void Show(boolean isBatk) {
		if (hideOnTime != -1) {
			hideOnTime = -1;
			isOnShow = true;
			setMessage(npcDDX, npcDDY, npcDDX2, npcDie);
			ismove = false;
			return;
		}
		if (showTimeL == -2) {
			if (npcBs.isLastFrame()) {
				hideOnTime = 0;
				// The next hide interval is drawn from 10 to 30, shorter than the 10 to 60 used at
				// creation.
				hideTime = Utils.getRandom(10, 30);
				showTimeL = -1;
				isOnShow = false;
				ShowEndAtk(isBatk);
			}
			return;
		}
		if (showTimeL != -1) {
			showTimeL++;
			if (showTimeL == SHOW) {
				setMessage(npcSX, npcSY, npcSX2, NpcData.npc4Show);
				getHeroPlace();
				showTimeL = -2;
			}
			return;
		}
		if (npcBs.isLastFrame())
			showTimeL = 0;
	}

	/**
	 * When isBatk is true the sequence ends in a standing attack. When it is false it ends in
	 * walking with isShow cleared, which hands dealNpc1 back to the superclass.
	 */
	private void ShowEndAtk(boolean isBatk) {
		if (isBatk) {
			setMessage(npcAX, npcAY, npcAX2, npcAtk);
			isFlee = false;
			isAtkTure = false;
			ismove = false;
			ATKONMAX = Utils.getRandom(1, 1);
			setAction(ATK);
		} else {
			setMessage(npcGX, npcGY, npcGX2, npcGo);
			setAction(GO);
			ismove = true;
			isShow = false;
			isFlee = false;
			isAtkTure = false;
		}

	}

	private void dealShow(boolean isBatk) {
		// The comparison is an equality test, so the show sequence starts on the exact tick the
		// count reaches hideTime.
		if (hideTime == hideOnTime || hideOnTime == -1) {
			Show(isBatk);
			return;
		}
		hideOnTime++;
		// Every Speed ticks a random direction between 0 and 8 is chosen and a new interval is
		// drawn from SPEEDMIN to SPEEDMAX.
		if (countSpeed++ == Speed) {
			setOri((byte) Utils.getRandom(0, 8), true);
			countSpeed = 0;
			Speed = Utils.getRandom(SPEEDMIN, SPEEDMAX);
		}
	}

	private void getHeroPlace() {
		RectF rf = hero.getHeroRectF();
		float x = 0, y = 0;
		// Picks one of four corners around the hero's rectangle. Left corners set RIGHT and right
		// corners set LEFT. For example, in case 3 with rf.right at 500, x is 500 + 40 plus a
		// value from -40 to 0, so it lies between 500 and 540.
		switch (Utils.getRandom(1, 4)) {
		case 1: // 左上角
			y = rf.top + OFFUD - LEG + Utils.getRandom(22, 90);
			x = rf.left - OFFLR - CENTER_ - CENTER + Utils.getRandom(-40, 20);
			setOri(RIGHT, true);
			setPosition(x, y);
			break;
		case 2: // 左下角
			y = rf.bottom + OFFUD - LEG + Utils.getRandom(-45, 15);
			x = rf.left - OFFLR - CENTER_ - CENTER + Utils.getRandom(-40, 20);
			setOri(RIGHT, true);
			setPosition(x, y);
			break;
		case 3: // 右上角
			y = rf.top + OFFUD - LEG + Utils.getRandom(22, 90);
			x = rf.right + OFFLR + Utils.getRandom(-40, 0);
			setOri(LEFT, true);
			setPosition(x, y);
			break;
		case 4: // 右下角
			y = rf.bottom + OFFUD - LEG + Utils.getRandom(-45, 15);
			x = rf.right + OFFLR + Utils.getRandom(-40, 0);
			setOri(LEFT, true);
			setPosition(x, y);
			break;
		default:
			break;
		}

	}

	@Override
	void setOf() {
		npcWX = 0;
		npcWY = 0;
		npcWX2 = 0;
		npcGX = -5;
		npcGY = -8;
		npcGX2 = 6;
		npcAX = -85;
		npcAY = 89;
		npcAX2 = -206;
		npcBAX = -11;
		npcBAY = 2;
		npcBAX2 = -19;
		npcDX = -164;
		npcDY = 103;
		npcDX2 = 24;

		npcDDX = -94;
		npcDDY = 73;
		npcDDX2 = 5;

		CENTER = 110;
		CENTER_ = 55;
		CENTERAtk = 180;
		LEG = 260;
		ATKX = 40;
		ATKX2 = 278;
		ATKY = 90;
		ATKY2 = 138;

		// Thrown offsets reuse the knocked-down offsets.
		npcTX = npcDX;
		npcTY = npcDY;
		npcTX2 = npcDX2;

		npcBCX = 48;
		npcBCY = -73;
		npcBCX2 = 48;
		catchX = 138;
		catchX2 = 25;
		catchY = -208;
		// 攻击框的参数
		ATKX = -10;
		ATKX2 = 278;
		ATKY = 70;
		ATKY2 = 158;
		is1 = false;
		is2 = false;
		is3 = true;
		is4 = false;
	}

	@Override
	void setType1() {
	}
}
