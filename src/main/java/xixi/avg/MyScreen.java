/*
 * Runs a side-scrolling level screen. It loads each pass's map strips and NPC set, advances game
 * logic once per dealThread call, draws the scene through draw, and maps touches to a virtual
 * joystick, attack buttons, props, pause and shop. Almost all state is static and shared between
 * the tick path (dealThread, dealTh, the dealPass methods), the draw path (draw, drawa, drawHero,
 * toPass) and two background threads: the constructor's thread loads hint images and sounds, and
 * drawHero's thread calls addNpc repeatedly until loadNpc clears isLoadingNpc. Loading progress is
 * data, which dealLoading moves toward the target onData; loadIngMap adds 200, loadNpc adds 500 or
 * sets 1000, and data reaching 1000 sets MyScene.isPlay so touchDown starts accepting input.
 * isDispose sequences map changes (0 loads a map, 1 loads its NPCs, 2 marks them ready), and alpha
 * drives a full-screen fade in 0.005 steps, where 2 means no overlay and gameplay touches wait for
 * it.
 */
package xixi.avg;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;

import xixi.avg.add.Action;
import xixi.avg.add.OnClickSsprite;
import xixi.avg.add.PropU;
import xixi.avg.data.HeroData;
import xixi.avg.effect.Effect1;
import xixi.avg.effect.HelpPass;
import xixi.avg.npc.Npc1;
import xixi.avg.npc.Npc2;
import xixi.avg.npc.Npc3;
import xixi.avg.npc.Npc4;
import xixi.avg.npc.Npc5;
import xixi.avg.npc.NpcAction;
import xixi.avg.npc.NpcData;
import xixi.avg.npc.NpcManager;
import xixi.avg.npc.PropNpc;
import xixi.avg.shop.Shop;
import xixi.avg.sprite.PointF;
import xixi.avg.sprite.TTextSp;
import xixi.avg.sprite.TextTureSp;
import xixi.avg.sprite.TextTureSpUp;
import xixi.utlis.MusicPlay;
import xixi.utlis.MySoundPoll;
import xixi.utlis.PointFs;
import xixi.utlis.SoundClock;
import xixi.utlis.Utils;

import yc.hdsszj.app.yd.MyGame;
import yc.hdsszj.app.yd.MyGameCanvas;
import yc.hdsszj.app.yd.MyScene;
import yc.hdsszj.app.yd.R;

/**
 * Static code reaches the live instance through MyScene.screen (deal1, loseGame); everything else
 * is shared static state.
 */
public class MyScreen extends MapAbout {
	/**
	 * Expression textures loaded by getMood; moodEff holds 13 more frames loaded in getUi.
	 */
	public static TextTureSp[] mood;
	public static TextTureSp[] moodEff;
	// 召唤兽
	public static TextTureSp[] pet1;
	public static TextTureSp[] pet2;
	public static TextTureSp[] pet3;
	public static TextTureSp[] pet4;
	public static TextTureSp[] petShader;

	// 显示范围
	public static final int MyScreen_w = 800;
	public static final int MyScreen_h = 480;
	// 元素
	public static SimpleSprite[] sp;
	/**
	 * Ten number textures drawn by drawNum, indexed by the values Utils returns for a number.
	 */
	private static TextTureSp[] spBum;
	public static TextTureSp[] pick;
	/**
	 * Prop1 and Prop2 are indices into sp_ of the attack slot (6-9) and restore slot (4-5)
	 * currently shown, or -1 when the slot is empty.
	 */
	public static int Prop1 = -1;
	public static int Prop2 = -1;
	/**
	 * Bars (0-2), NPC health frame (3), clickable prop slots (4-9) and clickable items (10-14),
	 * all built in getUi.
	 */
	public static SimpleSprite[] sp_;
	public static SimpleSprite[] spProp;
	/**
	 * Control textures from createImage: normal and pressed pairs for the four attack buttons,
	 * joystick base (4) and knob (5), and two skill icons (10, 11).
	 */
	private static TextTureSp[] regionVBK;
	/**
	 * VKBR holds the eight joystick zones from getRectFs and atkR the four attack zones from
	 * getRectFAtk; both are computed once and kept across screens.
	 */
	private static RectF[] VKBR;
	private static RectF[] atkR;
	/**
	 * Widens the left and right joystick bands by 8 design pixels above and below.
	 */
	private static final int VKBOFF = 8;
	private static final int VKBOff = 60;
	private static final int VBOFF_x = 20;
	/**
	 * pu[0] carries the saved attack prop and pu[1] the restore prop; dealHeroAri fills them and
	 * drawa draws both without a null check.
	 */
	public static PropU[] pu = new PropU[2];

	/**
	 * Boss references captured when a pass reaches its right end; pass 4's second layer uses both,
	 * the other passes only boss1.
	 */
	public static NpcAction boss1;
	public static NpcAction boss2;
	/**
	 * Slots 0-2 are prop pickups at fixed positions and slot 3 onward are the pass's enemies; null
	 * means NPCs must still be built.
	 */
	public static NpcAction[] npc;
	/**
	 * Permutation of indices into the per-frame draw list, kept between frames and reordered by
	 * dealSort.
	 */
	private static int[] listI;
	/**
	 * Sum of wave sizes reset during the current screen's respawn phase; twice the wave size ends
	 * that phase.
	 */
	private static int killNpc;
	/**
	 * False while the current screen replays its wave; true once screens may advance and the boss
	 * may be reached.
	 */
	private static boolean isFullGo;
	// 提示
	private static TextTureSp dddd;
	private static final int TSTIME = 400;
	private static TextTureSp[] ts;
	private static boolean tsIsDraw;
	private static int tsTime;
	private static int tsType;
	public static final int TSTYPE1 = 1;
	public static final int TSTYPE2 = 2;

	// 声音
	private static MySoundPoll mspProp;

	public static boolean isRun = true;// false时暂停主逻辑
	// 主角数据
	private static HeroPlayer hero;

	public static byte isStory = -1;// 1用于播放剧情，播放完毕后切换到-1

	// 剧情
	public static StoryEff se = new StoryEff();
	// 商店
	public static Shop shop;
	// 地图信息
	public static int mapr;
	public static int mapb;
	public static int mapl;
	public static int mapt;
	public static final int datas = 1000;// 读条限制，用于加载时使用
	public static boolean isOne;// 当前强行中断地图，回主菜单
	/**
	 * Step counter shared by toPass, deal1 and addNpcPass: 0 frees and loads the map, 1 builds
	 * NPCs, 2 means ready.
	 */
	public static byte isDispose;// 初始释放  // isDispose=2两个线程均可进入修改状态，用于跳转地图和加载地图时
	/**
	 * 0 while on pass 4's first layer, 1 after deal1 switches to the second layer.
	 */
	public static byte pass4On;     //副本4分层
	public static boolean isInPass4;    //副本4过场界面
	private static boolean isCanle;//副本4过场 淡出效果
	/**
	 * Set when a level is cleared; drives the 400-tick countdown to openShop and the bufferOnpass
	 * wait before the next pass starts.
	 */
	public static boolean isPass;
	public static boolean isUpEnd;
	/**
	 * Counts 16-tick steps on the transition screen: up to 10 for the pass-4 layer change, from 51
	 * to 100 after a cleared level.
	 */
	public static byte bufferOnpass;
	/**
	 * Ticks since the level was cleared; openShop runs at 400, and closeShop resets it.
	 */
	private static int inPass;
	/**
	 * loadNpc lifts bufferOnpass to MAX + 1 = 51, just past the 50 that dealThread's cleared-level
	 * branch requires.
	 */
	private static final byte MAX = 50;
	// 箭头提示
	private static final byte ARROWTIMEMAX = 9;
	/**
	 * -1 hides the arrow hint; 0 to 9 counts its animation steps.
	 */
	private static byte arrowTime;
	/**
	 * 0 means no repeating hint; otherwise counts hidden ticks up to 600 before replaying the
	 * arrow.
	 */
	private static int arrowCount;
	private static SpriteList arrowsS;
	static int arrowFrame;
	// 加载画面
	private static SSprite[] onpass4;
	private static TTextSp parT;
	/**
	 * True while a loader thread from drawHero is running; loadNpc clears it to end that thread's
	 * loop.
	 */
	static boolean isLoadingNpc;
	static int b;
	static int g;
	static int z;
	static int j = 0;
	//私有
	private static RectF oneDown1 = new RectF(PointF.getX(714f),PointF.getY(87f), PointF.getX(800f), PointF.getY(168f));  //技能范围
	private static RectF oneDown2 = new RectF(PointF.getX(715f),PointF.getY(169f) , PointF.getX(800f), PointF.getY(245f));  //技能范围
	public static boolean skill1 = false;//技能1
	public static boolean skill2 = false;//技能2
	/**
	 * Moves by 0.005 per tick in dealThread; any value other than 2 makes draw paint the cover and
	 * blocks gameplay touches.
	 */
	private static float alpha = 2; // 副本4过场 淡出效果  2不绘制
    /**
     * Holds the knob spot for each joystick zone (set in getRectFs) and the attack-button spots
     * (set in getRectFAtk).
     */
    private static final PointFs pos = new PointFs(); //摇杆 用
	/**
	 * Resting spot of the joystick knob, restored by replace when the joystick is released.
	 */
	private static final PointF pGJQ = new PointF(0f,0f);
	public static boolean isTCYX;// 通知退出游戏
	private static boolean isDonw;// 不处理屏幕点击
	public static boolean isPause = false;
	public static boolean isPause1 = false;// 禁止除暂停页面外的touchdown
	public static boolean isFail = false;// 失败
	private static boolean isStart;// 开始游戏
	/**
	 * 0 when no attack button is held, otherwise the pressed button 1-4 chosen in touchDownAtk and
	 * drawn pressed by dealDraw.
	 */
	private int downAtkAction;
	int index;
	/**
	 * Map strips of the current pass; pass 3 adds foreground pieces at indices 3 and 4.
	 */
	private TextTureSp[] regionImgae;
	/**
	 * When false (after cleanAll), the map loaders keep the scroll and wave counters instead of
	 * resetting them.
	 */
	private boolean isLoadingMap = true;
	private boolean isEndNpcLoading = false;
	/**
	 * downrun and downAtk hold the pointer index that pressed the joystick or an attack button, or
	 * -1, so only that finger's release lets go.
	 */
	private int downrun = -1;
	private int downAtk = -1;

	/**
	 * Resets shared actor state through clean, then reuses the shop (refreshing its weapons) or
	 * creates it, makes sure both prop holders exist and loads the first map via addMap on the
	 * calling thread. Hint images, prop types, hero music and sounds load on a separate thread, so
	 * drawTs and playPropSound use fields that thread fills.
	 */
	public MyScreen() {
		StoryEff.init();
		clean();
		if (shop == null) {
			shop = new Shop();
		} else {
			shop.setWeap();
		}
		if (hero != null) {
			hero.setAllData();
		}
		if(pu[0]==null){
			pu[0]=new PropU();
			pu[1]=new PropU();
		}
		addMap();
		HeroHelp.loadImage();		
		new Thread() {
			@Override
			public void run() {
				MyScreen.getTsData();
				Prop.addType();
				HeroPlayer.loadingMusic();
				MyScreen.initSound();
				Npc1.InitSoundAll();
			}
		}.start();
	}
	/**
	 * Actors drawn and sorted each frame; drawHero adds the hero first, so index 0 is the hero
	 * when the NPC order arrays are built.
	 */
	public static ArrayList<Action> list = new ArrayList<Action>();
    
	/**
	 * Puts the hero into its waiting state, or its death state when the fail screen is up;
	 * dealLoading calls it when data reaches its target and dealThread when a transition ends.
	 */
	public static void DealHeroFail(){
		if(!isFail){
			hero.setWait();
		}else{
			hero.setDie();
		}
	}

	/**
	 * Loads the saved pass's map, treating a stored pass of 0 as pass 1; only on the first
	 * construction (regionPause still null) it loads the shader, pause, return-menu and fail
	 * textures and the HUD through createImage, and later screens reuse them.
	 */
	private void addMap() {
		getHelpData();
		loadIngMap(MyScene.data.pass ==0?1:MyScene.data.pass);
		if (regionPause == null) {
			regionPause = new TextTureSp[3];
			//颜色层
			petShader = new TextTureSp[2];
			petShader[0] = new TextTureSp(Utils.getTosdcardImage("imgs/chiwei1"));
			petShader[1] = new TextTureSp(Utils.getTosdcardImage("imgs/yang"));
			//暂停页面系列
			regionPause[0] = new TextTureSp(Utils.getTosdcardImage("imgs/shop/zanting"));
			regionPause[2] = new TextTureSp(Utils.getTosdcardImage("imgs/shop/dui"));
			returnMenu = new TextTureSp(Utils.getTosdcardImage("imgs/shop/zanting2"));
			createImage();
			
			regionFail = new TextTureSpUp(Utils.getTosdcardImage("imgs/shop/siwang"));

			// Slot 1 becomes a half-transparent 800x480 layer that draw puts behind both the pause
			// panel and the fail panel.
			if (regionPause[1] == null) {
				regionPause[1] = new TextTureSpUp(Utils.getTosdcardImage("color/1.jpg"));
				regionPause[1].setScale(800f, 480f);
				regionPause[1].setAlpha(0.5f);
			}
		}
	}

	/**
	 * Called in a loop by drawHero's loader thread and by toPass; true makes addPassData build
	 * NPCs as soon as their data is ready.
	 */
	private final void addNpc() {
		addPassData(true);
	}

