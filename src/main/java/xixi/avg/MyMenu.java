/*
 * Runs the title screen: an optional logo phase, a start screen with a blinking button, an intro
 * in which the hero slides in and the menu buttons fade in, and then a fade into a start animation
 * or straight into loading. deal() advances timers and positions once per frame, and draw()
 * renders from the same fields. onTouch() and keyClick() only flip flags that deal() and draw()
 * then act on. Textures and sprite arrays are static. Menu sprites are built on a background
 * thread, and isOk2 marks them ready. When loading begins, clean() releases the menu audio and
 * logo bitmaps, and then the play state takes over.
 */
package xixi.avg;

import android.graphics.Canvas;
import android.graphics.RectF;

import xixi.avg.add.OnClickSsprite;
import xixi.avg.data.GameData;
import xixi.avg.effect.HelpPass;
import xixi.avg.sprite.PointF;
import xixi.avg.sprite.TextTureSp;
import xixi.avg.sprite.TextTureSpUp;
import xixi.utlis.MusicPlay;
import xixi.utlis.MySoundPoll;
import xixi.utlis.SoundClock;
import xixi.utlis.Utils;

import yc.billing.Billing;
import yc.hdsszj.app.yd.MyScene;
import yc.hdsszj.app.yd.R;

public class MyMenu {
	/**
	 * menuType starts at TYPE1, the start screen. buffer() switches it to TYPE2 once the intro
	 * fade passes half opacity, and every menu button handler requires TYPE2.
	 */
	private final static byte TYPE1 = 0;// 进入时的状态
	private final static byte TYPE2 = 1;// 第一次进入后的状态

	/** 对话框按钮矩形 **/
	private static RectF rok = new RectF(PointF.getX(241), PointF.getY(270),
			PointF.getX(313), PointF.getY(334));
	/**
	 * Exit dialog hit areas, passed through PointF.getX/getY. onTouch tests them only on sign 1
	 * while a dialog is open.
	 */
	private static RectF rback = new RectF(PointF.getX(360), PointF.getY(270),
			PointF.getX(533), PointF.getY(434));

	/** 重开对话框按钮矩形 **/
	private static RectF rok1 = new RectF(PointF.getX(252), PointF.getY(285),
			PointF.getX(342), PointF.getY(360));
	/**
	 * Cancel area of the restart confirmation menuS[4], paired with rok1. A tap in neither area
	 * leaves the dialog open.
	 */
	private static RectF rback1 = new RectF(PointF.getX(459), PointF.getY(285),
			PointF.getX(540), PointF.getY(360));
	/**
	 * Built by initAll() and set to null by clean(). pasue() uses it without a null check.
	 */
	public static MySoundPoll mp;
	static MusicPlay msp;
	/** 图片数组 **/
	static TextTureSp[] t;
	/**
	 * Music on/off icons. t2 below holds the click layer, the start button and the start-screen
	 * logo. initDown() loads both only once.
	 */
	static TextTureSp[] t1;
	static TextTureSp[] t2;
	/**
	 * Drawn in turn while isLogo is 0 or 1, and recycled by clean().
	 */
	private static TextTureSp[] logoTex;

	/** 开始界面数组 **/
	private static SimpleSprite[] btnS;
	/** 主菜单数组 **/
	private static SimpleSprite[] menuS;
	/** 音乐按钮数组 **/
	private static SimpleSprite[] musicS;
	/** 主角 **/
	private static BitmapsSprite bsHero;

	private boolean isDrawHelp;
	private byte menuType;
	/**
	 * Blink step for the start button, cycled by buffer().
	 */
	private byte type1Time;
	/**
	 * Counts deal() calls so that buffer() runs once every 16 frames.
	 */
	private byte frameTick;
	/**
	 * Set when the hero reaches x 0, so buffer() animates the hero before TYPE2.
	 */
	private boolean isAction;
	private MenuAnimation animation;
	/**
	 * Opacity of the full-screen overlay menuS[10]. It is used for the fade into the start
	 * animation and for the fade into loading.
	 */
	private float alphaLoading;
	/**
	 * Loading stage: 0 while fading, 1 once deal() sees 0.91, 2 after draw() has prepared the
	 * loading screen.
	 */
	private byte isOkLoading = 0;
	public boolean isAnima;
	private static boolean isDrawNew;
	/**
	 * Opacity of the menu buttons in the intro. It stays 0 while the logo grows and restarts at
	 * 0.02.
	 */
	private float alpha = 0f;
	/**
	 * Scale of the logo menuS[2]. At 0.1 deal() moves the hero; any larger value makes deal() grow
	 * the logo.
	 */
	private float scale = 0.1f;
	private static boolean isPause;
	private static int LogoTime;

