/*
 * Turns raw touch events into calls on movement and attack handlers, and builds the RectF layouts
 * for the on-screen controls. onDown reads the action type and sends each finger to runState or
 * AtkAction (or to runState_ and AtkAction_ when a finger lifts). The choice rests on downCount
 * and downAtk, which the first touch sets from the half of the screen it lands on. The static
 * virIndex and atkIndex, with the matrices virM and atkM, are reset when the last finger lifts.
 * playState selects the branch taken in deal and draw.
 */
package yc.hdsszj.app.yd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

public class SnakeView {

	/**
	 * 游戏
	 */
	public static byte playState;
	public static final byte ONPLAY = 0;
	public static final byte ONDESTORY = 2;
	public static final byte ONPAUSE = 3;
	public static final byte ONPASS = 4;
	public static final byte ONFAIL = 5;
	public static final byte OnEnding = 6;

	/**
	 * 虚拟方向键
	 */
	public static final byte UP = 0;
	public static final byte DOWN = 1;
	public static final byte LEFE = 2;
	public static final byte RIGHT = 3;

 
	/**
	 * A value of -1 means no control area is selected; both ACTION_UP and replace() set these back
	 * to -1.
	 */
	private static byte virIndex = -1;
	private static byte atkIndex = -1;


	private boolean isvirtualBit;
	private boolean isRight;


	/**
	 * These are set by ACTION_DOWN. A first touch on the left half gives downCount 0 and downAtk
	 * 1, and a touch on the right half gives 1 and 0. Later pointer events compare against them to
	 * route the extra finger.
	 */
	private int downCount = 0;
	private int downAtk = 0;
	int i = 0;

	public static boolean isOnpass;
	public static boolean isOnFail;
	public static boolean isOnEnding;

	Paint pSnake = new Paint();

	private int screen_w = MyGameCanvas.SCREEN_WIDTH;
	private int screen_h = MyGameCanvas.SCREEN_HEIGHT;

	int virh;
	float virw;

	// 游戏状态
	public static boolean isONTALK = false;

	public static RectF[] rAtk;// 攻击区域
	public static RectF[] rhelp;
	private boolean ismove = true;
	private RectF[] rhelp1;

	/**
	 * Both matrices start at a 1.5 scale, and ACTION_UP restores that scale whenever the matching
	 * index was set.
	 */
	private final Matrix virM;

	private final Matrix atkM;

	/**
	 * init calls fnInit before virM and atkM are assigned, so fnInit runs while both matrices are
	 * still null.
	 */
	public SnakeView(Context context) {
		System.out.println(screen_w + ":" + screen_h);
		init(context);

		virM = new Matrix();
		atkM = new Matrix();
		virM.postScale(1.5f, 1.5f);
		atkM.postScale(1.5f, 1.5f);
	}



	private void drawUp(Canvas canvas) {

	}
	
		
	private void putGameTime() {
	
	}

	/**
	 * @描述:归零虚拟区域
	 */
	public static void replace() {
		virIndex = -1;
		atkIndex = -1;
	}

	public boolean AtkAction(MotionEvent event) {
		if (MyGameCanvas.isPause)
			return true;

		
		return true;
	}

	public void AtkAction_(MotionEvent event) {
		if (MyGameCanvas.isPause)
			return;

		}

	public void deal() {
		switch (playState) {
		case ONPLAY:
	
			break;

		}
	}

	// 绘制游戏
	public void draw(Canvas canvas) {
		switch (playState) {
		case ONPLAY:
			
			break;

		case ONDESTORY:
			break;
		case OnEnding:

			break;
		}

	}

	public void exitGame() {
	
	}

	public void fnInit() {
	
	}

	/**
	 * Returns two w-by-h cells in the row starting at vy+h, in columns 0 and 2. For vx=0, vy=0,
	 * w=10, h=10 this gives (0,10,10,20) and (20,10,30,20).
	 */
	public RectF[] getRectF(float vx, float vy, float w, float h) {
		RectF[] r = new RectF[2];
		for (int i = 0; i < r.length; i++)
			r[i] = new RectF();

		r[0].set(vx, vy + h, vx + w, vy + h * 2);
		r[1].set(vx + w * 2, vy + h, vx + w * 3, vy + h * 2);
		return r;
	}