	/**
	 * Builds the NPC array for the current pass, then marks the map ready (isDispose 2), unpauses
	 * unless the pause page set isPause1, and restarts logic. Pass 4 with pass4On 1 returns before
	 * these steps because deal1 builds that layer through addPass42Npc1.
	 */
	private void addNpcPass() {
		switch (MyScene.data.pass) {
		case 1:
			System.out.println("第1关1111");
			addPass1Npc();
			break;
		case 2:
			System.out.println("第2关1111");
			addPass2Npc();
			break;
		case 3:
			System.out.println("第3关1111");
			addPass3Npc();
			break;
		case 4:
			if (pass4On == 0) {
				System.out.println("第四关第y1层加载了1111");
				addPass4Npc();
			} else if (pass4On == 1) {
				return;
			}
		}
		isDispose = 2;
		if (!isPause1) {
			isPause = false;
		}
		isFail = false;
		isRun = true;
		// Only the first NPC build starts a fade from the fully covered overlay (alpha 1) down to
		// the 2 sentinel; isStart is static and stays set afterwards.
		if (!isStart) {
			isStart = true;
			isCanle = true;
			alpha = 1;
			HeroHelp.backScreen.setAlpha(alpha);
		}
		dealHeroAri();
	}

	/**
	 * Does nothing while NPCs exist. Enemies get x from pass1x and a random y from 0 to 380. Only
	 * the first npcCount enemies start active: with npcCount 3, slots 3, 4 and 5 give i-2 of 1 to
	 * 3 and stay active, while slot 6 gives 4 > 3 and is held back with setIsPlay(true) until a
	 * dealPass method releases it.
	 */
	private void addPass1Npc() {
		if (npc == null) {
			PropNpc.cleanPro();
			npc = new NpcAction[pass1Npc.length + 3];
			// One entry more than npc because list also holds the hero; the array ends as the
			// identity 0..npc.length, the starting order dealSort rearranges.
			int[] order = new int[npc.length + 1];
			npc[0] = NpcManager.getNpc(NpcData.PROP,hero, 400f, 220f);
			npc[1] = NpcManager.getNpc(NpcData.PROP,hero, 830f, 250f);
			npc[2] = NpcManager.getNpc(NpcData.PROP,hero, 1100f, 259f);
			order[0] = 0;
			order[1] = 1;
			order[2] = 2;
			order[3] = 3;
			list.add(npc[0]);
			list.add(npc[1]);
			list.add(npc[2]);
			for (int i = 3; i < npc.length; i++) {
				npc[i] = NpcManager.getNpc(pass1Npc[i - 3],hero,
						pass1x[i - 3],Utils.getRandom(0, MyScreen_h - 100));
				list.add(npc[i]);
				order[i + 1] = i + 1;
				if((i-2)>npcCount){
					npc[i].setIsPlay(true);
				}
			}
			hero.setNpc(npc);
			listI = order;
		}

	}

	/**
	 * Same layout as addPass1Npc, using the pass-2 enemy and x tables.
	 */
	private void addPass2Npc() {
		if (npc == null) {
			PropNpc.cleanPro();
			npc = new NpcAction[pass2Npc.length + 3];
			int[] order = new int[npc.length + 1];
			npc[0] = NpcManager.getNpc(NpcData.PROP,hero, 400f, 220f);
			npc[1] = NpcManager.getNpc(NpcData.PROP,hero, 830f, 250f);
			npc[2] = NpcManager.getNpc(NpcData.PROP,hero, 1100f, 259f);
			order[0] = 0;
			order[1] = 1;
			order[2] = 2;
			order[3] = 3;
			list.add(npc[0]);
			list.add(npc[1]);
			list.add(npc[2]);
			for (int i = 3; i < npc.length; i++) {
				npc[i] = NpcManager.getNpc(pass2Npc[i - 3],hero,pass2x[i - 3]
,  Utils.getRandom(0, MyScreen_h - 100));
				list.add(npc[i]);
				order[i + 1] = i + 1;
				if((i-2)>npcCount){
					npc[i].setIsPlay(true);
				}
			}
			hero.setNpc(npc);
			listI = order;
		}
	}

	/**
	 * Same layout as addPass1Npc, using the pass-3 enemy and x tables.
	 */
	private void addPass3Npc() {
		if (npc == null) {
			PropNpc.cleanPro();
			npc = new NpcAction[pass3Npc.length + 3];
			int[] order = new int[npc.length + 1];
			npc[0] = NpcManager.getNpc(NpcData.PROP,hero, 400f, 220f);
			npc[1] = NpcManager.getNpc(NpcData.PROP,hero, 830f, 250f);
			npc[2] = NpcManager.getNpc(NpcData.PROP,hero, 1100f, 259f);
			order[0] = 0;
			order[1] = 1;
			order[2] = 2;
			order[3] = 3;
			list.add(npc[0]);
			list.add(npc[1]);
			list.add(npc[2]);
			for (int i = 3; i < npc.length; i++) {
				npc[i] = NpcManager.getNpc(pass3Npc[i - 3],hero,pass3x[i - 3]
,  Utils.getRandom(0, MyScreen_h - 100));
				list.add(npc[i]);
				order[i + 1] = i + 1;
				if((i-2)>npcCount){
					npc[i].setIsPlay(true);
				}
			}
			hero.setNpc(npc);
			listI = order;
		}
	}

	/**
	 * Builds pass 4's second layer: resets npcShow and npcCount to 7 and mapMax to one screen,
	 * places enemies at getX() with random y, and sets every enemy's isPlay explicitly, so slots 3
	 * to 9 (i-2 up to 7) start active and later ones wait.
	 */
	private void addPass42Npc1() {
		if(npc==null){
			PropNpc.cleanPro();
			npcShow = 7;
			npcCount = 7;
			mapMax = 800;
			npc = new NpcAction[pass4Npca.length+3];
			int[] order = new int[npc.length+1];
			npc[0] = NpcManager.getNpc(NpcData.PROP,hero, 400f, 220f);
			npc[1] = NpcManager.getNpc(NpcData.PROP,hero, 830f, 250f);
			npc[2] = NpcManager.getNpc(NpcData.PROP,hero, 1100f, 259f);
			order[0] = 0;
			order[1] = 1;
			order[2] = 2;
			order[3] = 3;
			list.add(npc[0]);
			list.add(npc[1]);
			list.add(npc[2]);
			for (int i = 3; i < npc.length; i++) {
				npc[i] = NpcManager.getNpc(pass4Npca[i - 3],hero,getX()
, Utils.getRandom(0, MyScreen_h - 100));
				list.add(npc[i]);
				order[i + 1] = i + 1;
				if((i-2)>7){
					npc[i].setIsPlay(true);
				}else{
					npc[i].setIsPlay(false);
				}
			}
			hero.setNpc(npc);
			listI = order;
		}
	}
	/**
	 * Pass 4's first layer; enemies take their x from getX() rather than a table.
	 */
	private void addPass4Npc(){
		if(npc==null){
			PropNpc.cleanPro();
			npc = new NpcAction[pass4Npc.length + 3];
			int[] order = new int[npc.length + 1];
			npc[0] = NpcManager.getNpc(NpcData.PROP,hero, 400f, 220f);
			npc[1] = NpcManager.getNpc(NpcData.PROP,hero, 830f, 250f);
			npc[2] = NpcManager.getNpc(NpcData.PROP,hero, 1100f, 259f);
			order[0] = 0;
			order[1] = 1;
			order[2] = 2;
			order[3] = 3;
			list.add(npc[0]);
			list.add(npc[1]);
			list.add(npc[2]);
			for (int i = 3; i < npc.length; i++) {
				npc[i] = NpcManager.getNpc(pass4Npc[i - 3],hero,getX()
, Utils.getRandom(0, MyScreen_h - 100));
				list.add(npc[i]);
				order[i + 1] = i + 1;
				if((i-2)>npcCount){
					npc[i].setIsPlay(true);
				}
			}
			hero.setNpc(npc);
			listI = order;
		}
	}
	/**
	 * Does nothing until the target onData reaches 300. Once every NPC and boss type the pass uses
	 * has loaded, Prop.isAll is false and the hero exists, it builds NPCs (or, with loadNow false,
	 * only sets isEndNpcLoading); otherwise it loads each missing type and calls Prop.addAll, so
	 * the loader thread's repeated calls finish loading piece by piece.
	 */
	private void addPassData(boolean loadNow) {
		if (onData >= 300) {
			switch (MyScene.data.pass) {
			case 1:
				// Pass 1 also waits for HelpPass.isLoading.
				if (NpcData.isEndNpc1 && NpcData.isEndNpc2
						&& NpcData.isEndNpc3 && NpcData.isEndNpc4
						&& NpcData.isEndBoss1 && !Prop.isAll && hero != null && HelpPass.isLoading) {
					if (loadNow) {
						loadNpc();
					} else {
						isEndNpcLoading = true;
					}
				} else {
					if(!NpcData.isEndNpc1){
						NpcData.loadNpc1();
					}
					if(!NpcData.isEndNpc2){
						NpcData.loadNpc2();}
					if(!NpcData.isEndNpc3){
						NpcData.loadNpc3();
					}
					if(!NpcData.isEndNpc4){
						NpcData.loadNpc4();
					}
					if(!NpcData.isEndBoss1){
						NpcData.loadBoss1();
					}
					HelpPass.loading();
					Prop.addAll();
				}
				break;
			case 2:
				if (NpcData.isEndNpc2 && NpcData.isEndNpc3
						&& NpcData.isEndNpc5 && NpcData.isEndBoss2
						&& !Prop.isAll  && hero != null) {
					if (loadNow) {
						loadNpc();
					} else {
						isEndNpcLoading = true;
					}
				} else {
					if(!NpcData.isEndNpc2){
						NpcData.loadNpc2();
					}
					if(!NpcData.isEndNpc3){
						NpcData.loadNpc3();
					}
					if(!NpcData.isEndNpc5){
						NpcData.loadNpc5();
					}
					if(!NpcData.isEndBoss2){
						NpcData.loadBoss2();
					}
					Prop.addAll();	
				}
				break;
			case 3:
				if (NpcData.isEndNpc6 && NpcData.isEndNpc1
						&& NpcData.isEndNpc3 && NpcData.isEndNpc4
						&& NpcData.isEndNpc8 && NpcData.isEndBoss5
						&& !Prop.isAll &&  hero!=null) {
					if (loadNow) {
						loadNpc();
					} else {
						isEndNpcLoading = true;
					}
				} else {
					if(!NpcData.isEndNpc6){
						NpcData.loadNpc6();
					}
					if(!NpcData.isEndNpc1){
						NpcData.loadNpc1();
					}
					if(!NpcData.isEndNpc3){
						NpcData.loadNpc3();
					}
					if(!NpcData.isEndNpc4){
						NpcData.loadNpc4();
					}
					if(!NpcData.isEndNpc8){
						NpcData.loadNpc8();
					}
					if(!NpcData.isEndBoss5){
						NpcData.loadBoss5();
					}
					Prop.addAll();
				}
				break;
			case 4:
				if (NpcData.isEndNpc2 && NpcData.isEndNpc3
						&& NpcData.isEndNpc1 && NpcData.isEndNpc5
						&& NpcData.isEndNpc7 && NpcData.isEndNpc8
						&& NpcData.isEndBoss3 && NpcData.isEndBoss4
						&& !Prop.isAll && hero!=null) {
					// While isOne is set the pass-4 layer change is running and deal1 builds the
					// NPCs, so this call skips them.
					if (loadNow) {
						if(!isOne){
							loadNpc();
						}
					} else {
						isEndNpcLoading = true ;
					}
				} else {
					if(!NpcData.isEndNpc1){
						NpcData.loadNpc1();
					}
					if(!NpcData.isEndNpc2){
						NpcData.loadNpc2();
					}
					if(!NpcData.isEndNpc3){
						NpcData.loadNpc3();
					}
					if(!NpcData.isEndNpc5){
						NpcData.loadNpc5();
					}
					if(!NpcData.isEndNpc7){
						NpcData.loadNpc7();
					}
					if(!NpcData.isEndNpc8){
						NpcData.loadNpc8();
					}
					if(!NpcData.isEndBoss3){
						NpcData.loadBoss3();
					}
					if(!NpcData.isEndBoss4){
						NpcData.loadBoss4();
					}
					Prop.addAll();
				}
			}
		}
	}

	/**
	 * Drops the hero, NPCs and draw order and starts an empty list; drawHero recreates the hero
	 * later.
	 */
	private void clean() {
		hero = null;
		npc = null;
		listI = null;
		if(list!=null){
			list.removeAll(list);
			list = null;
		}
		list = new ArrayList<Action>();
	}

	static int frameTick;

	/**
	 * Acts only when NPCs exist: keeps just the hero in a new list, drops NPCs, draw order and
	 * effects, and resets screen. With npc null, drawHero starts a new loader thread unless isOne
	 * is set.
	 */
	private static void cleanNpc() {
		if (list != null) {
			if (npc != null) {
				list = null;
				list = new ArrayList<Action>();
				list.add(hero);
				listI = null;
				effList.removeAll(effList);
				npc = null;
				screen = 0;
			}
		}
	}

	/**
	 * Leaves the shop into the transition screen: isInPass4 makes draw and dealOther handle it,
	 * alpha 0 with isCanle false makes dealThread raise the cover over about 200 ticks before the
	 * loading screen shows, and data restarts at 0 with target 500, which loadIngMap and loadNpc
	 * raise further.
	 */
	public static void closeShop() {
		isOne = false;
		isInPass4 = true;
		isCanle = false;
		alpha = 0;
		inPass = 0;
		HeroHelp.backScreen.setAlpha(alpha);
		data = 0;
		onData = 500;
	}

