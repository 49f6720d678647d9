/*
 * Runs an in-game shop with three pages (props, weapons, pets) that draws on an Android Canvas and
 * responds to touch events. The first draw while shown calls dealData, which loads every sprite
 * once into static arrays and sets isEnding; after that, draw goes through drawState, and deal
 * advances the animations and the two fading tips. shopDonw routes each touch by pageState and
 * viewLayer. On the prop page, touches go through SimpleSprite.hitSprite callbacks into onClick
 * and the deal*Id methods; the weapon and pet pages test hits themselves in weapDown and petDown.
 * Purchases spend moods in the shared save state MyScene.data, and some items are handed to
 * AAndroidLibgdxActivity.hand as Messages. The public setBuy*, setPet* and setWeap3–setWeap5
 * methods grant items and start the success tip without charging moods.
 */
package xixi.avg.shop;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Message;
import android.view.MotionEvent;

import xixi.avg.BitmapsSprite;
import xixi.avg.HeroPlayer;
import xixi.avg.MyScreen;
import xixi.avg.SSprite;
import xixi.avg.SSpriteList;
import xixi.avg.SimpleSprite;
import xixi.avg.add.OnClickSsprite;
import xixi.avg.sprite.PointF;
import xixi.avg.sprite.TextTureSp;
import xixi.avg.sprite.TextTureSpUp;
import xixi.utlis.MusicPlay;
import xixi.utlis.Utils;

import yc.hdsszj.app.yd.AAndroidLibgdxActivity;
import yc.hdsszj.app.yd.MyScene;

/**
 * Registered as the click listener of the tab, slot, back, panel and dialog sprites in setClick,
 * so their presses and releases arrive in onClick.
 */
public class Shop implements OnClickSsprite {
	/**
	 * Four frames loaded from hun1 to hun4 in dealData; drawMoods paints it beside the moods count
	 * and deal steps it once per tick.
	 */
	private BitmapsSprite bs = new BitmapsSprite();
	/**
	 * Call counter for deal; it runs from 0 to 10 and resets, giving one animation tick per 11
	 * calls.
	 */
	private int frameCount;
	/**
	 * Static, so every Shop instance shares it. dealData sets it after loading; until then draw
	 * loads data instead of drawing, and deal does nothing.
	 */
	public static boolean isEnding;
	/**
	 * Active page: PROP, WEAPOON or PET. Tab ids 1–3 in dealDownId switch it; the close paths and
	 * dealHelp put it back to PROP.
	 */
	private byte pageState = PROP;
	private static final byte PROP = 0;
	private static final byte WEAPOON = 1;
	private static final byte PET = 2;
	/**
	 * Sprites reachable from every page: background (0), tab hit areas (1–3), tab images (4–9) and
	 * the back button (10, 11). Entries 0–9 are the same objects as shopS[0]–[9], and
	 * shop[10]/[11] are shopS[34]/[35], so a state change made through either array shows in both.
	 */
	private static SimpleSprite[] shop;
	/**
	 * All prop-page sprites. 10 and 12–18 are the eight item frames; 11 and 19–25 are their
	 * pressed frames at the same spots; 26–33 are the item icons; 34/35 the back button; 36–43 are
	 * copies of one image placed under each slot.
	 */
	private static SimpleSprite[] shopS;
	/**
	 * Confirm panels for the prop slots, in pairs. The even entry is the left button built on ts3;
	 * the odd entry is the right button, which also carries the panel images. setClick gives
	 * propS[i] the id i + 19, so slot 10's pair is ids 19/20, slot 12's is 21/22, and so on.
	 * propS[16]/[17] are press highlights.
	 */
	private static SimpleSprite[] propS;
	/**
	 * Weapon-page sprites. 0–4 are the grey icons shown while a weapon is unowned and 5–9 the
	 * owned icons at the same spots. 10/11 are the detail panel's confirm and cancel buttons, 12
	 * the buy frame, 13 the owned frame, 14–18 one detail image per weapon, and 19/20 pressed
	 * copies of 10/11.
	 */
	private static SimpleSprite[] weap;
	/**
	 * Draw list for the weapon page: shop followed by weap, filled once in dealData.
	 */
	private SSpriteList listsp;
	/**
	 * -1 before any choice, 0 after the weapon panel closes, and 1–5 for the weapon whose panel
	 * upWeap opened; it indexes weapPrice as weapIndex - 1.
	 */
	private byte weapIndex = -1;
	private static boolean isBgain;
	/**
	 * Pet-page slots: 0–3 are frames for the four pets, 4–7 their pressed frames, and 8 the
	 * upgrade button.
	 */
	private static SimpleSprite[] petS;
	/**
	 * Pet panels: 0/1 confirm and cancel, 2 buy frame, 3 an image shown when the selected pet is
	 * at level 3, 4 owned frame, 5–8 one image per pet, 9 upgrade panel, 10/11 pressed copies of
	 * 0/1, and 12 shown while the upgrade button is held on a pet below the cap.
	 */
	private static SimpleSprite[] petS2;
	/**
	 * Pet animations drawn on the pet page; deal advances only the one matching selectPet, and
	 * upPet rewinds all four to frame 1.
	 */
	private static BitmapsSprite bsPet1 = new BitmapsSprite();
	private static BitmapsSprite bsPet2 = new BitmapsSprite();
	private static BitmapsSprite bsPet3 = new BitmapsSprite();
	private static BitmapsSprite bsPet4 = new BitmapsSprite();

	/**
	 * Replace dialog for a prop slot that is already filled: 0/1 are confirm and cancel (ids
	 * 100/101), 2 is the panel image with no click id, and 3/4 are pressed copies of 0/1 (ids
	 * 103/104).
	 */
	private static SimpleSprite[] change;

	/**
	 * Draw list for the pet page: shop followed by petS.
	 */
	private SSpriteList listPet;
	/**
	 * Pet highlighted on the pet page, 1–4, or a value copied from MyScene.data.petNum; it is -1
	 * before dealData. It picks which bsPet animates in deal and whose level dealFullGrade checks.
	 */
	private int selectPet = -1;
	/**
	 * Panel depth of the current page. 0 is the base page, 1 means a confirm panel is open, and 2
	 * means the replace dialog (props) or the upgrade panel (pets) is open. shopDonw and every
	 * handler branch on it.
	 */
	private byte viewLayer;
	/**
	 * Baselines of the two prop rows in drawProp: prices are drawn at y and names at y + 15.
	 */
	private static final int propy1 = 250;
	private static final int propy2 = 378;
	/**
	 * Prices by purchase index: 0–3 are the four attack props (atkProp 5, 3, 4, 6), 4 and 5 the
	 * two resource props (resProp 1, 2), and 6 one attribute point. drawProp prints entries 0–2.
	 */
	private static final int[] propPrice = { 100, 150, 300, 800, 300, 200,
			1000, 200 };
	/**
	 * Text x for the eight prop slots in row order: the first four sit on row propy1, the last
	 * four on propy2.
	 */
	private static final int[] propX = { 216, 337, 455, 573, 216, 337, 450, 573 };

	/**
	 * Cost of a weapon, read as weapPrice[weapIndex - 1]; upWeap charges it for weapons 1–4.
	 */
	private static final int[] weapPrice = { 500, 2000, 5000, 15000, 50000 };
	/**
	 * Cost of pets 1–3 in dealUpPet, which needs moods strictly above the price, so exactly 5000
	 * moods is refused.
	 */
	private static final int[] petPrice = {5000,5000,5000,5000};
	/**
	 * Cost of one pet level in dealUpGrade; levels stop at 3.
	 */
	private static final int petGradePrice = 1000;

	/**
	 * Tip for too few moods, faded by moodIsFullTime/alpha; buyOk below is the success tip, faded
	 * by moodIsFullTime1/alpha1. drawState draws both at (365, 274).
	 */
	private static TextTureSp moodFull;
	private static TextTureSp buyOk;
	/**
	 * -1 means the failure tip is off. Setting it to 0, with alpha back at 1, starts the tip, and
	 * deal counts it up to MOODMAX.
	 */
	private int moodIsFullTime = -1;
	/**
	 * Number of ticks a tip stays up; each tick lowers its alpha by 0.1.
	 */
	private int MOODMAX = 10;
	private float alpha = 1.0f;
	private int moodIsFullTime1 = -1;
	private float alpha1 = 1.0f;
	/**
	 * atkProp or resProp value waiting in the replace dialog; changePropM applies it on a release
	 * of id 100.
	 */
	private int chageProp = -1;

	/**
	 * Covers the spot where tXFP[2] is drawn at (650, 55); shopDonw tests it against converted
	 * touch coordinates.
	 */
	private RectF rButH = new RectF(650, 50, 741, 150);
	/**
	 * Item names that drawProp draws as text.
	 */
	public static final String SXS = "属性书";
	public static final String QJYY = "琼浆玉液";
	public static final String SMYJ = "生命药剂";
	public static final String MLYJ = "魔力药剂";
	public static final String MLG = "墨龙骨";

	/**
	 * Extra textures: [1] is drawn over slot 33 while isUserUpGrade is set, and [2] is drawn on
	 * every page inside rButH.
	 */
	private TextTureSp[] tXFP;

	private boolean isShow; // 商店是否显示着
	/**
	 * When set, leaving through the back button or showClick also calls MyScreen.closeShop and
	 * clears the flag.
	 */
	public boolean isPassOpen;

	/**
	 * Only hides the shop; all sprites stay loaded, so showing it again skips dealData's loading
	 * block.
	 */
	public void clean(boolean isOpenStory) {
		isShow = false;
	}

	public void disposeData() {
		clean(true);
	}

	/**
	 * Animation step, called once per frame while the shop runs. Nothing moves until both isShow
	 * and isEnding hold.
	 */
	public void deal() {
		if (isShow && isEnding) {
			// The post-increment compares the old value, so the body runs when frameCount was 10:
			// one tick per 11 calls.
			if (frameCount++ == 10) {
				frameCount = 0;
				bs.NextFrame();
				switch (selectPet) {
				case 1:
					bsPet1.NextFrame();
					break;
				case 2:
					bsPet2.NextFrame();
					break;
				case 3:
					bsPet3.NextFrame();
					break;
				case 4:
					bsPet4.NextFrame();
					break;
				}
				// Failure-tip fade: started at 0 with alpha 1, alpha reads 0.9, 0.8 and so on
				// after successive ticks. On the tenth tick the counter reaches MOODMAX and goes
				// back to -1 with alpha 1, so the tip lasts about 110 calls.
				if (moodIsFullTime != -1) {
					moodIsFullTime++;
					alpha -= 0.1f;
					if (moodIsFullTime >= MOODMAX) {
						moodIsFullTime = -1;
						alpha = 1.0f;
					}
				}
				// Same fade for the success tip.
				if (moodIsFullTime1 != -1) {
					moodIsFullTime1++;
					alpha1 -= 0.1f;
					if (moodIsFullTime1 >= MOODMAX) {
						moodIsFullTime1 = -1;
						alpha1 = 1.0f;
					}
				}
			}
		}
	}

