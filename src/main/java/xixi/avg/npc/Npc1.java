/*
 * An enemy NPC whose behaviour runs as a tick-driven state machine. deal() acts once every `speed`
 * calls: it advances the animation and either runs the normal action switch (wait, walk toward the
 * hero, attack, recoil, die, fly after a throw) or an "accord" mode that roams near the hero, then
 * moves the sprite. The hero's code reaches it through setActionByAtk for hits,
 * setSingular/clearSingular for grabs and throwNpc for throws. Static SoundPools shared by every
 * instance are loaded once by InitSoundAll and played by playSound according to npcName. setNpc1
 * and the static setOf reconfigure any existing NpcAction with this enemy's data.
 */
package xixi.avg.npc;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;

import xixi.avg.HeroPlayer;
import xixi.avg.MyScreen;
import xixi.avg.effect.Effect1;
import xixi.utlis.SoundClock;
import xixi.utlis.Utils;

import yc.hdsszj.app.yd.AAndroidLibgdxActivity;
import yc.hdsszj.app.yd.R;

public class Npc1 extends NpcAction {
	/**
	 * Per-instance random bounds for the number of movement steps in a GO phase, rolled in
	 * dealWait.
	 */
	final byte ACTIONMAX = (byte) Utils.getRandom(3, 6);
	final byte ACTIONMIN = 1;
	/**
	 * Per-instance random bounds for how many calls one movement step lasts, used by dealWait and
	 * npcActionDeal.
	 */
	final byte SPEEDMAX = (byte) Utils.getRandom(10, 30);
	final byte SPEEDMIN = (byte) Utils.getRandom(3, 10);
	/**
	 * Wait is the number of steps spent in WAIT before dealWait starts walking. Action and Speed
	 * are the step count and step length, counted by countAction and countSpeed. atkCount must
	 * reach atk before an attack is allowed. backAtkC counts back attacks made while waiting.
	 */
	int Wait = 10, Action, Speed, atk = 10, backAtkC;
	/**
	 * ATKMIN..ATKMAX is the range setAtk rolls atk from. atkOn is how many swings the current
	 * attack bout makes.
	 */
	byte waitCount, countSpeed, atkOnCount, ATKMAX = (byte) Utils.getRandom(30, 60),
			ATKMIN = (byte) Utils.getRandom(5, 20), atkOn = 1;
	final byte ATKONMA = 2, ATKONMI = 1;
	/**
	 * When atkOn reaches ATKONMAX, ATKONMAX is rerolled from ATKONMI..ATKONMA and atkOn restarts
	 * at 1.
	 */
	int countAction, ATKONMAX = 3;
	/**
	 * isAccord selects the accord branch in deal. isAtkTure is set once a swing connects, and it
	 * makes dealTrueAtk flee instead of wait.
	 */
	boolean isAccord, isAtkTure;
	/**
	 * accord_ counts up to accordOn_, which is rerolled from these bounds after each accord
	 * decision.
	 */
	private final byte ACCORDMAX_ = (byte) Utils.getRandom(10, 20),
			ACCORDMin_ = (byte) Utils.getRandom(4, 10);
	private byte accord_;
	private byte accordOn_;
	private final byte AACTIONMAX = 5;
	private final byte AACTIONMin = 2;
	/**
	 * aac counts accord decisions. The mode ends after aacO + 1 of them.
	 */
	private byte aac = 0, aacO = 3;
	/**
	 * invic counts up toward invi in dealIniv. While invi is non-zero and invic < invi,
	 * setActionByAtk ignores hits. dealByAtk1 resets invic after a knockdown.
	 */
	byte invic;
	final static int type1 = 1;
	final static int type2 = 2;
	final static int type3 = 3;
	final static int type4 = 4;
	final static int type10 = 10;
	/**
	 * Set to 1 or 2 when a flee starts, and picks UP or DOWN for the vertical step in dealFlee.
	 */
	byte runPlace;
	int typeState;
	int atkCount;
	/**
	 * Knockback distances: byAtkMovex for a light hit (random chance), byAtkMovex2 for a knockdown
	 * on non-boss NPCs.
	 */
	int byAtkMovex = 5;
	byte invi;
	int byAtkMovex2 = 10;
	/**
	 * Sprite position saved by setSingular and restored by clearSingular.
	 */
	private float catchOnx, catchOny;
	Paint p = new Paint();
	/**
	 * Call counter compared with speed in deal.
	 */
	int i = 0;

	public Npc1(HeroPlayer hero, byte npcName) {
		super(hero, npcName);
		SKILL1 = false;
		SKILL2 = false;
		SKILL4 = true;
		oddOnAtkMiss = 20;
		byatkOddS = 15;
		setTextTureSp(NpcData.npc1Wait, NpcData.npc1Go,
				NpcData.npc1Atk, NpcData.npc1ByAtk, NpcData.npc1Down,
				NpcData.npc1Die, NpcData.npc1ByCatch, NpcData.npc1Down);
		// Random tenths from 3.0 to 5.5. speedY is 0.6 of speedX, so a speedX of 4.0 gives a
		// speedY of 2.4.
		speedX = Utils.getRandom(30, 55) / 10f;
		speedY = (480 * speedX / 800);
		shadow_y = 24;
		shadow_y2 = 10;
		catchw = 10;
		npcBs.setFrameSequenceTrue(npcWait, null);
		setPosition(100, 150);
		npcBs.setISFrame(false, 0);
		npcBs.setTurn(true);
		type = true;
		throwY_ = 90;
		setOf();
		setAtkFram(7);
		setAtkFram(false);
		sib.setSpeed(5, 12);
		sib.setChageSp(0.5f, 5);
		speed = Utils.getRandom(9, 12);
		initSound();
	}