	public static boolean isOk;
	/**
	 * Written last in initMenu, which runs on its own thread. Being volatile, a reader that sees
	 * true also sees the filled menuS.
	 */
	private static volatile boolean isOk2;
	private static boolean isDialog;
	public static boolean isDownStart;
	public static boolean isLoading;
	public static boolean isStartAnima;

	private boolean isClean;
	private static int isLogo;
	private boolean isDownM;
	/**
	 * Loading hand-off in draw(): 0 before clean(), 1 right after it, 2 once loadingPlay has run.
	 */
	private int clean = 0;

	public void draw(Canvas canvas) {
		if (!isPause) {
			if (isLogo < 2) {
				switch (isLogo) {
				case 0:
					logoTex[0].drawTexture(canvas);
					break;
				case 1:
					logoTex[1].drawTexture(canvas);
					break;
				}
			} else {
				if (isStartAnima) {
					if (isOkLoading == 2 && alphaLoading >= 0.9f) {
						// This check comes before the clean == 0 case, so loadingPlay first runs
						// on the frame after clean(). The value 2 then lets deal() start
						// dealLoading.
						if (clean >= 1) {
							if (MyScene.loadingPlay(canvas)) {
								MyScene.setStatePlay();
							}
							clean = 2;
						}
						if (clean == 0) {
							clean();
							clean = 1;
						}
						MyScreen.drawLoading(canvas);
					} else {
						if (animation != null) {
							animation.draw(canvas);
						} else {
							drawMenu(canvas);
						}
						if (isLoading) {
							menuS[10].setAphla(alphaLoading);
							menuS[10].drawSprite(canvas);
							// Runs once, because stage 2 stops it repeating. The loading text and
							// image are prepared while the overlay still covers the menu.
							if (isOkLoading == 1) {

								isOkLoading = 2;
								MyScreen.getLoadingText();
								MyScreen.createImage();
								pasue();
							}
						}
					}
				} else {
					drawMenu(canvas);
				}

				// Once the transition fade is nearly opaque, the start animation is created once,
				// the slide ends and alphaLoading is reset for the next fade.
				if (isStartAnimaEnd) {
					menuS[10].setAphla(alphaLoading);
					menuS[10].drawSprite(canvas);
					if (alphaLoading >= 0.9f && animation == null) {
						animation = new MenuAnimation();
						isStartAnima = true;
						alphaLoading = 0;
						isStartAnimaEnd = false;
						isDownStart = false;
					}
				}
				if (isDrawHelp) {
					t[16].drawTexture(canvas);
				}

				// A start-screen tap only counts after this first drawn frame past the logo.
				if (!isShow) {
					isShow = true;
				}
			}
		}
	}

	public static void NoExit() {
		isDialog = false;
	}

	/**
	 * Pauses all audio. Outside the start path, the menu is rebuilt from TYPE1 on this thread.
	 * During the start path, isLoading resumes the overlay fade. isOk is set last because initData
	 * clears it.
	 */
	public void setPause() {
		if (mp != null) {
			mp.pauseAll();
		}
		MusicPlay.pause();
		if (!isStartAnima) {
			menuType = TYPE1;
			initData();
			initMenu();
		} else {
			isLoading = true;
		}
		isOk = true;
	}

	/**
	 * MyScreen.setResume is skipped while the loading fade runs. The music icons are then resynced
	 * with SoundClock.isLock.
	 */
	public void setResume() {
		if (!isLoading) {
			MyScreen.setResume();
		}
		isPause = false;
		dealMusic();
	}

