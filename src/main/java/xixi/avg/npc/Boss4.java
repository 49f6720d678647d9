/*
 * Configures and runs a boss enemy built on Boss2: the constructor sets speeds, sprite sheets,
 * frame tables and hit-box offsets, then the overridden hooks drive its fights. setAtk picks the
 * attack by horizontal distance to the target: within atk1 a close attack (setAtk2/atk2),
 * otherwise a random choice between setAtk3/atk3 and a plain ATK. Two extra effect sprites are
 * shared state across these methods: each is positioned when an attack starts or lands and shown
 * only while its flag is set. setMove drags visible effects along with the boss, and drawAdd
 * paints them.
 */
package xixi.avg.npc;

import android.graphics.Canvas;
import android.graphics.RectF;

import xixi.avg.BitmapsSprite;
import xixi.avg.HeroPlayer;
import xixi.utlis.Utils;

import yc.hdsszj.app.yd.MyGame;

public class Boss4 extends Boss2 {

	/**
	 * effBs1 is placed beside the boss for the close attack, and effBs2 on the hero when the atk3
	 * attack connects; drawEff1/drawEff2 decide whether each is moved and painted.
	 */
	private BitmapsSprite effBs1, effBs2;
	private boolean drawEff1, drawEff2;

	public Boss4(HeroPlayer hero, boolean p, byte npcType) {
		super(hero, p, npcType);
	}

	public Boss4(HeroPlayer hero, byte npcType) {
		super(hero, true, npcType);
		oddOnAtkMiss = 60;
		invi = 5;
		atk2 = NpcData.boss4Atk2;
		atk3 = NpcData.boss4Atk3;
		BACKATKMAX = 4;
		SKILL1 = false;
		SKILL4 = true;

		speedX = Utils.getRandom(200, 295) / 10f;
		// speedY is always half of speedX, e.g. a roll of 250 gives speedX 25.0 and speedY 12.5.
		speedY = 400 * speedX / 800;
		effBs1 = new BitmapsSprite(NpcData.boss4Eff);
		effBs2 = new BitmapsSprite(NpcData.boss4EffBu);
		shadow_y = 50;
		shadow_y2 = 10;
		speed = 13;
		catchw = 0;
		setPosition(300, 200);
		npcBs.setISFrame(false, 0);
		npcBs.setTurn(true);
		throwY_ = 0;

		WAITMAX = 12;
		WAITMIN = 5;
		setAtkFram(4);
		setAtkFram(false);
		sib.setSpeed(5, 12);
		sib.setChageSp(0.5f, 5);
		setTextTureSp(NpcData.boss4Wait, NpcData.boss4Go, NpcData.boss4Atk,
				NpcData.boss4ByAtk, NpcData.boss4Down, NpcData.boss4Die, null,
				NpcData.boss4Go);
		npcBs.setFrameSequenceTrue(npcWait, null);
		setOri(RIGHT, true);

		setAtkFram2(2);
		setAtkFram2(true);
		setAtkFram(1, 2, 5, 6);
		setAtkFram(true, true, true, true, true);

		setAtkFram3(2, 3, 4, 5, 6);
		setAtkFram3(true, true, true, true, true);
		SKILL5 = true;

		byatkOddS = 30;
		accOdds = -1;
		SKILL3 = true;
		atk1 = 140;
		setOf();
		ismove = false;
	}

	@Override
	void getPlace() {

		center_x = (npcBs.getX() + CENTER);
		leg_y = (npcBs.getY() + LEG);
		// Body box is 2*CENTER_ wide (130) and LEG tall (170), standing on leg_y.
		hitIsAtk.set(center_x - CENTER_, leg_y - LEG, center_x + CENTER_, leg_y);

		// The reach box extends CENTERAtk (300) from the centre to the side given by getIsTurn,
		// trimmed 40 px at top and bottom.
		if (getIsTurn()) {
			hitOnAtk.set(center_x - CENTERAtk, leg_y - LEG + 40, center_x,
					leg_y - 40);
		} else {
			hitOnAtk.set(center_x, leg_y - LEG + 40, center_x + CENTERAtk,
					leg_y - 40);
		}
		// The shadow band spans the full screen width, so only its vertical position matters.
		shadow.set(0, leg_y - shadow_y, MyGame.SCREEN_W, leg_y);
	}

	@Override
	void setOf() {
		npcWX = 0;
		npcWY = 0;
		npcWX2 = 0;
		npcGX = -56;
		npcGY = 29;
		npcGX2 = 18;
		npcAX = -169;
		npcAY = 20;
		npcAX2 = 0;
		npcBAX = -8;
		npcBAY = -22;
		npcBAX2 = 21;
		npcDX = -42;
		npcDY = 38;
		npcDX2 = -89;
		npcDDX = -42;
		npcDDY = 38;
		npcDDX2 = -89;
		npcBCX = 0;
		npcBCX2 = 0;
		npcBCY = 0;
		npcTX = 0;
		npcTY = 0;
		npcTX2 = 0;
		catchX = 100;
		catchX2 = -6;
		catchY = -166;
		CENTER = 65;
		CENTER_ = 65;
		CENTERAtk = 300;
		LEG = 170;
		ATKX = -10;
		ATKX2 = 288;
		ATKY = -10;
		ATKY2 = 100;
		is1 = false;
		is2 = false;
		is3 = false;
		is4 = false;
		ATK2X = -85;
		ATK2Y = 50;
		ATK2X2 = 15;
		ATK3X = -85;
		ATK3Y = 50;
		ATK3X2 = 15;
		LATK2X = -40;
		LATK2X2 = 178;
		LATK2Y = -10;
		LATK2Y2 = 108;
		LATK3X = -10;
		LATK3X2 = 348;
		LATK3Y = -10;
		LATK3Y2 = 108;
	}

