/*
 * Configures a boss enemy on top of Boss2, with its own speeds, sprite sheets, frame tables and
 * hit-box offsets, and starts it walking left at (300, 110). While the shared static isShowStory
 * is true, deal only steps the animation and skips all base behaviour. Otherwise setAtk rolls a
 * random case to pick a close attack, a plain ATK, or the third attack type.
 */
package xixi.avg.npc;

import xixi.avg.HeroPlayer;
import xixi.utlis.Utils;

public class Boss5 extends Boss2 {

	/**
	 * Static, so it is shared by every instance and must be set to false elsewhere before the boss
	 * acts.
	 */
	public static boolean isShowStory = true;

	public Boss5(HeroPlayer hero, byte npcType) {
		super(hero, true, npcType);
		oddOnAtkMiss = 45;
		atk2 = NpcData.boss5Atk2;
		atk3 = NpcData.boss5Atk3;
		BACKATKMAX = 3;
		SKILL1 = true;
		SKILL4 = true;

		speedX = Utils.getRandom(85, 98) / 10f;
		// speedY is 0.6 of speedX, e.g. a roll of 90 gives 9.0 and 5.4.
		speedY = 480 * speedX / 800;

		speed = 12;
		shadow_y = 50;
		shadow_y2 = 10;
		catchw = 0;
		npcBs.setISFrame(false, 0);
		npcBs.setTurn(true);
		invi = 5;
		throwY_ = 0;

		WAITMAX = 12;
		WAITMIN = 5;
		// These random values replace the 12 and 5 just assigned.
		WAITMAX = (byte) Utils.getRandom(15, 30);
		WAITMIN = (byte) Utils.getRandom(5, 15);
		setAtkFram(4);
		setAtkFram(false);
		sib.setSpeed(5, 12);
		sib.setChageSp(0.5f, 5);
		setTextTureSp(NpcData.boss5Wait, NpcData.boss5Go, NpcData.boss5Atk,
				NpcData.boss5ByAtk, NpcData.boss5ByAtk, NpcData.boss5Die, null,
				NpcData.boss5Wait);
		npcBs.setFrameSequenceTrue(npcWait, null);

		setAtkFram2(3);
		setAtkFram2(true);

		setAtkFram(4);
		setAtkFram(false);

		setAtkFram3(4);
		setAtkFram3(true);
		SKILL5 = true;

		byatkOddS = 40;
		accOdds = -1;
		SKILL3 = true;

		setOf();
		
		// The boss starts in GO with the walk frames set directly, rather than in wait.
		setMessage(npcGX, npcGY, npcGX2, npcGo);
		action = GO;
		setOri(LEFT, true);
		setPosition(300, 110);
	}

	@Override
	public void deal() {
		if (isShowStory) {
			// The frame advances once every speed (12) calls.
			if (++i == speed) {
				i = 0;
				npcBs.NextFrame();
			}
		} else {
			super.deal();
		}
	}

	@Override
	void setOf() {
		npcWX = -88;
		npcWY = 0;
		npcWX2 = 0;
		npcGX = -88;
		npcGY = 0;
		npcGX2 = 0;
		npcAX = -88;
		npcAY = 0;
		npcAX2 = 0;
		npcBAX = -88;
		npcBAY = 0;
		npcBAX2 = 0;
		npcDX = -88;
		npcDY = 0;
		npcDX2 = 0;
		npcDDX = -88;
		npcDDY = 0;
		npcDDX2 = 0;
		npcBCX = -88;
		npcBCX2 = 0;
		npcBCY = 0;
		npcTX = -88;
		npcTY = 0;
		npcTX2 = 0;
		catchX = 0;
		catchX2 = 0;
		catchY = 0;
		CENTER = 204;
		CENTER_ = 49;
		CENTERAtk = 388;
		LEG = 262;
		ATKX = -10;
		ATKX2 = 328;
		ATKY = -20;
		ATKY2 = 90;
		is1 = false;
		is2 = false;
		is3 = false;
		is4 = false;
		// ATK2X, ATK2Y and ATK2X2 are assigned again at the end, and those last values are the
		// ones kept.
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
		ATK3X2 = 0;
		ATK3Y = 0;
		ATK3X = -88;
		ATK2X2 = 0;
		ATK2Y = 0;
		ATK2X = -88;
	}

	@Override
	void setAtk(float x1, float x2) {
		if (x1 >= x2) {
			setOri(RIGHT, true);
		} else {
			setOri(LEFT, true);
		}
		// Cases 2 and 4 both start a plain ATK, so it comes up twice as often as the other
		// choices.
		switch (Utils.getRandom(1, 4)) {
		case 1:
			SKILL2 = true;
			atkType = TYPE2;
			setAtk2(x1, x2);
			break;
		case 2:
			SKILL2 = false;
			if (setMessage(npcAX, npcAY, npcAX2, npcAtk)) {
				atkCount = 0;
				ismove = false;
				atk = Utils.getRandom(ATKMIN, ATKMAX);// 攻击力
				setAction(ATK);
			}
			atkType = TYPE1;
			break;
		case 3:
			// The third attack reuses the ATK action with atk3 frames; frameIndex restarts at 0
			// for its hit frames.
			setMessage(ATK3X, ATK3Y, ATK3X2, atk3);
			atkType = TYPE3;
			frameIndex = 0;
			setAction(ATK);
			break;
		case 4:default:
			SKILL2 = false;
			if (setMessage(npcAX, npcAY, npcAX2, npcAtk)) {
				atkCount = 0;
				ismove = false;
				atk = Utils.getRandom(ATKMIN, ATKMAX);// 攻击力
				setAction(ATK);
			}
			atkType = TYPE1;
			break;
		}
	}
}