	/**
	 * Logo textures load only once, and isLogo is set to 2 at that moment, so the logo branches of
	 * draw() and deal() are passed over. initData builds the start screen synchronously so it can
	 * be drawn at once. The menu textures load in initMenu on a new thread.
	 */
	public MyMenu() {
		if (logoTex == null) {
			isLogo = 2;
			logoTex = new TextTureSp[2];
			logoTex[0] = new TextTureSp(Utils.getTosdcardImage("imgs/logo"));
			logoTex[1] = new TextTureSp(Utils.getTosdcardImage("imgs/fclogo"));
		}

		btnS = null;

		MyScreen.pass4On = 0;
		MyScreen.isDispose = 0;
		menuS = null;

		initData();
		dealMusic();
		isOk = true;
		new Thread() {
			public void run() {
				initMenu();
			}
		}.start();
	}

	private boolean isStartAnimaEnd;
	private boolean isShow;

	/**
	 * Builds the main-menu sprites and handlers and ends by setting isOk2. Textures load on the
	 * first call only. Later calls reuse them and reset the sprites' position, scale and alpha.
	 */
	private void initMenu() {
		if (!isOk2 && t == null) {// 首次进入
			t = new TextTureSp[17];
			// Slot i+1 comes from file i+2, so t[k] is file k+1. i 3 to 7 use plain TextTureSp, i
			// 12 fills both t[0] and t[13] from 1.jpg, and i 13 loads nothing.
			for (int i = 0; i < 14; i++) {
				if (i != 6 && i != 5 && i != 4 && i != 7 && i != 3) {
					if (i != 13 && i != 12) {
						t[i + 1] = new TextTureSpUp(
								Utils.getTosdcardImage("imgs/shop/" + (i + 2)));
					} else if (i == 12) {
						t[0] = new TextTureSpUp(Utils
								.getTosdcardImage("imgs/shop/1.jpg"));
						t[13] = new TextTureSpUp(Utils
								.getTosdcardImage("imgs/shop/1.jpg"));
					}
				} else {
					t[i + 1] = new TextTureSp(Utils
							.getTosdcardImage("imgs/shop/" + (i + 2)));
				}
			}
			t[14] = new TextTureSpUp(Utils
					.getTosdcardImage("imgs/shop/gdyx"));
			t[15] = new TextTureSpUp(Utils
					.getTosdcardImage("imgs/shop/bangzu"));
			t[16] = new TextTureSpUp(Utils
					.getTosdcardImage("imgs/shop/bangzhujiemian"));
		}
		t[0].setScale1(800, 480);
		t[13].setScale1(800, 480);
		// t[0] is the mask set behind the three dialogs. t[13] is the overlay, and alphaLoading
		// starts at 0.1 with it.
		t[0].setAlpha(0.6f);// 遮罩
		t[13].setAlpha(alphaLoading = 0.1f);
		// Slots 0 and 2 share one texture. Slots 1, 3 and 4 are dialogs, and slot 5 is anchored to
		// the bottom edge. Slots 6 to 9, 11 and 12 are buttons, and slot 10 is the overlay.
		menuS = new SimpleSprite[13];
		menuS[0] = new SimpleSprite(t[6], 210, 108, 1);
		menuS[1] = new SimpleSprite(t[8], 156, 138, 1);// 提示框
		menuS[2] = new SimpleSprite(t[6], 136, 116, 1);
		menuS[3] = new SimpleSprite(t[2], 0, 0, 1);
		menuS[4] = new SimpleSprite(t[9], 84, 49, 1);
		menuS[1].setTs(t[0]);
		menuS[3].setTs(t[0]);
		menuS[4].setTs(t[0]);
		menuS[5] = new SimpleSprite(t[1], 0, 480
				- t[1].getWH(false), 1);
		menuS[6] = new SSprite(t[5], 659, 332, 1);
		menuS[7] = new SSprite(t[4], 381, 369, 1);
		menuS[11] = new SSprite(t[14], 480, 410, 1);
		menuS[8] = new SSprite(t[7], 55, 398, 1);
		menuS[9] = new SSprite(t[3], 800 - t[3].getWH(true), 480
				- t[3].getWH(false), 1);
		menuS[12] = new SSprite(t[15], 800 - t[15].getWH(true), 0, 1);

		// Touch rectangles are set apart from draw positions. For example, menuS[7] is drawn at
		// 381,369 but answers from 410,350 to 580,450.
		menuS[6].setRect(670, 329, 800, 410);
		menuS[7].setRect(410, 350, 580, 450);
		menuS[8].setRect(20, 390, 140, 460);
		menuS[9].setRect(650, 410, 800, 480);
		menuS[12].setRect(650, 0, 800, 80);

		menuS[10] = new SSprite(t[13], 0, 0, 1);

		menuS[2].setScale(scale, false);
		menuS[5].setAphla(alpha);
		menuS[6].setAphla(alpha);
		menuS[7].setAphla(alpha);
		menuS[8].setAphla(alpha);
		menuS[9].setAphla(alpha);
		menuS[12].setAphla(alpha);
		menuS[11].setAphla(alpha);
		TextTureSp[] sps = Utils.addTextTureSp(t[10], t[11], t[12]);
		bsHero = new BitmapsSprite();
		// The hero starts one screen width off the left edge.
		bsHero.setPosition(-800, 0);
		bsHero.setFrameSequence(sps);

		setClick2();
		setBackView();
		isOk2 = true;
	}