	/**
	 * Loads the 12 control textures and the HUD through getUi. getRectFAtk positions entries of
	 * regionVBK, so the array must be filled first; after the first call the rectangles are kept
	 * and both getters run again only for their positioning side effects.
	 */
	public static void createImage() {
		PropNpc.loading();
		//加载地图UI
		regionVBK = new TextTureSp[12];
		regionVBK[0] = new TextTureSp(Utils.getTosdcardImage("imgs/UI1/dazhao1")); 
		regionVBK[1] = new TextTureSp(Utils.getTosdcardImage("imgs/UI1/dazhao2"));
		regionVBK[2] = new TextTureSp(Utils.getTosdcardImage("imgs/UI1/gjj1"));
		regionVBK[3] = new TextTureSp(Utils.getTosdcardImage("imgs/UI1/gjj2"));
		regionVBK[4] = new TextTureSp(Utils.getTosdcardImage("imgs/UI1/guijiqiu1"));
		regionVBK[5] = new TextTureSp(Utils.getTosdcardImage("imgs/UI1/guijiqiu2"));
		regionVBK[6] = new TextTureSp(Utils.getTosdcardImage("imgs/UI1/luqi1")); 
		regionVBK[7] = new TextTureSp(Utils.getTosdcardImage("imgs/UI1/luqi2")); 
		regionVBK[8] = new TextTureSp(Utils.getTosdcardImage("imgs/UI1/tiaoj1"));
		regionVBK[9] = new TextTureSp(Utils.getTosdcardImage("imgs/UI1/tiaoj2"));
		regionVBK[10] = new TextTureSp(Utils.getTosdcardImage("imgs/UI1/lanji")); 
		regionVBK[11] = new TextTureSp(Utils.getTosdcardImage("imgs/UI1/nuji"));                                            
		regionVBK[10].setPointF1_(731f, 248f);
		regionVBK[11].setPointF1_(731f, 324f);
		MyScreen.getUi();

		if (VKBR == null) {
			VKBR = MyScreen.getRectFs();
			atkR = MyScreen.getRectFAtk();
		} else {
			MyScreen.getRectFs();
			MyScreen.getRectFAtk();
		}
		pGJQ.setXY(67f,65f);
		regionVBK[5].setPointF1_(pGJQ.x,pGJQ.y);
		regionVBK[4].setPointF1_(20f,20f);

	}

	/**
	 * Runs the pass-4 layer change over two calls: on isDispose 0 it frees the first layer's map
	 * and loads the pass-1 strips in reversed placement; on 1 it flips them, resets the hero,
	 * switches pass4On to 1 and rebuilds NPCs with addPass42Npc1. With pass4On 1, later transition
	 * ticks in dealThread go to the bufferOnpass countdown instead of back here.
	 */
	private void deal1() {
		System.out.println(pass4On+"deal1--------------------"+isDispose);
		if (isDispose == 0) {
			dispose();
			isLoadingMap = true;
			map1(true);
			isDispose = 1;
		} else if (isDispose == 1) {
			for(int i=0;i<regionImgae.length;i++){
				regionImgae[i].flip();
			}
			isDispose=2;
			hero.setInit();
			pass4On = 1;
			cleanNpc();
			addPass42Npc1();
			System.out.println("第四关第二层加载了22222");
			return;
		}
	}
    /**
     * Draws the four attack buttons, replacing the one named by downAtkAction with its pressed
     * texture; each pair (6/7, 0/1, 8/9, 2/3) shares a position set in getRectFAtk, so the pressed
     * image lands where the normal one would be.
     */
    private final void dealDraw(Canvas canvas){
		if (downAtkAction != 1) { 
			regionVBK[6].drawTexture(canvas);
		}
		if (downAtkAction != 2) { 
			regionVBK[0].drawTexture(canvas);
		}
		if (downAtkAction != 3) {
			regionVBK[8].drawTexture(canvas);
		}
		if (downAtkAction !=4) {
			regionVBK[2].drawTexture(canvas);
		}
		switch (downAtkAction) {
		case 1:
			regionVBK[7].drawTexture(canvas);
			break;
		case 2:{
			regionVBK[1].drawTexture(canvas);
		} break;
		case 3:{
			regionVBK[9].drawTexture(canvas);
		} break;
		case 4:{
			regionVBK[3].drawTexture(canvas);
		} break;
	   }

    }

	/**
	 * Loads the saved attack and restore props into pu[0] and pu[1], lets each check its state,
	 * then refreshes hero stats; it recreates the holders if missing.
	 */
	public static void dealHeroAri(){
        if(pu[0]==null){
        	pu[0]=new PropU();
			pu[1]=new PropU();
		}
        pu[0].setData((byte)MyScene.data.atkProp);
        pu[1].setData((byte)MyScene.data.resProp);
        pu[0].isHit();
        pu[1].isHit1();
        HeroData.ariHeroData();
	}
	/**
	 * Number of loading dots drawLoading paints, cycling 1 to 6, one step per dealLoading call.
	 */
	public static byte d6 = 6;
	/**
	 * Ceiling for data: cleanAll, closeShop and setCleanHeroStoty set it, loadIngMap adds 200,
	 * loadNpc adds 500 or sets 1000.
	 */
	public static int onData = 100;
	/**
	 * Loading progress out of 1000; drawLoading scales the bar by data/1000.
	 */
	public static float data = 0;
	/**
	 * Design-size screen that getRectFs uses to place the joystick zones.
	 */
	static int SCREEN_W = 800;
	static int SCREEN_H = 480;
	/**
	 * Advances data by add toward onData and clamps it there. Example with add 1 and onData 300:
	 * data 298 becomes 299, then 299 + 1 is not below 300, so data is set to exactly 300 and the
	 * hero is reset through DealHeroFail. Data only reaches 1000 by that clamp, so MyScene.isPlay
	 * is set on the call after it gets there.
	 */
	public static void dealLoading(int add, boolean flag) {
		if (d6 < 6) {
			d6++;
		} else {
			d6 = 1;
		}
		if (data >= 1000) {
			MyScene.isPlay = true;
			data = 1000;
		} else if (data + add < onData) {
			data += add;
		} else {
			data = onData;
			if(hero!=null){
				DealHeroFail();
			}
		}
		System.out.print(data+" = data");
		if (data >= 1000) {
			if (MyScene.data.pass == 2) {
				StoryEff.unLockPlay();
			}
		}
	}

	/**
	 * Shifts NPCs, effects, HeroPlayer.ps[0] and the pet by the same amount the map scrolled so
	 * they keep their place in the world. Every effList entry is cast to Effect1, so only that
	 * type may be added there.
	 */
	private static void dealNpcMove(float move){
		for(NpcAction ni:npc){
			ni.moveTrue(move, 0f);
		}
		for(Action ai:effList){
			Effect1 ei = (Effect1)ai;
			ei.setMove(move, 0f);
		}
		HeroPlayer.ps[0].setMove(move, 0f);
		HeroPlayer.pet.dealMoveMap(move, 0f);
	}
	/**
	 * Per-tick work that runs even during a fade: the arrow hint, loading progress on the
	 * transition screen, shop ticking and the countdown that opens the shop 400 ticks after a
	 * level is cleared.
	 */
	private static void dealOther(){
		dealPassLike();
		if(arrowTime!=-1){
			// arrowFrame is compared before incrementing, so the arrow advances one frame every 11
			// calls; the hint hides after the step where arrowTime was 9, that is 10 steps or
			// about 110 calls after it was set to 0.
			if(arrowFrame++==10){
				arrowFrame = 0;
				arrowsS.nextFrame();
				if(arrowTime++>=ARROWTIMEMAX){
					arrowTime = -1;
				}
			}
		}
		if (isInPass4) {
			dealLoading(1, true);
		}
		// Once a dealPass method sets arrowCount to 1, it counts calls while the arrow is hidden
		// and at 600 replays it, so the hint repeats until a new screen resets arrowCount to 0.
		if (arrowCount > 0) {
			if (arrowTime == -1) {
				arrowCount++;
				if (arrowCount == 600) {
					arrowCount = 0;
					arrowTime = 0;
				}
			}
		}
		if (shop != null) {
			shop.deal();
		}
		if(!isInPass4){
			// openShop ignores repeat calls while the shop is showing, so the counter may keep
			// running past 400.
			if (isPass) {
				inPass++;
				if (inPass >= 400) {
					openShop();
				}
			}
		}
	}

	/**
	 * Drives pass 1's waves. It counts enemies whose isPlay() is false, and npcCount adds the size
	 * of a pending screen (screenNpc) to that count. Before isFullGo, each time the count falls to
	 * zero the current wave is reset through setNpcData; after two resets it moves on to opening
	 * new screens and, once scrolled to the end, the boss.
	 */
	private static void dealPass1() {
		int activeCount = 0;
		for(int n=3;n<npc.length;n++){
				if(!npc[n].isPlay()){
					activeCount++;
				}
		}
		if(screenNpc!=-1){
			npcCount = npcMaxList[screenNpc]+activeCount;
		}else{
			npcCount = activeCount;
		}
		if(!isFullGo){
			if(activeCount==0){
				// npc[npcShow+2] is the last enemy released so far, so walking down by the wave
				// size resets that wave; npcShow 3 with a wave of 3 resets npc[5], npc[4] and
				// npc[3].
				for(int n=npcShow+2;n>npcShow+2-npcMaxList[screen];n--){
     					setNpcData(npc[n]);
				}
				killNpc+=npcMaxList[screen];
				// With a wave of 3, killNpc goes 3 then 6, so the wave is reset twice before
				// isFullGo is set.
				if(killNpc>=npcMaxList[screen]*2){
					killNpc = 0;
					isFullGo = true;
				}
				return;
			}
		}else{
			// When fewer than half a wave remain, the next screen opens: mapMax grows to that
			// screen's start plus 800 so screenMove can scroll into it, and the arrow hint starts.
			// activeCount is forced to 1 so the repeating hint below does not also start.
			if((npcCount)<(npcMaxList[screen]/2)){   //刷怪
				if(screen < npcMaxList.length-1){
					screen++;
					screenNpc = screen;
					mapMax = screenList[screen]+800;
					arrowTime = 0;
					activeCount = 1;
				}
			}
			if(activeCount==0){
				if(arrowCount==0){
					arrowCount = 1;
					
				}
			}
			// map3_x is 0 or negative, so map is the distance scrolled; 1472 is the map width 2272
			// minus the 800-pixel screen, the right end.
			int map = -map3_x;
			if(isStory!=-1){
				return;
			}
			if(map>=1472){
				if(hero.getHeroRectF().centerX()>MyScreen_w/2){
					// The loop returns on the boss, so only NPCs before it in array order are
					// killed. The story starts under a 0.99 cover, and dealThread activates boss1
					// when that fade ends on pass 1.
					for(NpcAction n:npc){
						if(n.npcName == NpcData.boss1){
							isCanle = true;
							alpha = 0.99f;
							HeroHelp.backScreen.setAlpha(alpha);
							hero.setStory();
							se.loading1(MyScene.data.pass);
							isBuffer = true;
							boss1 = n;
							isUpEnd = false;
							isStory = 1;
							return;
						}else{
							n.setDie(true);
						}
					}
				}
				return;
			}
			if(screenNpc!=-1){
				// Once the scroll is within 30 of the new screen's start and mapMax is still short
				// of the map width, that screen's enemies (the next npcMaxList[screen] slots after
				// npcShow) are activated, npcShow moves past them and the respawn phase restarts
				// for that screen.
				if((map>screenList[screen]-30)&&2272>mapMax){//移动到某屏，清数据
								for(int n=npcShow+3;n<npcShow+npcMaxList[screen]+3;n++){
									npc[n].setIsPlay(false);
								}
								arrowCount = 0;
								npcShow +=npcMaxList[screen];
								screenNpc = -1;
								isFullGo = false;
				}
			}
		}

	}

	/**
	 * Same wave flow as dealPass1 with the pass-2 tables; at the right end (2275 minus 800) it
	 * starts the story for boss2 and keeps looping, so every non-boss NPC is killed, and it sets
	 * isUpEnd.
	 */
	private static void dealPass2() {
		int activeCount = 0;
		for(int n=3;n<npc.length;n++){
			if(!npc[n].isPlay()){
				activeCount++;
			}
		}
		if(screenNpc!=-1){
			npcCount = npcMaxList2[screenNpc]+activeCount;
		}else{
			npcCount = activeCount;
		}
		if(!isFullGo){
			if(activeCount==0){
				for(int n=npcShow+2;n>npcShow+2-npcMaxList2[screen];n--){
					setNpcData(npc[n]);
				}
				killNpc+=npcMaxList2[screen];
				if(killNpc>=npcMaxList2[screen]*2){
					killNpc = 0;
					isFullGo = true;
				}
				return;
			}
		}else{
			if((npcCount)<(npcMaxList2[screen]/2)){   //刷怪
				if(screen < npcMaxList2.length-1){
					screen++;
					screenNpc = screen;
					mapMax = screenList2[screen]+800;
					arrowTime = 0;
					activeCount = 1;
				}
			}
			if(activeCount==0){
				if(arrowCount==0){
					arrowCount = 1;
				}
			}
			int map = -map3_x;
			if(isStory!=-1){
				return;
			}
			if(map>=1475){
				if(hero.getHeroRectF().centerX()>MyScreen_w/2){
					for(NpcAction n:npc){
						if(n.npcName == NpcData.boss2){
							se.setPlayState((byte)2);
							se.loading1(MyScene.data.pass);
							isBuffer = true;
							isCanle = true;
							alpha = 0.99f;
							HeroHelp.backScreen.setAlpha(alpha);
							isStory = 1;
							boss1 = n;
							isUpEnd = true;
							hero.setStory();
						}else{
							n.setDie(true);
						}
					}
				}
				return;
			}
			if(screenNpc!=-1){
				if((map>screenList2[screen]-30)&&2275>mapMax){//移动到某屏，清数据
					for(int n=npcShow+3;n<npcShow+npcMaxList2[screen]+3;n++){
						npc[n].setIsPlay(false);
					}
					arrowCount = 0;
					npcShow +=npcMaxList2[screen];
					screenNpc = -1;
					isFullGo = false;
				}
			}
		}

	}