	/**
	 * Loads and lays out every shop sprite once, then marks loading done. draw calls it while
	 * isEnding is false; the null check on the static shop array skips the loading on later calls.
	 */
	public void dealData(boolean isOpenStory) {
		if (null == shop) {
			Utils.setFile("imgs/shop/");
			shop = new SimpleSprite[12];
			shopS = new SimpleSprite[12 + 32];

			shop[0] = shopS[0] = new SimpleSprite(
					new TextTureSp(Utils.getTosdcardImageFile("sdbj.jpg")), 0f,
					0f);

			// Tab hit areas 1–3 share one texture and receive ids 1–3 in setClick. Tab images 4–9
			// sit at the same spots, and dealDownId shows one of 5, 7 or 9 for the selected page,
			// starting with 5 (props).
			shop[1] = shopS[1] = new SSprite(new TextTureSp(Utils
					.getTosdcardImageFile("bj2"), -36.0f, -31.0f, 1),
					76f, 213f, 1);
			shop[2] = shopS[2] = new SSprite(shopS[1], 76f, 294f, 1);
			shop[3] = shopS[3] = new SSprite(shopS[1], 76f, 370f, 1);
			shop[4] = shopS[4] = new SimpleSprite(new TextTureSp(
					Utils.getTosdcardImageFile("daoju2")), 76f, 213f);
			shop[5] = shopS[5] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("daoju")), 76f, 213f);
			shop[6] = shopS[6] = new SimpleSprite(new TextTureSp(
					Utils.getTosdcardImageFile("wuqi2")), 76f, 294f);
			shop[7] = shopS[7] = new SimpleSprite(new TextTureSp(
					Utils.getTosdcardImageFile("wuqi")), 76f, 294f);
			shopS[7].setIsShow(false);
			shop[8] = shopS[8] = new SimpleSprite(new TextTureSp(
					Utils.getTosdcardImageFile("congwu2")), 76f, 370f);
			shop[9] = shopS[9] = new SimpleSprite(new TextTureSp(
					Utils.getTosdcardImageFile("congwu")), 76f, 370f);
			shopS[9].setIsShow(false);
			// Slot frames: shopS[10] plus copies 12–18 at the eight slot positions. shopS[11] is
			// its pressed version, offset by (-2, -2), and 19–25 are pressed copies over 12–18.
			shopS[10] = new SSprite(new TextTureSp(
					Utils.getTosdcardImageFile("kuang1")), 196f, 155f);
			shopS[11] = new SSprite(new TextTureSp(
					Utils.getTosdcardImageFile("kuang2")), 194f, 153f);
			shopS[11].setIsShow(false);
			shopS[12] = new SSprite(shopS[10], 317f, 155f);
			shopS[13] = new SSprite(shopS[10], 435f, 155f);
			shopS[14] = new SSprite(shopS[10], 553f, 155f);
			shopS[15] = new SSprite(shopS[10], 196f, 283f);
			shopS[16] = new SSprite(shopS[10], 317f, 283f);
			shopS[17] = new SSprite(shopS[10], 435f, 283f);
			shopS[18] = new SSprite(shopS[10], 553f, 283f);

			shopS[19] = new SSprite(shopS[11], 317f, 155f);
			shopS[19].setIsShow(false);
			shopS[20] = new SSprite(shopS[11], 435f, 155f);
			shopS[20].setIsShow(false);
			shopS[21] = new SSprite(shopS[11], 553f, 155f);
			shopS[21].setIsShow(false);
			shopS[22] = new SSprite(shopS[11], 196f, 283f);
			shopS[22].setIsShow(false);
			shopS[23] = new SSprite(shopS[11], 317f, 283f);
			shopS[23].setIsShow(false);
			shopS[24] = new SSprite(shopS[11], 435f, 283f);
			shopS[24].setIsShow(false);
			shopS[25] = new SSprite(shopS[11], 553f, 283f);
			shopS[25].setIsShow(false);
			// Slot icons come from MyScreen.spProp and two loaded images; drawProp's order puts
			// them above the frames.
			shopS[26] = new SimpleSprite(MyScreen.spProp[4], 196f, 155f);
			shopS[27] = new SimpleSprite(MyScreen.spProp[2], 317f, 155f);
			shopS[28] = new SimpleSprite(MyScreen.spProp[3], 435f, 155f);
			shopS[29] = new SimpleSprite(MyScreen.spProp[5], 553f, 155f);

			shopS[30] = new SimpleSprite(MyScreen.spProp[0], 196f, 283f);
			shopS[31] = new SimpleSprite(MyScreen.spProp[1], 317f, 283f);
			shopS[32] = new SimpleSprite(new TextTureSp(
					Utils.getTosdcardImageFile("suxingshu")), 435f, 283f);
			shopS[33] = new SimpleSprite(new TextTureSp(
					Utils.getTosdcardImageFile("shengjiyao")), 553f, 283f);
			// Back button: shopS[34] takes id 4 and is the hit target; shopS[35] is its pressed
			// image, shown between press and release.
			shop[10] = shopS[34] = new SSprite(new TextTureSp(
					Utils.getTosdcardImageFile("fanhui1")), 663f, 340f);
			shop[11] = shopS[35] = new SimpleSprite(new TextTureSp(
					Utils.getTosdcardImageFile("fanhui2")), 663f, 340f);
			shopS[35].setIsShow(false);
			shopS[36] = new SimpleSprite(new TextTureSp(
					Utils.getTosdcardImageFile("d")), 186f, 243f);
			shopS[37] = new SimpleSprite(shopS[36], 307f, 243f);
			shopS[38] = new SimpleSprite(shopS[36], 425f, 243f);
			shopS[39] = new SimpleSprite(shopS[36], 543f, 243f);
			shopS[40] = new SimpleSprite(shopS[36], 186f, 371f);
			shopS[41] = new SimpleSprite(shopS[36], 307f, 371f);
			shopS[42] = new SimpleSprite(shopS[36], 425f, 371f);
			shopS[43] = new SimpleSprite(shopS[36], 543f, 371f);