	/** 初始化数据 **/
	private void initData() {
		// Resets every flow flag to the start screen and rebuilds the start buttons. isOk ends
		// false, so callers must set it again.
		isDrawNew = false;
		isOk = false;
		isOk2 = false;
		isAnima = false;
		menuType = TYPE1;
		type1Time = 0;
		frameTick = 0;
		isAction = false;
		alpha = 0f;
		scale = 0.1f;
		isDialog = false;
		isDownStart = false;
		isStartAnimaEnd = false;
		isLoading = false;
		alphaLoading = 0;
		isOkLoading = 0;
		isShow = false;
		isStartAnima = false;
		clean = 0;
		initDown();
		setClick();
	}

	private void initDown() {
		if (t2 == null) {
			t2 = new TextTureSp[3];
			for (int i = 0; i < t2.length; i++) {
				t2[i] = new TextTureSpUp(Utils
						.getTosdcardImage("imgs/shop/d" + (i + 1)));
			}
			t1 = new TextTureSp[2];
			t1[0] = new TextTureSpUp(Utils
					.getTosdcardImage("imgs/shop/musicon"));
			t1[1] = new TextTureSpUp(Utils
					.getTosdcardImage("imgs/shop/musicoff"));
		}
		// Start sprites are rebuilt on every call. The music icons stay hidden until dealMusic or
		// drawMenu shows them.
		btnS = new SimpleSprite[3];
		btnS[0] = new SSprite(t2[0], 0, 0, 1);// 点击层
		btnS[1] = new SimpleSprite(t2[1], 207, 382, 1);// 开始按钮
		btnS[2] = new SimpleSprite(t2[2], 210, 108, 1);// logo
		musicS = new SimpleSprite[2];
		musicS[0] = new SSprite(t1[0], 0, 0, 1);
		musicS[1] = new SSprite(t1[1], 0, 0, 1);
		musicS[0].setIsShow(false);
		musicS[1].setIsShow(false);
	}

	/** 清除资源 **/
	private void clean() {
		// Runs once per instance. It disposes the sound pool and logo bitmaps, and clears isOk and
		// isOk2 so that onTouch and drawMenu stop using menu sprites.
		if (!isClean) {
			mp.disposeAll();
			mp = null;
			Utils.bitmapRecycle(logoTex);
			isLoading = false;
			if (animation != null) {
				animation.clean();
				animation = null;
			}
			bsHero = null;
			isOk = false;
			isOk2 = false;
			System.out.println("菜单是否释放......");
			isClean = true;
		}
	}