	/**
	 * Like dealPass2 without the respawn phase, so waves only open new screens. At the right end
	 * the boss5 entry is kept in boss1 and activated with setIsPlay(false) as the story starts;
	 * the loop stops there.
	 */
	private static void dealPass3() {
		int activeCount = 0;
		for(int n=3;n<npc.length;n++){
			if(!npc[n].isPlay()){
				activeCount++;
			}
		}
		if(screenNpc!=-1){
			npcCount = npcMaxList3[screenNpc]+activeCount;
		}else{
			npcCount = activeCount;
		}
		if((npcCount)<(npcMaxList3[screen]/2)){   //刷怪
			if(screen < npcMaxList3.length-1){
				screen++;
				screenNpc = screen;
				mapMax = screenList3[screen]+800;
				arrowTime = 0;
				activeCount = 1;
			}
		}
		if(activeCount==0){
			if(arrowCount==0){
				arrowCount = 1;
			}
		}
		int map = -map3_x;
		if(isStory!=-1){
			return;
		}
		if(map>=1475){
			if(hero.getHeroRectF().centerX()>MyScreen_w/2){
				for(int i=0;i<npc.length;i++){
					NpcAction n = npc[i];
					if(n.npcName == NpcData.boss5){
						hero.setStory();
						isBuffer = true;
						se.setPlayState((byte)2);
						se.loading1(MyScene.data.pass);
						isCanle = true;
						alpha = 0.99f;
						HeroHelp.backScreen.setAlpha(alpha);
						isStory = 1;
						boss1 = n;
						boss1.setIsPlay(false);       
						isUpEnd = true;
						return;
					}else{
						n.setDie(true);
					}
				}
			}
			return;
		}
		if(screenNpc!=-1){
			if((map>screenList3[screen]-30)&&2275>mapMax){//移动到某屏，清数据
				// The extra bound keeps a wave whose range runs past the array end within the
				// array.
				for(int n=npcShow+3;n<npcShow+npcMaxList3[screen]+3&&n<npc.length;n++){
					npc[n].setIsPlay(false);
				}
									arrowCount = 0;
									npcShow +=npcMaxList3[screen];
									screenNpc = -1;
			}
		}

	}

	/**
	 * Pass 4's first layer has no boss: once the scroll reaches 978 with at most one counted enemy
	 * left, the arrow hint starts, and when the hero's center passes x 700 the layer change
	 * begins. isOne, isInPass4 and isDispose 0 hand control to dealThread and deal1 and stop
	 * dealSceenMove from calling this method again.
	 */
	private static void dealPass4() {
		int activeCount = 0;
		for(int n=3;n<npc.length;n++){
			if(!npc[n].isPlay()){
				activeCount++;
			}
		}
		if(screenNpc!=-1){
			npcCount = npcMaxList4[screenNpc]+activeCount;
		}else{
			npcCount = activeCount;
		}
		if((npcCount)<(npcMaxList4[screen]/2)){   //刷怪
			if(screen < npcMaxList4.length-1){
				screen++;
				screenNpc = screen;
				mapMax = screenList4[screen]+800;
				arrowTime = 0;
				activeCount = 1;
			}
		}
		int map = -map3_x;
		if(activeCount==0||(map>=978&&activeCount<=1)){
			if(arrowCount==0){
				arrowCount = 1;
			}
		}
		if(isStory!=-1){
			return;
		}
		if(map>=978){
			if(activeCount<=1){
				if(hero.getHeroRectF().centerX()>700){  //进入副本4的关键判断
					//转入界面选择
					isOne = true;                       //强行关闭副本
					isPass = false;
					isDispose = 0;
					bufferOnpass = 0;
					isDrawPass4 = true;
					isInPass4 = true;
					System.out.println("dealPass4dealPass4-------"+activeCount);
				}
				return;
			}
		}
		if(screenNpc!=-1){
			if((map>screenList4[screen]-30)){//移动到某屏，清数据
				for(int n=npcShow+3;n<npcShow+npcMaxList4[screen]+3&&n<npc.length;n++){
					npc[n].setIsPlay(false);
				}
									arrowCount = 0;
									npcShow +=npcMaxList4[screen];
									screenNpc = -1;
			}
		}

	}

	/**
	 * Pass 4's second layer. A new screen opens only when no enemy is counted. While the story
	 * runs it waits for both bosses to die, then switches the story to state 3 and clears the boss
	 * references so this check fires once.
	 */
	private static void dealPass42() {
		if (npc == null) {
			return;
		}
		if (isInPass4) {
			return;
		}
		int activeCount = 0;
		for(int n=3;n<npc.length;n++){
			if(!npc[n].isPlay()){
				activeCount++;
			}
		}
		if(screenNpc!=-1){
			npcCount = npcMaxList4a[screenNpc]+activeCount;
		}else{
			npcCount = activeCount;
		}
		if((npcCount)<(1)){   //刷怪
			if(screen < npcMaxList4a.length-1){
				screen++;
				screenNpc = screen;
				mapMax = screenList4a[screen]+800;
				arrowTime = 0;
				activeCount = 1;
			}
		}
		if(activeCount==0){
			if(arrowCount==0){
				arrowCount = 1;
			}
		}
		int map = -map3_x;
		if(isStory!=-1){
			if(boss1!=null&&boss2!=null){
				if(boss1.isDie()&&boss2.isDie()){
					se.setPlayState((byte)3);
					isStory = 1;
					setBossNull();
				}
			}
			return;
		}
		// At the right end every NPC except boss3 and boss4 is killed, and the two bosses are kept
		// in boss1 and boss2 for the check above.
		if(map>=1472){
			if(hero.getHeroRectF().centerX()>MyScreen_w/2){
				hero.setStory();
				for(int i=0;i<npc.length;i++){
					NpcAction n = npc[i];
					if(n.npcName == NpcData.boss3){
						boss1 = n;
					}else if(n.npcName == NpcData.boss4){
						boss2 = n;
					}else{
						n.setDie(true);
					}
				}
				se.loading1(MyScene.data.pass);
				se.setPlayState((byte)2);
				isBuffer = true;
				isStory = 1;
				isCanle = true;
				alpha = 0.99f;
				HeroHelp.backScreen.setAlpha(alpha);
				isUpEnd = true;
			}
			return;
		}
		if(screenNpc!=-1){
			if((map>screenList4a[screen]-30)&&2272>mapMax){//移动到某屏，清数据
					for(int n=npcShow+3;n<npcShow+npcMaxList4a[screen]+3&&n<npc.length;n++){
									npc[n].setIsPlay(false);
									}
					arrowCount = 0;
					npcShow +=npcMaxList4a[screen];
					screenNpc = -1;
			}
		}

	}

	private static void dealPassLike() {
		
	}

	/**
	 * Runs the current pass's wave logic once NPCs have a draw order; pass 4 picks its layer by
	 * pass4On and does nothing on the transition screen. The result is always false.
	 */
	private static boolean dealSceenMove(float move) {
		if (listI == null) {
			return false;
		}
		switch (MyScene.data.pass) { 
		case 1:
			dealPass1();
			break;
		case 2:
			dealPass2();
			break;
		case 3:
			dealPass3();
			break;
		case 4:
			if (isInPass4) {
				break;
			}
			if (pass4On == 0 && !isOne) {
				dealPass4();
			} else if (pass4On == 1) {
				dealPass42();
			}
			break;
		}
		return false;
	}

	// 按脚底 y 坐标排序绘制顺序
	private static void dealSort(ArrayList<Action> list) {
		if (listI == null) {
			return;
		}
		// Actors come first and effects after them; when entries were added since the last frame,
		// listI keeps its old order and each new entry takes its own index at the end.
		list.addAll(MyScreen.list);
		list.addAll(effList);
		int size = list.size();
		if (listI.length != list.size()) {
			int[] I = new int[size];
			if (listI.length < list.size()) {
				for (int i = 0; i < I.length; i++) {
					if (i < listI.length) {
						I[i] = listI[i];
					} else {
						I[i] = i;
					}
				}
			}
			listI = I;
		}
		int min;
		// For each position i, min ends on the later entry with the smallest leg_y, and that entry
		// is swapped in. drawAction paints in listI order, so entries with a smaller leg_y are
		// painted earlier and lie underneath.
		for (int i = 0; i < list.size(); i++) {
			min = i;
			for (int m = i; m < list.size(); m++) {
				if (list.get(listI[m]).leg_y < list.get(listI[min]).leg_y) {
					min = m;
				}
			}
			replace(listI, i, min);
		}
	}
	private static final void dealStory(){
		
		se.dealStory();
	}
	/**
	 * Acts on an exit request from the fail panel, the return-menu page or the end of the last
	 * pass: clears the request and isOne, then sends the live screen to the menu through loseGame.
	 */
	public static void dealTCYX(){
		if(isTCYX){

			isTCYX = false;
			isOne = false ;
			MyScreen m  = MyScene.screen;
			if(m!=null)
			m.loseGame();
		}
	}

	/**
	 * Game tick while running: NPCs and effects tick only when MyScene.data.helpPass is set, the
	 * map name and both prop holders every 10th call, then the hero, the wave logic and HelpPass
	 * last.
	 */
	private static final void dealTh() {
		if (MyScene.data.helpPass) {
			if (npc != null) {
				for (NpcAction ni : npc) {
					if(ni!=null)
					ni.deal();
				}
			}
			for (Action effi : effList) {
				if(effi!=null)
				effi.deal();
			}
		}
		if (hero != null) {
			if (++dealCounter == 10) {
				dealCounter = 0;
				MapName.dealName();
				for(PropU u:pu){
					if(u!=null){
						u.deal1();
					}
				}
			}
			hero.deal();
			dealSceenMove(0);
		}
		if (hero != null) {
			hero.dealUnPause();
		}
          HelpPass.dealHelp();
	}

	/**
	 * Main logic tick, skipped entirely (except the hint timer) while paused or failed. During a
	 * fade only dealOther runs besides the fade; otherwise the transition screen runs its 16-tick
	 * steps, or else the story and dealTh run while isRun is set.
	 */
	public static void dealThread() {
		if (!isPause) {
			if (!isFail) {
				dealOther();
				if (alpha != 2) {
					if (isCanle) {
						// Fading out from 0.99 takes about 198 ticks to reach 0 or below; alpha
						// then becomes the 2 sentinel and the cover disappears.
						alpha = (alpha - 0.005f) > 0 ? alpha - 0.005f : 2;
						if (alpha == 2) {
							isCanle = false;
							if (MyScene.data.pass == 1 && boss1 != null) {
								boss1.setIsPlay(false);
							}
						}
					} else {
						// Fading in, alpha climbs by 0.005 and jumps to 2 once it would pass 1,
						// about 200 ticks from 0.
						alpha = (alpha + 0.005f) > 1 ? 2 : alpha + 0.005f;
					}
					alpha = alpha < 2 ? alpha : 2;
				} else if (isInPass4) {
					// frameTick is compared before incrementing, so this block runs every 16
					// ticks.
					if (frameTick++ == 15) {
						frameTick = 0;
						if (isPass) {
							// loadNpc raises bufferOnpass to 51 for a cleared level, so it counts
							// to 100 here (49 steps, about 784 ticks); the level then restarts
							// only once loading has reached 1000.
							if (bufferOnpass >= 50) {
								if (bufferOnpass >= 100) {
									if (data >= 1000) {
										screen = 0;
										screenNpc = -1;
										isStory = -1;
										boss1 = null;
										boss2 = null;
										bufferOnpass = 0;
										isPass = false;
										map3_x = 0;
										map2_x = 0;
										hero.setGameInit();
										isInPass4 = false;
										isCanle = true;
										alpha = 1;
										HeroHelp.backScreen.setAlpha(alpha);
										shop.setShow(false);
										DealHeroFail();
										for (int i = 0; i < npc.length; i++) {
											npc[i].setNpcHp();
										}
									}
									// While waiting for loading to reach 1000, the level music is
									// started again every 16 ticks unless a story is queued or the
									// game is paused.
									if (isStory == -1) {
											if (!isPause) {
												MyScene.playPass(MyScene.data.pass);
											}
									}
								} else {
									bufferOnpass++;
								}
							}
						} else {
							// Second pass-4 layer: after 10 steps (160 ticks) the transition ends;
							// with isCanle set, alpha 0 becomes the 2 sentinel on the next tick,
							// so the layer appears without a gradual fade.
							if (pass4On == 1) {
								bufferOnpass++;
								if (bufferOnpass >= 10) {
									mapMax = 800;
									bufferOnpass = 0;
									isCanle = true;
									alpha = 0;
									map3_x = 0;
									map2_x = 0;
									isInPass4 = false;
									DealHeroFail();
									for (int i = 0; i < npc.length; i++) {
										npc[i].setNpcHp();
									}
									if (isStory == -1) {
											MyScene.playPass(MyScene.data.pass);
									}
								}
							} else {
								// Still on the first layer, so deal1 on the live screen performs
								// the layer change.
								MyScreen m = MyScene.screen;
								if(m!=null)
								m.deal1();
							}
						}
					}
				} else {
					if (isStory == 1) {
						dealStory();
					}
					if (isRun) {
						// MP regenerates only during play: shop hidden, no story, hero present and
						// not failed.
						if (shop != null && !shop.getShow() && isStory != 1 && hero != null && !HeroPlayer.isFail) {
							HeroData.resDataMp();
						}
						MyScreen.dealTh();
					}
				}
			}
		}
		dealTs();
	}