	// 设置有语音的NPC
	public static SoundPool[] msp;
	public static int[] mspId = new int[40];

	/**
	 * The early return makes only the first call load anything. Pools 0–4 allow 5 simultaneous
	 * streams and pool 5 allows 2. playSound addresses each clip by its position in its pool's
	 * load order, starting at 1, so changing the order here changes which clip plays.
	 */
	public static void InitSoundAll() {
		if (msp != null)
			return;
		msp = new SoundPool[6];
		for (int i = 0; i < msp.length; i++)
			if (i <= 4)
				msp[i] = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

			else
				msp[i] = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		msp[0].load(AAndroidLibgdxActivity.context, R.raw.npc11, 1);
		msp[0].load(AAndroidLibgdxActivity.context, R.raw.npcbyatk, 1);
		msp[0].load(AAndroidLibgdxActivity.context, R.raw.npc12, 1);
		msp[0].load(AAndroidLibgdxActivity.context, R.raw.npcdie, 1);

		msp[1].load(AAndroidLibgdxActivity.context, R.raw.npc21, 1);
		msp[1].load(AAndroidLibgdxActivity.context, R.raw.npc22, 1);
		msp[2].load(AAndroidLibgdxActivity.context, R.raw.npc31, 1);
		msp[2].load(AAndroidLibgdxActivity.context, R.raw.npc32, 1);
		msp[3].load(AAndroidLibgdxActivity.context, R.raw.npc41, 1);
		msp[3].load(AAndroidLibgdxActivity.context, R.raw.npc42, 1);
		msp[3].load(AAndroidLibgdxActivity.context, R.raw.npc43, 1);
		msp[3].load(AAndroidLibgdxActivity.context, R.raw.npc44, 1);

		msp[4].load(AAndroidLibgdxActivity.context, R.raw.npc51, 1);
		msp[4].load(AAndroidLibgdxActivity.context, R.raw.npc52, 1);
		msp[4].load(AAndroidLibgdxActivity.context, R.raw.npc53, 1);
		msp[4].load(AAndroidLibgdxActivity.context, R.raw.npc54, 1);
		load2();
	}

	/**
	 * Sets only type: it loads no textures, offsets or speeds, unlike the constructor above.
	 * setNpc1 can configure such an instance afterwards.
	 */
	public Npc1(HeroPlayer hero, boolean type, byte npcName) {
		super(hero, npcName);
		this.type = type;
	}

	/**
	 * Fills pool 5 with seven clips. boss1 plays IDs 1–2 and boss2 plays IDs 3, 5, 6 and 7.
	 */
	private static void load2() {
		for (int id : new int[] { R.raw.boss11, R.raw.boss12, R.raw.boss21, R.raw.boss22, R.raw.boss23, R.raw.boss24, R.raw.boss25 })
			msp[5].load(AAndroidLibgdxActivity.context, id, 1);
	}

	/**
	 * Resets another NpcAction to this enemy's textures, speeds and offsets, and clears the bomb,
	 * HP display, play, die and flee flags, so an object used before starts over. Unlike the
	 * constructor, it also calls sib.init().
	 */
	public static void setNpc1(NpcAction running) {
		running.type = true;
		running.SKILL1 = false;
		running.SKILL2 = false;
		running.SKILL4 = true;
		running.npcName = NpcData.NPC1;
		running.setTextTureSp(NpcData.npc1Wait, NpcData.npc1Go,
				NpcData.npc1Atk, NpcData.npc1ByAtk, NpcData.npc1Down,
				NpcData.npc1Die, NpcData.npc1ByCatch, NpcData.npc1Down);
		running.setWait();
		running.oddOnAtkMiss = 20;
		running.byatkOddS = 15;
		running.speedX = Utils.getRandom(30, 55) / 10f;
		running.speedY = (480 * running.speedX / 800);
		running.shadow_y = 24;// 阴影范围，令人物重叠时不会显得那么重合
		running.shadow_y2 = 10;// 阴影范围，令人物重叠时不会显得那么重合
		running.catchw = 10;// 接触距离

		running.npcBs.setISFrame(false, 0);
		running.npcBs.setTurn(true);// 是否左右反转
		running.type = true;
		running.throwY_ = 90;
		setOf(running);
		running.setAtkFram(7);
		running.setAtkFram(false);
		running.sib.init();
		running.sib.setSpeed(5, 12);
		running.sib.setChageSp(0.5f, 5);
		running.speed = Utils.getRandom(9, 12);
		running.isBom = false;
		running.isShowHp = false;
		running.setIsPlay(false);
		running.setDie(false);
		running.isFlee = false;

	}