	/**
	 * Every handler follows one pattern: a hit of type 0 enlarges the sprite, type 1 calls
	 * keyClick with the button's action, and otherwise the scale returns to 1. Handlers are inert
	 * in TYPE1 and while isDownStart slides the menu away. menuS[8] calls Billing.showExit on any
	 * hit.
	 */
	private void setClick2() {
		menuS[7].setOnClick(new OnClickSsprite() {
			@Override
			public void onClick(boolean isHit, SimpleSprite sp) {
				if (isHit && !isDownStart && menuType == TYPE2) {
					byte v = sp.getType();
					if (v == 1) {
						keyClick(1);
					} else if (v == 0) {
						sp.setScale(1.5f, false);
					}
				} else {
					sp.setScale(1.0f, false);
				}
			}
		});
		menuS[6].setOnClick(new OnClickSsprite() {
			@Override
			public void onClick(boolean isHit, SimpleSprite sp) {
				if (isHit && !isDownStart && menuType == TYPE2) {
					byte v = sp.getType();
					if (v == 1) {
						keyClick(0);
					} else if (v == 0) {
						sp.setScale(1.5f, false);
					}
				} else {
					sp.setScale(1.0f, false);
				}
			}
		});
		menuS[9].setOnClick(new OnClickSsprite() {
			@Override
			public void onClick(boolean isHit, SimpleSprite sp) {
				if (isHit && !isDownStart && menuType == TYPE2) {
					byte v = sp.getType();
					if (v == 1) {
						keyClick(3);
					} else if (v == 0) {
						sp.setScale(1.2f, false);
					}
				} else {
					sp.setScale(1.0f, false);
				}
			}
		});
		menuS[12].setOnClick(new OnClickSsprite() {
			@Override
			public void onClick(boolean isHit, SimpleSprite sp) {
				if (isHit && !isDownStart && menuType == TYPE2) {
					byte v = sp.getType();
					if (v == 1) {
						keyClick(5);
					} else if (v == 0) {
						sp.setScale(1.2f, false);
					}
				} else {
					sp.setScale(1.0f, false);
				}
			}
		});
		menuS[11].setOnClick(new OnClickSsprite() {
			@Override
			public void onClick(boolean isHit, SimpleSprite sp) {
				if (isHit && !isDownStart && menuType == TYPE2) {
					byte v = sp.getType();
					if (v == 1) {
						keyClick(4);
					} else if (v == 0) {
						sp.setScale(1.2f, false);
					}
				} else {
					sp.setScale(1.0f, false);
				}
			}
		});
		menuS[8].setOnClick(new OnClickSsprite() {
			@Override
			public void onClick(boolean isHit, SimpleSprite sp) {
				if (isHit && !isDownStart && menuType == TYPE2) {
					Billing.showExit();
				} else {
					sp.setScale(1.0f, false);
				}
			}
		});
	}

	/**
	 * Hides every sprite except menuS[0] and the overlay. setStartOk and buffer() reveal them
	 * during the intro.
	 */
	private void setBackView() {
		for (int i = 1; i < menuS.length; i++) {
			menuS[i].setIsShow(false);
		}
		menuS[10].setIsShow(true);
	}

	private void setClick() {
		btnS[0].setOnClick(new OnClickSsprite() {
			@Override
			public void onClick(boolean isHit, SimpleSprite sp) {
				// Starting requires type 1, the start screen and isShow.
				if (isHit && sp.getType() == 1 && menuType == TYPE1 && isShow) {
					setStart();
				}
				System.out.println("OnClickSsprite");
			}
		});
		for (int i = 0; i < btnS.length; i++) {
			btnS[i].setIsShow(true);
		}

		musicS[0].setOnClick(new OnClickSsprite() {
			@Override
			public void onClick(boolean isHit, SimpleSprite sp) {
				// Both icons sit at 0,0. isDownM blocks a second toggle until onTouch sees sign 1,
				// so one touch cannot flip the setting twice.
				if (isHit && sp.getType() == 0 && menuType == TYPE2
						&& !isDownM) {
					isDownM = true;
					sp.setIsShow(false);
					musicS[1].setIsShow(true);
					SoundClock.isLock = true;
					MusicPlay.pause();
				}
			}
		});
		musicS[1].setOnClick(new OnClickSsprite() {
			@Override
			public void onClick(boolean isHit, SimpleSprite sp) {
				if (isHit && sp.getType() == 0 && menuType == TYPE2
						&& !isDownM) {
					isDownM = true;
					sp.setIsShow(false);
					musicS[0].setIsShow(true);
					SoundClock.isLock = false;
					MusicPlay.play(1);
				}
			}
		});
	}

	/**
	 * drawMenu calls this every frame, and only objects that are still null get created.
	 */
	public void initAll() {// 初始化菜单音乐音效
		if (mp == null) {
			mp = new MySoundPoll();
			mp.initSound(R.raw.a4);
			mp.initSound(R.raw.a5);
			mp.initSound(R.raw.a6);
			mp.initSound(R.raw.a7);
		}
		if (msp == null) {
			msp = new MusicPlay();
			msp.initSound(R.raw.a1);
			msp.initSound(R.raw.a2);
			msp.initSound(R.raw.a3);
			msp.initSound(R.raw.smile);
			msp.initSound(R.raw.a9);
			msp.initSound(R.raw.a11);
			msp.initSound(R.raw.a8);
			msp.initSound(R.raw.a10);
		}
	}