	/**
	 * Keeps a hint visible for TSTIME (400) ticks after setTsType, then hides it.
	 */
	private static void dealTs() {
		if (tsIsDraw) {
			if (tsTime < TSTIME) {
				tsTime++;
			} else {
				tsTime = 0;
				tsIsDraw = false;
			}
		}
	}

	private void dispose() {
		if (regionImgae != null) {
			Utils.bitmapRecycle(regionImgae);
		}
		regionImgae = null;
	}

	/**
	 * Builds a fresh combined list each frame, so the shared list is never reordered; only the
	 * listI permutation changes.
	 */
	private void drawAction(Canvas canvas) {
		ArrayList<Action> list = new ArrayList<Action>();
		
		dealSort(list);

		int[] I = listI;
		if (I == null) {
			return;
		}
		if(list==null){
			return;
		}
		for (int i = 0; i < list.size(); i++) {
			Action action = list.get(I[i]);
			if(action!=null)
			action.draw(canvas);
		}

	}

	/**
	 * The bar gets data/1000 as its fraction (0.5 when data is 500), followed by d6 dots spaced 5
	 * pixels apart.
	 */
	public static void drawLoading(Canvas canvas) {
		for (SSprite si : onpass4) {
			si.drawSprite(canvas);
		}
		parT.drawTextureInit(canvas, data / 1000, 1f);
		for (int i = 0; i < d6; i++) {
			dddd.drawTexture(canvas, 0f + i * 5f, 0f);
		}
	}

	/**
	 * Strips are drawn shifted by map3_x on top of the offsets set when they were loaded; in pass
	 * 4's second layer each strip is flipped before drawing and shifted right by its own width.
	 */
	private final void drawMap(Canvas canvas){
		if (regionImgae == null) {
			return;
		}
		float map = map3_x;

		switch(MyScene.data.pass){
		case 1:{
			regionImgae[0].drawTexture(canvas, map, 0f);
			regionImgae[1].drawTexture(canvas,map,0f);
			regionImgae[2].drawTexture(canvas,map,0f);
		}break;
		case 2:{
			regionImgae[0].drawTexture(canvas,map,0f);
			regionImgae[1].drawTexture(canvas,map,0f);
			regionImgae[2].drawTexture(canvas,map,0f);
		}break;
		case 3:{
			regionImgae[0].drawTexture(canvas,map,0f);
			regionImgae[1].drawTexture(canvas,map,0f);
			regionImgae[2].drawTexture(canvas,map,0f);
		}break;
		case 4:{
			if(pass4On==0){
				regionImgae[0].drawTexture(canvas,map,0f);
				regionImgae[1].drawTexture(canvas,map,0f);
				regionImgae[2].drawTexture(canvas,map,0f);
			}else if(pass4On==1){
				regionImgae[0].flip();
				regionImgae[1].flip();
				regionImgae[2].flip();
				regionImgae[0].drawTexture(canvas,map+regionImgae[0].getWH(true),0f);
				regionImgae[1].drawTexture(canvas,map+regionImgae[1].getWH(true),0f);
				regionImgae[2].drawTexture(canvas,map+regionImgae[2].getWH(true),0f);
			}
		}break;
		}
	
	}

	/**
	 * Draws n as textures: Utils returns indices into spBum, chosen by right_ and three_, and each
	 * is drawn w pixels right of the previous one. drawa draws the mood count at x 660 with w 13,
	 * so three entries land at 660, 673 and 686.
	 */
	public static void drawNum(Canvas canvas, int n, float x, float y, int w,
			int h, boolean right_, boolean three_) {
		int[] nums = right_ ? three_ ? Utils.getPoint_(n) : Utils.getPoint(n)
				: three_ ? Utils.getPoints_(n) : Utils.getPoints(n);
		for (int i = 0; i < nums.length; i++) {
			spBum[nums[i]].drawTexture(canvas, x + i * w, y, w, h);
		}
	}

	/**
	 * Blinks the hint while it is active: visible while tsTime % 50 is below 25, so 25 ticks on
	 * and 25 off.
	 */
	private static void drawTs(Canvas canvas) {
		if (tsIsDraw) {
			switch (tsType) {
			case TSTYPE1:
				if (tsTime % 50 < 25) {
					ts[0].drawTexture(canvas, 300f, 200f);
				}
				break;
			case TSTYPE2:
				if (tsTime % 50 < 25) {
					ts[1].drawTexture(canvas, 300f, 200f);
				}
				break;
			}
		}
	}

	/**
	 * Draws the HUD frames, the three bars in sp_ 0-2 and then the selected prop slots.
	 */
	private void drawUi(Canvas canvas) {
		if(sp!=null){
		for(SimpleSprite spi:sp){
				if(spi!=null){
					spi.drawSprite(canvas);
				}
			}
		}
		sp_[0].drawSprite(canvas);
		sp_[1].drawSprite(canvas);
		sp_[2].drawSprite(canvas);
		drawUiProp(canvas);
	}

	/**
	 * Prop1 and Prop2 index sp_ directly, so they must hold -1 or a slot built in getUi.
	 */
	private void drawUiProp(Canvas canvas) {
		if (Prop1 != -1) {
			sp_[Prop1].drawSprite(canvas);
		}
		if (Prop2 != -1) {
			sp_[Prop2].drawSprite(canvas);
		}
	}

	/**
	 * Draws pass 3's foreground pieces against the bottom edge (480 minus their height), scrolled
	 * with the map, then the joystick, the skill icons only while skill1 or skill2 is set, the
	 * attack buttons and the map name; drawa calls this after the actors so controls sit on top.
	 */
	private final void drawVbk(Canvas canvas){
		switch(MyScene.data.pass){
		case 3:{
			float map = map3_x;
			regionImgae[3].drawTexture(canvas, map,480f - regionImgae[3].getWH(false));
			float x = regionImgae[4].getWH(false);
			regionImgae[4].drawTexture(canvas, map,480-x);
		}break;
		}

			regionVBK[4].drawTexture(canvas);
			regionVBK[5].drawTexture(canvas);
			if (skill2) {
				regionVBK[11].drawTexture(canvas);
			}
			if (skill1) {
				regionVBK[10].drawTexture(canvas);
			}
			dealDraw(canvas);
		MapName.drawName(canvas);
	}

	static int dealCounter = 0;
	/**
	 * Design-pixel area of the on-screen pause button, tested in touchDown and touchUp.
	 */
	private static RectF help = new RectF(PointF.getX(560f), 0f,PointF.getX(680f), PointF.getY(70f));
     private static void getHelpData(){
     }
	/**
	 * Loads the loading-screen textures once: t[0] becomes the repeated dot, t[1] to t[3] the
	 * three screen sprites, and the bar comes from its own file.
	 */
	public static void getLoadingText() {
		if (onpass4 == null) {
			Utils.setFile("imgs/");
			TextTureSp[] t = new TextTureSp[4];
			for (int i = 0; i < t.length; i++) {
				t[i] = new TextTureSp(Utils.getTosdcardImageFile("wait"
						+ (i + 1)));
			}
			parT = new TTextSp(Utils.getTosdcardImageFile("wait21.png"), 187f,
					353f, 1);
			onpass4 = new SSprite[3];
			onpass4[0] = new SSprite(t[1], 0f, 0f, 1);
			onpass4[1] = new SSprite(t[2], 177f, 333f, 1);
			onpass4[2] = new SSprite(t[3], 363f, 377f, 1);
			dddd = new TextTureSp(t[0], 438f, 388f, 1);
		}
	}

	private static void getMood() {
		mood = new TextTureSp[14];
		for (int i = 0; i < mood.length; i++) {
			mood[i] = new TextTureSp(Utils.getTosdcardImageFile("lh00"
					+ (i + 1)));
		}
	}

	/**
	 * Builds the four attack zones in the lower right, converted through PointF, and places each
	 * button's normal and pressed texture at the same spot. touchDownAtk maps atkR[0] to button 1
	 * and hero action 50, atkR[1] to 2 and 3, atkR[2] to 3 and 1, and atkR[3] to 4 and 2.
	 */
	private static RectF[] getRectFAtk() {
		RectF[] r = new RectF[4];
		for (int i = 0; i < r.length; i++) {
			r[i] = new RectF();
		}
		r[0].set(PointF.getX(600f), PointF.getY(400f), PointF.getX(698f),MyGame.SCREEN_H);
		r[1].set(PointF.getX(622f), PointF.getY(300f), PointF.getX(720f), PointF.getY(399f));
		r[2].set(PointF.getX(721f),PointF.getY(280f), MyGame.SCREEN_W,PointF.getY(377f));
		r[3].set(PointF.getX(700f), PointF.getY(378f),MyGame.SCREEN_W,MyGame.SCREEN_H);
		pos.set8(620f,3f);
		pos.set9(649f,75f);
		pos.set10(721f,105f);
		pos.set11(700f,0f);
		regionVBK[7].setPointF1_(pos.x8, pos.y8);
		regionVBK[1].setPointF1_(pos.x9, pos.y9);
		regionVBK[9].setPointF1_(pos.x10, pos.y10);
		regionVBK[3].setPointF1_(pos.x11, pos.y11);
		regionVBK[6].setPointF1_(pos.x8, pos.y8);
		regionVBK[0].setPointF1_(pos.x9, pos.y9);
		regionVBK[8].setPointF1_(pos.x10, pos.y10);
		regionVBK[2].setPointF1_(pos.x11, pos.y11); 
		return r;
	}

	   /**
	    * Builds eight joystick zones in design pixels before PointF conversion. util is 480 - 150
	    * - 20 = 310, so zone 0 spans y 250-360 and zone 1 from 410 to the bottom, both at x
	    * 62-128; zones 2 and 3 are the left (x 0-70) and right (x 120-230) bands at y 352-418,
	    * widened by VKBOFF; zones 4-7 are the corners. A touch at design point (100, 385) falls in
	    * no zone.
	    */
	   private static RectF[] getRectFs(){
		   RectF[] r = new RectF[8];
		   for(int i=0;i<r.length;i++){
			   r[i] = new RectF();
		   }
		   final int util = (SCREEN_H-150-20);
		   r[0].set(PointF.getX(62),PointF.getY(util-60), PointF.getX(128),PointF.getY(util+50));
		   r[1].set(PointF.getX(62), PointF.getY(util+100),PointF.getX(128), MyGame.SCREEN_H);
		   r[2].set(0,PointF.getY(util+50-VKBOFF),PointF.getX(70),PointF.getY(util+100+VKBOFF));
		   r[3].set(PointF.getX(120),PointF.getY(util+50-VKBOFF),PointF.getX(230),PointF.getY(util+100+VKBOFF));
		   r[4].set(0,PointF.getY(util-60),PointF.getX(70),PointF.getY(util+50));
		   r[5].set(PointF.getX(120),PointF.getY(util-60),PointF.getX(230),PointF.getY(util+50));
		   r[6].set(0,PointF.getY(util+100),PointF.getX(70),MyGame.SCREEN_H);
		   r[7].set(PointF.getX(120),PointF.getY(util+100),PointF.getX(230),MyGame.SCREEN_H);
		   pos.set(PointF.setX(65f,130f));
		   pos.set1(PointF.setX(65f,0f));
		   pos.set2(PointF.setX(0f,65));
		   pos.set3(PointF.setX(134,65));
		   pos.set4(PointF.setX(13f,110f));
		   pos.set5(PointF.setX(120,110f));
		   pos.set6(PointF.setX(13f,18f));
		   pos.set7(PointF.setX(120,18f));
		   return r;
	   }