	/**
	 * Holds the same values as the instance setOf() further down. Both must be changed together,
	 * or the constructor path and the setNpc1 path will disagree.
	 */
	public static void setOf(NpcAction runing) {
		runing.npcWX = 0;
		runing.npcWY = 0;
		runing.npcWX2 = 0;
		runing.npcGX = 0;
		runing.npcGY = 0;
		runing.npcGX2 = 0;
		// Offset triples passed to setMessage with each animation: W wait, G go, A attack, BA hit,
		// D down, DD die, BC caught, T thrown.
		runing.npcAX = -340;
		runing.npcAY = 68;
		runing.npcAX2 = -71;
		runing.npcBAX = -63;
		runing.npcBAY = 62;
		runing.npcBAX2 = -26;
		runing.npcDX = -12;
		runing.npcDY = 0;
		runing.npcDX2 = -104;
		runing.npcDDX = -51;
		runing.npcDDY = 117;
		runing.npcDDX2 = -225;
		runing.npcBCX = 0;// 被抓住
		runing.npcBCX2 = 0;
		runing.npcBCY = 0;
		runing.npcTX = -12;// 被扔
		runing.npcTY = 0;
		runing.npcTX2 = -104;
		runing.catchX = 100;// 抓住的位置
		runing.catchX2 = -6;
		runing.catchY = -166;
		runing.CENTER = 43;// 中心点偏移
		runing.CENTER_ = 50;
		runing.CENTERAtk = 140;
		runing.LEG = 168;
		// atk() builds its hit box from these. With center_x 200 and leg_y 300, facing forward,
		// the box spans x 240–478 and y 162–210.
		runing.ATKX = 40;// 攻击范围
		runing.ATKX2 = 278;
		runing.ATKY = 90;
		runing.ATKY2 = 138;

		// dealHitHeroS checks these flags for LEFTTOP, RIGHTDOWN, LEFTDOWN and RIGHTTOP, in that
		// order, before it may start accord mode.
		runing.is1 = true;// 各斜向是否可转入配合
		runing.is2 = false;
		runing.is3 = false;
		runing.is4 = true;
	}

	@Override
	public void deal() {
		if (isDie || isPlay)
			return;
		// With speed rolled from 9–12, the logic runs once every 9–12 calls. i returns to 0 after
		// each run.
		if (++i != speed)
			return;
		i = 0;
		nextFrame();
		getPlace();
		// Accord mode bypasses the regular action switch entirely.
		if (!isAccord) {
			dealNpc1();
		} else {
			dealAccord();// 配合处理
			dealAccord_();// 配合行动
		}
		// Moves after the decision, so a newly set orientation applies on this same step.
		Run(speedX, speedY);// 移动
		dealIniv();
		showHpTimeDeal();
	}

	// 无敌时间计数
	private void dealIniv() {
		if (invic < invi) {
			invic++;
		}

	}

	/**
	 * Accord mode also ends as soon as hitIsAtk stops overlapping Utils.R.
	 */
	private void dealAccord_() {
		switch (action) {
		case GO:
			dealcope();
			break;
		}

		if (!Utils.isRectF(Utils.R, hitIsAtk))
			isAccord = false;
	}

	/**
	 * Keeps the NPC within accScope of the hero. For example, facing UP with the hero's leg_y at
	 * 300, its own at 250 and accScope 40: 50 > 40, so it turns DOWN. Horizontal overshoot picks a
	 * random orientation value of 1 or 2.
	 */
	private void dealcope() {
		float x1 = hero.center_x;
		float x = center_x;
		float y1 = hero.leg_y;
		float y = leg_y;
		switch (Orientation) {
		case UP:
			if (accScope < y1 - y)
				setOri(DOWN, false);
			break;
		case DOWN:
			if (accScope < y - y1)
				setOri(UP, false);
			break;

		case LEFT:
			if (accScope < x1 - x)
				setOri((byte) Utils.getRandom(1, 2), false);
			break;
		case RIGHT:
			if (accScope < x - x1)
				setOri((byte) Utils.getRandom(1, 2), false);
			break;
		}

	}

	/**
	 * The post-increment makes it act on every (accordOn_ + 1)th call. With accordOn_ = 5, the
	 * calls with accord_ 0–4 return early and the sixth call decides. Utils.getRandom(10) chooses
	 * between waiting and heading toward the hero.
	 */
	void dealAccord() {
		if (accord_++ != accordOn_)
			return;
		accord_ = 0;
		accordOn_ = (byte) Utils.getRandom(ACCORDMin_, ACCORDMAX_);
		action = Utils.getRandom(10) ? WAIT : GO;
		if (action == GO)
			dealHeroPlace();
		else
			setWait();
		if (aac++ >= aacO) {
			aac = 0;
			aacO = (byte) Utils.getRandom(2, 5);
			isAccord = false;
			// Setting atkCount to atk lets the next approach attack at once, because it passes the
			// atkCount >= atk checks.
			atkCount = atk;
		}
	}