	/** 绘制菜单 **/
	private void drawMenu(Canvas canvas) {
		// During the intro, once the sprites exist, the start logo and start button are hidden and
		// the current alpha and scale are pushed to the sprites.
		if (isAnima) {
			if (isOk2) {
				menuS[0].setIsShow(false);
				btnS[1].setIsShow(false);
				btnS[2].setIsShow(false);
				menuS[5].setAphla(alpha);
				menuS[6].setAphla(alpha);
				menuS[7].setAphla(alpha);
				menuS[8].setAphla(alpha);
				menuS[9].setAphla(alpha);
				menuS[12].setAphla(alpha);
				menuS[11].setAphla(alpha);
				menuS[2].setScale(scale, false);
				musicS[0].setIsShow(true);
			}
		}
		if (btnS != null) {
			for (SimpleSprite ss : btnS) {
				ss.drawSprite(canvas);
			}
		}
		if (menuS != null && isOk2) {
			if (menuType == TYPE2 || isAnima) {
				bsHero.paint(canvas);
			}
			for (int i = 0; i < menuS.length; i++) {
				// Dialogs 1, 3 and 4 are drawn after the rest so they stay on top. The overlay at
				// 10 is drawn by draw().
				if (i != 1 && i != 3 && i != 4 && i != 10) {
					if (i == 6 || i == 7 || i == 8 || i == 9) {
						menuS[i].drawSprite(canvas);
					} else {
						menuS[i].drawSprite(canvas);
					}
				}
			}
			menuS[1].drawSprite(canvas);
			menuS[3].drawSprite(canvas);
			menuS[4].drawSprite(canvas);
			musicS[0].drawSprite(canvas);
			musicS[1].drawSprite(canvas);
		}

		initAll();
		HelpPass.disPose();
		StoryEff.clean();
	}

	public void init() {
		Billing.doMoreGame();
	}

	/**
	 * Only pointer 0 counts, and only while isOk is true. During the start animation, touches go
	 * to it. An open dialog reacts only to sign 1. Without a dialog, every sprite is hit-tested.
	 */
	public void onTouch(int x, int y, int id, byte sign) {
		if (id == 0 && isOk) {
			if (isStartAnima) {
				if (animation != null) {
					animation.onTouch(x, y, id, sign);
				}
			} else {
				if (!isDialog) {
					for (SimpleSprite ss : btnS) {
						ss.hitSprite(x, y, sign);
					}
					for (SimpleSprite ss : musicS) {
						ss.hitSprite(x, y, sign);
					}

					if (menuS != null) {
						for (SimpleSprite ss : menuS) {
							if (ss != null) {
								ss.hitSprite(x, y, sign);
							}
						}
						// Button scales reset only once the last slot is filled. isDownM is
						// cleared for the next touch.
						if (sign == 1) {
							if (menuS[menuS.length - 1] != null) {
								menuS[6].setScale(1.0f, false);
								menuS[7].setScale(1.0f, false);
								menuS[8].setScale(1.0f, false);
								menuS[9].setScale(1.0f, false);
								menuS[12].setScale(1.0f, false);
								menuS[11].setScale(1.0f, false);
							}
							isDownM = false;
						}
					}
				} else {
					switch (sign) {
					case 1:
						// Help closes first. The info dialog menuS[3] closes on any tap.
						if (isDrawHelp) {
							isDialog = false;
							isDrawHelp = false;
						} else if (menuS[3].isShow()) {
							isDialog = false;
							menuS[1].setIsShow(false);
							menuS[3].setIsShow(false);
							menuS[4].setIsShow(false);
						} else if (menuS[4].isShow()) {
							if (rok1.contains(x, y)) {// 确定
								isDownStart = true;
								// Restart keeps purchases: hasBuy is copied out, GameData is
								// replaced, and the copy is written back index by index. This
								// expects the new array to be no longer than the old one.
								boolean[] zs = new boolean[MyScene.data.hasBuy.length];
								for (int i = 0; i < MyScene.data.hasBuy.length; i++) {
									zs[i] = MyScene.data.hasBuy[i];
								}
								MyScene.data = new GameData();
								for (int i = 0; i < MyScene.data.hasBuy.length; i++) {
									MyScene.data.hasBuy[i] = zs[i];
								}
								MyScreen.isFail = false;
								MyScreen.isRun = true;
								isDialog = false;
								menuS[1].setIsShow(false);
								menuS[3].setIsShow(false);
								menuS[4].setIsShow(false);
							}
							if (rback1.contains(x, y)) {// 返回
								isDialog = false;
								menuS[1].setIsShow(false);
								menuS[3].setIsShow(false);
								menuS[4].setIsShow(false);
								if (!isStartAnima) {
									MusicPlay.play(1);
								}
							}

						} else {
							// Confirming with the exit dialog shown ends the process. Otherwise
							// the tap just closes the dialog.
							if (rok.contains(x, y)) {// 确定
								if (menuS[1].isShow()) {

									System.exit(1);
								}
								isDialog = false;
								menuS[1].setIsShow(false);
								menuS[3].setIsShow(false);
								menuS[4].setIsShow(false);
							}
							if (rback.contains(x, y)) {// 返回
								System.out.println("-按键-");
								isDialog = false;
								menuS[1].setIsShow(false);
								menuS[3].setIsShow(false);
								menuS[4].setIsShow(false);
								if (!isStartAnima) {
									MusicPlay.play(1);
								}
							}
						}
						break;
					}
				}
			}
		}
	}