	@Override
	void dealDie() {
		if (npcBs.isLastFrame()) {
			isDie = true;
			isPlay = true;
		}
	}

	private void dealBossAtk() {
		// On a passing random check the boss uses setAtk3; otherwise it starts a plain ATK only if
		// setMessage accepts the new frames.
		if (Utils.getRandom(60)) {
			SKILL2 = true;
			setAtk3();
		} else {
			SKILL2 = false;
			atkType = TYPE1;
			if (setMessage(npcAX, npcAY, npcAX2, npcAtk)) {
				atkCount = 0;
				ismove = false;
				atk = Utils.getRandom(ATKMIN, ATKMAX);
				setAction(ATK);
			}
		}
	}

	@Override
	void setAtk(float x1, float x2) {
		if (x1 >= x2) {
			setOri(RIGHT, true);
		} else {
			setOri(LEFT, true);
		}

		// With atk1 = 140, x1 = 500 and x2 = 400 give a gap of 100, so the close attack setAtk2
		// runs; a gap of 141 or more goes to dealBossAtk.
		if (x1 > x2) {
			if (x1 - x2 > atk1) {
				dealBossAtk();
			} else {
				setAtk2(x1, x2);
			}
		} else if (x2 - x1 > atk1) {
			dealBossAtk();
		} else {
			setAtk2(x1, x2);
		}
	}

	@Override
	void atk() {
		if (npcBs.isLastFrame()) {
			if (getIsTurn()) {
				// On the last frame of the attack the boss slides 75 px in the direction given by
				// getIsTurn before the base logic runs.
				setMove(-75, 0);
			} else {
				setMove(75, 0);
			}
		}

		super.atk();
	}

	private static final float onAtkX = 40;

	@Override
	public RectF getNpcShawodF(boolean p) {
		if (p) {
			return super.getNpcShawodF(true);
		} else {
			// When p is false the current attack box atkR is returned instead of the shadow.
			return atkR;
		}
	}

	@Override
	public void setMove(float x, float y) {
		super.setMove(x, y);

		// Visible effects move by the same offset so they stay attached to the boss.
		if (drawEff1) {
			effBs1.move(x, y);
		}

		if (drawEff2) {
			effBs2.move(x, y);
		}
	}

	@Override
	void setAtk2(float x1, float x2) {
		super.setAtk2(x1, x2);

		SKILL2 = true;
		atkType = TYPE2;

		// The close-attack effect is set 180 px to the left of centre or 80 px to the right,
		// matching the facing.
		if (getIsTurn()) {
			effBs1.setTurn(getIsTurn());
			effBs1.setPosition(center_x - 180, leg_y - 200);
		} else {
			effBs1.setTurn(getIsTurn());
			effBs1.setPosition(center_x + 80, leg_y - 200);
		}
	}

	@Override
	void atk2() {
		// The effect appears from animation frame 1 and is hidden again on the last frame.
		if (npcBs.isFrame(1)) {
			drawEff1 = true;
		}

		if (npcBs.isLastFrame()) {
			drawEff1 = false;
		}

		super.atk2();
	}

	@Override
	void setAtk3() {
		super.setAtk3();
	}

	@Override
	public boolean setActionByAtk(boolean p, byte type, float userAtk) {
		boolean ret = super.setActionByAtk(p, type, userAtk);
		// Only an accepted hit cancels both effects, so they never linger over a hit reaction.
		if (ret) {
			drawEff1 = false;
			drawEff2 = false;
		}
		return ret;
	}

	@Override
	void atk3() {
		if (npcBs.isFrame(frame3[frameIndex])) {
			// frameIndex is advanced before framBom3 is read, so each hit uses the next entry,
			// clamped at the last one.
			if (frameIndex < frame3.length - 1) {
				frameIndex++;
			}

			RectF bodyF = hero.getHeroRectF();
			dealHitAtk3(getIsTurn());
			if (Utils.isRectF(atkR, bodyF)) {
				if (hero.setActionByAtk(framBom3[frameIndex], this)) {
					isAtkTure = true;
					if (getIsTurn()) {
						drawEff2 = true;
						effBs2.setTurn(true);
						// The impact effect is placed on the hero's body centre, offset by facing.
						effBs2.setPosition(bodyF.centerX() - 100, leg_y - 150);
					} else {
						drawEff2 = true;
						effBs2.setTurn(false);
						effBs2.setPosition(bodyF.centerX() + 50, leg_y - 150);
					}
				}
			}
		}

		// On frame 1 the boss lunges 60 px.
		if (npcBs.isFrame(1)) {
			if (getIsTurn()) {
				setMove(60, 0);
			} else {
				setMove(-60, 0);
			}
		}

		if (npcBs.isLastFrame()) {
			drawEff2 = false;
		}
	}

	@Override
	void drawAdd(Canvas canvas) {
		// Called during drawing; only effects whose flag is set are painted.
		if (drawEff1) {
			effBs1.paint(canvas);
		}

		if (drawEff2) {
			effBs2.paint(canvas);
		}
	}

}