	private static void getTsData() {
		if (ts == null) {
			ts = new TextTureSp[2];
			ts[0] = new TextTureSp(Utils.getTosdcardImage("imgs/shop/ts1"));
			ts[1] = new TextTureSp(Utils.getTosdcardImage("imgs/shop/ts2"));
		}
	}
	/**
	 * Loads the HUD. sp[4] and sp[5] reuse sp[1] and sp[2] at other spots, sp_ 4-9 wrap the prop
	 * icons in 72x67 slots, and setOnclik must run after sp and sp_ exist. The pet loop runs three
	 * times, filling pet1's first three frames along with the other pets; pet1's last three load
	 * after it.
	 */
	private static void getUi() {
		sp = new SimpleSprite[8];

		Utils.setFile("imgs/UI1/");

		sp[0] = new SimpleSprite(
				new TextTureSp(Utils.getTosdcardImageFile("xuetiankang")), 83f,
				7f);
		sp[1] = new SimpleSprite(
				new TextTureSp(Utils.getTosdcardImageFile("2")), 83f, 35f);
		sp[2] = new SimpleSprite(new TextTureSp(
				Utils.getTosdcardImageFile("daojukang")), 340f, 0f);
		sp[3] = new SSprite(new TextTureSp(
				Utils.getTosdcardImageFile("shaodian")), 590f, 0f);
		// The shop button gets its own hit area, x 660-900 and y -10 to 90, separate from its
		// image.
		sp[3].setRect(660f, -10f, 900f, 90f);
		sp[4] = new SimpleSprite(sp[1], 83f, 52f);
		sp[5] = new SimpleSprite(sp[2], 415f, 0f);
		sp[6] = new SimpleSprite(
				new TextTureSp(Utils.getTosdcardImageFile("touxiang")), 0f, 0f);
		spProp = new SimpleSprite[6];
		spProp[0] = new SimpleSprite(new TextTureSp(
				Utils.getTosdcardImageFile("dahuandantb")), 415f, 0f);
		spProp[1] = new SimpleSprite(
				new TextTureSp(Utils.getTosdcardImageFile("lan")), 415f, 0f);
		spProp[2] = new SimpleSprite(
				new TextTureSp(Utils.getTosdcardImageFile("dupiltb")), 340f, 0f);
		spProp[3] = new SimpleSprite(
				new TextTureSp(Utils.getTosdcardImageFile("guyintb")), 340f, 0f);
		spProp[4] = new SimpleSprite(
				new TextTureSp(Utils.getTosdcardImageFile("ludou")), 340f, 0f);
		spProp[5] = new SimpleSprite(new TextTureSp(
				Utils.getTosdcardImageFile("gulongtb")), 340f, 0f);

		sp_ = new SimpleSprite[15];
		sp_[0] = new SimpleSprite(
				new TextTureSp(Utils.getTosdcardImageFile("xuaotiao.png"))
						.setIsDrawC(true), 90f, 14f);
		sp_[1] = new SimpleSprite(
				new TextTureSp(Utils.getTosdcardImageFile("3")).setIsDrawC(true)
				, 99f, 38f);
		sp_[2] = new SimpleSprite(
				new TextTureSp(Utils.getTosdcardImageFile("4")).setIsDrawC(true)
				, 102f, 55f);
		sp_[3] = new SimpleSprite(
				new TextTureSp(Utils.getTosdcardImageFile("npcxuek1"))
						.setIsDrawC(true), 0f, 0f);
		sp_[4] = new SSprite(spProp[0], 408f, -10f);
		sp_[4].setWH(72, 67);
		sp_[5] = new SSprite(spProp[1], 408f, -10f);
		sp_[5].setWH(72, 67);
		sp_[6] = new SSprite(spProp[2], 333f, -10f);
		sp_[6].setWH(72, 67);
		sp_[7] = new SSprite(spProp[3], 333f, -10f);
		sp_[7].setWH(72, 67);
		sp_[8] = new SSprite(spProp[4], 333f, -10f);
		sp_[8].setWH(72, 67);
		sp_[9] = new SSprite(spProp[5], 333f, -10f);
		sp_[9].setWH(72, 67);
		sp_[10] = new SSprite(
				new TextTureSp(Utils.getTosdcardImageFile("rou")), 0f, 0f);
		sp_[11] = new SSprite(
				new TextTureSp(Utils.getTosdcardImageFile("lan2")), 0f, 0f);
		sp_[12] = new SSprite(new TextTureSp(
				Utils.getTosdcardImageFile("dupili2")), 0f, 0f);
		sp_[13] = new SSprite(new TextTureSp(
				Utils.getTosdcardImageFile("guying2")), 0f, 0f);
		sp_[14] = new SSprite(new TextTureSp(
				Utils.getTosdcardImageFile("ludou2")), 0f, 0f);
		pick = new TextTureSp[7];
		for (int i = 0; i < pick.length; i++) {
			pick[i] = new TextTureSp(Utils.getTosdcardImageFile("jlsx0"
					+ (i + 2)));
		}
		spBum = new TextTureSp[10];
		// Indices 0-8 come from files sz01 to sz09 and the last index from sz10.
		for (int i = 0; i < spBum.length - 1; i++) {
			spBum[i] = new TextTureSp(Utils.getTosdcardImageFile("sz0" + (i + 1)));
		}
		spBum[spBum.length - 1] = new TextTureSp(Utils.getTosdcardImageFile("sz10"));
		arrows = new TextTureSp(Utils.getTosdcardImageFile("j1"));
		SimpleSprite[] s = { new SimpleSprite(arrows, 604f, 169f, 1),
				new SimpleSprite(arrows, 634f, 169f, 1),
				new SimpleSprite(arrows, 674f, 169f, 1) };
		arrowsS = new SpriteList();
		arrowsS.setSprite(s);
		moodEff = new TextTureSp[13];
		for (int i = 0; i < moodEff.length; i++) {
			moodEff[i] = new TextTureSp(Utils.getTosdcardImageFile("l" + (i+1)));
		}
		pet1 = new TextTureSp[6];
		pet2 = new TextTureSp[3];
		pet3 = new TextTureSp[3];
		pet4 = new TextTureSp[3];
		for (int i = 0; i < pet2.length; i++) {
			pet1[i] = new TextTureSp(Utils.getTosdcardImageFile("BBq000"+(i+1)));
			pet2[i] = new TextTureSp(Utils.getTosdcardImageFile("BBe000"+(i+1)));
			pet3[i] = new TextTureSp(Utils.getTosdcardImageFile("BBw000"+(i+1)));
			pet4[i] = new TextTureSp(Utils.getTosdcardImageFile("BBr000"+(i+1)));
		}
		pet1[3] = new TextTureSp(Utils.getTosdcardImageFile("BBq0004"));
		pet1[4] = new TextTureSp(Utils.getTosdcardImageFile("BBq0005"));
		pet1[5] = new TextTureSp(Utils.getTosdcardImageFile("BBq0006"));
		setOnclik();
		getMood();
		HeroPlayer.initData();
		Utils.setFile("");
	}

	/**
	 * Registers the six prop sounds once; playPropSound passes its argument straight to this pool.
	 */
	public static void initSound(){
		if(mspProp == null){
			mspProp = new MySoundPoll(); 
			mspProp.initSound(R.raw.propget);
			mspProp.initSound(R.raw.propjian);
			mspProp.initSound(R.raw.propludou); 
			mspProp.initSound(R.raw.propmulong); 
			mspProp.initSound(R.raw.proppili); 
			mspProp.initSound(R.raw.propshixiang); 
		}
	}


	/**
	 * Builds NPCs and finishes NPC loading. For a cleared level bufferOnpass jumps to 51 so
	 * dealThread's count to 100 can start, and the target becomes 1000 at once; otherwise the
	 * target grows by 500, so 300 becomes 800. Clearing isLoadingNpc ends the loader thread's
	 * loop.
	 */
	private void loadNpc() {
		addNpcPass();
		if (isPass) {
			if (bufferOnpass < MAX + 1) {
				bufferOnpass = MAX + 1;
			}
		}
		isEndNpcLoading = true;
		if (isPass) {
			onData = 1000;
		} else {
			onData += 500;
		}
		isLoadingNpc = false;
	}

	/**
	 * Loads the three pass-1 strips side by side. With in4 (pass 4's second layer) strip 1 is
	 * placed at strip 2's width and strip 0 after both, reversing the normal order. With
	 * isLoadingMap set it also resets scrolling, screens and bosses and sets a 2272-wide map with
	 * one screen of scroll room (mapMax 800) and bounds x 0-800, y 261-480; npcCount and npcShow
	 * become 3 only for pass 1.
	 */
	private void map1(boolean in4) {
		regionImgae = null;
		regionImgae = new TextTureSp[3];
		regionImgae[0] = new TextTureSp(Utils.getTosdcardImage("imgs/map/4.jpg"));
		regionImgae[1] = new TextTureSp(Utils.getTosdcardImage("imgs/map/5.jpg"));
		regionImgae[2] = new TextTureSp(Utils.getTosdcardImage("imgs/map/6.jpg"));
		if (!in4) {
			regionImgae[1].setPointF1_(regionImgae[0].getWH(true),0.0f);
			regionImgae[2].setPointF1_(regionImgae[0].getWH(true)
				+ regionImgae[1].getWH(true), 0.0f);
		} else {
			regionImgae[1].setPointF1_(regionImgae[2].getWH(true),0.0f);
			regionImgae[0].setPointF1_(regionImgae[2].getWH(true)
				+ regionImgae[1].getWH(true), 0.0f);
		}

		if (isLoadingMap){
			setBossNull();
			if (!in4) {
				npcCount = 3;
				npcShow = 3;
			}
			map3_x = 0;
			screen = 0;
			screenNpc = -1;
			isDispose = 0;
			map2_x = 0;
			MyScreen.mapMax = 800;
			MyScreen.isStory = -1;
			MyScreen.mapWidth = 2272;
			MyScreen.mapMax = 800;
			MyScreen.mapl = 0;
			MyScreen.mapt = 261;
			MyScreen.mapr = 800;
			MyScreen.mapb = 480;
		}
	}

	/**
	 * Pass-2 version of map1: 2275 wide, first wave of 4.
	 */
	private void map2() {
		regionImgae = new TextTureSp[3];
		regionImgae[0] = new TextTureSp(Utils.getTosdcardImage("imgs/map2/bj201.jpg"));
		regionImgae[1] = new TextTureSp(Utils.getTosdcardImage("imgs/map2/bj202.jpg"));
		regionImgae[2] = new TextTureSp(Utils.getTosdcardImage("imgs/map2/bj203.jpg"));
		regionImgae[1].setPointF1_(regionImgae[0].getWH(true),0.0f);
		regionImgae[2].setPointF1_(regionImgae[0].getWH(true)+ regionImgae[1].getWH(true), 0.0f);
		if (isLoadingMap) {
			setBossNull();
			npcCount = 4;
			npcShow = 4;
			map3_x = 0;
			screen = 0;
			screenNpc =-1;
			isDispose = 0;
			map2_x = 0;
			MyScreen.mapMax = 800;
			MyScreen.isStory = -1;
			MyScreen.mapWidth = 2275;
			MyScreen.mapMax = 800;
			MyScreen.mapl = 0;
			MyScreen.mapt = 261;
			MyScreen.mapr = 800;
			MyScreen.mapb = 480;
		}
	}

	/**
	 * Pass 3: three strips plus two foreground pieces anchored at the bottom-left and at the
	 * bottom-right of the 2275-wide map, first wave of 5.
	 */
	private void map3() {
		regionImgae = new TextTureSp[5];
		regionImgae[0] = new TextTureSp(Utils.getTosdcardImage("imgs/map3/bj301.jpg"));
		regionImgae[1] = new TextTureSp(Utils.getTosdcardImage("imgs/map3/bj302.jpg"));
		regionImgae[2] = new TextTureSp(Utils.getTosdcardImage("imgs/map3/bj303.jpg")); 
		regionImgae[3] = new TextTureSp(Utils.getTosdcardImage("imgs/map3/1"));
		regionImgae[4] = new TextTureSp(Utils.getTosdcardImage("imgs/map3/2"));
		regionImgae[1].setPointF1_(regionImgae[0].getWH(true), 0.0f);
		regionImgae[2].setPointF1_(regionImgae[0].getWH(true)
				+ regionImgae[1].getWH(true), 0.0f);
		regionImgae[3].setPointF1_(0.0f,MyScreen_h- regionImgae[3].getWH(false));
		regionImgae[4].setPointF1_(2275- regionImgae[4].getWH(true),MyScreen_h - regionImgae[4].getWH(false));  
		if (isLoadingMap) {
			setBossNull();
			npcCount = 5;
			npcShow = 5;
			map3_x = 0;
			screen = 0;
			screenNpc = -1;
			isDispose = 0;
			map2_x = 0;
			MyScreen.mapMax = 800;
			MyScreen.isStory = -1;
			MyScreen.mapWidth = 2275;
			MyScreen.mapMax = 800;
			MyScreen.mapl = 0;
			MyScreen.mapt = 261;
			MyScreen.mapr = 800;
			MyScreen.mapb = 480;
		}
	}

	/**
	 * Pass 4, first wave of 6; once the second layer is active it loads the reversed pass-1 strips
	 * instead and flips them.
	 */
	private void map4() {
		if (pass4On == 1) {
			map1(true);
			for(int i=0;i<regionImgae.length;i++){
				regionImgae[i].flip();
			}
			return;
		}
		regionImgae = new TextTureSp[3];
		regionImgae[0] = new TextTureSp(Utils.getTosdcardImage("imgs/map4/bj401.jpg"));
		regionImgae[1] = new TextTureSp(Utils.getTosdcardImage("imgs/map4/bj402.jpg"));
		regionImgae[2] = new TextTureSp(Utils.getTosdcardImage("imgs/map4/bj403.jpg"));
		regionImgae[1].setPointF1_(regionImgae[0].getWH(true),0.0f);
		regionImgae[2].setPointF1_(regionImgae[0].getWH(true)+ regionImgae[1].getWH(true), 0.0f);
		if (isLoadingMap) {
			setBossNull();
			npcCount = 6;
			npcShow = 6;
			map3_x = 0;
			screen = 0;
			screenNpc = -1;
			isDispose = 0;
			map2_x = 0;
			MyScreen.mapMax = 800;
			MyScreen.isStory = -1;
			MyScreen.mapWidth = 2275;
			MyScreen.mapMax = 800;
			MyScreen.mapl = 0;
			MyScreen.mapt = 261;
			MyScreen.mapr = 800;
			MyScreen.mapb = 480;
		}
	}

	/**
	 * Opens the shop after a cleared level, marks it as opened by the pass and stops logic through
	 * isRun; repeat calls while it shows do nothing.
	 */
	private static void openShop(){
		if(!shop.getShow()){
			shop.isPassOpen = true;
			shop.setShow(true);
			isRun = false;
		}
	}


	/**
	 * Matches audio to the new pause state: pausing stops everything, and resuming replays the
	 * story track when a story is queued and the level is not cleared, or the level music
	 * otherwise.
	 */
	private void pauseSound() {
		if (isStory != -1) {
			if (isPause) {
				MyScene.pauseAll();
				StoryEff.pasueAll();
			} else {
				MyScene.pauseAll();
				if (!isPass) {
					StoryEff.play();
				}
			}
		} else {
			if (isPause) {
				MyScene.pauseAll();
				StoryEff.pasueAll();
			} else {
				StoryEff.pasueAll();
				MyScene.playPass(MyScene.data.pass);
			}
		}
	}