	/**
	 * Enters accord mode only when Utils.getRandom(accOdds) succeeds.
	 */
	private void dealComeAccord() {
		if (!Utils.getRandom(accOdds))
			return;
		isBom = false;
		isAccord = true;
	}

	void atk2() {

	}

	/**
	 * Acts only while the sprite shows frame[frameIndex]. It then moves the pointer on, wrapping
	 * to 0, and tests the hit box. The attack sound plays on the first listed frame.
	 */
	void atk() {
		if (frameIndex >= frame.length)
			frameIndex = 0;
		if (npcBs.isFrame(frame[frameIndex])) {
			if (frameIndex == 0) {
				playSound(0);
			}
			if (frameIndex < frame.length - 1)
				frameIndex++;
			else
				frameIndex = 0;
		} else
			return;
		RectF rectF = hero.getHeroRectF();

		// type flips the meaning of isTurn, so the box goes on whichever side the sprite faces.
		if (type ? !npcBs.isTurn() : npcBs.isTurn()) {
			atkR.set(center_x + ATKX, leg_y - ATKY2, center_x + ATKX2, leg_y
					- ATKY);
		} else {
			atkR.set(center_x - ATKX2, leg_y - ATKY2, center_x - ATKX, leg_y
					- ATKY);
		}
		if (Utils.isRectF(atkR, rectF))
			if (hero.setActionByAtk(framBom[frameIndex], this)) {
				isAtkTure = true;
				return;
			}

	}

	/**
	 * Each time the attack animation finishes, one swing is counted. The bout ends after atkOn
	 * swings, or sooner if the hero leaves reach. For example, with atkOn 1 and ATKONMAX 3, the
	 * first bout makes 1 swing and atkOn becomes 2. The next bout makes 2 swings, atkOn becomes 3
	 * and reaches ATKONMAX, so ATKONMAX is rerolled and atkOn becomes 1.
	 */
	void dealAtk() {
		if (!isFlee) {
			if (SKILL2) {
				atk2();
			} else {
				atk();
			}
		}
		if (npcBs.isLastFrame() && !isFlee) {
			frameIndex = 0;
			atkOnCount++;
			if (atkOn <= atkOnCount || !atkHero()) {
				atkOnCount = 0;

				atkOn++;
				if (atkOn >= ATKONMAX) {

					ATKONMAX = Utils.getRandom(ATKONMI, ATKONMA);
					atkOn = 1;
				}
				dealTrueAtk();
			}

		}

	}

	/**
	 * The body boxes must overlap and so must the shadows, so a hero in a different depth lane is
	 * not in reach.
	 */
	boolean atkHero() {
		RectF rectF = hero.getHeroRectF();
		RectF rectF2 = hero.getHeroShadow();
		return Utils.isRectF(hitOnAtk, rectF) && Utils.isRectF(shadow, rectF2);
	}

	/**
	 * After a landed hit, it switches to the walk animation with a two-step plan (Action 2, Speed
	 * 15) and sets isFlee. action stays ATK, so dealNpc1 keeps calling dealAtk, which skips
	 * swings, and dealFlee, which steers. A miss resets the counters through setWait.
	 */
	void dealTrueAtk() {
		if (isAtkTure) {
			if (setMessage(npcGX, npcGY, npcGX2, npcGo)) {
				isAtkTure = false;
				countAction = 0;
				countSpeed = 0;
				Action = 2;
				Speed = 15;
				ismove = true;
				dealTrue();
				runPlace = (byte) Utils.getRandom(1, 2);
				isFlee = true;
			}
		} else {
			if (atkOn != atkOnCount) {
				if (setWait()) {
					countAction = 0;
					countSpeed = 0;
					frameIndex = 0;
				}
			} else if (setMessage(npcGX, npcGY, npcGX2, npcGo)) {
				ismove = true;
				setAction(GO);

				countAction = 0;
				countSpeed = 0;
				frameIndex = 0;
			}
		}

	}

	void dealTrue() {
	}

	/**
	 * Counter-attack chance after recovering. SKILL5 doubles the odds argument.
	 */
	boolean dealByAtk() {
		if (SKILL5)
			return Utils.getRandom(byatkOddS * 2)
					&& npcOnAtk(hero.getHeroRectF(), false);
		return Utils.getRandom(byatkOddS)
				&& npcOnAtk(hero.getHeroRectF(), false);
	}

	/**
	 * Acts on the last frame of the hit or down animation. A knockdown (isBom) restarts the
	 * invincibility count.
	 */
	void dealByAtk1() {

		if (npcBs.isLastFrame()) {
			if (isBom) {
				invic = 0;
			}
			isFlee = false;
			isBom = false;
			isAtkTure = false;
			backAtkC = 0;
			if (dealByAtk())
				return;
			setWait();
		}
	}

	void dealCatch() {

	}

	/**
	 * On the final death frame, it marks the NPC done, which makes deal and draw return early, and
	 * adds an Effect1 at its centre and shadow top.
	 */
	void dealDie() {
		if (npcBs.isLastFrame()) {
			isDie = true;
			isPlay = true;
			Effect1 effect1 = new Effect1(hero);
			effect1.setEff1(center_x, shadow.top);
			MyScreen.effList.add(effect1);
			return;
		}
	}

