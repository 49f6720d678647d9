/*
 * Runs the tutorial stage as a static step machine. loading() reads 28 textures and places them.
 * dealHelp, called each tick, advances count once waitTime reaches WAITTIME·waitFactor, but only
 * while isTrue is set. helpPaint draws the textures for the current count, and the onClick methods
 * set isTrue again to resume a paused step. At count 20 helpPaint frees the textures, sets
 * helpPass and saves, after which every method returns early.
 */
package xixi.avg.effect;

import android.graphics.Canvas;
import android.graphics.RectF;

import xixi.avg.MyScreen;
import xixi.avg.data.HeroData;
import xixi.avg.sprite.PointF;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.Utils;

import yc.hdsszj.app.yd.MyScene;

public class HelpPass {
	/**
	 * time cycles through 0..50; steps draw their blinking part while it is below 25.
	 */
	private static int TIME = 50;
	private static int waitTime, time;
	private static boolean isDown;
	private static boolean isTrue = true;
	private static final int WAITTIME = 150, COUNT = 23, VBOFF_x = 20;
	private static int count = -1;
	private static TextTureSp[] helpT;
	public static boolean isHeroMove, isLoading;

	private static final RectF rOk = new RectF(PointF.getX(290),
			PointF.getY(226), PointF.getX(382), PointF.getY(305));
	private static final RectF rPass = new RectF(PointF.getX(475),
			PointF.getY(226), PointF.getX(567), PointF.getY(305));

	public static void dataInit() {
		count = -1;
		waitTime = 0;
		isTrue = true;
		isHeroMove = false;
		isDown = false;
		time = 0;
		isLoading = false;

	}

	public static void dealHelp() {
		if (MyScene.data.helpPass)
			return;

		if (time < TIME)
			time++;
		else
			time = 0;

		if (!isTrue)
			return;

		// The step length is WAITTIME times waitFactor, e.g. 150 ticks at factor 1 and 450 at
		// factor 3.
		if (waitTime < WAITTIME * waitFactor)
			waitTime++;
		else {

			waitTime = 0;
			count++;
			// Cases that return keep isTrue set, so the next step follows on its own after the
			// timer. Every other step, and any count past COUNT, reaches the two lines below,
			// which pause until onClick.
			if (count < COUNT)
				switch (count) {
				case 2:
					isTrue = true;
					return;
				case 4:
					helpT[2].setPointF1_(75, 30);
					break;
				case 5:
					helpT[2].setPointF1_(30, 30 + 43);
					break;
				case 6:
					helpT[2].setPointF1_(75 + 50, 30 + 43);
					break;
				case 9:
					helpT[6].setPointF1_(642, 68);
					break;
				case 10:
					HeroData.setMp(6);
					waitFactor = 1;
					helpT[6].setPointF1_(613, -4);
					break;
				case 11:
					waitFactor = 3;
					isTrue = true;
					return;
				case 12:
					isTrue = true;
					helpT[15].setPointF_(75, 30);
					waitFactor = 3;
					return;
				case 13:
					waitFactor = 3;
					helpT[15].setPointF_(75, 30 + 18);
					isTrue = true;
					return;
				case 14:
					waitFactor = 1;
					MyScene.data.resProp = 1;
					MyScreen.dealHeroAri();
					break;
				case 15:
					waitFactor = 1;
					helpT[0].setPointF_(340, 0);
					helpT[9].setPointF_(340, 70);
					MyScene.data.atkProp = 6;
					MyScreen.dealHeroAri();
					isHeroMove = false;
					break;
				case 16:
					helpT[20].setPointF_(724, 94);
					HeroData.setMp(HeroData.HEROMPM);
					break;
				case 17:
					helpT[20].setPointF_(724, 168);
					HeroData.setSp(HeroData.HEROUPPOM);
					break;
				case 18:
					waitFactor = 2;
					isTrue = true;
					MyScene.data.moods += 200;
					MyScene.data.resProp = 1;
					MyScreen.dealHeroAri();
					return;
				case 19:
					waitFactor = 1;
					isTrue = true;
					return;

				default:
					break;
				}
			isDown = false;
			isTrue = false;
		}
	}

	/**
	 * Multiplier on WAITTIME that steps change as they pass; disPose puts it back to 1.
	 */
	static int waitFactor = 1;

	public static void disPose() {
		if (helpT != null)
			Utils.bitmapRecycle(helpT);
		helpT = null;
		waitFactor = 1;
		isLoading = false;
	}