			// 激活区域
			TextTureSp ts = new TextTureSp(Utils
					.getTosdcardImageFile("lvdouz1"), 275f, 155f, 1);
			// ts2 is the panel frame shared by every confirm panel; ts3 and ts4 are the left and
			// right button textures.
			TextTureSp ts2 = new TextTureSp(Utils
					.getTosdcardImageFile("goumaikuang"), 275f, 155f,
					1);
			TextTureSp ts3 = new TextTureSp(Utils.getTosdcardImageFile("g"),
					275f, 155f, 1);
			TextTureSp ts4 = new TextTureSp(Utils.getTosdcardImageFile("x"),
					275f, 155f, 1);
			// propS[0]/[1] are the template pair with explicit hit rects. Each later pair copies
			// them, and only the right button swaps in its own panel image (ts5 to ts11).
			propS = new SimpleSprite[18];
			propS[0] = new SSprite(ts3, 317f, 284f);
			propS[1] = new SSprite(ts4, 492f, 284f);
			propS[0].setRect(278f, 274f, 386f, 331f);
			propS[1].setRect(455f, 274f, 562f, 331f);
			propS[0].setIsShow(false);
			propS[1].setIsShow(false);
			propS[1].setTs(ts2, ts);
			propS[1].setIsFist(true);
			TextTureSp ts5 = new TextTureSp(Utils
					.getTosdcardImageFile("dupiliz2"), 275f, 155f, 1);
			propS[2] = new SSprite(propS[0], 0);
			propS[3] = new SSprite(propS[1], 0);
			propS[3].setTs(ts2, ts5);
			TextTureSp ts6 = new TextTureSp(Utils
					.getTosdcardImageFile("guyingz3"), 275f, 155f, 1);
			propS[4] = new SSprite(propS[0], 0);
			propS[5] = new SSprite(propS[1], 0);
			propS[5].setTs(ts2, ts6);
			TextTureSp ts7 = new TextTureSp(Utils
					.getTosdcardImageFile("molong4"), 275f, 155f, 1);
			propS[6] = new SSprite(propS[0], 0);
			propS[7] = new SSprite(propS[1], 0);
			propS[7].setTs(ts2, ts7);
			TextTureSp ts8 = new TextTureSp(
					Utils.getTosdcardImageFile("j1"), 275f,
					155f, 1);
			propS[8] = new SSprite(propS[0], 0);
			propS[9] = new SSprite(propS[1], 0);
			propS[9].setTs(ts2, ts8);
			TextTureSp ts9 = new TextTureSp(
					Utils.getTosdcardImageFile("j2"), 275f,
					155f, 1);
			propS[10] = new SSprite(propS[0], 0);
			propS[11] = new SSprite(propS[1], 0);
			propS[11].setTs(ts2, ts9);
			TextTureSp ts10 = new TextTureSp(Utils
					.getTosdcardImageFile("j3"), 275f, 155f, 1);
			propS[12] = new SSprite(propS[0], 0);
			propS[13] = new SSprite(propS[1], 0);
			propS[13].setTs(ts2, ts10);
			TextTureSp ts11 = new TextTureSp(Utils
					.getTosdcardImageFile("j4"), 275f, 155f, 1);
			propS[14] = new SSprite(propS[0], 0);
			propS[15] = new SSprite(propS[1], 0);
			propS[15].setTs(ts2, ts11);
			// 按下时的高亮按钮
			propS[16] = new SSprite(propS[0], 0);
			// Pressed highlights for the left and right buttons. dealDownId shows them at
			// viewLayer 1; they are hidden on release or when the finger leaves.
			propS[17] = new SSprite(propS[1], 0);
			propS[17].setTss(null);
			// The replace dialog reuses the button textures and rects of propS[0]/[1], so its
			// buttons sit exactly over the confirm panel's buttons.
			change = new SimpleSprite[5];
			change[0] = new SSprite(ts3, 317f, 284f);
			change[1] = new SSprite(ts4, 492f, 284f);
			change[0].setRect(278f, 274f, 386f, 331f);
			change[1].setRect(455f, 274f, 562f, 331f);
			change[2] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("tsth")), 275f, 155f);
			change[3] = new SSprite(ts3, 317f, 284f);
			change[4] = new SSprite(ts4, 492f, 284f);
			for (int i = 0; i < change.length; i++) {
				change[i].setIsShow(false);
			}
			// 灵之篮
			final TextTureSp[] hun = new TextTureSp[4];
			for (int i = 0; i < hun.length; i++) {
				hun[i] = new TextTureSp(Utils.getTosdcardImageFile("hun"
						+ (i + 1)), 112f, 70f, 1);
			}
			bs.setFrameSequence(hun);
			// 设置按钮监听
			setClick();

			// 武器设置
			listsp = new SSpriteList(null, 0);
			weap = new SimpleSprite[21];
			weap[0] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("hui1")), 198f, 143f,
					1);
			weap[1] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("hui2")), 293f, 143f,
					1);
			weap[2] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("hui3")), 386f, 143f,
					1);
			weap[3] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("hui4")), 482f, 143f,
					1);
			weap[4] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("hui5")), 580f, 143f,
					1);
			weap[5] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("w1")), 198f, 143f,
					1);
			weap[6] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("w2")), 293f, 143f,
					1);
			weap[7] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("w3")), 386f, 143f,
					1);
			weap[8] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("w4")), 482f, 143f,
					1);
			weap[9] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("w5")), 580f, 143f,
					1);
			// Owned icons get a second texture, made by copying one TextTureSp to each icon
			// position; setUser later sets setIsFist on each icon.
			TextTureSp wts = new TextTureSp(Utils
					.getTosdcardImageFile("weishiyong"), 198f, 143f,
					1);
			weap[5].setTs(wts);
			wts = new TextTureSp(wts, 293f, 143f, 1);
			weap[6].setTs(wts);
			wts = new TextTureSp(wts, 386f, 143f, 1);
			weap[7].setTs(wts);
			wts = new TextTureSp(wts, 482f, 143f, 1);
			weap[8].setTs(wts);
			wts = new TextTureSp(wts, 580f, 143f, 1);
			weap[9].setTs(wts);
			// 上面是所有武器
			setUser();
			// 然后就是缩放，这里是第一遍的
			for (int i = 0; i < 10; i++) {
				// 0.9 is the resting scale: downWeap raises a held icon to 1, and upWeap puts all
				// ten back to 0.9.
				weap[i].setScale(0.9f, true);
				if (i > 4) {
					weap[i].setIsShow(false);
				}
			}
			// Picks the grey or owned icon for each weapon from MyScene.data before the first
			// draw.
			dealDataWeap();
			// 展开后的图片
			weap[10] = new SimpleSprite(
					new TextTureSp(propS[0].getT()), 327f, 280f);
			weap[11] = new SimpleSprite(
					new TextTureSp(propS[1].getT()), 516f, 280f);
			// Hit rects for confirm (weap[10]) and cancel (weap[11]), which downWeap and upWeap
			// test.
			weap[10].setRect(293f, 269f, 397f, 329f);
			weap[11].setRect(474f, 269f, 569f, 329f);

			// 带着标示的框
			weap[12] = new SimpleSprite(new TextTureSp(ts2,
					0f, 0f), 293f, 153f);
			// 等级
			weap[14] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("wj1")), 293f, 153f,
					1);
			weap[15] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("wj2")), 293f, 153f,
					1);
			weap[16] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("wj3")), 293f, 153f,
					1);
			weap[17] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("wj4")), 293f, 153f,
					1);
			weap[18] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("wj5")), 293f, 153f,
					1);

			// 已拥有
			weap[13] = new SimpleSprite(new TextTureSp(
					Utils.getTosdcardImageFile("shiyongkuang")), 293f, 153f);

			// Pressed copies of the confirm and cancel buttons, shown by downWeap while the finger
			// is on them.
			weap[19] = new SimpleSprite(
					new TextTureSp(propS[0].getT()), 327f, 280f);
			weap[20] = new SimpleSprite(
					new TextTureSp(propS[1].getT()), 516f, 280f);
			weap[19].setIsShow(false);
			weap[20].setIsShow(false);
			// All panel sprites (10–20) start hidden; upWeap reveals the parts it needs.
			for (int i = 10; i < weap.length; i++) {
				weap[i].setIsShow(false);
			}

			// 合并到框架中
			listsp.addSprite(shop);
			// shop goes first, so the weapon sprites draw on top of the background.
			listsp.addSprite(weap);
			// 宠物系统
			listPet = new SSpriteList(null, 0);
			petS = new SimpleSprite[9];
			petS[0] = new SimpleSprite(shopS[10], 233f, 197f);
			petS[1] = new SimpleSprite(shopS[10], 348f, 197f);
			petS[2] = new SimpleSprite(shopS[10], 460f, 197f);
			petS[3] = new SimpleSprite(shopS[10], 572f, 197f);
			// 点击
			petS[4] = new SimpleSprite(shopS[11], 233f, 197f);
			petS[5] = new SimpleSprite(shopS[11], 348f, 197f);
			petS[6] = new SimpleSprite(shopS[11], 460f, 197f);
			petS[7] = new SimpleSprite(shopS[11], 572f, 197f);
			// 可购买升级
			petS[8] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("kqsj")), 336f, 339f);
			// petS2[0]/[1] copy the weapon confirm/cancel sprites but get their own hit rects for
			// the pet panel's lower position.
			petS2 = new SimpleSprite[13];
			petS2[0] = new SimpleSprite(weap[10], 302f, 320f);
			petS2[1] = new SimpleSprite(weap[11], 490f, 320f);
			petS2[0].setRect(269f, 321f, 365f, 378f);
			petS2[1].setRect(450f, 321f, 560f, 378f);
			petS2[2] = new SimpleSprite(weap[12], 269f, 197f);
			petS2[5] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("cwsx1")), 269f, 197f);
			petS2[6] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("cwsx2")), 269f, 197f);
			petS2[7] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("cwsx3")), 269f, 197f);
			petS2[8] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("cwsx4")), 269f, 197f);
			petS2[3] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("jbym")), 336f, 339f);
			petS2[4] = new SimpleSprite(weap[13], 269f, 197f);
			petS2[9] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("kqsj3")), 269f, 197f);
			petS2[10] = new SimpleSprite(weap[10], 302f, 320f);
			petS2[11] = new SimpleSprite(weap[11], 490f, 320f);
			petS2[12] = new SimpleSprite(new TextTureSp(Utils
					.getTosdcardImageFile("kqsj2")), 336f, 339f);

			// 将点击屏蔽
			for (int i = 4; i < 8; i++) {
				// Pressed frames and all panels start hidden; downPet and upPet reveal them.
				petS[i].setIsShow(false);
			}
			for (int i = 0; i < petS2.length; i++) {
				petS2[i].setIsShow(false);
			}
			// 消费品
			tXFP = new TextTureSp[3];
			tXFP[0] = new TextTureSp(Utils.getTosdcardImage("imgs/shop/xfp"));
			tXFP[1] = new TextTureSp(Utils
					.getTosdcardImage("imgs/shop/shengjiyao1"), 553f, 283f, 1);
			tXFP[2] = new TextTureSp(Utils.getTosdcardImage("imgs/shop/gmhp"),
					650f, 55f, 1);

			// The four pets animate from MyScreen.pet1 to pet4, placed over slots petS[0]–[3] and
			// rewound to frame 1.
			bsPet1.setFrameSequence(MyScreen.pet1);
			bsPet2.setFrameSequence(MyScreen.pet2);
			bsPet3.setFrameSequence(MyScreen.pet3);
			bsPet4.setFrameSequence(MyScreen.pet4);
			bsPet1.setPosition(253f, 215f);
			bsPet2.setPosition(366f, 215f);
			bsPet3.setPosition(478f, 215f);
			bsPet4.setPosition(588f, 215f);
			bsPet1.setFrame(1);
			bsPet2.setFrame(1);
			bsPet3.setFrame(1);
			bsPet4.setFrame(1);

			listPet.addSprite(shop);
			listPet.addSprite(petS);
			// Starts on the equipped pet, so the upgrade check and the animation refer to it.
			selectPet = MyScene.data.petNum;
			moodFull = new TextTureSpUp(Utils.getTosdcardImageFile("shbz"));
			buyOk = new TextTureSpUp(Utils.getTosdcardImageFile("gmcgl"));
			// 判断升级精灵是否灰色
			dealFullGrade();
			isBgain = false;
		}
		// Set on every call, including the calls after loading is done.
		isEnding = true;
	}

	/**
	 * 宠物处理
	 */
	private void dealDataPet(int index) {
		// Opens the buy/equip panel for the given pet after upPet has set viewLayer to 1. Pets 1–3
		// show confirm and cancel, plus the owned frame petS2[4] if owned or the buy frame
		// petS2[2] if not. An owned pet 4 shows the owned frame and buttons and sets
		// MyScene.data.pet4 to false. An unowned pet 4 sends arg1 4 to AAndroidLibgdxActivity.hand
		// and drops viewLayer back to 0, so no panel stays open.
		switch (index) {
		case 1:
			// 力量
			petS2[0].setIsShow(true);
			petS2[1].setIsShow(true);
			if (MyScene.data.pet1) {
				petS2[4].setIsShow(true);
			} else {
				petS2[2].setIsShow(true);
			}
			petS2[0].setIsShow(true);
			petS2[1].setIsShow(true);
			break;
		case 2:
			// 魔力
			petS2[0].setIsShow(true);
			petS2[1].setIsShow(true);
			if (MyScene.data.pet2) {
				petS2[4].setIsShow(true);
			} else {
				petS2[2].setIsShow(true);
			}
			petS2[0].setIsShow(true);
			petS2[1].setIsShow(true);
			break;
		case 3:
			// 大地
			petS2[0].setIsShow(true);
			petS2[1].setIsShow(true);
			if (MyScene.data.pet3) {
				petS2[4].setIsShow(true);
			} else {
				petS2[2].setIsShow(true);
			}
			petS2[0].setIsShow(true);
			petS2[1].setIsShow(true);
			break;
		case 4:
			// 瘟疫
			if (MyScene.data.pet4) {
				petS2[4].setIsShow(true);
				petS2[0].setIsShow(true);
				petS2[1].setIsShow(true);
				MyScene.data.pet4 = false;
			} else {
				petS2[2].setIsShow(false);
				Message msg = new Message();
				msg.arg1 = 4;
				AAndroidLibgdxActivity.hand.sendMessage(msg);
				viewLayer = 0;
			}
			break;
		}
	}

	/**
	 * 武器处理
	 */
	private void dealDataWeap() {
		// 处理数据
		if (weap != null) {
			// Exactly one icon of each grey/owned pair is shown: for weapon 1, weap[0] when weap1
			// is false and weap[5] when it is true. draw calls this every frame, so flags changed
			// elsewhere show at once.
			weap[0].setIsShow(!MyScene.data.weap1);
			weap[5].setIsShow(MyScene.data.weap1);
			weap[1].setIsShow(!MyScene.data.weap2);
			weap[6].setIsShow(MyScene.data.weap2);
			weap[2].setIsShow(!MyScene.data.weap3);
			weap[7].setIsShow(MyScene.data.weap3);
			weap[3].setIsShow(!MyScene.data.weap4);
			weap[8].setIsShow(MyScene.data.weap4);
			weap[4].setIsShow(!MyScene.data.weap5);
			weap[9].setIsShow(MyScene.data.weap5);
		}
	}

	/**
	 * Does nothing while hidden. On the first shown frame before loading, it runs dealData instead
	 * of drawing, so one frame is skipped while the sprites load.
	 */
	public void draw(Canvas g) {
		if (isShow) {
			dealDataWeap();
			if (isEnding) {
				drawState(g);
			} else {
				dealData(true);
			}
		}
	}

	/**
	 * 画宠物界面
	 */
	private void drawPet(Canvas canvas) {
		// Draw order: page sprites, moods, pets, names, then the petS2 panels on top.
		listPet.drawSprite(canvas);
		drawMoods(canvas);
		bsPet1.paint(canvas);
		bsPet2.paint(canvas);
		bsPet3.paint(canvas);
		bsPet4.paint(canvas);
		sp.setColor(Color.WHITE);
		sp.setTextSize(16);
		Rect r = new Rect();
		sp.getTextBounds("力量精灵", 0, "力量精灵".length(), r);
		// Each name is drawn 70 units below its pet's position.
		canvas.drawText("力量精灵", bsPet1.getX(), bsPet1.getY() + 70f, sp);
		sp.getTextBounds("魔力精灵", 0, "魔力精灵".length(), r);
		canvas.drawText("魔力精灵", bsPet2.getX(), bsPet2.getY() + 70f, sp);
		sp.getTextBounds("大地精灵", 0, "大地精灵".length(), r);
		canvas.drawText("大地精灵", bsPet3.getX(), bsPet3.getY() + 70f, sp);
		sp.getTextBounds("瘟疫精灵", 0, "瘟疫精灵".length(), r);
		canvas.drawText("瘟疫精灵", bsPet4.getX(), bsPet4.getY() + 70f, sp);
		// Panels are drawn last, so confirm/cancel and the pet images sit above the slots.
		for (SimpleSprite sprite : petS2) {
			sprite.drawSprite(canvas);
		}
	}

	/**
	 * 画出道具界面
	 */
	private void drawProp(Canvas canvas) {
		// Draw order: page sprites, moods, slot texts, replace dialog, then the confirm panels and
		// tXFP[1] on top.
		for (SimpleSprite sprite : shopS) {
			sprite.drawSprite(canvas);
		}
		drawMoods(canvas);

		int y = 0;
		// Slots 0–2 get their price number; slots 3–7 get a name label instead, at the row
		// baseline plus 15. For example, i = 6 draws SXS at (450, 393).
		for (int i = 0; i < 8; i++) {
			if (i < 4) {
				y = propy1;
			} else {
				y = propy2;
			}
			if (i == 7) {
				sp.setColor(Color.WHITE);
				sp.setTextSize(16);
				Rect r = new Rect();
				sp.getTextBounds(QJYY, 0, QJYY.length(), r);
				canvas.drawText(QJYY, propX[i], y + 8 + 7, sp);
				continue;
			}
			if (i == 6) {
				sp.setColor(Color.WHITE);
				sp.setTextSize(16);
				Rect r = new Rect();
				sp.getTextBounds(SXS, 0, SXS.length(), r);
				canvas.drawText(SXS, propX[i], y + 8 + 7, sp);
				continue;
			}
			if (i == 5) {
				sp.setColor(Color.WHITE);
				sp.setTextSize(16);
				Rect r = new Rect();
				sp.getTextBounds("魔力药剂", 0, "魔力药剂".length(), r);
				canvas.drawText(MLYJ, propX[i], y + 8 + 7, sp);
				continue;
			}
			if (i == 4) {
				sp.setColor(Color.WHITE);
				sp.setTextSize(16);
				Rect r = new Rect();
				sp.getTextBounds(SMYJ, 0, SMYJ.length(), r);
				canvas.drawText(SMYJ, propX[i], y + 8 + 7, sp);
				continue;
			}
			if (i == 3) {
				sp.setColor(Color.WHITE);
				sp.setTextSize(16);
				Rect r = new Rect();
				sp.getTextBounds(MLG, 0, MLG.length(), r);
				canvas.drawText(MLG, propX[i], y + 8 + 7, sp);
				continue;
			}
			MyScreen.drawNum(canvas, propPrice[i], propX[i], y, 13, 22,
					false, true);
		}
		for (SimpleSprite sprite : change) {
			sprite.drawSprite(canvas);
		}

		// 买的图片放在后面
		for (SimpleSprite sprite : propS) {
			sprite.drawSprite(canvas);
		}
		// Overlay on slot 33 while an upgrade item is held; the flag is cleared by the next
		// release on slot 18.
		if (MyScene.data.isUserUpGrade) {
			tXFP[1].drawTexture(canvas);
		}
	}

	/**
	 * 画出武器界面
	 */
	private void drawWeap(Canvas canvas) {
		// listsp holds both shop and weap, so the panel sprites are drawn from it too; each name
		// uses its grey icon's x.
		listsp.drawSprite(canvas);
		drawMoods(canvas);
		sp.setColor(Color.WHITE);
		sp.setTextSize(16);
		Rect r = new Rect();
		sp.getTextBounds("斩蛇剑", 0, "斩蛇剑".length(), r);
		canvas.drawText("斩蛇剑", weap[0].getX(), -weap[0].getY() + 50, sp);
		sp.getTextBounds("降魔剑", 0, "降魔剑".length(), r);
		canvas.drawText("降魔剑", weap[1].getX(), -weap[1].getY() + 50, sp);
		sp.getTextBounds("赤炎剑", 0, "赤炎剑".length(), r);
		canvas.drawText("赤炎剑", weap[2].getX(), -weap[2].getY() + 50, sp);
		sp.getTextBounds("蓝月妖刀", 0, "蓝月妖刀".length(), r);
		canvas.drawText("蓝月妖刀", weap[3].getX(), -weap[3].getY() + 50, sp);
		sp.getTextBounds("王者之剑", 0, "王者之剑".length(), r);
		canvas.drawText("王者之剑", weap[4].getX(), -weap[4].getY() + 50, sp);

	}
	private Paint sp = new Paint();

	/**
	 * 画宝石数量
	 */
	private void drawMoods(Canvas canvas) {
		// The moods count is drawn at (90, 132), after the hun animation, on every page.
		bs.paint(canvas);// 灵之篮
		MyScreen.drawNum(canvas, MyScene.data.moods, 75 + 15, 117 + 15, 13, 22,
				true, true);
	}

	/**
	 * 根据状态不同画出所要画的图片
	 */
	private void drawState(Canvas g) {
		// The page draws first, then the two tips with their current fade alpha, then tXFP[2] on
		// every page.
		switch (pageState) {
		case PROP:
			drawProp(g);
			break;
		case WEAPOON:
			drawWeap(g);
			break;
		case PET:
			drawPet(g);
			break;
		}

		float alp = alpha;
		float alp1 = alpha1;
		if (moodIsFullTime != -1) {
			moodFull.setAlpha(alp);
			moodFull.drawTexture(g, 365f, 274f);
		}
		if (moodIsFullTime1 != -1) {
			buyOk.setAlpha(alp1);
			buyOk.drawTexture(g, 365f, 274f);
		}
		tXFP[2].drawTexture(g);
	}

	/**
	 * 处理点击
	 */
	@Override
	public void onClick(boolean isHit, SimpleSprite sp) {
		// On a hit, types 0 and 2 go to dealDownId and type 1 goes to dealUpId; only type 0 passes
		// isDown = true, which tab switching needs. A type-2 miss on the prop page hides the
		// pressed image through dealMoveIdFalse, or, with the replace dialog up, hides the
		// dialog's pressed copy.
		if (isHit) {
			// 激活状态
			switch (sp.getType()) {
			case 0:
				dealDownId(sp.getId(), true);
				break;
			case 1:
				dealUpId(sp.getId());
				break;
			case 2:
				dealDownId(sp.getId(), false);
				break;
			}
		} else if (viewLayer != 2 && pageState == PROP) {
			// 放下状态
			if (sp.getType() == 2) {
				dealMoveIdFalse(sp.getId());
			}
		} else if (viewLayer == 2 && pageState == PROP) {
			switch (sp.getId()) {
			case 100:
				change[3].setIsShow(false);
				break;
			case 101:
				change[4].setIsShow(false);
				break;
			}
		}
	}

	/**
	 * 处理down事件
	 */
	private void dealDownId(int id, boolean isDown) {
		// Shows pressed feedback for id. Tab ids 1–3 switch pageState only when isDown is true and
		// that tab image is not already shown, so repeated events leave the page alone.
		switch (id) {
		case 1:
			// 道具
			if (isDown) {
				if (!shopS[5].isShow()) {
					shopS[5].setIsShow(true);
					shopS[7].setIsShow(false);
					shopS[9].setIsShow(false);
					pageState = PROP;
				}
			}
			break;
		case 2:
			if (isDown) {
				if (!shopS[7].isShow()) {
					shopS[7].setIsShow(true);
					shopS[5].setIsShow(false);
					shopS[9].setIsShow(false);
					pageState = WEAPOON;
				}
			}
			break;
		case 3:
			if (isDown) {
				if (!shopS[9].isShow()) {
					shopS[9].setIsShow(true);
					shopS[5].setIsShow(false);
					shopS[7].setIsShow(false);
					pageState = PET;
				}
			}
			break;
		// Back button: its pressed image stays shown until release or until the finger leaves.
		case 4:
			shopS[35].setIsShow(true);
			break;
		default:
			// Slot and panel ids apply only on the prop page.
			if (pageState != PROP) {
				return;
			}
			if (viewLayer == 2) {
				switch (id) {
				case 100:
					change[3].setIsShow(true);
					break;
				case 101:
					change[4].setIsShow(true);
					break;
				}
				return;
			}
			else if (viewLayer == 1) {
				// Panel ids come from setClick as i + 19, so odd ids are left buttons (propS[0],
				// [2] and so on) and even ids right ones. Id 19 lights propS[16] and id 20 lights
				// propS[17].
				switch (id % 2) {
				case 0:
					// 右边的图片
					propS[17].setIsShow(true);
					break;
				case 1:
					// 左边的图片
					propS[16].setIsShow(true);
					break;
				}
				return;
			}
			switch (id) {
			case 10:
				shopS[11].setIsShow(true);
				break;
			default:
				// Shows the pressed frame shopS[id + 7]: id 12 shows shopS[19] and id 13 shows
				// shopS[20], while ids 14–18 show none on press. Slot 10 uses shopS[11] instead.
				if (id != 18 && id != 17 && id != 16 && id != 15 && id != 14)
					shopS[id + 7].setIsShow(true);
				break;
			}
		}
	}

	/**
	 * 搞定当鼠标移出来的时候
	 */
	private void dealMoveIdFalse(int id) {
		// Undoes the pressed feedback dealDownId gave when a tracked touch leaves its sprite. The
		// back button is handled on any page; everything else only on the prop page.
		if (id == 4) {
			shopS[35].setIsShow(false);
		}
		if (pageState != PROP) {
			return;
		}
		// Panel ids alternate as in dealDownId: odd ids hide the left highlight propS[16], even
		// ids the right one propS[17].
		if (viewLayer == 1) {
			switch (id) {
			case 19:
				// 左边的图片
				propS[16].setIsShow(false);
				break;
			case 20:
				// 右边的图片
				propS[17].setIsShow(false);
				break;
			case 21:
				propS[16].setIsShow(false);
				break;
			case 22:
				propS[17].setIsShow(false);
				break;
			case 23:
				propS[16].setIsShow(false);
				break;
			case 24:
				propS[17].setIsShow(false);
				break;
			case 25:
				propS[16].setIsShow(false);
				break;
			case 26:
				propS[17].setIsShow(false);
				break;
			case 27:
				propS[16].setIsShow(false);
				break;
			case 28:
				propS[17].setIsShow(false);
				break;
			case 29:
				propS[16].setIsShow(false);
				break;
			case 30:
				propS[17].setIsShow(false);
				break;
			case 31:
				propS[16].setIsShow(false);
				break;
			case 32:
				propS[17].setIsShow(false);
				break;
			case 33:
				propS[16].setIsShow(false);
				break;
			case 34:
				propS[17].setIsShow(false);
				break;
			}
			return;
		}
		// Slot ids map to their pressed frames: 10 to shopS[11], and 12–18 to shopS[19]–[25].
		switch (id) {
		case 10:
			shopS[11].setIsShow(false);
			break;
		case 12:
			shopS[19].setIsShow(false);
			break;
		case 13:
			shopS[20].setIsShow(false);
			break;
		case 14:
			shopS[21].setIsShow(false);
			break;
		case 15:
			shopS[22].setIsShow(false);
			break;
		case 16:
			shopS[23].setIsShow(false);
			break;
		case 17:
			shopS[24].setIsShow(false);
			break;
		case 18:
			shopS[25].setIsShow(false);
			break;
		}
	}

	/**
	 * 处理当鼠标放起
	 */
	private void dealUpId(int id) {
		// Acts on release. With no panel open, id 4 closes the shop. On the prop page the layer
		// then decides the path: 2 handles the replace dialog, 1 the confirm panel, and 0 the slot
		// that opens a panel.
		if (viewLayer == 0) {
			if (id == 4) { // 点击返回按钮
				if (isPassOpen) {
					isPassOpen = false;
					MyScreen.closeShop();
				}
				// 设置其他为空
				shopS[35].setIsShow(false);
				// Resets what a later opening expects: layer 0, both tips off and the props tab
				// selected. Then the hero's pet is set from petNum, MyScreen resumes and the music
				// restarts.
				isShow = false;
				viewLayer = 0;
				moodIsFullTime1 = -1;
				alpha1 = 1.0f;
				moodIsFullTime = -1;
				alpha = 1.0f;
				shopS[5].setIsShow(true);
				shopS[7].setIsShow(false);
				shopS[9].setIsShow(false);
				pageState = PROP;
				// 判断当前使用的是什么精灵
				switch (MyScene.data.petNum) {
				case 1:
					HeroPlayer.pet.setSprite(MyScreen.pet1, 1);
					break;
				case 2:
					HeroPlayer.pet.setSprite(MyScreen.pet2, 2);
					break;
				case 3:
					HeroPlayer.pet.setSprite(MyScreen.pet3, 3);
					break;
				case 4:
					HeroPlayer.pet.setSprite(MyScreen.pet4, 4);
					break;
				}
				MyScreen.dealHeroAri();
				MyScreen.isRun = true;
				MusicPlay.play();
				clean(MyScreen.isStory != -1);
			}
		}
		// Control still reaches this point after closing, but with pageState PROP and layer 0, id
		// 4 matches none of the slot cases.
		if (pageState == PROP) {
			if (viewLayer == 2) {
				// Only the dialog's confirm (100) and cancel (101) close it; any other id returns
				// with the dialog still up. Confirm applies chageProp through changePropM.
				switch (id) {
				case 100:
					changePropM(chageProp);
					break;
				case 101:
					break;
				default:
					return;
				}
				for (int i = 0; i < change.length; i++) {
					change[i].setIsShow(false);
				}
				viewLayer = 0;
				return;
			}
			if (viewLayer == 1) {
				// A release always clears both press highlights first.
				propS[16].setIsShow(false);
				propS[17].setIsShow(false);
				switch (id) {
				case 19:
					// Attack-prop rule. If the slot is empty and moods ≥ price, pay, fill the slot
					// and show the success tip. If the slot is filled and moods ≥ price, open the
					// replace dialog holding the new value and leave payment to changePropM.
					// Otherwise show the failure tip. For example, moods 120 with atkProp 0: 120 ≥
					// 100, so moods becomes 20 and atkProp 5.
					if (MyScene.data.atkProp == 0) {
						if (MyScene.data.moods >= propPrice[0]) {
							MyScene.data.moods -= propPrice[0];
							MyScene.data.atkProp = 5;
							alpha1 = 1.0f;
							moodIsFullTime1 = 0;
						} else {
							alpha = 1.0f;
							moodIsFullTime = 0;
						}
					} else {
						if (MyScene.data.moods >= propPrice[0]) {
							change[0].setIsShow(true);
							change[1].setIsShow(true);
							change[2].setIsShow(true);
							chageProp = 5;
							viewLayer = 2;
						} else {
							alpha = 1.0f;
							moodIsFullTime = 0;
						}
					}
					// fall through
				case 20:
					// Shared tail of the pair: hides this panel and returns to layer 0, unless the
					// replace dialog was just opened.
					propS[0].setIsShow(false);
					propS[1].setIsShow(false);
					if (viewLayer != 2) {
						viewLayer = 0;
					}
					return;
				case 21:
					if (MyScene.data.atkProp == 0) {
						if (MyScene.data.moods >= propPrice[1]) {
							MyScene.data.moods -= propPrice[1];
							MyScene.data.atkProp = 3;
							alpha1 = 1.0f;
							moodIsFullTime1 = 0;
						} else {
							alpha = 1.0f;
							moodIsFullTime = 0;
						}
					} else {
						if (MyScene.data.moods >= propPrice[1]) {
							change[0].setIsShow(true);
							change[1].setIsShow(true);
							change[2].setIsShow(true);
							chageProp = 3;
							viewLayer = 2;
						} else {
							alpha = 1.0f;
							moodIsFullTime = 0;
						}
					}
					// fall through
				case 22:
					propS[2].setIsShow(false);
					propS[3].setIsShow(false);
					if (viewLayer != 2) {
						viewLayer = 0;
					}
					return;
				case 23:
					if (MyScene.data.atkProp == 0) {
						if (MyScene.data.moods >= propPrice[2]) {
							MyScene.data.moods -= propPrice[2];
							MyScene.data.atkProp = 4;
							alpha1 = 1.0f;
							moodIsFullTime1 = 0;
						} else {
							alpha = 1.0f;
							moodIsFullTime = 0;
						}
					} else {
						if (MyScene.data.moods >= propPrice[2]) {
							change[0].setIsShow(true);
							change[1].setIsShow(true);
							change[2].setIsShow(true);
							chageProp = 4;
							viewLayer = 2;
						} else {
							alpha = 1.0f;
							moodIsFullTime = 0;
						}
					}
					// fall through
				case 24:
					propS[4].setIsShow(false);
					propS[5].setIsShow(false);
					if (viewLayer != 2) {
						viewLayer = 0;
					}
					return;
				case 25:
					if (MyScene.data.atkProp == 0) {
						if (MyScene.data.moods >= propPrice[3]) {
							MyScene.data.moods -= propPrice[3];
							MyScene.data.atkProp = 6;
							alpha1 = 1.0f;
							moodIsFullTime1 = 0;
						} else {
							alpha = 1.0f;
							moodIsFullTime = 0;
						}
					} else {
						if (MyScene.data.moods >= propPrice[3]) {
							change[0].setIsShow(true);
							change[1].setIsShow(true);
							change[2].setIsShow(true);
							chageProp = 6;
							viewLayer = 2;
						} else {
							alpha = 1.0f;
							moodIsFullTime = 0;
						}
					}
					// fall through
				case 26:
					propS[6].setIsShow(false);
					propS[7].setIsShow(false);
					if (viewLayer != 2) {
						viewLayer = 0;
					}
					return;
				case 27:
					// Resource props follow the same rule, against resProp.
					if (MyScene.data.resProp == 0) {
						if (MyScene.data.moods >= propPrice[4]) {
							MyScene.data.moods -= propPrice[4];
							MyScene.data.resProp = 1;
							alpha1 = 1.0f;
							moodIsFullTime1 = 0;
						} else {
							alpha = 1.0f;
							moodIsFullTime = 0;
						}
					} else {
						if (MyScene.data.moods >= propPrice[4]) {
							change[0].setIsShow(true);
							change[1].setIsShow(true);
							change[2].setIsShow(true);
							chageProp = 1;
							viewLayer = 2;
						} else {
							alpha = 1.0f;
							moodIsFullTime = 0;
						}
					}
					// fall through
				case 28:
					propS[8].setIsShow(false);
					propS[9].setIsShow(false);
					if (viewLayer != 2) {
						viewLayer = 0;
					}
					return;
				case 29:
					if (MyScene.data.resProp == 0) {
						if (MyScene.data.moods >= propPrice[5]) {
							MyScene.data.moods -= propPrice[5];
							MyScene.data.resProp = 2;
							alpha1 = 1.0f;
							moodIsFullTime1 = 0;
						} else {
							alpha = 1.0f;
							moodIsFullTime = 0;
						}
					} else {
						if (MyScene.data.moods >= propPrice[5]) {
							change[0].setIsShow(true);
							change[1].setIsShow(true);
							change[2].setIsShow(true);
							chageProp = 2;
							viewLayer = 2;
						} else {
							alpha = 1.0f;
							moodIsFullTime = 0;
						}
					}
					// Breaks to the tail after the switch, which hides propS[10]/[11], this pair's
					// panel.
					break;
				case 30:
					break;
				case 31:
					// Attribute point: there is no slot to replace, so it pays 1000 and adds one
					// to attriNum, or shows the failure tip.
					if (MyScene.data.moods >= propPrice[6]) {
						MyScene.data.moods -= propPrice[6];
						alpha1 = 1.0f;
						moodIsFullTime1 = 0;
						MyScene.data.attriNum++;
					} else {
						alpha = 1.0f;
						moodIsFullTime = 0;
					}
					return;
				case 32:
					propS[12].setIsShow(false);
					propS[13].setIsShow(false);
					if (viewLayer != 2) {
						viewLayer = 0;
					}
					return;
				case 33:
					// Sends arg1 2, then continues into case 34, which closes this panel.
					Message msg = new Message();
					msg.arg1 = 2;
					AAndroidLibgdxActivity.hand.sendMessage(msg);
				case 34:
					propS[14].setIsShow(false);
					propS[15].setIsShow(false);
					if (viewLayer != 2) {
						// 处理返回一次事件
						viewLayer = 0;
					}
					return;
				default:
					return;
				}
				propS[10].setIsShow(false);
				propS[11].setIsShow(false);
				if (viewLayer != 2) {
					viewLayer = 0;
				}
				return;
			}
			// Base layer. Slots 10, 12 and 13 open their confirm panel. Slots 14–16 open the
			// replace dialog once setBuymolonggu, setBuyShengmingyaoji or setBuyMoliyaoji has set
			// the matching flag, and otherwise send arg1 6, 7 or 8. Slot 17 sends 9, and slot 18
			// sends 2 until setBuyQiongjiangyuye sets isUserUpGrade.
			switch (id) {
			case 10:
				shopS[11].setIsShow(false);
				propS[0].setIsShow(true);
				propS[1].setIsShow(true);
				viewLayer = 1;
				break;
			case 12:
				shopS[19].setIsShow(false);
				propS[2].setIsShow(true);
				propS[3].setIsShow(true);
				viewLayer = 1;
				break;
			case 13:
				shopS[20].setIsShow(false);
				propS[4].setIsShow(true);
				propS[5].setIsShow(true);
				viewLayer = 1;
				break;
			case 14:
				if (!MyScene.data.isBuyMolonggu) {
					shopS[21].setIsShow(false);
					propS[6].setIsShow(false);
					propS[7].setIsShow(false);
					viewLayer = 0;
					if (!MyScene.data.isBuyMolonggu) {
						Message msg = new Message();
						msg.arg1 = 6;
						AAndroidLibgdxActivity.hand.sendMessage(msg);
					}
				} else {
					// 进行替换
					MyScene.data.isBuyMolonggu = false;
					viewLayer = 2;
					change[0].setIsShow(true);
					change[1].setIsShow(true);
					change[2].setIsShow(true);
					chageProp = 6;
					viewLayer = 2;
				}
				break;
			case 15:
				if (!MyScene.data.isBuyShengmiyaoji) {
					shopS[22].setIsShow(false);
					propS[8].setIsShow(false);
					propS[9].setIsShow(false);
					viewLayer = 0;
					if (!MyScene.data.isBuyShengmiyaoji) {
						Message msg = new Message();
						msg.arg1 = 7;
						AAndroidLibgdxActivity.hand.sendMessage(msg);
					}
				} else {
					// 进行替换
					MyScene.data.isBuyShengmiyaoji = false;
					viewLayer = 2;
					change[0].setIsShow(true);
					change[1].setIsShow(true);
					change[2].setIsShow(true);
					chageProp = 1;
					viewLayer = 2;
				}
				break;
			case 16:
				if (!MyScene.data.isBuyMoliyaoji) {
					shopS[23].setIsShow(false);
					propS[10].setIsShow(false);
					propS[11].setIsShow(false);
					viewLayer = 0;
					if (!MyScene.data.isBuyMoliyaoji) {
						Message msg = new Message();
						msg.arg1 = 8;
						AAndroidLibgdxActivity.hand.sendMessage(msg);
					}
				} else {
					// 进行替换
					MyScene.data.isBuyMoliyaoji = false;
					viewLayer = 2;
					change[0].setIsShow(true);
					change[1].setIsShow(true);
					change[2].setIsShow(true);
					chageProp = 2;
					viewLayer = 2;
				}
				break;
			case 17:
				Message msg = new Message();
				msg.arg1 = 9;
				AAndroidLibgdxActivity.hand.sendMessage(msg);
				break;
			case 18:
				if (!MyScene.data.isUserUpGrade) {
					shopS[25].setIsShow(false);
					propS[14].setIsShow(false);
					propS[15].setIsShow(false);
					viewLayer = 0;
					if (!MyScene.data.isUserUpGrade) {
						Message upMsg = new Message();
						upMsg.arg1 = 2;
						AAndroidLibgdxActivity.hand.sendMessage(upMsg);
					}
				} else {
					// 可以升级
					MyScene.data.isUserUpGrade = false;
				}
				break;
			}
		}
	}

	/**
	 * 根据传进来的索引判断是否已经拥有此武器
	 * 
	 * @param index 武器编号
	 * @return 是否拥有此武器
	 */
	private boolean onDeal(int index) {
		// Starts true and is cleared for an unowned weapon or for any index outside 1–5, such as
		// weapIndex -1 or 0.
		boolean isOn = true;
		switch (index) {
		case 1:
			if (!MyScene.data.weap1) {
				isOn = false;
			}
			break;
		case 2:
			if (!MyScene.data.weap2) {
				isOn = false;
			}
			break;
		case 3:
			if (!MyScene.data.weap3) {
				isOn = false;
			}
			break;
		case 4:
			if (!MyScene.data.weap4) {
				isOn = false;
			}
			break;
		case 5:
			if (!MyScene.data.weap5) {
				isOn = false;
			}
			break;
		default:
			isOn = false;
			break;
		}
		return isOn;
	}

	/**
	 * 根据触屏情况，处理武器界面的操作
	 */
	private void weapDown(float x, float y, byte event) {
		// event is a MotionEvent action code narrowed to a byte; ACTION_MOVE reuses the press
		// handler, so the enlarged icon or the highlight follows the finger.
		switch (event) {
		case MotionEvent.ACTION_DOWN:
			// 判断选中了什么按钮
			this.downWeap(x, y);
			break;
		case MotionEvent.ACTION_UP:
			// 看是哪个按钮起来
			this.upWeap(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			this.downWeap(x, y);
			break;
		}

	}

	/**
	 * 按下时放大选中的武器
	 */
	private void downWeap(float x, float y) {
		// At layer 1, only the confirm/cancel highlight follows the finger; moving off both
		// buttons hides both.
		if (viewLayer == 1) {
			if (weap[10].isSprite(x, y)) {
				weap[19].setIsShow(true);
			} else if (weap[11].isSprite(x, y)) {
				weap[20].setIsShow(true);
			} else {
				weap[19].setIsShow(false);
				weap[20].setIsShow(false);
			}
			return;
		}
		// Enlarges the icon under the finger: the owned icon if onDeal reports the weapon owned,
		// otherwise the grey one. Hit tests use the grey icons, which share their positions with
		// the owned ones.
		if (weap[0].isSprite(x, y)) {
			if (onDeal(1)) {
				weap[5].setScale(1f, true);
			} else {
				weap[0].setScale(1f, true);
			}
		} else if (weap[1].isSprite(x, y)) {
			if (onDeal(2)) {
				weap[6].setScale(1f, true);
			} else {
				weap[1].setScale(1f, true);
			}
		} else if (weap[2].isSprite(x, y)) {
			if (onDeal(3)) {
				weap[7].setScale(1f, true);
			} else {
				weap[2].setScale(1f, true);
			}
		} else if (weap[3].isSprite(x, y)) {
			if (onDeal(4)) {
				weap[8].setScale(1f, true);
			} else {
				weap[3].setScale(1f, true);
			}
		} else if (weap[4].isSprite(x, y)) {
			if (onDeal(5)) {
				weap[9].setScale(1f, true);
			} else {
				weap[4].setScale(1f, true);
			}
		}
	}

	/**
	 * 抬起时处理选中的武器：购买、装备或打开详情
	 */
	public void upWeap(float x, float y) {
		// While the detail is open, weap[10] confirms and weap[11] cancels. Confirm equips an
		// owned weapon, or buys it for weapPrice[weapIndex - 1] when moods allow. Weapon 5 always
		// sends arg1 3 to the Activity. Afterwards setUser and dealDataWeap refresh the icons and,
		// once the detail has closed, weapIndex is cleared.
		if (viewLayer == 1) {
			if (weap[10].isSprite(x, y)) {
				switch (weapIndex) {
				// Owned: equip only. Unowned: if moods allow, pay weapPrice[0] = 500, mark it
				// owned, equip it and show the success tip; otherwise show the failure tip. In
				// both cases the panel then closes.
				case 1:
					// 斩蛇剑
					if (MyScene.data.weap1) {
						MyScene.data.userWeap = 1;
					} else {
						if (MyScene.data.moods >= weapPrice[0]) {
							MyScene.data.moods -= weapPrice[0];
							MyScene.data.weap1 = true;
							alpha1 = 1.0f;
							moodIsFullTime1 = 0;
							MyScene.data.userWeap = 1;
						} else {
							moodIsFullTime = 0;
							alpha = 1.0f;
						}
					}
					break;
				// 降魔剑
				case 2:
					if (MyScene.data.weap2) {
						MyScene.data.userWeap = 2;
					} else {
						if (MyScene.data.moods >= weapPrice[1]) {
							MyScene.data.moods -= weapPrice[1];
							MyScene.data.weap2 = true;
							alpha1 = 1.0f;
							moodIsFullTime1 = 0;
							MyScene.data.userWeap = 2;
						} else {
							moodIsFullTime = 0;
							alpha = 1.0f;
						}
					}
					break;
				// 赤炎剑
				case 3:
					if (MyScene.data.weap3) {
						MyScene.data.userWeap = 3;
						MyScene.data.weap3 = true;
					} else {
						if (MyScene.data.moods >= weapPrice[2]) {
							MyScene.data.moods -= weapPrice[2];
							MyScene.data.weap3 = true;
							alpha1 = 1.0f;
							moodIsFullTime1 = 0;
							MyScene.data.userWeap = 3;
						} else {
							moodIsFullTime = 0;
							alpha = 1.0f;
						}
					}
					break;
				// 蓝月妖刀
				case 4:
					if (MyScene.data.weap4) {
						MyScene.data.userWeap = 4;
						MyScene.data.weap4 = true;
					} else {
						if (MyScene.data.moods >= weapPrice[3]) {
							MyScene.data.moods -= weapPrice[3];
							MyScene.data.weap4 = true;
							alpha1 = 1.0f;
							moodIsFullTime1 = 0;
							MyScene.data.userWeap = 4;
						} else {
							moodIsFullTime = 0;
							alpha = 1.0f;
						}
					}
					break;
				// 王者之剑
				case 5:
					if (MyScene.data.weap5) {
						MyScene.data.userWeap = 5;
						Message msg = new Message();
						msg.arg1 = 3;
						AAndroidLibgdxActivity.hand.sendMessage(msg);
					} else {
						Message msg = new Message();
						msg.arg1 = 3;
						AAndroidLibgdxActivity.hand.sendMessage(msg);
					}
					break;
				default:
					break;
				}
				// Confirm closes the whole panel (10–20), whatever the outcome.
				for (int i = 10; i < 21; i++) {
					weap[i].setIsShow(false);
				}
				viewLayer = 0;
			} else if (weap[11].isSprite(x, y)) {
				for (int i = 10; i < 21; i++) {
					weap[i].setIsShow(false);
				}
				viewLayer = 0;
			}
			// Runs on every layer-1 release, even one that missed both buttons, so the icons
			// reflect any change made above.
			setUser();
			dealDataWeap();
			if (viewLayer == 0) {
				weapIndex = 0;
			}
			return;
		}
		// Base layer: a release on a grey icon's spot picks weapIndex and that weapon's detail
		// image; weapon 5's detail image is shown only if it is owned.
		boolean isDealId = false;
		if (weap[0].isSprite(x, y)) {
			weap[14].setIsShow(true);
			weapIndex = 1;
			isDealId = true;
		} else if (weap[1].isSprite(x, y)) {
			weap[15].setIsShow(true);
			weapIndex = 2;
			isDealId = true;
		} else if (weap[2].isSprite(x, y)) {
			weap[16].setIsShow(true);
			weapIndex = 3;
			isDealId = true;
		} else if (weap[3].isSprite(x, y)) {
			weap[17].setIsShow(true);
			weapIndex = 4;
			isDealId = true;
		} else if (weap[4].isSprite(x, y)) {
			if (MyScene.data.weap5) {
				weap[18].setIsShow(true);
			} else {
				weap[18].setIsShow(false);
			}
			weapIndex = 5;
			isDealId = true;
		}
		// Owned weapons get only the owned frame weap[13]. Unowned weapons 1–4 get the buy frame
		// and the confirm/cancel buttons. An unowned weapon 5 skips the panel and sends arg1 3.
		if (isDealId) {
			viewLayer = 1;
			// 判断是否已经拥有此武器
			if (onDeal(weapIndex)) {
				weap[13].setIsShow(true);
			} else {
				if (weapIndex == 5) {
					// 交给 Activity 处理
					viewLayer = 0;
					Message msg = new Message();
					msg.arg1 = 3;
					AAndroidLibgdxActivity.hand.sendMessage(msg);
				} else {
					weap[12].setIsShow(true);
					weap[10].setIsShow(true);
					weap[11].setIsShow(true);
				}
			}
		}
		// Every base-layer release puts all icons back to the resting 0.9 scale that downWeap
		// changed.
		weap[5].setScale(0.9f, true);
		weap[6].setScale(0.9f, true);
		weap[7].setScale(0.9f, true);
		weap[8].setScale(0.9f, true);
		weap[9].setScale(0.9f, true);
		weap[0].setScale(0.9f, true);
		weap[1].setScale(0.9f, true);
		weap[2].setScale(0.9f, true);
		weap[3].setScale(0.9f, true);
		weap[4].setScale(0.9f, true);
	}

	/**
	 * isShow is assigned first because setClick wires listeners only while it is set. Before
	 * dealData has run, shopS is null, so setClick does nothing, and dealData then calls it
	 * itself.
	 */
	public void setShow(boolean isShow) {
		this.isShow = isShow;
		if (isShow) {
			setClick();
			setWeap();
		} else {
			clean(MyScreen.isStory != -1);
		}
	}

	private void setClick() {
		// Ids: tabs 1–3, back 4, slots and pressed frames 10–18, panel buttons i + 19 (19–36),
		// dialog 100, 101, 103 and 104. The change sprites are also hidden on each call.
		if (isShow && shopS != null && shopS[1] != null) {
			shopS[1].setId(1);
			shopS[2].setId(2);
			shopS[3].setId(3);
			shopS[34].setId(4);
			shopS[34].setOnClick(this);
			shopS[1].setOnClick(this);
			shopS[2].setOnClick(this);
			shopS[3].setOnClick(this);
			for (int i = 10; i < 19; i++) {
				shopS[i].setOnClick(this);
				shopS[i].setId(i);
			}
			for (int i = 0; i < propS.length; i++) {
				propS[i].setOnClick(this);
				propS[i].setId(i + 19);
			}
			for (int i = 0; i < change.length; i++) {
				change[i].setIsShow(false);
				if (i != 2) {
					change[i].setOnClick(this);
					change[i].setId(i + 100);
				}
			}
		}
	}

	public boolean getShow() {
		return isShow;
	}

	/**
	 * 哪个武器被用
	 */
	private void setUser() {
		// setIsFist(false) goes only to the owned icon of the equipped weapon, weap[4 + userWeap].
		// userWeap 0 passes true to all five icons, and any other value leaves them unchanged.
		switch (MyScene.data.userWeap) {
		// 没有用武器
		case 0:
			weap[5].setIsFist(true);
			weap[6].setIsFist(true);
			weap[7].setIsFist(true);
			weap[8].setIsFist(true);
			weap[9].setIsFist(true);
			break;
		// 斩蛇剑
		case 1:
			weap[5].setIsFist(false);
			weap[6].setIsFist(true);
			weap[7].setIsFist(true);
			weap[8].setIsFist(true);
			weap[9].setIsFist(true);
			break;
		case 2:
			weap[5].setIsFist(true);
			weap[6].setIsFist(false);
			weap[7].setIsFist(true);
			weap[8].setIsFist(true);
			weap[9].setIsFist(true);
			break;
		case 3:
			weap[5].setIsFist(true);
			weap[6].setIsFist(true);
			weap[7].setIsFist(false);
			weap[8].setIsFist(true);
			weap[9].setIsFist(true);
			break;
		case 4:
			weap[5].setIsFist(true);
			weap[6].setIsFist(true);
			weap[7].setIsFist(true);
			weap[8].setIsFist(false);
			weap[9].setIsFist(true);
			break;
		case 5:
			weap[5].setIsFist(true);
			weap[6].setIsFist(true);
			weap[7].setIsFist(true);
			weap[8].setIsFist(true);
			weap[9].setIsFist(false);
			break;
		}
	}

	/**
	 * 宠物界面的触屏处理
	 */
	private void petDown(float x, float y, byte event) {
		// As in weapDown, ACTION_MOVE reuses the press handler.
		switch (event) {
		case MotionEvent.ACTION_DOWN:
			// 处理按下去的操作
			downPet(x, y);
			break;
		case MotionEvent.ACTION_UP:
			// 看是哪个按钮起来
			upPet(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			downPet(x, y);
			break;
		}
	}

	/**
	 * 处理在宠物界面的按下和移动事件
	 */
	private void downPet(float x, float y) {
		// Layers 1 and 2 both use petS2[0]/[1] as confirm and cancel, so their highlight logic is
		// the same.
		if (viewLayer == 2) {
			// 升级界面
			if (petS2[0].isSprite(x, y)) {
				petS2[10].setIsShow(true);
			} else if (petS2[1].isSprite(x, y)) {
				petS2[11].setIsShow(true);
			} else {
				petS2[10].setIsShow(false);
				petS2[11].setIsShow(false);
			}
		} else if (viewLayer == 1) {
			// 购买界面
			if (petS2[0].isSprite(x, y)) {
				petS2[10].setIsShow(true);
			} else if (petS2[1].isSprite(x, y)) {
				petS2[11].setIsShow(true);
			} else {
				petS2[10].setIsShow(false);
				petS2[11].setIsShow(false);
			}
		} else {
			// 初始界面
			if (petS[0].isSprite(x, y)) {
				// 力量精灵
				petS[4].setIsShow(true);
				petS[5].setIsShow(false);
				petS[6].setIsShow(false);
				petS[7].setIsShow(false);
				// Pressing a slot lights only that slot's pressed frame and makes its pet the
				// selection, so deal starts animating it.
				selectPet = 1;
			} else if (petS[1].isSprite(x, y)) {
				// 魔力精灵
				petS[5].setIsShow(true);
				petS[4].setIsShow(false);
				petS[6].setIsShow(false);
				petS[7].setIsShow(false);
				selectPet = 2;
			} else if (petS[2].isSprite(x, y)) {
				// 大地精灵
				petS[6].setIsShow(true);
				petS[5].setIsShow(false);
				petS[4].setIsShow(false);
				petS[7].setIsShow(false);
				selectPet = 3;
			} else if (petS[3].isSprite(x, y)) {
				// 瘟疫精灵
				petS[7].setIsShow(true);
				petS[5].setIsShow(false);
				petS[6].setIsShow(false);
				petS[4].setIsShow(false);
				selectPet = 4;
			} else if (petS[8].isSprite(x, y)) {
				// The upgrade button always targets the equipped pet, so selectPet is reset to
				// petNum before the level check; petS2[12] shows only below level 3.
				selectPet = MyScene.data.petNum;
				// 处理升级的事件
				if (!dealFullGrade()) {
					petS2[12].setIsShow(true);
				}
			}
		}
	}

	/**
	 * 处理是否是满级事件
	 * 
	 * @return 当前选中的精灵是否已满级（未选中精灵时也为true）
	 */
	private boolean dealFullGrade() {
		// Also shows or hides petS2[3] to match the result. selectPet 0 counts as full. A
		// selectPet outside 0–4, such as -1, returns false and leaves petS2[3] alone. For example,
		// selectPet 2 with petNum2 == 3 shows petS2[3] and returns true.
		switch (selectPet) {
		case 0:
			petS2[3].setIsShow(false);
			return true;
		case 1:
			if (MyScene.data.petNum1 == 3) {
				petS2[3].setIsShow(true);
				return true;
			} else {
				petS2[3].setIsShow(false);
			}
			break;
		case 2:
			if (MyScene.data.petNum2 == 3) {
				petS2[3].setIsShow(true);
				return true;
			} else {
				petS2[3].setIsShow(false);
			}
			break;
		case 3:
			if (MyScene.data.petNum3 == 3) {
				petS2[3].setIsShow(true);
				return true;
			} else {
				petS2[3].setIsShow(false);
			}
			break;
		case 4:
			if (MyScene.data.petNum4 == 3) {
				petS2[3].setIsShow(true);
				return true;
			} else {
				petS2[3].setIsShow(false);
			}
			break;
		}
		return false;
	}

	/**
	 * 处理宠物界面的抬起事件
	 */
	private void upPet(float x, float y) {
		// Every release rewinds the pets and removes the upgrade-button highlight before branching
		// on the layer.
		bsPet1.setFrame(1);
		bsPet2.setFrame(1);
		bsPet3.setFrame(1);
		bsPet4.setFrame(1);
		petS2[12].setIsShow(false);
		// Upgrade panel: confirm hides it and levels up the equipped pet; cancel sets selectPet
		// back to the equipped pet. A release on neither button leaves the panel open.
		if (viewLayer == 2) {
			if (petS2[0].isSprite(x, y)) {
				for (int i = 0; i < petS2.length; i++) {
					petS2[i].setIsShow(false);
				}
				// 处理升级
				dealUpGrade();
				viewLayer = 0;
			} else if (petS2[1].isSprite(x, y)) {
				for (int i = 0; i < petS2.length; i++) {
					petS2[i].setIsShow(false);
				}
				selectPet = MyScene.data.petNum;
				viewLayer = 0;
			}
		} else if (viewLayer == 1) {
			// Buy/equip panel: confirm hides it and buys or equips selectPet in dealUpPet.
			if (petS2[0].isSprite(x, y)) {
				for (int i = 0; i < petS2.length; i++) {
					petS2[i].setIsShow(false);
				}
				dealUpPet();
				viewLayer = 0;
			} else if (petS2[1].isSprite(x, y)) {
				for (int i = 0; i < petS2.length; i++) {
					petS2[i].setIsShow(false);
				}
				selectPet = MyScene.data.petNum;
				viewLayer = 0;
			}
		} else {
			boolean isPet = false;
			int num = 0;
			// Base layer. A slot opens its panel (isPet), with the pet's description image shown
			// only if the pet is owned. The upgrade button opens the upgrade panel unless
			// dealFullGrade reports level 3. A release on anything else, the upgrade button
			// included, resets selectPet to the equipped pet.
			if (petS[0].isSprite(x, y)) {
				petS2[5].setIsShow(true);
				if (MyScene.data.pet1) {
					petS2[5].setIsShow(true);
				} else {
					petS2[5].setIsShow(false);
				}
				isPet = true;
				num = 1;
			} else if (petS[1].isSprite(x, y)) {
				petS2[6].setIsShow(true);
				if (MyScene.data.pet2) {
					petS2[6].setIsShow(true);
				} else {
					petS2[6].setIsShow(false);
				}
				isPet = true;
				num = 2;
			} else if (petS[2].isSprite(x, y)) {
				petS2[7].setIsShow(true);
				if (MyScene.data.pet3) {
					petS2[7].setIsShow(true);
				} else {
					petS2[7].setIsShow(false);
				}
				isPet = true;
				num = 3;
			} else if (petS[3].isSprite(x, y)) {
				if (MyScene.data.pet4) {
					petS2[8].setIsShow(true);
				} else {
					petS2[8].setIsShow(false);
				}
				isPet = true;
				num = 4;
			} else if (petS[8].isSprite(x, y)) {
				// 进入可升级事件
				if(!dealFullGrade()){
				petS2[9].setIsShow(true);
				petS2[0].setIsShow(true);
				petS2[1].setIsShow(true);
				viewLayer = 2;
				}
			}
			petS[7].setIsShow(false);
			petS[5].setIsShow(false);
			petS[6].setIsShow(false);
			petS[4].setIsShow(false);
			if (isPet) {
				// viewLayer is set before dealDataPet so that its pet-4 branch can put it back to
				// 0.
				viewLayer = 1;
				dealDataPet(num);
			} else {
				selectPet = MyScene.data.petNum;
			}
		}
		// Refreshes the level-3 image for whatever pet selectPet ended on.
		dealFullGrade();
	}

	/**
	 * 处理是否购买了新精灵
	 */
	private void dealUpPet() {
		// An unowned pet 1–3 costs its petPrice and needs moods above 5000; buying it also equips
		// it. Owned pets are simply equipped. A failed buy puts selectPet back on the equipped
		// pet. An unowned pet 4 sends arg1 4 instead. For example, buying pet 2 with moods 6000
		// leaves moods 1000, pet2 owned and petNum 2.
		switch (selectPet) {
		case 1:
			if (!MyScene.data.pet1) {
				// 不拥有的话就购买
				if (MyScene.data.moods > petPrice[0]) {
					MyScene.data.moods -= petPrice[0];
					MyScene.data.pet1=true;
					MyScene.data.petNum = 1;
					selectPet = 1;
					alpha1 = 1.0f;
					moodIsFullTime1 = 0;
				} else {
					alpha = 1.0f;
					moodIsFullTime = 0;
					selectPet = MyScene.data.petNum;
				}
			} else {
				MyScene.data.petNum = 1;
				selectPet = 1;
			}
			break;
		case 2:
			if (!MyScene.data.pet2) {
				// 不拥有的话就购买
				if (MyScene.data.moods > petPrice[1]) {
					MyScene.data.moods -= petPrice[1];
					MyScene.data.pet2=true;
					MyScene.data.petNum = 2;
					selectPet = 2;
					alpha1 = 1.0f;
					moodIsFullTime1 = 0;
				} else {
					alpha = 1.0f;
					moodIsFullTime = 0;
					selectPet = MyScene.data.petNum;
				}
			} else {
				MyScene.data.petNum = 2;
				selectPet = 2;
			}
			break;
		case 3:
			if (!MyScene.data.pet3) {
				// 不拥有的话就购买
				if (MyScene.data.moods > petPrice[2]) {
					MyScene.data.moods -= petPrice[2];
					MyScene.data.pet3=true;
					MyScene.data.petNum = 3;
					selectPet = 3;
					alpha1 = 1.0f;
					moodIsFullTime1 = 0;
				} else {
					alpha = 1.0f;
					moodIsFullTime = 0;
					selectPet = MyScene.data.petNum;
				}
			} else {
				MyScene.data.petNum = 3;
				selectPet = 3;
			}
			break;
		case 4:// 交给 Activity 处理
			if (!MyScene.data.pet4) {
				Message msg = new Message();
				msg.arg1 = 4;
				AAndroidLibgdxActivity.hand.sendMessage(msg);
			} else {
				MyScene.data.petNum = 4;
				selectPet = 4;
			}
			break;
		}
	}

	/**
	 * 升级当前精灵，宝石不足时显示提示
	 */
	private void dealUpGrade() {
		// Levels the equipped pet (petNum), not selectPet, by one, up to 3, for 1000 moods. For
		// example, petNum 1, petNum1 1 and moods 2500 give moods 1500, petNum1 2 and the success
		// tip. At level 3 nothing happens and no tip shows.
		switch (MyScene.data.petNum) {
		case 1:
			if (MyScene.data.petNum1 < 3) {
				if (MyScene.data.moods >= petGradePrice) {
					MyScene.data.moods -= petGradePrice;
					MyScene.data.petNum1++;
					alpha1 = 1.0f;
					moodIsFullTime1 = 0;
				} else {
					alpha = 1.0f;
					moodIsFullTime = 0;
				}
			}
			break;
		case 2:
			if (MyScene.data.petNum2 < 3) {
				if (MyScene.data.moods >= petGradePrice) {
					MyScene.data.moods -= petGradePrice;
					MyScene.data.petNum2++;
					alpha1 = 1.0f;
					moodIsFullTime1 = 0;
				} else {
					alpha = 1.0f;
					moodIsFullTime = 0;
				}
			}
			break;
		case 3:
			if (MyScene.data.petNum3 < 3) {
				if (MyScene.data.moods >= petGradePrice) {
					MyScene.data.moods -= petGradePrice;
					MyScene.data.petNum3++;
					alpha1 = 1.0f;
					moodIsFullTime1 = 0;
				} else {
					alpha = 1.0f;
					moodIsFullTime = 0;
				}
			}
			break;
		case 4:
			if (MyScene.data.petNum4 < 3) {
				if (MyScene.data.moods >= petGradePrice) {
					MyScene.data.moods -= petGradePrice;
					MyScene.data.petNum4++;
					alpha1 = 1.0f;
					moodIsFullTime1 = 0;
				} else {
					alpha = 1.0f;
					moodIsFullTime = 0;
				}
			}
			break;
		}
	}

	/**
	 * Entry point for touches while the shop is shown. A release inside rButH, tested against
	 * PointF.getX_/getY_ of the point, sends arg1 1 and handles nothing else; all other events are
	 * routed only when showIndex is 0.
	 */
	public void shopDonw(float x, float y, byte action, int showIndex) {
		if (isShow) {
			if (action == MotionEvent.ACTION_UP
					&& rButH.contains(PointF.getX_(x), PointF.getY_(y))) {
				Message msg = new Message();
				msg.arg1 = 1;
				AAndroidLibgdxActivity.hand.sendMessage(msg);
				System.out.println("point" + showIndex);
			} else if (showIndex == 0 && shopS != null) {
				// The prop page passes the point to the sprite group of the current layer, whose
				// callbacks reach onClick. The weapon and pet pages pass it to the tabs and back
				// button in shop only at layer 0, then always to weapDown or petDown.
				switch (pageState) {
				case PROP:// 一开始用户是在道具界面
					if (viewLayer == 0) {
						for (SimpleSprite sprite : shopS) {
							if (sprite != null) {
								sprite.hitSprite(x, y, action);
							}
						}
					} else if (viewLayer == 1) {
						for (SimpleSprite sprite : propS) {
							if (sprite != null) {
								sprite.hitSprite(x, y, action);
							}
						}
					} else if (viewLayer == 2) {
						// 买之前的处理
						for (SimpleSprite sprite : change) {
							if (sprite != null) {
								sprite.hitSprite(x, y, action);
							}
						}
					}
					break;
				case WEAPOON:// 用户在武器界面
					if (viewLayer == 0) {
						for (SimpleSprite sprite : shop) {
							if (sprite != null) {
								sprite.hitSprite(x, y, action);
							}
						}
					}
					weapDown(x, y, action);
					break;
				case PET:
					if (viewLayer == 0) {
						for (SimpleSprite sprite : shop) {
							if (sprite != null) {
								sprite.hitSprite(x, y, action);
							}
						}
					}
					petDown(x, y, action);
					break;
				}
			}
		}
	}

	/**
	 * Closes the shop the way the back button's release does in dealUpId, but only at layer 0, so
	 * it is ignored while any panel is open.
	 */
	public void showClick() {
		// 设置其他为空
		if (viewLayer == 0) {
			shopS[35].setIsShow(false);
			isShow = false;
			viewLayer = 0;
			moodIsFullTime1 = -1;
			alpha1 = 1.0f;
			moodIsFullTime = -1;
			alpha = 1.0f;
			shopS[5].setIsShow(true);
			shopS[7].setIsShow(false);
			shopS[9].setIsShow(false);
			pageState = PROP;
			// 判断当前使用的是什么精灵
			switch (MyScene.data.petNum) {
			case 1:
				HeroPlayer.pet.setSprite(MyScreen.pet1, 1);
				break;
			case 2:
				HeroPlayer.pet.setSprite(MyScreen.pet2, 2);
				break;
			case 3:
				HeroPlayer.pet.setSprite(MyScreen.pet3, 3);
				break;
			case 4:
				HeroPlayer.pet.setSprite(MyScreen.pet4, 4);
				break;
			}
			MyScreen.dealHeroAri();
			MyScreen.isRun = true;
			if (isPassOpen) {
				isPassOpen = false;
				MyScreen.closeShop();
			}
			MusicPlay.play();
			clean(MyScreen.isStory != -1);
		}
	}

	/**
	 * 把商店界面恢复到初始状态
	 */
	public void dealHelp() {
		// Resets the page, layer, tips, pressed images and panels without closing the shop or
		// touching MyScene.data. The owned icons 5–9 are hidden here, and dealDataWeap shows the
		// right ones again on the next draw.
		shopS[35].setIsShow(false);
		viewLayer = 0;
		moodIsFullTime1 = -1;
		alpha1 = 1.0f;
		moodIsFullTime = -1;
		alpha = 1.0f;
		shopS[5].setIsShow(true);
		shopS[7].setIsShow(false);
		shopS[9].setIsShow(false);
		pageState = PROP;
		shopS[7].setIsShow(false);
		shopS[9].setIsShow(false);
		shopS[11].setIsShow(false);
		shopS[19].setIsShow(false);
		shopS[20].setIsShow(false);
		shopS[21].setIsShow(false);
		shopS[22].setIsShow(false);
		shopS[23].setIsShow(false);
		shopS[24].setIsShow(false);
		shopS[25].setIsShow(false);
		shopS[35].setIsShow(false);
		propS[0].setIsShow(false);
		propS[1].setIsShow(false);
		setUser();
		for (int i = 0; i < 10; i++) {
			weap[i].setScale(0.9f, true);
			if (i > 4) {
				weap[i].setIsShow(false);
			}
		}
		weap[19].setIsShow(false);
		weap[20].setIsShow(false);
		for (int i = 10; i < weap.length; i++) {
			weap[i].setIsShow(false);
		}
		for (int i = 4; i < 8; i++) {
			petS[i].setIsShow(false);
		}
		for (int i = 0; i < petS2.length; i++) {
			petS2[i].setIsShow(false);
		}
	}

	/**
	 * Grants the item without spending moods and shows the success tip; the next release on slot
	 * 14 consumes the flag and opens the replace dialog.
	 */
	public void setBuymolonggu() {
		MyScene.data.isBuyMolonggu = true;
		alpha1 = 1.0f;
		moodIsFullTime1 = 0;
	}

	/**
	 * Same as setBuymolonggu, for slot 15, which leads to resProp 1.
	 */
	public void setBuyShengmingyaoji() {
		MyScene.data.isBuyShengmiyaoji = true;
		alpha1 = 1.0f;
		moodIsFullTime1 = 0;
	}

	/**
	 * Same as setBuymolonggu, for slot 16, which leads to resProp 2.
	 */
	public void setBuyMoliyaoji() {
		MyScene.data.isBuyMoliyaoji = true;
		alpha1 = 1.0f;
		moodIsFullTime1 = 0;
	}

	/**
	 * Adds a flat 500 moods and shows the success tip.
	 */
	public void setBuyLinzhi() {
		alpha1 = 1.0f;
		moodIsFullTime1 = 0;
		MyScene.data.moods += 500;
	}

	/**
	 * Sets the flag read by slot 18 and by drawProp's tXFP[1] overlay.
	 */
	public void setBuyQiongjiangyuye() {
		MyScene.data.isUserUpGrade = true;
		alpha1 = 1.0f;
		moodIsFullTime1 = 0;
	}

	/**
	 * Adds one attribute point, like a paid release on id 31, but at no cost.
	 */
	public void setBuyShuxingshu() {
		MyScene.data.attriNum++;
		alpha1 = 1.0f;
		moodIsFullTime1 = 0;
	}

	/**
	 * Applies the value held in chageProp. Values 3, 4 and 5 deduct the matching propPrice now
	 * (150, 300, 100) before setting atkProp; values 1, 2 and 6 only set the slot. Any other value
	 * does nothing.
	 */
	private void changePropM(int prop) {
		switch (prop) {
		case 1:
			MyScene.data.resProp = 1;
			alpha1 = 1.0f;
			moodIsFullTime1 = 0;
			break;
		case 2:
			MyScene.data.resProp = 2;
			alpha1 = 1.0f;
			moodIsFullTime1 = 0;
			break;
		case 3:
			MyScene.data.moods -= propPrice[1];
			MyScene.data.atkProp = 3;
			alpha1 = 1.0f;
			moodIsFullTime1 = 0;
			break;
		case 4:
			MyScene.data.moods -= propPrice[2];
			MyScene.data.atkProp = 4;
			alpha1 = 1.0f;
			moodIsFullTime1 = 0;
			break;
		case 5:
			MyScene.data.moods -= propPrice[0];
			MyScene.data.atkProp = 5;
			alpha1 = 1.0f;
			moodIsFullTime1 = 0;
			break;
		case 6:
			MyScene.data.atkProp = 6;
			alpha1 = 1.0f;
			moodIsFullTime1 = 0;
			break;
		}
	}

	/**
	 * Grants and equips pet 1 without spending moods and shows the success tip; setPet2 to setPet4
	 * do the same for their pets.
	 */
	public void setPet1() {
		MyScene.data.pet1 = true;
		MyScene.data.petNum = 1;
		selectPet = 1;
		alpha1 = 1.0f;
		moodIsFullTime1 = 0;
	}

	public void setPet2() {
		MyScene.data.pet2 = true;
		MyScene.data.petNum = 2;
		selectPet = 2;
		alpha1 = 1.0f;
		moodIsFullTime1 = 0;
	}

	public void setPet3() {
		MyScene.data.pet3 = true;
		MyScene.data.petNum = 3;
		selectPet = 3;
		alpha1 = 1.0f;
		moodIsFullTime1 = 0;
	}

	public void setPet4() {
		MyScene.data.pet4 = true;
		MyScene.data.petNum = 4;
		selectPet = 4;
		alpha1 = 1.0f;
		moodIsFullTime1 = 0;
	}

	/**
	 * Refreshes the grey/owned weapon icons from MyScene.data.
	 */
	public void setWeap() {
		dealDataWeap();

	}

	/**
	 * Grants and equips weapon 3 with the success tip and no moods spent; setWeap4 and setWeap5 do
	 * the same for their weapons.
	 */
	public void setWeap3() {
		MyScene.data.weap3 = true;
		alpha1 = 1.0f;
		moodIsFullTime1 = 0;
		MyScene.data.userWeap = 3;
	}

	public void setWeap4() {
		MyScene.data.weap4 = true;
		alpha1 = 1.0f;
		moodIsFullTime1 = 0;
		MyScene.data.userWeap = 4;
	}

	public void setWeap5() {
		MyScene.data.weap5 = true;
		alpha1 = 1.0f;
		moodIsFullTime1 = 0;
		MyScene.data.userWeap = 5;
	}
}