	/**
	 * Steps 0 and 2 move horizontally away from the hero. Step 1 (countAction == 1) moves UP or
	 * DOWN by runPlace. npcActionDeal ends the flee with setWait once countAction reaches Action.
	 */
	void dealFlee() {
		if (!isFlee)
			return;
		frameIndex = 0;
		if (countAction == 1) {
			if (runPlace == 2)
				setOri(DOWN, false);
			else
				setOri(UP, false);
		} else if (hero.getHeroRectF().centerX() < hitIsAtk.centerX())
			setOri(RIGHT, false);
		else
			setOri(LEFT, false);
		npcActionDeal();
	}

	void dealNpc1() {
		switch (action) {
		case WAIT:
			dealWait();
			break;
		case GO:
			heroVsNpc();
			npcActionDeal();
			break;
		case ATK:
			dealAtk();
			dealFlee();
			break;
		case BYATK:
			dealByAtk1();
			break;
		case DIE:
			dealDie();
			break;
		case BYCATCH:
			dealCatch();
			break;
		case BYTHROW:
			dealThrow();
			break;
		}
	}

	/**
	 * On the last frame, it either dies (Hp ≤ 0) or returns to WAIT. Otherwise it falls by sib's
	 * vertical delta toward throwY, the hero's leg line at throw time, while drifting left for
	 * type3 or right for type4.
	 */
	private void dealThrow() {
		if (npcBs.isLastFrame()) {
			if (grade.Hp <= 0) {
				action = DIE;
				throwY = 0;
				sib.replace();
				playSound(4);
				setMessage(npcDDX, npcDDY, npcDDX2, npcDie);
				return;
			}
			isBom = false;
			setWait();
			sib.replace();
			throwY = 0;
			return;
		}
		float hy = sib.transdBoy(6, true);

		// Clamps the landing. With leg_y 280, throwY 300 and hy 30: 300 ≤ 310, so it moves exactly
		// 20 and lands on 300.
		if (throwY <= hy + leg_y)
			setMove(0, throwY - leg_y);
		else {
			setMove(0, hy);
			switch (byThOri) {
			case type3:
				setMove(-sib.transdBox(8, true), 0);
				break;
			case type4:
				setMove(sib.transdBox(8, true), 0);
				break;
			}
		}
		if (npcBs.isFrame(4))
			playSound(3);
	}

	/**
	 * Hits are ignored while the NPC is already down, shown, dead or invincible. A killing blow or
	 * a run hit knocks it down. Anything else plays the hit animation. Both paths set Wait to 3,
	 * so it leaves WAIT three steps after recovering.
	 */
	@Override
	public boolean setActionByAtk(boolean run, byte oriention, float hp) {
		if (isBom || isShow || isDie || isPlay)
			return false;
		if (invi != 0 && invic < invi)
			return false;
		replace();
		isAccord = false;
		super.setActionByAtk(run, oriention, hp);
		// Equivalent to Hp <= 0 || run.
		if (grade.Hp <= 0 ? true : run) {// 死亡或倒地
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
			setOri(oriention != type3 ? LEFT : RIGHT, true);
			// Knockback applies only to npcName values below boss1.
			if (npcName < NpcData.boss1)
				if (oriention == type3)
					setMove(-byAtkMovex2, 0);
				else
					setMove(byAtkMovex2, 0);

		} else {
			ismove = false;
			action = BYATK;
			if (oriention != 0) {
				setOri(oriention != type3 ? LEFT : RIGHT, true);
				if (Utils.getRandom(50))
					if (oriention == type3)
						setMove(-byAtkMovex, 0);
					else
						setMove(byAtkMovex, 0);

			}
			// When setMessage does not switch animations, the hit animation is rewound to frame 0
			// instead.
			if (!setMessage(npcBAX, npcBAY, npcBAX2, npcByAtk))
				npcBs.setFrame(0);
			playSound(2);
		}
		waitCount = 0;
		Wait = 3;
		return true;
	}

	@Override
	public boolean setWait() {
		setAction(WAIT);
		ismove = false;
		isFlee = false;
		if (center_x > hero.center_x)
			setOri(LEFT, true);
		else
			setOri(RIGHT, true);
		return setMessage(npcWX, npcWY, npcWX2, npcWait);
	}

	/**
	 * A step lasts Speed + 1 calls, since countSpeed runs 0..Speed, and Speed is rerolled after
	 * each step. Once Action steps are done, the NPC goes to WAIT.
	 */
	void npcActionDeal() {
		if (countAction < Action) {
			if (countSpeed >= Speed) {
				countSpeed = 0;
				countAction++;
				Speed = Utils.getRandom(SPEEDMIN, SPEEDMAX);
			} else
				countSpeed++;
		} else
			setWait();
	}