	private void setStartOk() {
		menuS[2].setIsShow(true);
		menuS[5].setIsShow(true);
	}

	/** A key press on the menu asks whether to exit. */
	public void keyClick() {
		keyClick(2);
	}

	/**
	 * Actions: 0 restart, 1 start, 2 exit prompt, 3 info dialog, 4 more games, 5 help. Dialog
	 * cases toggle isDialog and show their sprite only when it turns on. onTouch hides it again.
	 */
	private void keyClick(int i) {
		if (isOk) {
			switch (i) {
			case 0:// 重新游戏
				// With helpPass set, restart asks for confirmation first. Otherwise it slides the
				// menu out at once.
				if (MyScene.data.helpPass) {
					isDialog = !isDialog;
					if (isDialog) {
						menuS[4].setIsShow(true);
					}
				} else {
					isDownStart = true;
				}
				break;
			case 1:// 开始游戏
				// Start skips the slide: isLoading makes deal() raise the overlay over the menu
				// until loading takes over.
				isLoading = true;
				isStartAnima = true;
				break;
			case 2:// 退出提示
				isDialog = !isDialog;
				if (isDialog) {
					menuS[1].setIsShow(true);
				}
				break;
			case 3:
				isDialog = !isDialog;
				if (isDialog) {
					menuS[3].setIsShow(true);
				}
				break;
			case 4:// 更多游戏
				init();
				break;
			case 5:// 帮助
				isDialog = !isDialog;
				if (isDialog) {
					isDrawHelp = true;
				}
				break;
			}
		}
	}

	/**
	 * During the intro, alpha steps by 0.1 from 0.02: 0.12, 0.22, up to 0.92, and is then clamped
	 * to 1. The menu turns TYPE2 near 0.52, the fifth step. The call after alpha reaches 1 ends
	 * isAnima.
	 */
	private void buffer() {
		if (isAction || TYPE2 == menuType) {
			bsHero.NextFrame();
		}
		if (isAnima) {
			if (alpha != 0) {
				if (alpha != 1) {
					if ((alpha + 0.1f) > 1) {
						alpha = 1;
						menuS[5].setAphla(alpha);
						menuS[6].setAphla(alpha);
						menuS[7].setAphla(alpha);
						menuS[8].setAphla(alpha);
						menuS[9].setAphla(alpha);
						menuS[12].setAphla(alpha);
						menuS[11].setAphla(alpha);
						isDrawNew = true;
					} else {
						alpha += 0.1f;
					}

					if (alpha >= 0.5f) {
						menuType = TYPE2;
						isAction = false;
						menuS[6].setIsShow(true);
						menuS[7].setIsShow(true);
						menuS[8].setIsShow(true);
						menuS[9].setIsShow(true);
						menuS[12].setIsShow(true);
						menuS[11].setIsShow(true);
					}
				} else {
					isAnima = false;
				}
			}
		} else {
			switch (menuType) {
			case TYPE1:
				// type1Time runs 1 to 7 and then 0, which gives 1, 2, 3, 4, 5, 6, 0, 0 modulo 7.
				// The button therefore shows on 5 of every 8 steps.
				if (type1Time < 7) {
					type1Time++;
				} else {
					type1Time = 0;
				}
				if (type1Time % 7 < 4) {
					btnS[1].setIsShow(true);
				} else {
					btnS[1].setIsShow(false);
				}
				break;
			}
		}
	}