	public static void playPropSound(int prop){
		mspProp.play(prop);
	}
    /**
     * Releases the joystick: the knob returns to its rest spot and hero.clickUp is sent; does
     * nothing before NPCs exist.
     */
    private void replace(){
    				if(npc!=null){
							regionVBK[5].setPointF1_(pGJQ.x,pGJQ.y);
							hero.clickUp();
    				}
	}
	private static void replace(int[] I, int a, int b){
				int temp = I[a];
				I[a] = I[b];
				I[b] = temp;
	}

	/**
	 * Scrolls right by move while the screen's right edge stays within mapMax; map3_x holds the
	 * negative offset. Example: mapMax 1600, map3_x -790, move 5 gives 800 <= 805, so map3_x
	 * becomes -795 and NPCs shift by -5; then move 10 fails 800 <= 795 and map3_x is set to 800 -
	 * 1600 = -800. Returns true only when it scrolled; zero or negative moves do nothing.
	 */
	public static final boolean screenMove(float move){
    				boolean b = false;
							if(move>0){
								if (MyScreen_w<= (mapMax + map3_x)-move) {
									map3_x -= move;
									dealNpcMove(-move);
									b = true;
								} else {
									if(mapMax-MyScreen.MyScreen_w!=map3_x){
									map3_x =MyScreen.MyScreen_w -mapMax;
									}
								}
							}
							return b;
    }

	private static void setBossNull(){
									boss1 = null;
									boss2 = null;
	}
	private static boolean isBuffer = true;

	/**
	 * Ends the hero's story state, restarts loading at 100 with target 100, and clears isDrawPass4
	 * so draw prepares the next transition screen again.
	 */
	public static final void setCleanHeroStoty(){
		hero.canleStory();
		isDispose = 0;
		isDrawPass4 = false;
		onData = 100;
		data = 100;
	}

	/**
	 * Resets an enemy slot for the respawn phase. In pass 1 an NPC4 keeps its type and others pick
	 * by r: below 30 Npc1, below 60 Npc2, below 90 Npc3, so r 45 gives Npc2. Pass 2 keeps NPC5 and
	 * otherwise picks Npc2 below 60, else Npc3. The new x is getX() plus 50, or minus 50 when
	 * getX() is 100 or less, and y is random from 0 to 380; passes 3 and 4 change nothing.
	 */
	private static void setNpcData(NpcAction n){

		switch (MyScene.data.pass) {
		case 1:
			int r = Utils.getRandom(0, 89);
			if (n.npcName == NpcData.NPC4) {
				Npc4.setNpc4(n);
			} else {
				if (r < 30) {
					Npc1.setNpc1(n);
					Npc1.setOf(n);
				} else if (r < 60) {
					Npc2.setNpc2(n);
					Npc2.setOf(n);
				} else if (r < 90) {
					Npc3.setNpc3(n);
					Npc3.setOf(n);
				}
			}
			NpcManager.setData(n);
			int x = getX();
			if(x>100){
				x = x+50;
			}else{
				x = x-50;
			}
			n.setPosition(x,Utils.getRandom(0, MyScreen_h - 100));
			break;
		case 2:
			if (n.npcName == NpcData.NPC5) {
				Npc5.setNpc5(n);
			} else {
				r = Utils.getRandom(0, 89);

					if (r < 60) {
						Npc2.setNpc2(n);
						Npc2.setOf(n);
					} else if (r < 90) {
						Npc3.setNpc3(n);
						Npc3.setOf(n);
					}
			}
			NpcManager.setData(n);
			x = getX();
			if(x>100){
				x = x+50;
			}else{
				x = x-50;
			}
			n.setPosition(x,Utils.getRandom(0, MyScreen_h - 100));
			break;
		case 3:
			break;
		case 4:
			break;
		}
	}


	/**
	 * Kills every NPC; npc must already be built.
	 */
	public static final void setNpcDie() {
		NpcAction[] npc = MyScreen.npc;
		for (NpcAction n : npc) {
			n.setDie(true);
		}
	}

	/**
	 * Clears isPlay on every NPC, which the dealPass counts treat as present; npc must already be
	 * built.
	 */
	public static final void setNpcPlay() {
		NpcAction[] npc = MyScreen.npc;
		for (NpcAction n : npc) {
			n.setIsPlay(false);
		}
	}

	/**
	 * Attaches tap handlers, each acting only when b is true. sp_[10] and sp_[11] call chageHps
	 * 0.25 and chageMps 0.2. The restore slots sp_[4] (HP 0.3, gated by HelpPass step 14) and
	 * sp_[5] (MP 0.25) use up the restore prop by clearing Prop2 and resProp. sp[3] opens the shop
	 * and halts logic only when helpPass is set. sp_ 6-9 clear Prop1 and atkProp only if
	 * hero.throwProp succeeds.
	 */
	private static void setOnclik(){
		sp_[10].setOnClick(new OnClickSsprite() {
			@Override
			public void onClick(boolean b, SimpleSprite s) {
				if(b){
					HeroData.chageHps(0.25f);
				}
			}
		});
		sp_[11].setOnClick(new OnClickSsprite() {

			@Override
			public void onClick(boolean b, SimpleSprite s) {
				if(b){
					HeroData.chageMps(0.2f);
				}
			}
		});
		sp_[4].setOnClick(new OnClickSsprite() {
			@Override
			public void onClick(boolean b, SimpleSprite s) {
				if(b){
					if(HelpPass.onClick(14)){
					HeroData.chageHps(0.3f);
					Prop2 = -1;
					MyScene.data.resProp = 0;}
				}
			}
		});
		sp_[5].setOnClick(new OnClickSsprite() {
			@Override
			public void onClick(boolean b, SimpleSprite s) {
				if(b){
					HeroData.chageMps(0.25f);
					Prop2 = -1;
					MyScene.data.resProp = 0;
				}
			}
		});
		sp[3].setOnClick(new OnClickSsprite() {
			@Override
			public void onClick(boolean b, SimpleSprite s) {
				if(b){
					if(MyScene.data.helpPass){
					if (!shop.getShow()) {
						MusicPlay.pause();
						shop.setShow(true);
						isRun = false;
					}
					}
				}
			}
		});
			for(int i=6;i<10;i++){
			sp_[i].setOnClick(new OnClickSsprite() {
				
				@Override
				public void onClick(boolean b, SimpleSprite s) {
				
					       if(b){
					    	   if(HelpPass.onClick(15)){
					    		   if( hero.throwProp()){
					    			   Prop1 = -1;
					    			   MyScene.data.atkProp =0;
					    			   
					    		   }
					    		  
					    	   }
					    	   
					       }
				}
			});

		}
	}

	
	public static void setPass(){
		hero.setPass();
	}
	/**
	 * Pauses unless failed or the shop is open, also setting isPause1, which addNpcPass checks so
	 * NPC loading does not unpause; setResume leaves isPause1 set.
	 */
	public static void setPause() {
		if (shop == null) {
			if (!isFail) {
				isPause = true;
				isPause1 = true;
			}
		} else {
			if (!shop.getShow()) {
				if(!isFail){
				isPause = true;
				isPause1 = true;
				}
			}
		}
	}

	/**
	 * Maps a joystick touch to a direction code equal to the zone index plus 1. Zones are checked
	 * in order 0-7, so the first hit wins where they overlap. The knob moves to that zone's spot
	 * and downrun keeps the pointer index for touchUp. Returns true for a touch inside a zone even
	 * when HelpPass blocks it; b is false on touch down and true on move.
	 */
	private boolean setPoint(int x,int y,boolean b,int down){   //摇杆处理
		boolean yao = false;
		if(npc==null){
			return false;
		}
		if(!HelpPass.onClick(2)){return false;}
		if(VKBR[0].contains(x,y)){
			if(HelpPass.onClick(3)){
				regionVBK[5].setPointF1_(pos.x,pos.y);
				hero.omnibearing(1, b);
				downrun = down;
			}
			yao = true;
		}else if(VKBR[1].contains(x,y)){
			if(HelpPass.onClick(4)){
			regionVBK[5].setPointF1_(pos.x1,pos.y1);
			hero.omnibearing(2, b);
			downrun= down;
		}
			yao = true;
		}else if(VKBR[2].contains(x,y)){
			if(HelpPass.onClick(5)){
				regionVBK[5].setPointF1_(pos.x2,pos.y2);
				hero.omnibearing(3, b);
				downrun= down;
			}
			yao = true;
		}else if(VKBR[3].contains(x,y)){
			if(HelpPass.onClick(6)){
				regionVBK[5].setPointF1_(pos.x3,pos.y3);
				hero.omnibearing(4, b);
				downrun = down;
			}
			yao = true;
		}else if(VKBR[4].contains(x,y)){
				if(HelpPass.onClick(6)){
			regionVBK[5].setPointF1_(pos.x4,pos.y4);
			hero.omnibearing(5, b);
			downrun = down;
				}
			yao = true;
		}else if(VKBR[5].contains(x,y)){
			if(HelpPass.onClick(6)){
			regionVBK[5].setPointF1_(pos.x5,pos.y5);
			hero.omnibearing(6, b);
			downrun = down;
			}
			yao = true;
		}else if(VKBR[6].contains(x,y)){
			if(HelpPass.onClick(6)){
			regionVBK[5].setPointF1_(pos.x6,pos.y6);
			hero.omnibearing(7, b);
			downrun = down;
			}
			yao = true;
		}else if(VKBR[7].contains(x,y)){
			if(HelpPass.onClick(6)){
			regionVBK[5].setPointF1_(pos.x7,pos.y7);
			hero.omnibearing(8, b);
			downrun = down;
			}
			yao = true;
		}else{
			if(b){
				if(x>MyGameCanvas.SCREEN_WIDTH/2){
					downrun = -1;
					replace();
				}
			}
				
		}
		return yao;
	}
	/**
	 * Set by the pause panel's menu button; draw then shows the confirmation page, whose left half
	 * quits and right half returns.
	 */
	private boolean isReturnMenu;
	public static void setResume() {
		if (shop == null) {
			if(!isFail){
			isPause = false;
			}
		} else {
			if (!shop.getShow()) {
				if(!isFail){
				isPause = false;
				}
			}
		}
	}

	/**
	 * Hit-tests the selected prop slots on release so their setOnclik handlers run.
	 */
	private void setSpriteOnclick(float x,float y){
		int onAtk = Prop1;
		int onRes = Prop2;
		if(onAtk!=-1){
			sp_[onAtk].hitSprite(x, y, (byte)1);
		}
		if(onRes!=-1){
			sp_[onRes].hitSprite(x, y, (byte)1);
		}
	}
	/**
	 * Shows hint TSTYPE1 or TSTYPE2 from the start of its 400-tick window.
	 */
	public static void setTsType(int tsType) {
		MyScreen.tsType = tsType;
		tsTime = 0;
		tsIsDraw = true;
	}
	/**
	 * Called each frame while the loading screen shows. For a cleared level the first call
	 * (isDispose 0) clears NPC data, moves to the next pass, loads its map and drops old NPCs;
	 * later calls build NPCs through addNpc until addNpcPass sets isDispose to 2. isOne stops it
	 * during the pass-4 layer change.
	 */
	private void toPass(){
		if(isPass&&!isOne){
			if (isDispose == 0) {
				NpcData.cleanNpc();
				MyScene.data.pass++;
				loadIngMap(MyScene.data.pass);
				cleanNpc();
				isDispose = 1;
			} else if (isDispose == 1) {
				addNpc();
			}
		}
	}
	/**
	 * HelpPass sees every touch first. With NPCs loaded and not paused, the first matching attack
	 * zone presses a button and sends its hero action, keeping the pointer in downAtk; skill zones
	 * work only while skill1 or skill2 is set and keep no pointer, so no release is tied to them.
	 */
	private final void touchDownAtk(int x,int y,int downy){
		if(isFail){return;}
				HelpPass.onClick(x, y);
    			if(npc!=null){
    				if(!isPause){
	    				if(atkR[0].contains(x,y)){
	    					if(HelpPass.onClick(10)){
	    						downAtkAction = 1;
	    						hero.setAction((byte) 50);
	    						downAtk = downy;
	    					}
	    				}else if(atkR[1].contains(x,y)){
	    					if(HelpPass.onClick(9)){
	    					  downAtkAction = 2;
	    					  hero.setAction((byte) 3);
	    					  downAtk = downy;
	    					}
	    				}else if(atkR[2].contains(x,y)){
	    					if(HelpPass.onClick(8)){
	    					  downAtkAction = 3;
	    					  hero.setAction((byte) 1);
	    					  downAtk = downy;
	    					}
	    				}else if(atkR[3].contains(x,y)){
	    					if(HelpPass.onClick(7)){
	    					  downAtkAction = 4;
	    					  hero.setAction((byte) 2);
	    					  downAtk = downy;
	    					}
	    				}else if(skill1&&oneDown2.contains(x,y)){
	    					if(HelpPass.onClick(17)){
	    						hero.setAction((byte) 60);
	    					}
	    				}else if(skill2&&oneDown1.contains(x,y)){
	    					if(HelpPass.onClick(16)){
	    					hero.setAction((byte) 4);
	    					}
	    				}
    				}
    			}
    			}
   /**
    * Returns the hero to action 0 and un-presses the button drawn by dealDraw.
    */
   private final void touchUpAtk(){
		if(isFail){return;}
	if(npc!=null){
		if(!isPause){
        hero.setAction((byte) 0);
        downAtkAction = 0;
  		}
	}
}
	public void bufferDraw() {
		if (isBuffer) {
			isBuffer = false;
		}
	}