	/**
	 * First faces toward the hero, then applies a random orientation value from 1–3 without
	 * turning. On the left side, the value LEFT is replaced by RIGHT.
	 */
	private void dealHeroPlace() {
		if (hero.center_x > center_x) {// 英雄在右边
			setOri(RIGHT, true);
			byte oir = (byte) Utils.getRandom(1, 3);
			setOri(oir, false);
		} else {// 英雄在左边
			setOri(LEFT, true);
			byte oir = (byte) Utils.getRandom(1, 3);
			setOri(oir != LEFT ? oir : RIGHT, false);
		}
		setGo();
	}

	void setGo() {
		setAction(GO);
		ismove = true;
		isFlee = false;
		setMessage(npcGX, npcGY, npcGX2, npcGo);
	}

	/**
	 * If ready and in reach, it attacks. Otherwise it steers left or right, then up or down,
	 * leaving a margin of one speed step so it does not overshoot. Once aligned on both axes,
	 * npcAndHero decides.
	 */
	void dealHitHero(RectF heroRect) {
		if (atkCount >= atk && npcOnAtk(heroRect, false))
			return;
		if (hitIsAtk.left - speedX >= heroRect.right)
			setOri(LEFT, true);
		else if (hitIsAtk.right + speedX <= heroRect.left)
			setOri(RIGHT, true);
		else if (leg_y - speedY >= hero.leg_y)
			setOri(UP, true);
		else if (leg_y + speedY <= hero.leg_y)
			setOri(DOWN, true);
		else
			npcAndHero(heroRect);

	}

	void dealAtk2(RectF heroRect) {
		npcOnAtk(heroRect, true);
	}

	/**
	 * When aligned and the counter is ready, it attacks without the reach check (run = true).
	 * Otherwise it counts up, steps aside if its box overlaps the hero, or holds still.
	 */
	void npcAndHero(RectF heroRect) {

		if (atkCount >= atk) {
			npcOnAtk(heroRect, true);
		} else {
			atkCount++;
			if (Utils.isRectF(heroRect, hitIsAtk)) {
				if (heroRect.centerX() > hitIsAtk.centerX())
					setOri(LEFT, true);
				else
					setOri(RIGHT, true);
				if (!ismove)
					setGo();
			} else
				setHolder();
		}

	}

	/**
	 * Used while waiting with SKILL4. It attacks at once if its box touches the hero's.
	 */
	void dealBackAtk() {
		backAtkC++;
		RectF heroRect = hero.getHeroRectF();
		if (Utils.isRect(hitIsAtk, heroRect)) {
			setAtk(0, 0);
		}
	}

	/**
	 * Stops movement and shows the wait animation but leaves action unchanged.
	 */
	void setHolder() {
		if (action == WAIT)
			return;
		ismove = false;
		setOri((byte) 0, false);
		setMessage(npcWX, npcWY, npcWX2, npcWait);

	}

	/**
	 * With run false, it attacks only if atkHero() holds. With run true, it always attacks. It
	 * turns to face the hero first.
	 */
	boolean npcOnAtk(RectF heroRect, boolean run) {
		if (!run && !atkHero())
			return false;
		float hx = heroRect.centerX();
		float ix = hitIsAtk.centerX();
		if (hx >= ix) {
			setOri(RIGHT, true);
		} else {
			setOri(LEFT, true);
		}
		setAtk(hx, ix);
		return true;
	}

	/**
	 * Resets atkCount and rerolls atk, so the next attack needs ATKMIN..ATKMAX more counted steps.
	 */
	void setAtk(float heroCenter, float npcCenter) {
		setMessage(npcAX, npcAY, npcAX2, npcAtk);
		atkCount = 0;
		ismove = false;
		atk = Utils.getRandom(ATKMIN, ATKMAX);
		setAction(ATK);
	}

	void nextFrame() {
		npcBs.NextFrame();
	}

	/**
	 * Releases a grab: it restores the position saved in setSingular, faces the hero, waits, and
	 * sets singular to -1.
	 */
	@Override
	public void clearSingular() {
		npcBs.setPosition(catchOnx, catchOny);
		ismove = false;
		isFlee = false;
		if (center_x > hero.center_x)
			setOri(LEFT, true);
		else
			setOri(RIGHT, true);
		setAction(WAIT);
		setMessage(npcWX, npcWY, npcWX2, npcWait);
		singular = -1;
		throwY = 0;
		sib.replace();
	}

	@Override
	public void draw(Canvas canvas) {
		if (isDie || isPlay)
			return;

		drawHp(canvas);
		drawAdd(canvas);
		npcBs.paint(canvas);
	}

	// 在此画上其他的信息
	void drawAdd(Canvas canvas) {

	}

	/**
	 * Returns null unless the NPC is walking or waiting and its facing matches the condition,
	 * which gates grabs. The box is catchw each side of center_x and shadow_y2 tall. For example,
	 * center 200 and leg 300 give (190, 290, 210, 300). The same rectLeg object is refilled on
	 * every call.
	 */
	@Override
	public RectF getRectLeg(boolean turn) {
		if (action != WAIT && action != GO
				|| (type ? npcBs.isTurn() == turn : npcBs.isTurn() != turn))
			return null;
		rectLeg.set(center_x - catchw, leg_y - shadow_y2, center_x + catchw,
				leg_y);
		return rectLeg;
	}