	public static void helpPaint(Canvas canvas) {
		if (MyScene.data.helpPass)
			return;

		// A non-null last slot means loading() has filled all 28 textures.
		if (helpT == null || helpT[helpT.length - 1] == null)
			return;

		byte help_wordId = 1, help_groundId = 2;
		int heroX_id = 3, d1X_id = 4, d2X_id = 5;

		switch (count) {
		case -1:
			helpT[12].drawTexture(canvas);
			break;
		case 0:
			helpT[13].drawTexture(canvas);
			break;
		case 1:
			helpT[27].drawTexture(canvas);
			break;
		case 2:
			if (time < TIME / 2)
				helpT[heroX_id].drawTexture(canvas);
			helpT[d2X_id].drawTexture(canvas);
			break;
		case 3:
			if (time < TIME / 2)
				helpT[help_groundId].drawTexture(canvas);
			helpT[d1X_id].drawTexture(canvas);
			break;
		case 4:
			if (time < TIME / 2)
				helpT[help_groundId].drawTexture(canvas);
			helpT[d1X_id].drawTexture(canvas);
			break;
		case 5:
			if (time < TIME / 2)
				helpT[help_groundId].drawTexture(canvas);
			helpT[d1X_id].drawTexture(canvas);
			break;
		case 6:
			if (time < TIME / 2)
				helpT[help_groundId].drawTexture(canvas);
			helpT[d1X_id].drawTexture(canvas);
			break;
		case 7:
			if (time < TIME / 2)
				helpT[7].drawTexture(canvas);
			// The index arithmetic points at fixed slots: d1X_id+4 is 8, d1X_id+10 is 14,
			// d2X_id+12 is 17, help_groundId+13 is 15, help_wordId+15 is 16, help_wordId+17 is 18
			// and d1X_id+16 is 20.
			helpT[d1X_id + 4].drawTexture(canvas);
			break;
		case 8:
			if (time < TIME / 2)
				helpT[6].drawTexture(canvas);
			helpT[11].drawTexture(canvas);
			break;
		case 9:
			if (time < TIME / 2)
				helpT[6].drawTexture(canvas);
			helpT[25].drawTexture(canvas);
			break;
		case 10:
			if (time < TIME / 2)
				helpT[6].drawTexture(canvas);
			helpT[24].drawTexture(canvas);
			break;
		case 11:
			if (time < TIME / 2)
				helpT[d1X_id + 10].drawTexture(canvas);
			helpT[d2X_id + 12].drawTexture(canvas);
			break;
		case 12:
			if (time < TIME / 2)
				helpT[help_groundId + 13].drawTexture(canvas);
			helpT[help_wordId + 15].drawTexture(canvas);
			break;
		case 13:
			if (time < TIME / 2)
				helpT[help_groundId + 13].drawTexture(canvas);
			helpT[help_wordId + 17].drawTexture(canvas);
			break;
		case 14:
			if (time < TIME / 2)
				helpT[0].drawTexture(canvas);
			helpT[9].drawTexture(canvas);
			break;
		case 15:
			if (time < TIME / 2)
				helpT[0].drawTexture(canvas);
			helpT[9].drawTexture(canvas);
			break;
		case 16:
			helpT[21].drawTexture(canvas);
			if (time < TIME / 2)
				helpT[d1X_id + 16].drawTexture(canvas);
			break;
		case 17:
			helpT[22].drawTexture(canvas);
			if (time < TIME / 2)
				helpT[d1X_id + 16].drawTexture(canvas);
			break;
		case 18:
			helpT[19].drawTexture(canvas);
			break;
		case 19:
			helpT[23].drawTexture(canvas);
			break;
		// Reached after step 19 or straight after the skip button. disPose nulls helpT, so later
		// calls stop at the guard above even before helpPass is checked.
		case 20:
			// 帮助关卡结束，保存进度
			disPose();
			isHeroMove = false;
			MyScene.data.helpPass = true;
			MyScene.saveGameData();
			HeroData.chagePps(1);
			System.out.println("帮助关卡结束");
			break;
		}

	}

	private static void initPlace() {
		helpT[27].setPointF_(285, 192);

		helpT[3].setPointF1_(7, 7);
		helpT[2].setPointF1_(75, 120);
		helpT[5].setPointF_(40, 260);
		helpT[4].setPointF_(140, 320);

		helpT[7].setPointF1_(695, -5);
		helpT[8].setPointF1_(500, 120);
		helpT[6].setPointF1_(715, 99);
		helpT[11].setPointF1_(650, 200);
		helpT[25].setPointF1_(500, 160);

		helpT[14].setPointF_(80, 0);
		helpT[15].setPointF_(75, 48);
		helpT[17].setPointF_(150, 0);
		helpT[18].setPointF_(150, 48);
		helpT[16].setPointF_(150, 30);
		helpT[26].setPointF_(298, 27);
		helpT[24].setPointF1_(410, 60);

		helpT[0].setPointF_(415, 0);
		helpT[9].setPointF_(415, 70);

		helpT[12].setPointF_(181, 102);
		helpT[13].setPointF_(181, 102);

		helpT[20].setPointF_(724, 94);
		helpT[21].setPointF_(542, 94);
		helpT[22].setPointF_(542, 168);
		helpT[23].setPointF_(334, 203);
		helpT[19].setPointF_(189, 116);

	}

	public static void loading() {
		if (MyScene.data.helpPass) {
			// A finished tutorial counts as loaded without reading any textures.
			isLoading = true;
			return;
		}
		if (isLoading)
			return;
		if (helpT == null) {
			helpT = new TextTureSp[28];
			// Files 1 to 28 map to indexes 0 to 27.
			for (int i = 0; i < helpT.length; i++)
				helpT[i] = new TextTureSp(Utils
						.getTosdcardImage("imgs/shop/helppass/" + (i + 1)));
			initPlace();
		}
		isLoading = true;
	}

	public static void onLoad() {

	}

	public final static void onClick(float x, float y) {
		System.out.println("isTrue="+isTrue+"count="+count);
		// Touches count only at the intro choice (count 0) while the machine is paused.
		if (MyScene.data.helpPass || count != 0 || isTrue)
			return;

		if (rOk.contains(x, y)) {
			isTrue = true;
			count = 1;
		} else if (rPass.contains(x, y)) {
			isTrue = true;
			// COUNT - 4 is 19, the last message, so the next timer step reaches 20 and ends the
			// tutorial.
			count = COUNT - 4;
		}
	}

	public static boolean onClick(int i) {
		if (MyScene.data.helpPass)
			return true;

		// false tells the caller that the player has not reached step i yet.
		if (i > count)
			return false;

		// Steps already running or already passed are accepted without changing state.
		if (isTrue || i != count)
			return true;

		// Restarts the timer from zero, so the next step comes a full wait after the player acts.
		waitTime = 0;
		isTrue = true;
		switch (i) {
		case 9:
			HeroData.setMp(10);
			HeroData.setSp(10);
			break;
		}

		return true;
	}

}