	/**
	 * Saves, then prepares a reload: isLoadingMap false keeps the next map load from resetting
	 * scroll and wave state, data restarts at 0 with target 300 when a hero exists (enough for
	 * addPassData) or 100, which loadIngMap raises to 300, and both prop slots are emptied.
	 */
	public void cleanAll() {
		MyScene.saveGameData();
		isLoadingMap = false;
		data = 0;
		if (hero != null) {
			onData = 300;
		} else {
			onData = 100;
		}
		Prop2 = -1;
		Prop1 = -1;
		isEndNpcLoading = false;
		}

	/**
	 * alpha is read once so every check in this frame uses the same value.
	 */
	public void draw(Canvas canvas) {
		float alpha = MyScreen.alpha;
		// 过场
		if (isInPass4) {
			bufferDraw();
			// Reads as (alpha at least 1 and isDrawPass4) or isOne: the loading screen replaces
			// the game once the cover has faded in fully or ended, and at once during the pass-4
			// layer change.
			if (!(alpha < 1) && isDrawPass4 || isOne) {
				drawLoading(canvas);
				toPass();
			} else {
				drawa(canvas);
				getLoadingText();
				// The first frame of a transition clears the story and resets isDispose so toPass
				// starts from its first step.
				if (!isDrawPass4) {
					StoryEff.clean();
					isDispose = 0;
					isDrawPass4 = true;
				}
			}
		} else {
			drawa(canvas);
		}
		// Any value other than the 2 sentinel draws the full-screen cover at that alpha.
		if (alpha != 2) {
			HeroHelp.backScreen.setAlpha(MyScreen.alpha);
			HeroHelp.backScreen.drawTexture(canvas, 0f, 0f, MyScreen_w,
					MyScreen_h);
		}
		// Music is paused on every paused frame; the return-menu page replaces the pause panel,
		// and the sound mark shows while SoundClock.isLock is false.
		if (isPause) {
			MusicPlay.pause();
			if (isReturnMenu) {
				returnMenu.drawTexture(canvas, 76f, 48f);
			} else {
				regionPause[1].drawTexture(canvas, 0f, 0f);
				regionPause[0].drawTexture(canvas, 76f, 48f); // pause
				if (!SoundClock.isLock) {
					regionPause[2].drawTexture(canvas, 432f, 245f);
				}
			}
		}
		if (isFail) {
			regionPause[1].drawTexture(canvas, 0f, 0f);

			regionFail.drawTexture(canvas, 177f, 114f);
		}
	}

	/**
	 * Creates the hero once HeroHelp.isEnding is set and adds it to list first, which the NPC
	 * order arrays rely on. When no NPCs exist and no layer change runs, it starts one loader
	 * thread that calls addNpc in a tight loop until loadNpc clears isLoadingNpc.
	 */
	public final void drawHero(Canvas canvas) {
		if (HeroHelp.isEnding) {
			if (hero == null) {
				hero = new HeroPlayer();
				list.add(hero);
			}
			drawAction(canvas);
		}
		if (npc == null) {
			if (!isOne) {
				if (!isLoadingNpc) {
					isLoadingNpc = true;
					new Thread() {
						@Override
						public void run() {
							while (isLoadingNpc) {
								MyScreen.this.addNpc();
							}
						}
					}.start();
				}
			}
		}
		drawTs(canvas);

			
	}
	public void drawLight(Canvas canvas) {
		if (hero != null) {
			hero.drawLight(canvas);
		}
	}
	public void drawLightU(Canvas canvas) {
		if (hero != null) {
			hero.drawLightU(canvas);
		}
	}

	/**
	 * Draws in layers (map, HUD, lights around the sorted actors, controls, mood number, prop
	 * holders, tutorial) or only the shop while it shows; the arrow hint and the story are drawn
	 * on top of either.
	 */
	public void drawa(Canvas canvas) {
		if (!shop.getShow()) {

			drawMap(canvas);
					
			drawUi(canvas);
			drawLight(canvas);
			
			drawHero(canvas);
			drawLightU(canvas);
			drawVbk(canvas);
			drawNum(canvas, MyScene.data.moods,660, 0, 13, 22, true, true);
			for(PropU u:pu){
					u.draw(canvas);
			}
			HelpPass.helpPaint(canvas);
		} else {
			shop.draw(canvas);
		}
		if(arrowTime!=-1){
			arrowsS.drawSprite(canvas);
		}
		if (isStory == 1) {
			 NpcData.cleanNpc((byte) MyScene.data.pass);
					bufferDraw();
					se.drawStory(canvas);
		}
	}
	/**
	 * Routes a key to the shop first, then the story, and otherwise toggles pause and its audio
	 * unless failed, cleared or in teardown (isDonw).
	 */
	public void keyClick(int keyCode) {
		if (shop.getShow()) {
			shop.showClick();
		} else if (isStory == 1) {
			StoryEff.stClick();
		} else if (!isFail && !isPass&& !isDonw) {
			isPause = !isPause;
			pauseSound();
		}
	}
	/**
	 * Effects drawn and sorted with the actors and shifted by dealNpcMove; cleared by cleanNpc.
	 */
	public static final ArrayList<Action> effList = new ArrayList<Action>();
	/**
	 * Past pass 4 after a clear, the game wraps to pass 1, counts a finished round in onPass,
	 * saves and requests exit through isTCYX. Otherwise it frees the old map, clamps the pass to
	 * 4, loads its story, saves, registers the NPC types the pass uses and loads the map. Both
	 * ways the loading target rises by 200.
	 */
	public void loadIngMap(int pass) {
		if (pass >= 5 && isPass) {
			MyScene.data.pass = 1;
			MyScene.data.onPass++;
			cleanNpc();
			isTCYX = true; // 通知退出游戏
			MyScene.saveGameData();
		} else {
			dispose();
			MyScene.data.pass = pass;
			if(pass>=5){
				pass = 4;
				MyScene.data.pass = 4;
			}
			se.loading1(MyScene.data.pass);
			MyScene.saveGameData();

			switch (pass) {
			case 1:
				NpcData.addNpc(NpcData.NPC1);
				NpcData.addNpc(NpcData.NPC2);
				NpcData.addNpc(NpcData.NPC3);
				NpcData.addNpc(NpcData.NPC4);
				NpcData.addNpc(NpcData.boss1);
				map1(false);
				break;
			case 2:
				NpcData.addNpc(NpcData.NPC1);
				NpcData.addNpc(NpcData.NPC2);
				NpcData.addNpc(NpcData.NPC3);
				NpcData.addNpc(NpcData.NPC5);
				NpcData.addNpc(NpcData.boss2);
				map2();
				break;
			case 3:
				NpcData.addNpc(NpcData.NPC1);
				NpcData.addNpc(NpcData.NPC3);
				NpcData.addNpc(NpcData.NPC4);
				NpcData.addNpc(NpcData.boss5);
				NpcData.addNpc(NpcData.NPC6);
				NpcData.addNpc(NpcData.NPC8);
				map3();
				break;
			case 4:
				NpcData.addNpc(NpcData.NPC1);
				NpcData.addNpc(NpcData.NPC2);
				NpcData.addNpc(NpcData.NPC3);
				NpcData.addNpc(NpcData.NPC5);
				NpcData.addNpc(NpcData.boss3);
				NpcData.addNpc(NpcData.boss4);
				NpcData.addNpc(NpcData.NPC7);
				NpcData.addNpc(NpcData.NPC8);
				map4();
				break;
			}
			MapName.setNameBegin(pass);
		}
		onData += 200;
	}

	/**
	 * Returns to the menu with a new MyMenu. isDonw is set while the teardown runs so keyClick and
	 * pause toggles ignore input; cleanAll then prepares loading for the next start and the wave
	 * counters reset.
	 */
	public void loseGame() {
		isFail = false;
		isDonw = true;
		MyScene.menu = null;
		MyScene.menu = new MyMenu();
		cleanNpc();
		MyScene.setStateMenu();
		isPause = false;
		hero.setAllData();
		isDonw = false;
		cleanAll();
		isStory = -1;
		killNpc = 0;
		isFullGo = false;
	}

	/**
	 * Pause-panel buttons in design pixels: backR resumes, startR opens the return-menu page,
	 * music toggles the sound lock.
	 */
	private static final RectF backR = new RectF(PointF.getX(463f),PointF.getY(300f) , PointF.getX(632f), PointF.getY(378f));
	private static final RectF startR = new RectF(PointF.getX(213f),PointF.getY(300f) , PointF.getX(387f), PointF.getY(378f));
	private static final RectF music = new RectF(PointF.getX(341f), PointF.getY(207f),PointF.getX(496f),PointF.getY(293f));

	/**
	 * Fail-panel buttons: startFR revives, backFR quits to the menu through isTCYX.
	 */
	private static final RectF startFR = new RectF(PointF.getX(263f),PointF.getY(253f) , PointF.getX(397f), PointF.getY(294f));
	private static final RectF backFR = new RectF(PointF.getX(432f), PointF.getY(253f),PointF.getX(553f), PointF.getY(294f));
	private static TextTureSp regionFail;
	private static TextTureSp[] regionPause;
	private static TextTureSp returnMenu;
	/**
	 * Set once the transition screen is prepared; with alpha at or above 1 it lets draw switch to
	 * the loading screen.
	 */
	private static boolean isDrawPass4;
	
	/**
	 * Revives after failure: restores hero data, allows input again and resumes the story track or
	 * the level music.
	 */
	public void setRelife() {
		isFail = false;
		hero.setAllData();
		MyScene.isPlay = true;
		if (isStory != -1) {
			if (!isPass) {
				StoryEff.play();
			}
		} else {
			MyScene.playPass(MyScene.data.pass);
		}
	}

	/**
	 * Ignored until loading sets MyScene.isPlay. On the fail panel only revive and quit respond;
	 * on the return-menu page the left half quits and the right half returns. Gameplay touches
	 * need no story, no fade (alpha 2) and a hero failState of 0, and then go to the shop, or to
	 * the joystick (left half), the attack buttons and the pause button.
	 */
	public void touchDown(int x, int y, int index) {
	
		if(!MyScene.isPlay){
			return; 
		}
		if (isFail) {
			if (startFR.contains(x, y)) {
				setRelife();
			}
			if (backFR.contains(x, y)) {
				isDonw = true;
				isTCYX = true;
			}
		} else {
			if(isReturnMenu){
				if(isPause){
					if(x<MyGameCanvas.SCREEN_WIDTH/2){
						isDonw = true;
						isTCYX = true;
					}else{
						isReturnMenu = false;
					}
				}
			}

			if (isPause&&!isDonw) {
				if (backR.contains(x, y)) {
					isPause = false;
					if (isStory != -1) {
						if (!isPass) {
							StoryEff.play();
						}
					} else {
						MyScene.playPass(MyScene.data.pass);
					}
					MyScene.isPlay = true;
				}
				if (startR.contains(x, y)) {
					isReturnMenu = true;
				}
				if (music.contains(x, y)) {
					SoundClock.isLock = !SoundClock.isLock ? true : false;
				}
			} else {
				if (isStory != 1&&alpha==2) {
					if (HeroPlayer.failState!=0) {
						return;
					}
					if (shop != null) {
						if (!shop.getShow()) {
							// Touching while the shop is hidden restarts logic that openShop or
							// the shop button stopped.
							isRun = true;
						}
					}
					if (shop != null && shop.getShow()) {
						shop.shopDonw(x, y, (byte) 0,index);
					} else {
							if(x<MyGameCanvas.SCREEN_WIDTH/2){
								setPoint(x, y, false,index);
							}
							touchDownAtk(x, y,index);
						if(help.contains(x, y)){
							if(!isFail){
							if (!isPass&&!isDonw) {
								isPause = !isPause ? true : false;
								pauseSound();
							}
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Updates steering for a finger dragged on the left half; does nothing while failed, paused,
	 * in a story or fade, or while the hero's failState is set.
	 */
	public void touchMove(int x, int y, int index) {
		if(isFail) {
			return;
		}
		if (isStory != 1&&alpha==2) {
			if (HeroPlayer.failState!=0) {
				return;
			}
			if (isPause) {
				return;
			}
			if (shop != null) {
				if (!shop.getShow()) {
					isRun = true;
				}
			}
			if (shop != null && shop.getShow()) {
				shop.shopDonw(x, y, (byte) 2, index);
			} else {
				if(x<MyGameCanvas.SCREEN_WIDTH/2){
				setPoint(x, y, true,index);
				}
			}
		}
	}
	/**
	 * Releases the joystick or attack button only when the lifting finger is the one that pressed
	 * it, then hit-tests the prop slots, the shop button and the pause button.
	 */
	public void touchUp(int index,float x,float y){
		if(isFail){
			return;
		}
		if (isStory != 1&&alpha==2&&!isPause&&HeroPlayer.failState==0) {
			if(shop!=null&&shop.getShow()){
				shop.shopDonw(x, y, (byte)1, index);
			}else{
			if(downrun==index){
				downrun = -1;
				replace();
			}
			if(downAtk==index){
				downAtk = -1;
				touchUpAtk();
			}
			setSpriteOnclick(x, y);
			sp[3].hitSprite(x, y, (byte)1);
			if(help.contains(x, y)){
				if(!isFail){
				if (!isPass&&!isDonw) {
					isPause = isPause ? false : true;
					pauseSound();
				}
			}
		}
			}
		}else{
			// When input is blocked (story, fade, pause or hero failState), the joystick and
			// attack are released unconditionally so neither stays held after the block ends.
			replace();
			downrun = -1;
			touchUpAtk();
			downAtk = -1;
			return;
		}
	}
}