	public RectF getRectLeg() {
		rectLeg.set(center_x - catchw, leg_y - shadow_y2, center_x + catchw,
				leg_y);
		return rectLeg;
	}

	// 配合英雄的战斗而处理
	void heroVsNpc() {

		dealHitHeroS();
	}

	/**
	 * While the bodies overlap, atkCount climbs toward atk. The diagonal tests send it toward the
	 * hero. For example, when it is to the right of and below the hero by more than one step, it
	 * heads LEFTTOP. Each diagonal may start accord mode if its is-flag allows it.
	 */
	void dealHitHeroS() {
		RectF heroRect = hero.getHeroRectF();
		RectF heroshadow = hero.getHeroShadow();
		if (Utils.isRectF(hitOnAtk, heroRect)) {
			if (atkCount >= atk) {
				if (Utils.isRectF(shadow, heroshadow) && SKILL1) {
					dealAtk2(heroRect);
					return;
				}
			} else
				atkCount++;

		}

		if (hitIsAtk.left - speedX >= heroRect.right
				&& leg_y - speedY >= hero.leg_y) {
			setOri(LEFTTOP, true);
			if (is1)
				dealComeAccord();
		} else if (hitIsAtk.right + speedX <= heroRect.left
				&& leg_y + speedY <= hero.leg_y) {
			setOri(RIGHTDOWN, true);
			if (is2)
				dealComeAccord();
		} else if (hitIsAtk.left - speedX >= heroRect.right
				&& leg_y + speedY <= hero.leg_y) {
			setOri(LEFTDOWN, true);
			if (is3)
				dealComeAccord();
		} else if (hitIsAtk.right + speedX <= heroRect.left
				&& leg_y - speedY >= hero.leg_y) {
			setOri(RIGHTTOP, true);
			if (is4)
				dealComeAccord();
		} else
			dealHitHero(heroRect);

	}

	/**
	 * After Wait steps, it starts walking with fresh random Action, Speed and Wait. The counters
	 * reset only when setMessage switches, so a failed switch retries on the next step.
	 */
	void dealWait() {
		if (++waitCount >= Wait) {
			replace();
			if (setMessage(npcGX, npcGY, npcGX2, npcGo)) {
				countAction = 0;
				countSpeed = 0;
				waitCount = 0;
				Action = Utils.getRandom(ACTIONMIN, ACTIONMAX);
				Speed = Utils.getRandom(SPEEDMIN, SPEEDMAX);
				Wait = Utils.getRandom(WAITMIN, WAITMAX);
				setAction(GO);
				ismove = true;
				isFlee = false;
				isAtkTure = false;
			}
			dealComeAccord();
		} else {
			if (SKILL4) {
				if (backAtkC < BACKATKMAX)
					dealBackAtk();
			}
		}
	}

	@Override
	void setOf() {

		npcWX = 0;
		npcWY = 0;
		npcWX2 = 0;
		npcGX = 0;
		npcGY = 0;
		npcGX2 = 0;
		npcAX = -340;
		npcAY = 68;
		npcAX2 = -71;
		npcBAX = -63;
		npcBAY = 62;
		npcBAX2 = -26;
		npcDX = -12;
		npcDY = 0;
		npcDX2 = -104;
		npcDDX = -51;
		npcDDY = 117;
		npcDDX2 = -225;
		npcBCX = 0;// 被抓住
		npcBCX2 = 0;
		npcBCY = 0;
		npcTX = -12;// 被扔
		npcTY = 0;
		npcTX2 = -104;
		catchX = 100;// 抓住的位置
		catchX2 = -6;
		catchY = -166;
		CENTER = 43;// 中心点偏移
		CENTER_ = 50;
		CENTERAtk = 140;
		LEG = 168;
		ATKX = 40;// 攻击范围
		ATKX2 = 278;
		ATKY = 90;
		ATKY2 = 138;

		is1 = true;// 各斜向是否可转入配合
		is2 = false;
		is3 = false;
		is4 = true;
	}

	/**
	 * With SKILL3, singular value 1 is refused. Otherwise it saves its position, snaps to the
	 * grabber's point offset by catchX or catchX2 and catchY, and passes hpMove the difference
	 * between the saved and new positions.
	 */
	@Override
	public boolean setSingular(byte singular, boolean isLeftOrRight, float x,
			float y) {

		if (!SKILL3 || singular != 1) {
			this.singular = singular;
			catchOnx = npcBs.getX();
			catchOny = npcBs.getY();
			isAccord = false;
			if (isLeftOrRight) {
				setOri(RIGHT, true);
				npcBs.setPosition(x - catchX, y + catchY);
				hpMove(catchOnx - (x - catchX), catchOny - (y + catchY));
			} else {
				setOri(LEFT, true);
				npcBs.setPosition(x - catchX2, y + catchY);
				hpMove(catchOnx - (x - catchX2), catchOny - (y + catchY));
			}
			ismove = false;
			setMessage(npcBCX, npcBCY, npcBCX2, npcByCatch);
			setAction(BYCATCH);
			return true;
		}
		return false;
	}