	/**
	 * r[4] is a square of side dis around the centre, and r[0] to r[3] are the left, right, top
	 * and bottom arms reaching to the outer rect inset by spit. dis/2 is integer division, so
	 * dis=41 gives a half-side of 20.
	 */
	public RectF[] getRectF(float centerx, float centery, float rectLeft,
			float rectTop, float rectRight, float rectBottom, int dis, int spit) {

		RectF[] r = new RectF[5];
		for (int i = 0; i < r.length; i++)
			r[i] = new RectF();

		float left = centerx - dis / 2;
		float top = centery - dis / 2;
		float right = centerx + dis / 2;
		float bottom = centery + dis / 2;

		r[0].set(rectLeft + spit, top, left, bottom);
		r[1].set(right, top, rectRight - spit, bottom);
		r[2].set(left, rectTop + spit, right, top);
		r[3].set(left, bottom, right, rectBottom - spit);
		r[4].set(left, top, right, bottom);

		return r;
	}

	/**
	 * Splits a width-by-high box centred at (cx,cy) into a 3x3 grid and returns the top, left,
	 * right, bottom and centre cells. For cx=cy=150 and width=high=90, startx is 105 and r[0] is
	 * (135,105,165,135).
	 */
	public RectF[] getRectF(float cx, float cy, float width, float high, int i) {
		RectF[] r = new RectF[5];
		for (int ii = 0; ii < r.length; ii++)
			r[ii] = new RectF();
		float left = width / 3;
		float top = high / 3;

		float startx = cx - width / 2;
		float starty = cy - high / 2;

		r[0].set(startx + left, starty, startx + 2 * left, starty + top);
		r[1].set(startx, starty + top, startx + left, starty + 2 * top);
		r[2].set(startx + 2 * left, starty + top, startx + 3 * left, starty + 2
				* top);
		r[3].set(startx + left, starty + 2 * top, startx + 2 * left, starty + 3
				* top);
		r[4].set(startx + left, starty + top, startx + 2 * left, starty + 2
				* top);

		return r;
	}

	public void getState(Canvas canvas) {

	}

	public void init(Context context) {
		fnInit();
	}

	public boolean onDown(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:

			// isvirtualBit is false only between ACTION_DOWN and ACTION_UP, so moves are forwarded
			// only while a finger is down.
			if (!isvirtualBit) {
				runState(event, false);
			}

			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			if (downCount == 0) {
				runState(event, false);
			} else {
				if (downAtk == 0) {
					AtkAction(event);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			isvirtualBit = true;
			isRight = false;
			ismove = false;

			downCount = 0;
			downAtk = 0;

			if (virIndex != -1) {
				virM.setScale(1.5f, 1.5f);
				virIndex = -1;
			}

			if (atkIndex != -1) {
				atkM.setScale(1.5f, 1.5f);
				atkIndex = -1;

			}

			break;
		// When the first touch was on the right half (downCount 1), this second finger goes to
		// runState with isDown true.
		case MotionEvent.ACTION_POINTER_2_DOWN:
			if (downCount == 1) {
				runState(event, true);
			} else {
				if (downAtk == 1) {
					AtkAction(event);
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			if (downCount == 0) {
				runState_(event);
			} else {
				if (downAtk == 0) {
					AtkAction_(event);
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_2_UP:
			if (downCount == 1) {
				runState_(event);
			} else {
				if (downAtk == 1) {
					AtkAction_(event);
				}
			}
			break;
		case MotionEvent.ACTION_DOWN:
			isvirtualBit = false;
			float x = event.getX();

			// A touch exactly at half the width counts as the left half.
			if (x <= MyGameCanvas.SCREEN_WIDTH / 2) {
				downCount = 0;
				downAtk = 1;
				runState(event, true);
			} else if (x > MyGameCanvas.SCREEN_WIDTH / 2) {
				downCount = 1;
				downAtk = 0;
				AtkAction(event);
			}

			break;
		}

		// Returns true for every action, so the event is always reported as handled.
		return true;
	}

	public void runHelp(Canvas canvas) {
	
	}

	public boolean runState(MotionEvent event, boolean isDown) {

		return false;
	}

	public boolean runState_(MotionEvent event) {

		return MyGameCanvas.isPause;
	}

	public void setmove(boolean ismove) {
		this.ismove = ismove;
	}

	

	
}