	/** 处理动作 **/
	public void deal() {
		if (!isPause) {
			if (isLogo < 2) {// logo阶段
				// Because of the post-increment, each logo lasts 401 calls.
				if (LogoTime++ == 400) {
					LogoTime = 0;
					isLogo++;
					if (isLogo >= 2 && msp != null) {
						MusicPlay.play(0);
					}
				}
			} else {
				if (isStartAnima) {
					if (isOkLoading == 2 && alphaLoading >= 0.9f) {
						// Loading logic starts only after clean() has run and draw() has called
						// loadingPlay.
						if (isClean && clean == 2) {
							MyScreen.dealLoading(1, false);
						}
					} else {
						if (animation != null) {
							animation.deal();
						}
					}

					if (isLoading) {
						// From 0 at 0.005 per frame, the overlay passes 0.91 after about 182
						// frames, which sets stage 1 for draw().
						if (alphaLoading + 0.005f >= 1f) {
							alphaLoading = 1.0f;
						} else {
							alphaLoading += 0.005f;
							if (isOkLoading == 0) {
								if (alphaLoading >= 0.91f) {
									isOkLoading = 1;
								}
							}
						}
					}
				} else {

					// The hero moves 40 per frame while scale stays 0.1. On arrival, scale becomes
					// 0.11 and grows 0.02 per frame to 1 in about 45 frames. Then alpha 0.02 hands
					// over to buffer().
					if (isAnima && alpha == 0) {
						if (scale > 0.1f) {
							if (scale + 0.01f >= 1f) {
								scale = 1f;
								alpha = 0.02f;
							} else {
								scale += 0.02f;
							}
						} else if (bsHero != null) {
							if (bsHero.getX() + 40 >= 0) {
								bsHero.setPosition(0, 0);
								scale = 0.11f;
								setStartOk();
								isAction = true;
							} else {
								bsHero.move(40f, 0);
							}
						}
					}

					if (frameTick++ == 15) {
						frameTick = 0;
						buffer();
					}
				}
				// Once menuS[5].y drops below -460, the overlay rises 0.125 per frame, and
				// isStartAnimaEnd lets draw() create the animation.
				if (isDownStart) {
					isDrawNew = false;
					bsHero.move(20f, 0);
					menuS[2].move(-20f, 0);
					menuS[5].move(0f, 1.5f);
					menuS[6].move(0f, 1.5f);
					menuS[7].move(0f, 1.5f);
					menuS[8].move(0f, 1.5f);
					menuS[9].move(0f, 1.5f);
					menuS[12].move(0f, -1.5f);
					menuS[11].move(0f, 1.5f);
					if (menuS[5].y < -460) {
						if (alphaLoading + 0.125f >= 1f) {
							alphaLoading = 1.0f;
						} else {
							alphaLoading += 0.125f;
						}
						isStartAnimaEnd = true;
					}
					if (menuS[5].y < -480) {
						if (alphaLoading == 1.0f) {
							isDownStart = false;
						}
					}
				}
			}
		}
	}

	public void dealMusic() {
		if (SoundClock.isLock) {
			musicS[0].setIsShow(false);
			musicS[1].setIsShow(true);
		} else {
			musicS[1].setIsShow(false);
			musicS[0].setIsShow(true);
		}
	}

	/**
	 * The isAnima guard keeps repeated taps from restarting the music.
	 */
	public void setStart() {
		if (!isAnima) {
			isAnima = true;
			MusicPlay.pause();
			MusicPlay.play(1);
		}
	}

	/**
	 * mp must still exist here. draw() calls this before clean() disposes it.
	 */
	private void pasue() {
		MusicPlay.pause();
		mp.pauseAll();
	}

}