	/**
	 * A second throw while already thrown is ignored. The NPC is placed at the hero's centre,
	 * raised by throwY_, with throwY set to the hero's leg line as the landing line for dealThrow.
	 * When Utils.getRandom(1) succeeds, the damage is hp × 100.
	 */
	@Override
	public void throwNpc(byte oriention, float hp) {
		if (action == BYTHROW)
			return;
		setMessage(npcTX, npcTY, npcTX2, npcByThrow);
		setOri(oriention == type4 ? LEFT : RIGHT, true);
		byThOri = oriention;
		float heroCenter = hero.center_x;
		float ox = npcBs.getX();
		float oy = npcBs.getY();
		if (oriention == type3) {
			npcBs.setPosition(heroCenter - catchX, oy - throwY_);
			hpMove(heroCenter - catchX - ox, -throwY_);
		} else {
			npcBs.setPosition(heroCenter - catchX2, oy - throwY_);
			hpMove(heroCenter - catchX2 - ox, -throwY_);
		}
		throwY = hero.leg_y;
		setAction(BYTHROW);
		if (Utils.getRandom(1))
			super.setActionByAtk(true, oriention, 100 * hp);
		else
			super.setActionByAtk(true, oriention, hp);
	}

	/**
	 * Silent while SoundClock.isLock is set or before InitSoundAll has run. Event IDs are 0–1
	 * attack, 2 hit, 3 down, 4 death. Some types borrow pool 0 clips. Each play uses volume v on
	 * both channels, priority 0, no loop and rate 1.
	 */
	@Override
	public void playSound(int id) {
		if (SoundClock.isLock || msp == null)
			return;
		switch (npcName) {
		case NpcData.NPC1:
			switch (id) {
			case 0:
			case 1:
				// 攻击
				msp[0].play(1, v, v, 0, 0, 1);
				break;
			case 2:
				// 被攻击
				msp[0].play(2, v, v, 0, 0, 1);
				break;
			case 3:
				// 倒地
				msp[0].play(3, v, v, 0, 0, 1);
				break;
			case 4:
				// 死亡
				msp[0].play(4, v, v, 0, 0, 1);
				break;
			}
			break;
		case NpcData.NPC2:
			switch (id) {
			case 0:
			case 1:
				msp[1].play(1, v, v, 0, 0, 1);
				break;
			case 2:
				msp[0].play(3, v, v, 0, 0, 1);
				break;
			case 3:
				msp[1].play(2, v, v, 0, 0, 1);
				break;
			case 4:
				msp[0].play(4, v, v, 0, 0, 1);
				break;
			}
			break;
		case NpcData.NPC3:
			switch (id) {
			case 0:
			case 1:
				msp[2].play(1, v, v, 0, 0, 1);
				break;
			case 2:
				msp[0].play(3, v, v, 0, 0, 1);
				break;
			case 3:
				msp[2].play(2, v, v, 0, 0, 1);
				break;
			case 4:
				msp[0].play(4, v, v, 0, 0, 1);
				break;
			}
			break;
		case NpcData.NPC4:
			switch (id) {
			case 0:
			case 1:
				msp[3].play(1, v, v, 0, 0, 1);
				break;
			case 2:
				msp[3].play(2, v, v, 0, 0, 1);
				break;
			case 3:
				msp[3].play(3, v, v, 0, 0, 1);
				break;
			case 4:
				msp[3].play(4, v, v, 0, 0, 1);
				break;
			}
			break;
		case NpcData.NPC5:
			switch (id) {
			case 0:
			case 1:
				msp[4].play(1, v, v, 0, 0, 1);
				break;
			case 2:
				msp[0].play(2, v, v, 0, 0, 1);
				break;
			case 3:
				msp[4].play(3, v, v, 0, 0, 1);
				break;
			case 4:
				msp[4].play(4, v, v, 0, 0, 1);
				break;
			case 5:
				msp[4].play(2, v, v, 0, 0, 1);
				break;
			}
			break;

		case NpcData.boss1:
			switch (id) {
			case 0:
			case 1:
				msp[5].play(2, v, v, 0, 0, 1);
				break;
			case 2:
				msp[0].play(2, v, v, 0, 0, 1);
				break;
			case 3:
				msp[0].play(3, v, v, 0, 0, 1);
				break;
			case 5:
				msp[5].play(1, v, v, 0, 0, 1);
				break;
			}
			break;

		case NpcData.boss2:
			switch (id) {
			case 0:
			case 1:
				msp[5].play(3, v, v, 0, 0, 1);
				break;
			case 2:
				msp[5].play(5, v, v, 0, 0, 1);
				break;
			case 3:
				msp[5].play(6, v, v, 0, 0, 1);
				break;
			case 4:
				msp[5].play(7, v, v, 0, 0, 1);
				break;
			case 5:
				msp[5].play(6, v, v, 0, 0, 1);
				break;
			}
			break;
		}

	}

	/**
	 * Empty, because sounds come from the static pools.
	 */
	@Override
	public void initSound() {
	}

}
