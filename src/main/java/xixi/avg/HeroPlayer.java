/*
 * Drives the player's hero as a state machine keyed on the action code. Direction input
 * (omnibearing, clickUp) and button input (setAction) choose an action and its animation. deal(),
 * called each tick, runs movement and tap timers every fifth call and advances one animation step
 * at a rate taken from the sprite's sleep time. Each step refreshes the hero's position, then
 * dealMove runs the jump, attack and skill scripts, which set rectAtk and damage every NPC from
 * setNpc that passes a depth-band check and overlaps it. NPC blows come back through
 * setActionByAtk; static state (hit rectangles, sound pool, props, pet, pass and fail flags) is
 * shared, and loadingMusic must create the sound pool before play is called.
 */
package xixi.avg;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Message;

import xixi.avg.add.Action;
import xixi.avg.add.SimplePet;
import xixi.avg.data.HeroData;
import xixi.avg.effect.SkillEffect;
import xixi.avg.npc.NpcAction;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.SoundClock;
import xixi.utlis.Utils;

import yc.hdsszj.app.yd.AAndroidLibgdxActivity;
import yc.hdsszj.app.yd.MyGame;
import yc.hdsszj.app.yd.MyScene;
import yc.hdsszj.app.yd.R;

/**
 * center_x and leg_y are inherited fields that getPlace refreshes each animation step; draw and
 * deal override the hooks from Action.
 */
public class HeroPlayer  extends Action
{
	/**
	 * The constructor creates exactly one prop, and setAction(17), setNpc, dealProp and drawProp
	 * all work on it, so index 0 must exist before any of them runs.
	 */
	public static Prop[] ps;
	private static int psIndex;
	/**
	 * Number of animation steps a grab lasts; dealCatch releases the NPC when catchTime reaches
	 * it.
	 */
	static final int CATHCTIMEMX=80;
	/**
	 * Walking speeds per movement step (6 horizontal, 2 vertical). setSaveOri raises them to 12
	 * and 7.2 when running starts, and cleanRun or the end of action 7 restores them.
	 */
	private float SPEED_UD = 2f,SPEED_LR=6;

	/**
	 * Static, so every instance writes the same rectangles; a RectF returned by getHeroRectF or
	 * getHeroShadow is overwritten by the next call.
	 */
	private static final RectF rectHit = new RectF(),rectAtk = new RectF(),shadow = new RectF()
	,rectLeg=new RectF();
	private boolean isRunning, isEnd;
	private boolean isRunUp;
	private boolean isJump;
	private boolean isJumpByAtk;
	private boolean isJumpAtkTrue;
	private boolean isDown;
	/**
	 * runningTime counts animation steps of the short window after a release in which a new press
	 * resumes running; runCount counts logic ticks for the tap windows in dealReRun.
	 */
	private byte runningTime;
	private int runCount;
	/**
	 * Set by repeated up or down taps in setSaveOri and cleared by dealReRun after four logic
	 * ticks; setAction cases 50 and 60 clear them when their skills start.
	 */
	public boolean skillUP, skillDOWN,skillUP3,skillDOWN3;
	/**
	 * Current state code. Values set here: 0 idle, 1 jump, 2, 13 and 14 the three ground combo
	 * hits, 5 jump attack, 15 walking, 16 holding a grabbed NPC, 17 throwing, 20 story lock, 11
	 * and 12 the two hurt animations, and 3, 4, 6, 7, 10 skills. A new code must also be placed in
	 * isRun, setAction's lock list and setActionByAtk's immunity list where needed.
	 */
	private byte action;
	private boolean ATK2, ATK3;
	private boolean isAdd1;
	/**
	 * Logic ticks since the last combo hit landed; dealDouble clears ATK2 and ATK3 when it reaches
	 * 20, and setDou resets it to 0.
	 */
	private byte addDouble;
	private byte add1OnTime = 0;// 连段三
	/**
	 * Held direction 0 to 8. Run maps 1 up, 2 down, 3 left, 4 right, 5 up-left, 6 up-right, 7
	 * down-left and 8 down-right; 0 means released.
	 */
	private int dir;
	/**
	 * Last tapped direction, kept so that a second tap of the same direction within the dealReRun
	 * window counts as a double tap.
	 */
	private int saveOri;
	/**
	 * Sum of the vertical ground movement made while airborne; dealJump subtracts it from the
	 * landing target so the hero lands at the new depth.
	 */
	private float jumpMoveHeight;
	public static boolean isPass,isFail;
	public static int failState;
	/**
	 * Horizontal scroll thresholds for center_x used by hitMapRun. The init values below are where
	 * the sprite snaps when a step would cross a map edge.
	 */
	private int screenl = 300, screenr = 500;
	private float initl = -106, initt = 113, initr = 647, initb = 301;
	/**
	 * Throw direction (3 or 4) picked by a direction press while holding an NPC; 0 means use the
	 * facing side. Action 17 uses it and resets it.
	 */
	private byte thOri;
	/**
	 * NPC array from setNpc; catchIndex indexes into it, and every loop over it is skipped while
	 * it is null.
	 */
	private NpcAction[] npc;

	/**
	 * Loads hero data and builds the sprite on the jump frames, then switches it to the idle
	 * sequence at (0, 200). It also creates the single prop and sets up the pet through initData.
	 */
	public HeroPlayer()
	{

		HeroData.dealData();
		heroBs = new BitmapsSprite(HeroHelp.heroJump);
		// The offset is only applied when the sequence was accepted.
		if (heroBs.setFrameSequence(HeroHelp.heroHorder, HeroHelp.horderTime))
		{
			heroBs.setOffset(HeroHelp.heroHOffX, HeroHelp.heroHOffY, 0);
		}
		heroBs.setPosition(0, 200);
		SPEED_UD = 2f;
		SPEED_LR = 6;
		shadow_y=30;
		catchw=15;
		shadow_y2=10;
		HeroData.chagePps(1);
		ps=new Prop[1];
		for (int i = 0; i < ps.length; i++) {
			
			ps[i]=new Prop();
		}
		initData();
	}
	/**
	 * Shared sound pool; it is null until loadingMusic runs, and play uses it without a check.
	 */
	private static SoundPool music;
	/**
	 * Sound ids indexed by the number passed to play: 0 to 13 come from the h1 to h14 resources,
	 * then 14 and 15.
	 */
	private static int[] sid = new int[16];
	/**
	 * Updated from deal and drawn from draw; initData chooses its sprite.
	 */
	public static final SimplePet pet=new SimplePet();
	// ============================deal===========================
	private void dealDouble()
	{
		// Combo flags expire 20 logic ticks (100 deal calls) after the last connecting hit,
		// because addDouble only counts while one of them is set.
		if (ATK2 || ATK3)
		{
			if (++addDouble >= 20)
			{
				addDouble=0;
				ATK2 = false;
				ATK3 = false;
			}
		}
	}

	/**
	 * Runs once per logic tick. A tapped direction is forgotten after 6 ticks, so a double tap
	 * must arrive within that window; pending skill-tap flags are dropped after 4 ticks.
	 */
	private void dealReRun()
	{
		if (saveOri == 3 || saveOri == 4||saveOri==1||saveOri==2)
		{
			if (++runCount >= 6)
			{
				runCount = 0;
				saveOri=0;
				
			}
		}
		else if (skillUP||skillDOWN||skillDOWN3||skillUP3)
		{
			if (++runCount >= 4)
			{
				runCount = 0;
				saveOri=0;
				skillUP = false;
				skillDOWN = false;
				skillUP3 = false;
				skillDOWN3 = false;
			}
		}
		if (isAdd1)
		{
			// The post-increment check sees 0, 1, 2, 3, 4, so isAdd1 clears on the fifth logic
			// tick after action 14 ends.
			if (add1OnTime++ == 4)
			{
				add1OnTime = 0;
				isAdd1 = false;
			}
		}
	}

	/**
	 * Switches to the idle animation and action 0 without touching running or direction state.
	 */
	private void setHorder()
	{
		action = 0;
		setTSS(HeroHelp.heroHorder, HeroHelp.horderTime, HeroHelp.heroHOffX, HeroHelp.heroHOffY, 0, true);
	}

	private boolean setTSSTrue(TextTureSp[] ts, int[] time, int ox, int oy, int oz)
	{
		return setTSS(ts, time, ox, oy, oz, true);
	}

	/**
	 * Always reports true and ignores ischange, so every caller's test on its result takes the
	 * true branch. dealDir runs first so the new sequence starts with the right facing.
	 */
	private boolean setTSS(TextTureSp[] ts, int[] time, int ox, int oy, int oz, boolean ischange)
	{

		dealDir();
		heroBs.setFrameSequence(ts, time);
		heroBs.setOffset(ox, oy, oz);
		return true;
	}

	/**
	 * Flips the sprite for any leftward direction (3, 5, 7) and unflips it for any rightward one
	 * (4, 6, 8); up, down or 0 keep the current facing. isTurn() true therefore means facing left
	 * throughout the class.
	 */
	private void dealDir()
	{
		if (dir == 3 || dir == 7 || dir == 5)
		{
			heroBs.setTurn(true);
		}
		else if (dir == 4 || dir == 8 || dir == 6)
		{
			heroBs.setTurn(false);
		}
	}

	/**
	 * Called each animation step. With the post-increment, isRunUp survives three calls (0, 1, 2)
	 * before it clears, and that is the window in which setSaveOri lets a new press resume
	 * running.
	 */
	private void dealIsRunUp()
	{
		if (isRunUp)
		{
			if (runningTime++ >= 2)
			{
				runningTime = 0;
				isRunUp = false;
			}
		}
	}

	/**
	 * Direction released: clears any pending throw side and the held direction. When idle or
	 * walking it also stops running and returns to the idle animation.
	 */
	void clickUp()
	{
		thOri=0;
		dir = 0;
		if (action == 0||action==15) 
		{
			cleanRun();
			setHorder();
		}
		// Only reached while still running during an attack or jump; it opens the resume window
		// without stopping the run.
		if (isRunning)
		{
			isRunUp = true;
			runningTime = 0;
		}
	}

	/**
	 * Does nothing unless running; otherwise restores walk speeds and opens the short resume
	 * window through isRunUp.
	 */
	private void cleanRun()
	{
		if (isRunning)
		{
			SPEED_LR=6;
			SPEED_UD=2;
			isRunning = false;
			saveOri=0;
			isRunUp = true;
			runningTime = 0;
		}
	}

	/**
	 * Full reset of jump, run, combo and tap state back to an idle, right-facing hero; used by
	 * setInit and canleStory.
	 */
	private void clean()
	{
		isJump = false;
		isDown = false;
		jumpMoveHeight = 0;
		isJumpByAtk = false;
		isJumpAtkTrue = false;
		heroBs.setISFrame(false, 0);
		heroBs.cleanBitmapMove();
		setTSSTrue(HeroHelp.heroHorder, HeroHelp.horderTime, HeroHelp.heroHOffX, HeroHelp.heroHOffY, 0);
		dir = 0;
		runCount = 0;
		isJumpAtkTrue=false;
		skillUP=false;
		skillDOWN=false;
		skillUP3=false;
		skillDOWN3=false;
		isEnd=false;
		ATK2=false;
		ATK3=false;
		cleanRun();
		saveOri=0;
		action=0;
		heroBs.setTurn(false);
		
	}

	/**
	 * Direction pressed or held. isMax true suppresses tap recording, so only non-max presses can
	 * start running or skill taps. Input is ignored during story (20) and throwing (17), and while
	 * holding an NPC (16) a press only chooses the throw side.
	 */
	void omnibearing(int direction, boolean isMax)
	{
		if (action == 20)
			return;
		if (action == 16)
		{
			if (direction == 3 || direction == 7 || direction == 5)
			{
				thOri = 3;
			}
			else if (direction == 4 || direction == 8 || direction == 6)
			{
				thOri = 4;
			}
			return;
		}
		if (action == 17)
			return;
		this.dir = direction;
		// Facing and tap handling only apply when idle, jumping or walking; during attacks the
		// direction is stored in dir but facing does not change here.
		if ((action == 0 || action == 1||action==15))
		{
			// From idle on the ground, the first press switches to the walk animation as action
			// 15.
			if (!isRunning&&!isJump&&action!=15)
			{
				action=15;
				setTSS(HeroHelp.heroGo,HeroHelp.goTime, HeroHelp.heroGOffX, HeroHelp.heroGOffY, HeroHelp.heroGOff2X, true);
			}
			if (this.dir == 3 || this.dir == 7 || this.dir == 5)
			{
				if (!isMax && !isRunning && !isJump)
				{
		
					setSaveOri(3);
				}
				heroBs.setTurn(true);
			}
			else if (this.dir == 4 || this.dir == 8 || this.dir == 6)
			{
				if (!isMax && !isRunning && !isJump)
				{
					
					setSaveOri(4);
				}
				heroBs.setTurn(false);
			}
			else if (this.dir == 1 || this.dir == 2)
			{
				if (!isMax&&!isRunning&&!isJump)
				{
					
					setSaveOri(this.dir);
				}
			}

		}
	}

	/**
	 * Detects double taps. Example: a tap right sets saveOri to 4; a second tap right within 6
	 * logic ticks matches, so speeds become 12 and 7.2 and the run animation starts. Two up taps
	 * set skillUP and a third sets skillUP3; down taps set skillDOWN, then skillDOWN3. During the
	 * resume window any press restarts running at once.
	 */
	private void setSaveOri(int ori)
	{
		// isRunUp is consumed by the first press, so one release allows one resume.
		if (isRunUp)
		{
			isRunUp = false;
			if (!isRunning)
			{
				SPEED_LR=12;
				SPEED_UD=7.2f;
				saveOri=0;
				setTSS(HeroHelp.heroRun, HeroHelp.runTime, HeroHelp.heroROffX, HeroHelp.heroROffY, HeroHelp.heroROff2X, true);
				isRunning = true;
			}
		}
		else
		{
		
			if (ori ==0)
			{
				saveOri=ori;
			}
			else if (saveOri == ori)
			{
				// A horizontal double tap starts running; saveOri returns to 0 so the next tap
				// starts a new count.
				if (saveOri == 3 || saveOri == 4)
				{
					if (!isRunning)
					{
						SPEED_LR=12;
						SPEED_UD=7.2f;
						saveOri=0;
						setTSS(HeroHelp.heroRun, HeroHelp.runTime, HeroHelp.heroROffX, HeroHelp.heroROffY, HeroHelp.heroROff2X, true);
						isRunning = true;
					}
				}
				else if (saveOri == 1)
				{
					if (skillUP)
					{
						skillUP3 = true;
						skillUP = false;
					}
					else
						skillUP = true;
					runCount = 0;
				}
				else if (saveOri == 2)
				{
					if (skillDOWN)
					{
						skillDOWN3=true;
					}
					else skillDOWN = true;
					runCount = 0;
				}
			}
			else
			{
				saveOri=ori;
			}
		}
	}

	/**
	 * Button input. Returns false without acting while any action in the list below plays (skills,
	 * hurt, jump attack, second and third combo hits, throw, story), and for a throw requested in
	 * the air. In every other case it returns true, even when the chosen move did not start, e.g.
	 * for lack of MP.
	 */
	public boolean setAction(byte type)
	{
		boolean isDo = true;
		if (action == 6 || action == 5 || action == 3 || action == 4 || action == 7 || action == 8
				|| action == 9 || action == 10 || action == 11||action==12||action == 13||
				action == 14|| action == 17||action == 20)
			return false;
	
		switch (type)
		{
		case 1:
			// Jumping out of a grab releases the held NPC first.
			if (action == 16)
			{
				if (catchIndex != -1)
				{
					if (npc != null)
					{
						npc[catchIndex].clearSingular();
					}
					catchIndex = -1;
				}
			}
			if (!isJump)
			{
				if (setTSS(HeroHelp.heroJump, HeroHelp.jumpTime, HeroHelp.heroJOffX, HeroHelp.heroJOffY, HeroHelp.heroJOff2X, true))
				{
					isJump = true;
					isJumpByAtk = true;
					heroBs.setBitmap_move();				
					action = 1;
				}
			}
			break;
		// Attack button: throws when holding an NPC on the ground, strikes once per jump in the
		// air, uses the running attack while running, and otherwise continues the ground combo.
		case 2: 
			if (action == 16 && !isJump)
			{
				setTSS(HeroHelp.heroThrow, HeroHelp.AtkTTime, HeroHelp.heroZOffX_, HeroHelp.heroZOffY_, HeroHelp.heroZOff2X,true);
				action=17;
				break;
			}
			if (isJump)
			{
				if (!isJumpAtkTrue)
				{
					if (setTSS(HeroHelp.heroJumpAtk, HeroHelp.jumpAtkTime, HeroHelp.heroJAOffX, HeroHelp.heroJAOffY, HeroHelp.heroJAOff2X,true))
					{
						isJumpAtkTrue = true;
						cleanRun();
						action = 5;
					}
				}			
			}		
			else if (isRunning)
			{

				// Type 7 has no cost in isSkillFull, so a running attack always becomes action 7.
				if (isSkillFull(7))
				{
					if (setTSS(HeroHelp.heroAtkSpeedUP, HeroHelp.AtkSpeedUPTime, HeroHelp.heroASUOffX, HeroHelp.heroASUOffY, HeroHelp.heroASUOff2X,true))
					{
						action = 7;
					}
				}
				else
				{
					if (setTSS(HeroHelp.heroAtk1, HeroHelp.Atk1Time, HeroHelp.heroA1OffX, HeroHelp.heroA1OffY, HeroHelp.heroA1Off2X, true))
					{
						cleanRun();
						action = 2;
					}
				}
			}
			else
			{
				// A press during the first hit is ignored. ATK2 and ATK3 are set by setDou when a
				// hit connects, so the chain runs 2 → 13 → 14 only while hits keep landing inside
				// the dealDouble window; otherwise the next press restarts with action 2.
				if (action != 2)
				{
					if (ATK2 || ATK3)
					{
						if (ATK2)
						{
							if (setTSS(HeroHelp.heroAtk2, HeroHelp.Atk2Time, HeroHelp.heroA2OffX, HeroHelp.heroA2OffY, HeroHelp.heroA2Off2X, true))
							{
								action = 13;
							}
						}
						else if (ATK3)
						{
							if (setTSS(HeroHelp.heroAtk3, HeroHelp.Atk3Time, HeroHelp.heroA3OffX, HeroHelp.heroA3OffY, HeroHelp.heroA3Off2X, true))
							{
								action = 14;
							}
						}
					}
					else
					{
						if (setTSS(HeroHelp.heroAtk1, HeroHelp.Atk1Time, HeroHelp.heroA1OffX, HeroHelp.heroA1OffY, HeroHelp.heroA1Off2X, true))
						{
							cleanRun();
							action = 2;
						}
					}
				}
			}

			break;
		// Ground skill paid partly with HP; see isSkillFull case 6.
		case 3:
			if (action != 16)
			{
				if (action != 6)
				{
					if (!isJump)
					{
						if (isSkillFull(6))
						{
							if (setTSS(HeroHelp.heroAtkAndJump, HeroHelp.AtkAndJumpTime, HeroHelp.heroAJOffX, HeroHelp.heroAJOffY, HeroHelp.heroAJOff2X,true))
							{
								action = 6;
								cleanRun();
							}
						}
					}
				}
			}

			break;
		// MP skill. On success it plays sound 7 and starts action 4, which dealAtk holds on frame
		// 3 while SkillEffect runs.
		case 4:
			if (action != 16)
			{
				if (action != 4)
				{
					if (!isJump)
					{
						if (isSkillFull(4))
						{
							if (setTSS(HeroHelp.heroAtkSkill, HeroHelp.AtkSkillTime, HeroHelp.heroAJOffX, HeroHelp.heroAJOffY, HeroHelp.heroAJOff2X,true))
							{
								cleanRun();
								action = 4;
								play(7);
							}
						}
					}
				}
			}
			break;
			// Launches the prop from the hero's centre at the sprite's bottom, with direction code
			// 4 when flipped and 3 otherwise. Only fails (false) while airborne.
			case 17:
				if (!isJump)
				{
					{
						if(setTSS(HeroHelp.heroThrow, HeroHelp.AtkTTime, HeroHelp.heroZOffX_, HeroHelp.heroZOffY_, HeroHelp.heroZOff2X,true))
						{
							cleanRun();
							action=17;
							ps[0].setBegain(center_x, getHeroRectF().bottom, isTurn()?(byte)4:3);
						}
					}
				}
				else isDo=false;
				break;
		// isSkillFull(3) spends the points. Starting the skill clears the pending up-tap flags.
		case 50:
			if (!isJump)
			{
				if (isSkillFull(3))
				{
					if (setTSS(HeroHelp.heroAtkSword, HeroHelp.AtkSwordTime, HeroHelp.heroASOffX, HeroHelp.heroASOffY, HeroHelp.heroASOff2X,true))
					{
						skillUP3 = false;
						skillUP = false;
						action = 3;
						cleanRun();
					}
				}
			}
			break;
		// Paid with HeroData.HEROPOM points; starting it clears the down-tap flags.
		case 60:
			if (!isJump)
			{
				if (isSkillFull(10))
				{
					if (setTSS(HeroHelp.heroAtkLight, HeroHelp.AtkLightTime, HeroHelp.heroROffX, HeroHelp.heroROffY, HeroHelp.heroROff2X,true))
					{
						action = 10;
						play(7);
						skillDOWN3 = false;
						skillDOWN = false;

					}
				}
			}
			break;
		}
		return isDo;
	}

	/**
	 * Needs more than 110 HP and takes 50, so the hero keeps at least 61 (111 − 50).
	 */
	private boolean isHpMeet()
	{
		if (HeroData.heroHpMin > 110)
		{
			HeroData.chageHp(-50);
			return true;
		}
		return false;
	}

	/**
	 * Deducts only when enough MP is available. For example, 10 MP with need 4 leaves 6, while 3
	 * MP returns false and leaves MP unchanged.
	 */
	private boolean isMpMeet(int need)
	{
		if (HeroData.heroMpMin >= need)
		{
			HeroData.chageMp(-need);
			return true;
		}
		return false;
	}

	/**
	 * Same check-then-deduct rule as isMpMeet, applied to the points pool.
	 */
	private boolean isPomMeet(int need)
	{
		if (HeroData.heroUpPom >= need)
		{
			HeroData.chagePp(-need);
			return true;
		}
		return false;
	}

	/**
	 * Checks and pays a skill's cost in one call, so a true result means resources are already
	 * spent. Types 5 and 7 are free and unknown types return false; failed MP or point checks set
	 * an on-screen prompt type.
	 */
	private boolean isSkillFull(int type)
	{
		switch (type)
		{
		case 4:
			if (!isMpMeet(HeroData.HEROMPM))
			{
				MyScreen.setTsType(MyScreen.TSTYPE1);
				return false;
			}
			break;
		case 5:
			break;
		case 6:

			// Besides the 50 HP, a successful payment takes 5 points and 2 MP without checking
			// those pools.
			if (isHpMeet())
			{
				
				HeroData.chagePp(-5);
				HeroData.chageMp(-2);
			}
			else
			return false;
			break;
		case 7:
			break;
		case 8:
			if (!isMpMeet(4))
			{
				MyScreen.setTsType(MyScreen.TSTYPE1);
				return false;
			}
			break;
		case 9:
			if (!isMpMeet(6))
			{
				MyScreen.setTsType(MyScreen.TSTYPE1);
				return false;
			}
			break;
		case 10:
			if (!isPomMeet(HeroData.HEROPOM))
			{
				MyScreen.setTsType(MyScreen.TSTYPE2);
				return false;

			}
			break;
			
		// Fails only when the 180 points are not available and helpPass is set; it then shows
		// prompt 2 and sends message arg1 7 to the activity handler. When the points are there,
		// isPomMeet deducts them.
		case 3:
			if (!isPomMeet(180)&&MyScene.data.helpPass)
			{
				MyScreen.setTsType(2);
				Message msg=new Message();
				msg.arg1=7;
				AAndroidLibgdxActivity.hand.sendMessage(msg);
				return false;
			}
			break;
		
			
		default:
			return false;
		}
		return true;
	}

	/**
	 * One animation step of a jump. Rising: the sprite moves up 20, with horizontal input still
	 * applied, until getBitmap_move(90, true) reports the top. Falling: it moves down 20 until
	 * getBitmap_moveQ reports the landing target of −90 minus jumpMoveHeight, and the last frame
	 * restores idle or walk depending on dir. Actions 5, 13 and 14 hand the step to jumpAtkDeal
	 * instead.
	 */
	private void dealJump()
	{
		if (isJump)
		{
			if (!isDown)// 此时由下往上跳
			{
				dealRun();
				 heroBs.move(0, (isRunning ? -20 : -20));
				if (action == 5)
				{
					jumpAtkDeal();
				}
				else if (heroBs.getFrame() == 2)
				{
					heroBs.setISFrame(true, 2);
				}
				// Past frame 0 the hero can no longer be hit in setActionByAtk, which only hits
				// airborne heroes while isJumpByAtk is set.
				if (heroBs.getFrame() >= 1)
				{
					isJumpByAtk = false;
				}
				if (heroBs.getBitmap_move(90,true))
				{
					heroBs.setBitmap_move();
					isDown = true;
				}
			}
			else
			{
				// 此时由上往下落
				if (!(action == 5||action==13||action==14))
				{
					if (heroBs.getBitmap_moveQ(-90 - jumpMoveHeight,false))
					{
						play(3);
						heroBs.setISFrame(false, -1);
						if (heroBs.isLastFrame())
						{
							heroBs.getBitmap_move(-90 - jumpMoveHeight,false);
							isDown = false;
							if(dir==0)
								setTSSTrue(HeroHelp.heroHorder, HeroHelp.horderTime, HeroHelp.heroHOffX, HeroHelp.heroHOffY, 0);
							else 
								setTSSTrue(HeroHelp.heroGo, HeroHelp.goTime, HeroHelp.heroGOffX, HeroHelp.heroGOffY, HeroHelp.heroGOff2X);
							cleanRun();
							isJump = false;
							isJumpAtkTrue = false;
							action=0;
							isJumpByAtk = false;
							jumpMoveHeight = 0;
						}
					}
					else
					{
						heroBs.move(0, (isRunning ? 20 : 20));
						dealRun();
						// Near the ground (−75 instead of −90) the hero becomes hittable again and
						// jump attacks are disabled for the rest of the fall.
						if (heroBs.getBitmap_moveQ(-75 - jumpMoveHeight,false))
						{
							isJumpAtkTrue = true;
							isJumpByAtk = true;
							heroBs.setISFrame(false, -1);
							heroBs.setFrame(4);
						}
						else
							heroBs.setISFrame(true, 3);
					}
				}
				else
					jumpAtkDeal();
			}
		}
	}

	/**
	 * Jump-attack step. The hit lands on frame 2 with a box from 130 px behind to 151 px in front
	 * of the centre, and the last frame returns to the jump animation as action 1 so the fall
	 * continues.
	 */
	private final void jumpAtkDeal()
	{	
		if (heroBs.isIsChageFrame())
		{
			heroBs.setISFrame(false, -1);
		}
		if (heroBs.isLastFrame())
		{
			heroBs.setISFrame(true, 3);

			setTSS(HeroHelp.heroJump, HeroHelp.jumpTime, HeroHelp.heroJOffX, HeroHelp.heroJOffY, HeroHelp.heroJOff2X, false);
			action = 1;
		}
		else if (heroBs.isFrame(2))
		{
			play(5);
			if (heroBs.isTurn())
			{
				rectAtk.set(center_x - 130, leg_y - 160, center_x - -151, leg_y - 45);
			}
			else
			{
				rectAtk.set(center_x + -151, leg_y - 160, center_x + 130, leg_y - 45);
			}
			setJumpAtkNpc(true,50,1.5f);
		}
	}

	/**
	 * Converts dir into a step at the given speeds; diagonals lose their vertical part while
	 * airborne, so depth only changes with straight up or down. hitMapRun clamps the step, then a
	 * grab is attempted.
	 */
	private void Run(float speedLR, float speedUD)
	{
		float xx = 0, yy = 0;
		// 计算移动
		switch (dir)
		{
		case 1:
			xx = 0;
			yy = -speedUD;
			break;
		case 2:
			xx = 0;
			yy = speedUD;
			break;
		case 3:
			xx = -speedLR;
			yy = 0;
			break;
		case 4:
			xx = speedLR;
			yy = 0;
			break;
		case 5:
			xx = -speedLR;
			yy = -speedUD;
			if (isJump)
			{

				yy = 0;
			}
			break;
		case 6:
			xx = speedLR;
			yy = -speedUD;
			if (isJump)
			{

				yy = 0;
			}
			break;
		case 7:
			xx = -speedLR;
			yy = speedUD;
			if (isJump)
			{

				yy = 0;
			}
			break;
		case 8:
			xx = speedLR;
			yy = speedUD;
			if (isJump)
			{

				yy = 0;
			}
			break;
		case 0:
			xx = yy = 0;
			return;
		default:
			return;
		}
		hitMapRun(xx, yy);
		catchNpc();
		
	}

	/**
	 * Grabs only while walking horizontally. The leg box is 2 × catchw = 30 px wide and shadow_y2
	 * = 10 px tall above leg_y. The first NPC whose leg box overlaps decides: if it refuses, the
	 * loop stops without trying the others.
	 */
	private void catchNpc()
	{
		if (action == 15) {
			if (!isRunning) {
				if (dir == 4||dir==3) {
					rectLeg.set(center_x-catchw, leg_y-shadow_y2, center_x+catchw, leg_y);
					boolean ishit = false;
					if (npc != null) {
						for (int i = 0; i < npc.length; i++) {
							NpcAction npc1 = npc[i];
							RectF npcRectF = npc1.getRectLeg(heroBs.isTurn());
							if (npcRectF != null) {
								if (Utils.isRectF(rectLeg, npcRectF)) {
									if (npc1.setSingular((byte) 1, heroBs.isTurn(), center_x, leg_y)) {

										ishit = true;
										catchIndex = i;
										break;
									} else
										break;
								}
							}
						}
					}
					if (ishit) {
						setTSS(HeroHelp.heroCatch, HeroHelp.Atk1Time, HeroHelp.heroZOffX, HeroHelp.heroZOffY,
								HeroHelp.heroZOff2X, true);
						action = 16;
						catchTime=0;
					}
				}
			}
		}
	}

	/**
	 * catchIndex is −1 when nothing is held; every release path calls clearSingular on
	 * npc[catchIndex] before resetting it.
	 */
	int catchTime,catchIndex=-1;
	private float shadow_y,catchw,shadow_y2;
	/**
	 * Counts animation steps while holding; at 80 the hero returns to idle or walk and releases
	 * the NPC.
	 */
	private void dealCatch()
	{
		catchTime++;
		if (catchTime == CATHCTIMEMX)
		{
			catchTime=0;
			setWait();
			if (catchIndex != -1)
			{
				if (npc != null)
				{
					npc[catchIndex].clearSingular();
					
				}
				catchIndex = -1;
			}
		}
		
	}

	/**
	 * Moving right while center_x + 25 ≤ 300, or left while center_x − 25 ≥ 500, moves the hero;
	 * past those lines the screen scrolls, and the hero moves only if screenMove reports failure.
	 * E.g. at center_x 400 moving right, 425 > 300, so screenMove(6) is tried first. Vertical
	 * steps stay between mapt (tested at leg_y − shadow_y) and mapb; an overstep snaps to initt or
	 * initb on the ground and is dropped in the air.
	 */
	private void hitMapRun(float speedLR, float speedUD)
	{

		if (speedLR != 0)
		{
			if ((speedLR > 0 ? center_x + 25 <= screenl : center_x - 25 >= screenr) || !MyScreen.screenMove(speedLR))
			{
				runLR(speedLR);
			}
		}
		if (speedUD > 0)
		{
			if (leg_y + speedUD <= MyScreen.mapb)
			{
				heroBs.move(0, speedUD);
				if (isJump)
				{
					jumpMoveHeight += speedUD;
				}
			}
			else
			{
				if (isJump)
				{
					heroBs.move(0, 0);
				}
				else
					heroBs.setPosition(heroBs.getX(), initb);
			}
		}
		else if (speedUD < 0)
		{
	
			if (leg_y-shadow_y + speedUD >= MyScreen.mapt)
			{

				heroBs.move(0, speedUD);
				if (isJump)
				{
					jumpMoveHeight += speedUD;
				}
			}
			else
			{
				if (isJump)
				{
					heroBs.move(0, 0);
				}
				else
					heroBs.setPosition(heroBs.getX(), initt);
			}
		}
	}

	/**
	 * Keeps the 50 px wide body inside mapl..mapr; a step that would cross an edge snaps the
	 * sprite to initl or initr.
	 */
	private void runLR(float speedLR)
	{
		if (speedLR > 0)
		{
			if (center_x + 25 + speedLR <= MyScreen.mapr)
			{

				heroBs.move(speedLR, 0);
			}
			else
			{

				heroBs.setPosition(initr, heroBs.getY());
			}
		}
		else if (speedLR < 0)
		{
			if (center_x - 25 + speedLR >= MyScreen.mapl)
			{

				heroBs.move(speedLR, 0);
			}
			else
			{

				heroBs.setPosition(initl, heroBs.getY());
			}
		}
	}

	/**
	 * Same bounds as runLR, but a step that would cross an edge is skipped; used for attack and
	 * skill movement.
	 */
	private void runLR_(float speedLR)
	{
		if (speedLR > 0)
		{
			if (center_x + 25 + speedLR <= MyScreen.mapr)
			{

				heroBs.move(speedLR, 0);
			}

		}
		else if (speedLR < 0)
		{
			if (center_x - 25 + speedLR >= MyScreen.mapl)
			{

				heroBs.move(speedLR, 0);
			}

		}
	}

	/**
	 * Applies one movement step unless isRun forbids it; called from deal on the ground and from
	 * dealJump in the air.
	 */
	private void dealRun()
	{

		if (isRun())
			Run(SPEED_LR, SPEED_UD);
	}

	/**
	 * False for every attack, skill, hurt, grab, throw and story action, which blocks walking;
	 * idle, jump, jump attack and walking allow it.
	 */
	private boolean isRun()
	{

		if (action == 2 || action == 6 || action == 3 || action == 4 || action == 7 || action == 8||action==14
				|| action == 9 || action == 10 || action == 11 || action == 12 || action == 13||action==16||action==17||action==20)
			return false;
		else
			return true;
	}

	/**
	 * Footstep sound 4 on ground movement: frames 1 and 4 of the run cycle, frames 2 and 10 of the
	 * walk cycle.
	 */
	private void playMidea()
	{
		if (!isJump)
		{
			if (isRun() && dir != 0)
			{
				int frame = heroBs.getFrame();
				if (isRunning)
				{
					if (frame == 1 || frame == 4)
					{

						play(4);
					}
				}
				else
				{
					if (frame == 2 || frame == 10)
					{

						play(4);
					}
				}
			}
		}
	}

	private void dealMove()
	{
		// Uses the position from getPlace. dealJump runs before dealAtk because it can change
		// action, e.g. back to 1 when a jump attack ends.
		rectHit.set(center_x - 25, leg_y - 154, center_x + 25, leg_y);
		dealJump();
		dealAtk();
		dealIsRunUp();
		if (action == 10)
			dealLight();
	}

	/**
	 * Skill step of 12 px in the facing direction without the edge snap; with isAtk it also pushes
	 * NPCs in front by 4 px.
	 */
	private void moveIsturn(boolean isAtk)
	{
		if (heroBs.isTurn())
		{
			runLR_(-12);
			if (isAtk)
				moveNpc(-4);
		}
		else
		{
			runLR_(12);
			if (isAtk)
				moveNpc(4);
		}

	}

	/**
	 * Pushes an NPC only when it is in the 44 px depth band, its centre is in front of the hero
	 * (to the left when flipped), and it overlaps the hero box.
	 */
	private void moveNpc(float speed)
	{
		if (npc != null)
		{
			for (int i = 0; i < npc.length; i++)
			{
				NpcAction npc1 = npc[i];
				RectF npcRectF = npc1.getNpcRectF();
				float cx = center_x;
				if (dealAtkValid(npc1,44))
				{
					if (heroBs.isTurn() ? cx > npcRectF.centerX() : cx < npcRectF.centerX())
					{
						if (Utils.isRect(getHeroRectF(), npcRectF))
						{
							npc1.setMove(speed, 0);
						}
					}
				}
			}
		}
	}

	/**
	 * Frame script for ground attacks and skills, run once per animation step. On a key frame it
	 * plays a sound, sets rectAtk on the facing side and damages NPCs; on the last frame setWait
	 * returns to idle or walk.
	 */
	private void dealAtk()
	{
		// First combo hit: frame 3 hits with a box 5 to 212 px in front of the centre, and a
		// connecting hit arms the next combo hit through setDou.
		if (action == 2)
		{
			int t = heroBs.getFrame();
			if (heroBs.isLastFrame())
			{
				setWait();
			}
			else if (t == 3)
			{

				play(0);
				if (heroBs.isTurn())
				{
					rectAtk.set(center_x - 212, leg_y - 150, center_x - 5, leg_y - 11);
				}
				else
				{
					rectAtk.set(center_x + 5, leg_y - 150, center_x + 212, leg_y - 11);
				}
				if(setHeroAtkNpc(false,38,0.85f)){
					setDou();
				}
				
			}
		}
		else if (action == 13)
		{

			int t = heroBs.getFrame();
			if (heroBs.isLastFrame())
			{
				setWait();
				ATK2 = false;
			}
			else if (t == 3)
			{

				play(1);
				if (heroBs.isTurn())
				{
					rectAtk.set(center_x - 212, leg_y - 150, center_x - 5, leg_y - 11);
				}
				else
				{
					rectAtk.set(center_x + 5, leg_y - 150, center_x + 212, leg_y - 11);
				}
				if(setHeroAtkNpc(false,40,1.05f)){
					setDou();
				}
				
			}
		}
		else if (action == 14)
		{
			// The third combo hit lands on frame 5 and can knock down (isBomb true). Finishing it
			// clears the combo and sets isAdd1 for dealReRun.
			int t = heroBs.getFrame();
			if (heroBs.isLastFrame())
			{
				setWait();
				ATK2=false;
				ATK3 = false;
				isAdd1=true;
			}
			else if (t == 5)
			{

				play(2);
				if (heroBs.isTurn())
				{
					rectAtk.set(center_x - 212, leg_y - 150, center_x - 5, leg_y - 11);
				}
				else
				{
					rectAtk.set(center_x + 5, leg_y - 150, center_x + 212, leg_y - 11);
				}

				
				if (setHeroAtkNpc(true,44,1.25f)) {
					setDou();
				}
			}
		}
		else if (action == 6)
		{
			// Multi-hit skill: frames 6 to 11 hit on every step, with a box from 158 px behind to
			// 183 px in front, and play sound 14 on frames 6, 8 and 10.
			int t = heroBs.getFrame();
			if (heroBs.isLastFrame())
			{
				setWait();
	
			}
			else if (t > 5 && t < 12)
			{
				if (t % 2 == 0)
					play(14);
				// 释放技能
				if (heroBs.isTurn())
				{
					rectAtk.set(center_x - 183, leg_y - 155, center_x - -158, leg_y - -25);
				}
				else
				{
					rectAtk.set(center_x + -158, leg_y - 155, center_x + 183, leg_y - -25);
				}
				setHeroAtkNpc1(true,50,0.8f);
			}
		}
		else if (action == 3)
		{
			// Ends by setting skillUP, so one more up tap upgrades it to skillUP3.
			int t = heroBs.getFrame();
			if (heroBs.isLastFrame())
			{
				setWait();
				skillUP = true;
			}
			else if (t == 3)
			{

				play(10);
				if (heroBs.isTurn())
				{
					rectAtk.set(center_x - 212, leg_y - 150, center_x - 5, leg_y - 11);
				}
				else
				{
					rectAtk.set(center_x + 5, leg_y - 150, center_x + 212, leg_y - 11);
				}
				setHeroAtkNpc1(true,44,1.4f);
			}
		}
		else if (action == 4)
		{
			// Holds on frame 3 while SkillEffect runs (isEnd marks that it started) and applies
			// SkillEffect.Atk to every NPC each step. Once SkillEffect.isBegin turns false, the
			// hold is released and the hero goes back to idle.
			if (heroBs.getFrame() == 3&&!isEnd)
			{
				isEnd = true;
				heroBs.setISFrame(true, 3);
				SkillEffect.setBegin();
				SkillEffect.bs.setTurn(heroBs.isTurn());
				
			}
			else if (isEnd&&!SkillEffect.isBegin)
			{
				heroBs.setISFrame(false, 0);
				setWait();
				isEnd = false;
			}
			else if (isEnd)
			{
				if (npc != null)
				for (int i = 0; i < npc.length; i++)
					SkillEffect.Atk(npc[i],this);
				heroBs.setFrame(3);
			}
		}
		else if (action == 7)
		{
			// Running attack: moves forward SPEED_LR each step and hits on frames 3 and 8. At the
			// end the run is cleared fully, including speeds, tap and direction.
			if (heroBs.isLastFrame())
			{
				isRunning = false;

				SPEED_LR=6;
				SPEED_UD=2;
				saveOri=0;
				dir = 0;
				setWait();
			}
			else
			{
				int i = heroBs.getFrame();
				if (i == 3 || i == 8)
				{
					if (i == 3)
						play(9);
				
					if (heroBs.isTurn())
					{
						rectAtk.set(center_x - 183, leg_y - 155, center_x - -158, leg_y - -25);
					}
					else
					{
						rectAtk.set(center_x + -158, leg_y - 155, center_x + 183, leg_y - -25);
					}
					setHeroAtkNpc(false,50,1.2f);
				}
				if (heroBs.isTurn())
					runLR_(-SPEED_LR);
				else
					runLR_(SPEED_LR);
			}
		}
		else if (action == 8)
		{
			if (heroBs.isLastFrame())
			{
				setWait();
			}
			else if (heroBs.getFrame() == 2)
			{
				play(6);
				if (heroBs.isTurn())
				{
					rectAtk.set(center_x - 482, leg_y - 248, center_x - 30, leg_y - 10);
				}
				else
				{
					rectAtk.set(center_x + 30, leg_y - 248, center_x + 482, leg_y - 10);
				}
				setHeroAtkNpc(true,60,0.9f);
			}

		}
		else if (action == 9)
		{
			// Frames 0 and 1 dash 8 × SPEED_LR (48 px walking, 96 running) while hitting. Frames 4
			// to 6 hit with a wider box, and frame 7 moves a further 70 px.
			int t = heroBs.getFrame();
			if (heroBs.isLastFrame())
			{
				setWait();
	
			}
			else if (t < 2)
			{
				if (heroBs.isTurn())
				{
					runLR_(-SPEED_LR * 8);

				}
				else
				{
					runLR_(SPEED_LR * 8);
				}

				if (heroBs.isTurn())
				{
					rectAtk.set(center_x - 50, leg_y - 190, center_x - -100, leg_y - 10);
				}
				else
				{
					rectAtk.set(center_x + -100, leg_y - 190, center_x + 50, leg_y - 10);
				}
				
				setHeroAtkNpc(true,38,1.4f);
				
			}
			else if (t == 7)
			{
				if (heroBs.isTurn())
				{
					runLR_(-70);

				}
				else
				{
					runLR_(70);
				}
			}
			else if (t == 4 || t == 5 || t == 6)
			{
				if (t == 4)
				{
					play(10);

				}
				if (heroBs.isTurn())
				{
					rectAtk.set(center_x - 198, leg_y - 195, center_x - -53, leg_y - -10);
				}
				else
				{
					rectAtk.set(center_x + -53, leg_y - 195, center_x + 198, leg_y - -10);
				}

				setHeroAtkNpc(false,50,0.8f);
			}
		}
		else if (action == 10)

		{
			// Its last frame sets skillDOWN, so a following down tap upgrades it to skillDOWN3.
			if (heroBs.isLastFrame())
			{
				skillDOWN = true;
				runCount = 0;
				setWait();
	
			}
		}
		else if (action == 11)
		{
			if (heroBs.isLastFrame())
			{
				setWait();
				
			}else if (heroBs.getFrame() == 1) {
				play(12);
			}
		}
		else if (action == 12)
		{
			if (heroBs.isLastFrame())
			{
				setWait();			
				
			}else if (heroBs.getFrame() == 2) {
				play(12);
			}
		}
		else if(action==16){
			dealCatch();
		}else if(action==17){
			// On frame 1 the held NPC is thrown toward thOri, or toward the facing side when thOri
			// is 0, for twice a random attack value. A chosen thOri also turns the hero to face
			// that side.
			if(heroBs.isLastFrame()){
				setWait();	
				catchIndex=-1;
			}else if(catchIndex!=-1){
				if(heroBs.isFrame(1)){
					if(npc!=null){
						NpcAction npc2=npc[catchIndex];
						byte dir=3;
						if(thOri==0){
							if(heroBs.isTurn())
								dir=3;
							else dir=4;
						}
						else dir=thOri;
						npc2.throwNpc(dir, -(Utils.getRandom(HeroData.heroAtkMin, HeroData.heroAtkMax) * 2));
					}
					if(thOri!=0){
						heroBs.setTurn(thOri==4?false:true);
						thOri=0;
					}
				}
			}
		}

	}

	private RectF shadow_=new RectF();
	/**
	 * Depth-band test: a full-screen-width strip from leg_y − offsetH to leg_y + offsetH −
	 * shadow_y must overlap the NPC's shadow. E.g. leg_y 300, offsetH 38 and shadow_y 30 give 262
	 * to 308.
	 */
	private boolean dealAtkValid(NpcAction npc1,float offsetH)
	{
		RectF npcShawodF = npc1.getNpcShawodF(true);
		shadow_.set(0, leg_y-offsetH, MyGame.SCREEN_W,leg_y+(offsetH-shadow_y));

		return Utils.isRectF(shadow_, npcShawodF);
	}
	/**
	 * Frame script of action 10. It moves forward on frames 0 to 2 and 32 to 35, swaps sprite
	 * offsets on frames 5, 8, 12, 15, 19, 24 and 31, and hits on the other listed frames with
	 * varying boxes and power.
	 */
	private void dealLight()
	{
		switch (heroBs.getFrame())
		{
		case 0:
			moveIsturn(false);
			setHeroAtkNpc1(false, 50, 0.45f);
			
			break;
		case 1:
			moveIsturn(true);
			
			break;
		case 2:
			moveIsturn(true);
			
			break;
		case 3:
			play(8);
			setHeroAtkNpc1(false,40,0.5f);
			break;
		case 5:
			heroBs.setOffset(HeroHelp.heroA2OffX, HeroHelp.heroA2OffY, HeroHelp.heroA2Off2X);
			break;
		case 7:
			if (heroBs.isTurn())
			{
				rectAtk.set(center_x - 212, leg_y - 150, center_x - 5, leg_y - 11);
			}
			else
			{
				rectAtk.set(center_x + 5, leg_y - 150, center_x + 212, leg_y - 11);
			}
			setHeroAtkNpc1(false,40,0.58f);
			break;
		case 8:
			heroBs.setOffset(HeroHelp.heroA3OffX, HeroHelp.heroA3OffY, HeroHelp.heroA3Off2X);
			play(0);
			break;
		case 11:
			if (heroBs.isTurn())
			{
				rectAtk.set(center_x - 212, leg_y - 150, center_x - 5, leg_y - 11);
			}
			else
			{
				rectAtk.set(center_x + 5, leg_y - 150, center_x + 212, leg_y - 11);
			}
			setHeroAtkNpc1(false,44,0.55f);
			break;
		case 12:
			heroBs.setOffset(HeroHelp.heroA1OffX, HeroHelp.heroA1OffY, HeroHelp.heroA1Off2X);
			play(0);
			break;
		case 14:
			if (heroBs.isTurn())
			{
				rectAtk.set(center_x - 212, leg_y - 150, center_x - 5, leg_y - 11);
			}
			else
			{
				rectAtk.set(center_x + 5, leg_y - 150, center_x + 212, leg_y - 11);
			}
			setHeroAtkNpc1(false,38,0.58f);
			break;
		case 15:
			heroBs.setOffset(HeroHelp.heroA3OffX, HeroHelp.heroA3OffY, HeroHelp.heroA3Off2X);
			play(2);
			break;
		case 16:
			if (heroBs.isTurn())
			{
				rectAtk.set(center_x - 212, leg_y - 150, center_x - 5, leg_y - 11);
			}
			else
			{
				rectAtk.set(center_x + 5, leg_y - 150, center_x + 212, leg_y - 11);
			}
			setHeroAtkNpc1(false,44,0.62f);
			break;
		case 19:
			heroBs.setOffset(HeroHelp.heroADDOffX, HeroHelp.heroADDOffY, HeroHelp.heroADDOff2X);
			play(10);
			break;
		case 20:
			if (heroBs.isTurn())
			{
				rectAtk.set(center_x - 50, leg_y - 190, center_x - -100, leg_y - 10);
			}
			else
			{
				rectAtk.set(center_x + -100, leg_y - 190, center_x + 50, leg_y - 10);
			}
			setHeroAtkNpc1(false,38,0.65f);
			break;
		case 22:
			if (heroBs.isTurn())
			{
				rectAtk.set(center_x - 198, leg_y - 195, center_x - -53, leg_y - -10);
			}
			else
			{
				rectAtk.set(center_x + -53, leg_y - 195, center_x + 198, leg_y - -10);
			}
			setHeroAtkNpc1(false,50,0.7f);
			break;
		case 23:
			if (heroBs.isTurn())
			{
				rectAtk.set(center_x - 198, leg_y - 195, center_x - -53, leg_y - -10);
			}
			else
			{
				rectAtk.set(center_x + -53, leg_y - 195, center_x + 198, leg_y - -10);
			}
			setHeroAtkNpc1(false,50,0.7f);
			break;
		case 24:
			heroBs.setOffset(HeroHelp.heroASOffX, HeroHelp.heroASOffY, HeroHelp.heroASOff2X);
			play(10);
			break;
		case 29:
			if (heroBs.isTurn())
			{
				rectAtk.set(center_x - 212, leg_y - 150, center_x - 5, leg_y - 11);
			}
			else
			{
				rectAtk.set(center_x + 5, leg_y - 150, center_x + 212, leg_y - 11);
			}
			setHeroAtkNpc1(false,44,0.75f);
			break;
		case 31:
			heroBs.setOffset(HeroHelp.heroADDOffX, HeroHelp.heroADDOffY, HeroHelp.heroADDOff2X);
			break;
		case 32:
			moveIsturn(true);
			if (heroBs.isTurn())
			{
				rectAtk.set(center_x - 50, leg_y - 190, center_x - -100, leg_y - 10);
			}
			else
			{
				rectAtk.set(center_x + -100, leg_y - 190, center_x + 50, leg_y - 10);
			}
			setHeroAtkNpc1(true,38,0.8f);
			break;
		case 33:
			moveIsturn(true);
			if (heroBs.isTurn())
			{
				rectAtk.set(center_x - 50, leg_y - 190, center_x - -100, leg_y - 10);
			}
			else
			{
				rectAtk.set(center_x + -100, leg_y - 190, center_x + 50, leg_y - 10);
			}
			setHeroAtkNpc1(true,38,0.8f);
			break;
		case 34:
			moveIsturn(true);
			if (heroBs.isTurn())
			{
				rectAtk.set(center_x - 50, leg_y - 190, center_x - -100, leg_y - 10);
			}
			else
			{
				rectAtk.set(center_x + -100, leg_y - 190, center_x + 50, leg_y - 10);
			}
			setHeroAtkNpc1(true,38,0.8f);
			break;
		case 35:
			moveIsturn(true);
			if (heroBs.isTurn())
			{
				rectAtk.set(center_x - 50, leg_y - 190, center_x - -100, leg_y - 10);
			}
			else
			{
				rectAtk.set(center_x + -100, leg_y - 190, center_x + 50, leg_y - 10);
			}
			setHeroAtkNpc1(true,38,0.8f);
			break;
		case 36:
			if (heroBs.isTurn())
			{
				rectAtk.set(center_x - 198, leg_y - 195, center_x - -53, leg_y - -10);
			}
			else
			{
				rectAtk.set(center_x + -53, leg_y - 195, center_x + 198, leg_y - -10);
			}
			setHeroAtkNpc1(false,50,0.9f);
			play(10);
			break;
		case 37:
			if (heroBs.isTurn())
			{
				rectAtk.set(center_x - 198, leg_y - 195, center_x - -53, leg_y - -10);
			}
			else
			{
				rectAtk.set(center_x + -53, leg_y - 195, center_x + 198, leg_y - -10);
			}
			setHeroAtkNpc1(false,50,0.9f);
			break;
		// Cases 38 and 39 fall through into 40, so they also step forward.
		case 38:
		case 39:
			if (heroBs.isTurn())
			{
				rectAtk.set(center_x - 198, leg_y - 195, center_x - -53, leg_y - -10);
			}
			else
			{
				rectAtk.set(center_x + -53, leg_y - 195, center_x + 198, leg_y - -10);
			}
			setHeroAtkNpc1(false,50,0.9f);
		case 40:
			moveIsturn(false);
			break;
		default:
			break;
		}
		
	}

	/**
	 * Sprite y plus 179 plus the jump offset gives the ground contact point that every depth test
	 * uses.
	 */
	private float getLegY()
	{
		return heroBs.getY() + 179 + getJumpHeight();
	}

	private float getJumpHeight()
	{
		return isJump ? heroBs.getJump(90, !isDown) : 0;
	}

	/**
	 * Sprite x plus 126 gives the horizontal body centre.
	 */
	private float getCenterX()
	{
		return heroBs.getX() + 106+20;
	}

	/**
	 * Must run after NextFrame and before dealMove so the scripts use the current frame's
	 * position.
	 */
	private void getPlace()
	{
		center_x = getCenterX();
		leg_y = getLegY();
	}

	/**
	 * Damage is −(Utils.getRandom(heroAtkMin, heroAtkMax) × power), rolled per NPC, with direction
	 * code 3 when flipped and 4 otherwise. Returns true if any hit NPC's setActionByAtk returned
	 * true.
	 */
	private boolean setHeroAtkNpc(boolean isBomb,float offsetH,float power)
	{
		boolean isDie = false;
		if (npc != null)
		{
			for (int i = 0; i < npc.length; i++)
			{
				NpcAction npc1 = npc[i];
				RectF npcRectF = npc1.getNpcRectF();
				if (dealAtkValid(npc1,offsetH)) {
					if (Utils.isRectF(rectAtk, npcRectF)) {
						if (npc1.setActionByAtk(isBomb,heroBs.isTurn() ? (byte) 3 : 4,
								-(Utils.getRandom(HeroData.heroAtkMin, HeroData.heroAtkMax) * power))) {
							isDie = true;
						}

					}
				}
			}
		}
		return isDie;
	}
	/**
	 * Skill variant that adds 100 before negating: a roll of 50 with power 0.5 deals −(25 + 100) =
	 * −125.
	 */
	private boolean setHeroAtkNpc1(boolean isBomb,float offsetH,float power)
	{
		boolean isDie = false;
		if (npc != null)
		{
			for (int i = 0; i < npc.length; i++)
			{
				NpcAction npc1 = npc[i];
				RectF npcRectF = npc1.getNpcRectF();
				if (dealAtkValid(npc1,offsetH)) {
					if (Utils.isRectF(rectAtk, npcRectF)) {
						if (npc1.setActionByAtk(isBomb,heroBs.isTurn() ? (byte) 3 : 4,
								-(Utils.getRandom(HeroData.heroAtkMin, HeroData.heroAtkMax) * power + 100))) {
							isDie = true;
						}
						

					}
				}
			}

		}
		return isDie;
	}
	/**
	 * Jump-attack variant: ignores results and, while airborne, skips NPCs whose npcName is 2.
	 */
	private void setJumpAtkNpc(boolean isBomb,float offsetH,float power)
	{
		
		if (npc != null)
		{
			for (int i = 0; i < npc.length; i++)
			{
				NpcAction npc1 = npc[i];
				if(dealAtkValid(npc1,offsetH)){
					RectF npcRectF = npc1.getNpcRectF();
					if (!(isJump&&npc1.npcName==2))
					{
						if (Utils.isRectF(rectAtk, npcRectF))
						{
							npc1.setActionByAtk(isBomb,heroBs.isTurn() ? (byte) 3 : 4, -(Utils.getRandom(HeroData.heroAtkMin, HeroData.heroAtkMax) * power));
						}

					}
				}
				
			}
		}
	}

	/**
	 * Returns the shared rectHit, 50 px wide and 154 px tall, standing on leg_y.
	 */
	public RectF getHeroRectF()
	{
		rectHit.set(center_x - 25, leg_y - 154, center_x + 25, leg_y);
		return rectHit;
	}
	/**
	 * Full-width strip shadow_y px tall ending at leg_y, used for depth tests.
	 */
	public RectF getHeroShadow()
	{
		shadow.set(0, leg_y - shadow_y,
				MyGame.SCREEN_W,leg_y );//判定腿的影子
		return shadow;
	}

	/**
	 * Called every tick and does nothing once isFail is set. failState 0 is play, 1 is the death
	 * animation and fade, and 2 reports the loss.
	 */
	@Override
	public void deal()
	{
		if (!isFail)			
			if (failState == 0)
			{
				// Movement and timer logic runs on every fifth call.
				if (++tickCounter == 5)
				{
					tickCounter = 0;
					// 逻辑处理
					dealReRun();
					dealNpcDie();
					dealDouble();// 连击取消
					if (!isJump)
						dealRun();
				}
				// 动画处理
				if (frameTickCounter++ >= (!SkillEffect.isBegin ? heroBs.getSleep() / 10 : 10))
				{
					// Reached when the counter passes sleep/10, or 10 while SkillEffect runs; with
					// sleep 100 the post-increment compare succeeds on the 11th call. Each step
					// advances the frame, plays footsteps, updates the position, runs the scripts
					// and steps the skill effect with the hero.
					frameTickCounter = 0;
					heroBs.NextFrame();
					playMidea();
					getPlace();
					dealMove();
					if (SkillEffect.isBegin)
					{
						SkillEffect.bs.NextFrame();
						int a=SkillEffect.bs.getFrame();
						// Effect sound 14 plays on effect frames 2, 4 and 6.
						if (a != 0 && a % 2 == 0&&a<7)
							setPlayMidea(14);
						SkillEffect.dealEnd();
					}
				}
				pet.deal(this);
				// Death: every death frame is made opaque again, the death animation starts from
				// frame 0, and the state moves to 1.
				if (HeroData.heroHpMin <= 0)// 死亡
				{
					for (int i = 0; i < HeroHelp.heroByAtkPOWN.length; i++)
					{
						HeroHelp.heroByAtkPOWN[i].setAlpha(1.0f);
					}
					setTSSTrue(HeroHelp.heroByAtkPOWN, HeroHelp.AtkBAPTime, HeroHelp.heroBAPOffX, HeroHelp.heroBAPOffY, HeroHelp.heroBAPOff2X);
					failState = 1;
					heroBs.setFrame(0);
				}
			}
			else if (failState == 1)
			{
				if (frameTickCounter++ >= heroBs.getSleep() / 10)
				{
					frameTickCounter = 0;
					if (heroBs.isLastFrame())
					{
						// After the last frame, ten more steps fade the final frame through alpha
						// 0.9, 0.8 … 0.0. Then failTime resets to 10 and state 2 begins.
						if (failTime > 0)
						{
							failTime--;
							HeroHelp.heroByAtkPOWN[HeroHelp.heroByAtkPOWN.length - 1].setAlpha(failTime / 10.0f);

						}
						else
						{
							failTime = 10;
							failState = 2;
						}
					}
					else {
						heroBs.NextFrame();
					}
				}
			}
			else if (failState == 2)
			{
				// Sends message arg1 5 to the activity handler; isFail then stops deal from
				// running again.
				isFail=true;
				Message msg=new Message();
				msg.arg1=5;
				AAndroidLibgdxActivity.hand.sendMessage(msg);
			}

	}
	/**
	 * Lets every non-null NPC check its death against the hero once per logic tick.
	 */
	private void dealNpcDie()
	{
		if (npc != null)
		{
			for (int i = 0; i < npc.length; i++)
			{
				NpcAction npc1 = npc[i];
				if (npc1 != null)
				{
					npc1.dealDieVsHero(this);
				}
			}
		}
	}
	private void dealProp()
	{
		for (int i = 0; i < ps.length; i++) {
			Prop p=ps[i];
			p.deal();
		}
	}
	private void drawProp(Canvas c)
	{
		for (int i = 0; i < ps.length; i++) {
			Prop p=ps[i];
			p.draw(c);
		}
	}
	/**
	 * Skipped while SoundClock.isLock is set; otherwise plays at volume v on both channels,
	 * priority 0, no loop, normal rate. i must be 0 to 15.
	 */
	public static void play(int i)
	{

		if (!SoundClock.isLock)

			music.play(sid[i], v, v, 0, 0, 1);
	}
	public static final void addProp(byte type){
		Prop p=ps[psIndex];
		p.getType();
	}
	/**
	 * Creates the pool once, with up to four simultaneous streams, and loads all 16 sounds; later
	 * calls do nothing.
	 */
	public static void loadingMusic()
	{
		if (music == null)
		{
			music = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			sid[0] = music.load(AAndroidLibgdxActivity.context, R.raw.h1, 1);
			sid[1] = music.load(AAndroidLibgdxActivity.context, R.raw.h2, 1);
			sid[2] = music.load(AAndroidLibgdxActivity.context, R.raw.h3, 1);
			sid[3] = music.load(AAndroidLibgdxActivity.context, R.raw.h4, 1);
			sid[4] = music.load(AAndroidLibgdxActivity.context, R.raw.h5, 1);
			sid[5] = music.load(AAndroidLibgdxActivity.context, R.raw.h6, 1);
			sid[6] = music.load(AAndroidLibgdxActivity.context, R.raw.h7, 1);
			sid[7] = music.load(AAndroidLibgdxActivity.context, R.raw.h8, 1);
			sid[8] = music.load(AAndroidLibgdxActivity.context, R.raw.h9, 1);
			sid[9] = music.load(AAndroidLibgdxActivity.context, R.raw.h10, 1);
			sid[10] = music.load(AAndroidLibgdxActivity.context, R.raw.h11, 1);
			sid[11] = music.load(AAndroidLibgdxActivity.context, R.raw.h12, 1);
			sid[12] = music.load(AAndroidLibgdxActivity.context, R.raw.h13, 1);
			sid[13] = music.load(AAndroidLibgdxActivity.context, R.raw.h14, 1);
			
			sid[14] = music.load(AAndroidLibgdxActivity.context, R.raw.atknpc1, 1);
			sid[15] = music.load(AAndroidLibgdxActivity.context, R.raw.stageoff, 1);
		}
	}

	public static void loadingText()
	{
	
		HeroHelp.loading();
	}
	public boolean isTurn(){
		return heroBs.isTurn();
	}
	int tickCounter = 0, frameTickCounter = 0;
	/**
	 * Static fade counter that runs from 10 down to 0 during failState 1.
	 */
	private static int failTime = 10;
	/**
	 * Every animation, facing and position call goes through this sprite.
	 */
	private BitmapsSprite heroBs;

	
	/**
	 * Advances the combo from none to ATK2 to ATK3, staying at ATK3, and restarts the 20-tick
	 * expiry window each time a hit connects.
	 */
	public void setDou()
	{
		if (!ATK3)
		{
			if (ATK2)
			{
				ATK2 = false;
				ATK3 = true;
			}
			else
				ATK2 = true;
		}
		addDouble=0;
	}

	// ========================react===========================
	
	public BitmapsSprite getSprite()
	{
		return heroBs;
	}

	/**
	 * Enemy blow from npc2; returns true if it landed. Skills, jump attack, the knockdown
	 * animation and the running attack make the hero immune. Airborne, the hero can only be hit
	 * during takeoff (isJumpByAtk) when its raised shadow overlaps, and such a hit always becomes
	 * a knockdown; on the ground the leg strip must overlap.
	 */
	public boolean setActionByAtk(boolean isBOFAtk, NpcAction npc2)
	{
		boolean isSuc = false;
		if (action == 6 || action == 3 || action == 4 || action == 7 || action == 9 || action == 10
				|| action == 12 || action == 5)
			return isSuc;
		if (isJump)
		{
			
			if (isJumpByAtk)
			{
				shadow.set(0, leg_y - 20-getJumpHeight(),
						MyGame.SCREEN_W, leg_y);
				if (Utils.isRectF(shadow, npc2.getNpcShawodF(true)))
				{
			
					// Cancels the jump and resets the sprite's vertical move, using the −90
					// variant if it was already falling.
					isJump = false;
					isBOFAtk = true;
					if(isDown)heroBs.setBitmap_moveReplace(-90);
					else heroBs.setBitmap_moveReplace();
					isDown = false;
					isJumpAtkTrue = false;
					jumpMoveHeight = 0;
					heroBs.setISFrame(false, -1);
				}
				else
					return isSuc;
			}
			else
				return isSuc;
		}
		else {
			shadow.set(0, leg_y - shadow_y,
					MyGame.SCREEN_W, leg_y );//判定腿的影子
			if (Utils.isRectF(shadow, npc2.getNpcShawodF(false)))
			{
				
			}else return isSuc;
		}
		// rs = def − attack, capped at 0, and HP changes by −attack/4 + rs with integer division.
		// E.g. attack 40 and def 10 give rs −30 and a change of −10 − 30 = −40; with def 50, rs is
		// 0 and only −10 applies.
		int rs = 0;
		if (isBOFAtk)
		{

			rs = -npc2.grade.ATK_Bom + HeroData.def;
			if (rs >= 0)
				rs = 0;
			action = 12;
			HeroData.chageHp(-npc2.grade.ATK_Bom / 4 + rs);
			setTSSTrue(HeroHelp.heroByAtkPOWN, HeroHelp.AtkBAPTime, HeroHelp.heroBAPOffX, HeroHelp.heroBAPOffY, HeroHelp.heroBAPOff2X);

		}
		else
		{
			rs = -npc2.grade.ATK + HeroData.def;
			if (rs >= 0)
				rs = 0;
			HeroData.chageHp(-npc2.grade.ATK / 4 + rs);
			// If the normal hit empties HP, the hero switches to the knockdown animation and takes
			// a further deduction based on ATK_Bom.
			if (HeroData.heroHpMin <= 0)
			{
				action = 12;
				HeroData.chageHp(-npc2.grade.ATK_Bom / 4 + rs);
				setTSSTrue(HeroHelp.heroByAtkPOWN, HeroHelp.AtkBAPTime, HeroHelp.heroBAPOffX, HeroHelp.heroBAPOffY, HeroHelp.heroBAPOff2X);
			}
			else
			{
				action=11;
				if(!setTSSTrue(HeroHelp.heroByAtkLow, HeroHelp.AtkBALTime, HeroHelp.heroBALOffX, HeroHelp.heroBALOffY, HeroHelp.heroBALOff2X))
					heroBs.setFrame(0);
			}
		}
		// Any landed hit stops running and releases a grabbed NPC.
		cleanRun();
		if(catchIndex!=-1){
			if (npc != null)
			{
				npc[catchIndex].clearSingular();
				
			}
			catchIndex = -1;
		}
		isSuc = true;
		return isSuc;
	}
	/**
	 * Shows the death frames with the last one at alpha 1 − failTime/10, or fully transparent once
	 * the loss is final.
	 */
	public void setDie()
	{
		if (isFail)
		{
			HeroHelp.heroByAtkPOWN[HeroHelp.heroByAtkPOWN.length - 1].setAlpha(0.0f);
			heroBs.setSequence(HeroHelp.heroByAtkPOWN);
		}
		else
		{
			HeroHelp.heroByAtkPOWN[HeroHelp.heroByAtkPOWN.length - 1].setAlpha(1.0f - failTime / 10.0f);
			heroBs.setSequence(HeroHelp.heroByAtkPOWN);
		}
	}

	
	/**
	 * Resets pass and fail state and the hero data for a new level.
	 */
	public void setAllData()
	{
		isPass = false;
		failState = 0;
		isFail = false;
		setWait();
		HeroData.dealData();
		HeroData.ariHeroData();
	}

	/**
	 * Runs once per pass: cancels jump and run and plays the level-up animation facing right.
	 * action is left as it was.
	 */
	public void setPass()
	{
		
		if(!isPass){
			isPass = true;
			isJump = false;
			isDown = false;
			jumpMoveHeight = 0;
			isJumpByAtk = false;
			isJumpAtkTrue = false;
			heroBs.setISFrame(false, 0);
			heroBs.cleanBitmapMove();
			cleanRun();
			setTSSTrue(HeroHelp.heroUp, HeroHelp.AtkUpTime, HeroHelp.heroAUUOffX, HeroHelp.heroAUUOffY, HeroHelp.heroAUUOff2X);
			heroBs.setTurn(false);
			HeroData.chagePps(1);
		}
	}
	/**
	 * action 20 locks input: omnibearing returns at once and setAction refuses everything until
	 * canleStory resets it.
	 */
	public void setStory()
	{
		isJump = false;
		isDown = false;
		jumpMoveHeight = 0;
		isJumpByAtk = false;
		isJumpAtkTrue = false;
		heroBs.setISFrame(false, 0);
		heroBs.cleanBitmapMove();
		cleanRun();
		heroBs.setPosition(0, 200);
		setTSSTrue(HeroHelp.heroHorder, HeroHelp.horderTime, HeroHelp.heroHOffX, HeroHelp.heroHOffY, 0);
		action = 20;
		heroBs.setTurn(false);
	}
	
	public void cleanText()
	{
		HeroHelp.cleanText();
	}
	/**
	 * Returns to idle (action 0) when no direction is held, otherwise to walking (15); every
	 * attack ends here.
	 */
	public void setWait()
	{
		if (dir == 0)
		{
			setTSSTrue(HeroHelp.heroHorder, HeroHelp.horderTime, HeroHelp.heroHOffX, HeroHelp.heroHOffY, 0);
			action=0;
		}
		else 
		{
			setTSSTrue(HeroHelp.heroGo, HeroHelp.goTime, HeroHelp.heroGOffX, HeroHelp.heroGOffY, HeroHelp.heroGOff2X);
			action=15;
		}
	}
	public void setPosition(float x, float y)
	{
		heroBs.setPosition(x, y);
	}

	/**
	 * Places the hero at (0, 200) and clears all action state.
	 */
	public void setInit()
	{
		heroBs.setPosition(0, 200);
		clean();
	}
	/**
	 * Props are advanced here, not in deal.
	 */
	public void dealUnPause()
	{
		dealProp();
		
	}

	/**
	 * Keeps the array reference and shares it with the prop; catchIndex stays an index into
	 * whichever array is set.
	 */
	public void setNpc(NpcAction[] npcs)
	{
		npc = npcs;
		ps[0].setNpc(npcs);
	}
	/**
	 * Static. For petNum 1 to 4 it marks that pet as owned and gives it its sprite; any other
	 * value leaves the pet without a sprite. Hero data is refreshed afterwards.
	 */
	public static void initData()
	{
	
		switch (MyScene.data.petNum)
		{
		case 1:
			MyScene.data.pet1=true;
			pet.setSprite(MyScreen.pet1, 1);
			break;
		case 2:
			MyScene.data.pet2=true;
			pet.setSprite(MyScreen.pet2, 2);
			break;
		case 3:
			MyScene.data.pet3=true;
			pet.setSprite(MyScreen.pet3, 3);
			break;
		case 4:
			MyScene.data.pet4=true;
			pet.setSprite(MyScreen.pet4, 4);
			break;
		case 0:
			
		default:
			pet.setSprite(null, -1);
			break;
		}
		HeroData.ariHeroData();
	}

	public void setGameInit()
	{
		setInit();
	
	}
	/**
	 * Leaves the story lock unless the level is already passed; clean finishes with the idle,
	 * right-facing state.
	 */
	public void canleStory()
	{
		if(!isPass){
			dir = 0;
			action=0;
			setWait();		
			heroBs.setTurn(false);
			clean();
		}
	
	}
	/**
	 * The death fade changes the last death frame's alpha, so opacity is restored first; while HP
	 * ≤ 0 the last frame is skipped so the fade stays visible. The hero is drawn first, then the
	 * weapon overlay, skill effect, props and pet on top.
	 */
	@Override
	public void draw(Canvas c)
	{
		
		if (HeroData.heroHpMin<= 0) {
			for (int i = 0; i < HeroHelp.heroByAtkPOWN.length-1; i++) {
				HeroHelp.heroByAtkPOWN[i].setAlpha(1.0f);
			}
		} else {
			if (action == 12) {
				for (int i = 0; i < HeroHelp.heroByAtkPOWN.length; i++) {
					HeroHelp.heroByAtkPOWN[i].setAlpha(1.0f);
				}
			}
			if (action == 11) {
				for (int i = 0; i < HeroHelp.heroByAtkLow.length; i++) {
					HeroHelp.heroByAtkLow[i].setAlpha(1.0f);
				}
			}
		}
		heroBs.paint(c);
		
		TextTureSp.setAtA(MyScene.data.isWeap(), heroBs.getT());
		SkillEffect.draw(c);
		drawProp(c);
		pet.draw(c);
	}
	
	
	/**
	 * Full-screen 800×480 overlay on frames 1 and 2 of actions 4, 9 and 10.
	 */
	void drawLight(Canvas c)
	{
		if (action == 10||action==9||action==4)
			drawLight1(c);
	}
	void drawLightU(Canvas c)
	{
		if(action == 10){
			drawLight1U(c);
		}
		drawUDD(c);
	}
	/**
	 * On frames 1 and 2, draws light texture 1 mirrored to the facing side and texture 2 or 3 at
	 * getPlaceL.
	 */
	private void drawUDD(Canvas c)
	{
		if(action == 9||action==4||action == 10)
			switch (heroBs.getFrame())
			{
			case 1:
				if (heroBs.isTurn())
				{
					HeroHelp.heroAtkLightHorder[1].flip();
					// When flipped, the texture is shifted right by its own width so the mirrored
					// image covers the same area.
					HeroHelp.heroAtkLightHorder[1].drawTexture(c, (heroBs.isTurn() ? getPlaceLL(false) : getPlaceLL(true)) + HeroHelp.heroAtkLightHorder[1].getWH(true), 0);
				}
				else
				{
					HeroHelp.heroAtkLightHorder[1].flip_();
					HeroHelp.heroAtkLightHorder[1].drawTexture(c, heroBs.isTurn() ? getPlaceLL(false) : getPlaceLL(true), 0);					
				}
				HeroHelp.heroAtkLightHorder[1].replace();
				HeroHelp.heroAtkLightHorder[2].replace();
				HeroHelp.heroAtkLightHorder[2].drawTexture(c, getPlaceL(true), getPlaceL(false));
				break;
			case 2:
				if (heroBs.isTurn())
				{
					HeroHelp.heroAtkLightHorder[1].flip();
					HeroHelp.heroAtkLightHorder[1].drawTexture(c, (heroBs.isTurn() ? getPlaceLL(false) : getPlaceLL(true)) + HeroHelp.heroAtkLightHorder[1].getWH(true), 0);
				}
				else
				{
					HeroHelp.heroAtkLightHorder[1].flip_();
					HeroHelp.heroAtkLightHorder[1].drawTexture(c, heroBs.isTurn() ? getPlaceLL(false) : getPlaceLL(true), 0);					
				}
				HeroHelp.heroAtkLightHorder[1].replace();
				HeroHelp.heroAtkLightHorder[3].replace();
				HeroHelp.heroAtkLightHorder[3].drawTexture(c, getPlaceL(true), getPlaceL(false));
				break;
			}
	}
	/**
	 * Offsets x − 241 and y − 344 from the sprite origin.
	 */
	private float getPlaceLLL(boolean isX)
	{
		return isX ? heroBs.getX() + 106 - 347 : heroBs.getY() + 179 + -523;
	}

	/**
	 * Both results come from x: −241 for true and −139 for false; the flipped branches use the
	 * false one.
	 */
	private float getPlaceLL(boolean isX)
	{
		return isX ? heroBs.getX() + 106 - 347 : heroBs.getX() + 106 - 245;
	}

	/**
	 * Offsets x − 58 and y − 86 from the sprite origin.
	 */
	private float getPlaceL(boolean isX)
	{
		return isX ? heroBs.getX() + 106-164 : heroBs.getY() + 179 + -265;
	}

	private void drawLight1(Canvas c)
	{
		switch (heroBs.getFrame())
		{
		case 1:
			HeroHelp.heroAtkLightHorder[0].drawTexture(c, 0, 0,800,480);
			break;
		case 2:
			HeroHelp.heroAtkLightHorder[0].drawTexture(c, 0, 0,800,480);
			break;
		}
	}
	
	/**
	 * Frame script of the action 10 overlay. heroLight textures appear on frames 6 to 27, mirrored
	 * and shifted by twice their width when flipped, with texture 3 drawn near the hero or
	 * stretched over the 800×480 screen on some frames.
	 */
	private void drawLight1U(Canvas c)
	{
		switch (heroBs.getFrame())
		{
		case 1:
			if(heroBs.isTurn()){
				HeroHelp.heroAtkLightHorder[1].flip();
				HeroHelp.heroAtkLightHorder[1].drawTexture(c, (heroBs.isTurn() ? getPlaceLL(false) : getPlaceLL(true)) + HeroHelp.heroAtkLightHorder[1].getWH(true), 0);
			}
			else
			{
				HeroHelp.heroAtkLightHorder[1].flip_();
				HeroHelp.heroAtkLightHorder[1].drawTexture(c, heroBs.isTurn() ? getPlaceLL(false) : getPlaceLL(true), 0);					
			}
			HeroHelp.heroAtkLightHorder[1].replace();
			HeroHelp.heroAtkLightHorder[2].replace();
			HeroHelp.heroAtkLightHorder[2].drawTexture(c, getPlaceL(true), getPlaceL(false));
			break;
		case 2:
			if(heroBs.isTurn()){
				HeroHelp.heroAtkLightHorder[1].flip();
				HeroHelp.heroAtkLightHorder[1].drawTexture(c, (heroBs.isTurn() ? getPlaceLL(false) : getPlaceLL(true)) + HeroHelp.heroAtkLightHorder[1].getWH(true), 0);
			}
			else
			{
				HeroHelp.heroAtkLightHorder[1].flip_();
				HeroHelp.heroAtkLightHorder[1].drawTexture(c, heroBs.isTurn() ? getPlaceLL(false) : getPlaceLL(true), 0);					
			}
			HeroHelp.heroAtkLightHorder[1].replace();
			HeroHelp.heroAtkLightHorder[3].replace();
			HeroHelp.heroAtkLightHorder[3].drawTexture(c, getPlaceL(true), getPlaceL(false));
			break;
		case 3:
			HeroHelp.heroAtkLightHorder[3].replace();
			HeroHelp.heroAtkLightHorder[3].drawTexture(c, getPlaceL(true), getPlaceL(false));
			break;
		case 4:
			HeroHelp.heroAtkLightHorder[3].replace();
			HeroHelp.heroAtkLightHorder[3].drawTexture(c, getPlaceL(true), getPlaceL(false));
			break;
		case 6:
			if (heroBs.isTurn())
			{
				HeroHelp.heroLight[0].flip();
				HeroHelp.heroLight[0].drawTexture(c, getPlaceLLL(true)+HeroHelp.heroLight[0].getWH(true)*2, getPlaceLLL(false));
			}
			else
			{
				HeroHelp.heroLight[0].flip_();
				HeroHelp.heroLight[0].drawTexture(c, getPlaceLLL(true), getPlaceLLL(false));					
			}
			HeroHelp.heroAtkLightHorder[3].replace();
			HeroHelp.heroAtkLightHorder[3].drawTexture(c, getPlaceL(true), getPlaceL(false));
			break;
		case 7:
			if (heroBs.isTurn())
			{
				HeroHelp.heroLight[1].flip();
				HeroHelp.heroLight[1].drawTexture(c, getPlaceLLL(true)+HeroHelp.heroLight[1].getWH(true)*2, getPlaceLLL(false));
			}
			else
			{
				HeroHelp.heroLight[1].flip_();
				HeroHelp.heroLight[1].drawTexture(c, getPlaceLLL(true), getPlaceLLL(false));					
			}
			HeroHelp.heroAtkLightHorder[3].replace();
			HeroHelp.heroAtkLightHorder[3].drawTexture(c, 0, 0,800,480);
			break;
		case 9:
			if (heroBs.isTurn())
			{
				HeroHelp.heroLight[2].flip();
				HeroHelp.heroLight[2].drawTexture(c, getPlaceLLL(true)+HeroHelp.heroLight[2].getWH(true)*2, getPlaceLLL(false));
			}
			else
			{
				HeroHelp.heroLight[2].flip_();
				HeroHelp.heroLight[2].drawTexture(c, getPlaceLLL(true), getPlaceLLL(false));					
			}
			HeroHelp.heroAtkLightHorder[3].replace();
			HeroHelp.heroAtkLightHorder[3].drawTexture(c, getPlaceL(true), getPlaceL(false));
			break;
		case 10:
			if (heroBs.isTurn())
			{
				HeroHelp.heroLight[3].flip();
				HeroHelp.heroLight[3].drawTexture(c, getPlaceLLL(true)+HeroHelp.heroLight[3].getWH(true)*2, getPlaceLLL(false));
			}
			else
			{
				HeroHelp.heroLight[3].flip_();
				HeroHelp.heroLight[3].drawTexture(c, getPlaceLLL(true), getPlaceLLL(false));					
			}
			HeroHelp.heroAtkLightHorder[3].replace();
			HeroHelp.heroAtkLightHorder[3].drawTexture(c, 0, 0,800,480);
			break;
		case 13:
			if (heroBs.isTurn())
			{
				HeroHelp.heroLight[4].flip();
				HeroHelp.heroLight[4].drawTexture(c, getPlaceLLL(true)+HeroHelp.heroLight[4].getWH(true)*2, getPlaceLLL(false));
			}
			else
			{
				HeroHelp.heroLight[4].flip_();
				HeroHelp.heroLight[4].drawTexture(c, getPlaceLLL(true), getPlaceLLL(false));					
			}
			break;
		case 14:
			if (heroBs.isTurn())
			{
				HeroHelp.heroLight[5].flip();
				HeroHelp.heroLight[5].drawTexture(c, getPlaceLLL(true)+HeroHelp.heroLight[5].getWH(true)*2, getPlaceLLL(false));
			}
			else
			{
				HeroHelp.heroLight[5].flip_();
				HeroHelp.heroLight[5].drawTexture(c, getPlaceLLL(true), getPlaceLLL(false));					
			}
			HeroHelp.heroAtkLightHorder[3].replace();
			HeroHelp.heroAtkLightHorder[3].drawTexture(c, getPlaceL(true), getPlaceL(false));
			break;
		case 15:
			if (heroBs.isTurn())
			{
				HeroHelp.heroLight[6].flip();
				HeroHelp.heroLight[6].drawTexture(c, getPlaceLLL(true)+HeroHelp.heroLight[6].getWH(true)*2, getPlaceLLL(false));
			}
			else
			{
				HeroHelp.heroLight[6].flip_();
				HeroHelp.heroLight[6].drawTexture(c, getPlaceLLL(true), getPlaceLLL(false));					
			}
			HeroHelp.heroAtkLightHorder[3].replace();
			HeroHelp.heroAtkLightHorder[3].drawTexture(c, 0, 0,800,480);
			break;
		case 17:
			if (heroBs.isTurn())
			{
				HeroHelp.heroLight[7].flip();
				HeroHelp.heroLight[7].drawTexture(c, getPlaceLLL(true)+HeroHelp.heroLight[7].getWH(true)*2, getPlaceLLL(false));
			}
			else
			{
				HeroHelp.heroLight[7].flip_();
				HeroHelp.heroLight[7].drawTexture(c, getPlaceLLL(true), getPlaceLLL(false));					
			}
			break;
		case 18:
			if (heroBs.isTurn())
			{
				HeroHelp.heroLight[8].flip();
				HeroHelp.heroLight[8].drawTexture(c, getPlaceLLL(true)+HeroHelp.heroLight[8].getWH(true)*2, getPlaceLLL(false));
			}
			else
			{
				HeroHelp.heroLight[8].flip_();
				HeroHelp.heroLight[8].drawTexture(c, getPlaceLLL(true), getPlaceLLL(false));					
			}
			HeroHelp.heroAtkLightHorder[3].replace();
			HeroHelp.heroAtkLightHorder[3].drawTexture(c, getPlaceL(true), getPlaceL(false));
			break;
		case 19:
			if (heroBs.isTurn())
			{
				HeroHelp.heroLight[9].flip();
				HeroHelp.heroLight[9].drawTexture(c,getPlaceLLL(true)+HeroHelp.heroLight[9].getWH(true)*2, getPlaceLLL(false));
			}
			else
			{
				HeroHelp.heroLight[9].flip_();
				HeroHelp.heroLight[9].drawTexture(c, getPlaceLLL(true), getPlaceLLL(false));					
			}
			HeroHelp.heroAtkLightHorder[3].replace();
			HeroHelp.heroAtkLightHorder[3].drawTexture(c, 0, 0,800,480);
			break;
		case 21:
			if (heroBs.isTurn())
			{
				HeroHelp.heroLight[8].flip();
				HeroHelp.heroLight[8].drawTexture(c, getPlaceLLL(true)+HeroHelp.heroLight[8].getWH(true)*2, getPlaceLLL(false));
			}
			else
			{
				HeroHelp.heroLight[8].flip_();
				HeroHelp.heroLight[8].drawTexture(c, getPlaceLLL(true), getPlaceLLL(false));					
			}
			break;
		case 22:
			if (heroBs.isTurn())
			{
				HeroHelp.heroLight[9].flip();
				HeroHelp.heroLight[9].drawTexture(c,getPlaceLLL(true)+HeroHelp.heroLight[9].getWH(true)*2, getPlaceLLL(false));
			}
			else
			{
				HeroHelp.heroLight[9].flip_();
				HeroHelp.heroLight[9].drawTexture(c, getPlaceLLL(true), getPlaceLLL(false));					
			}
			HeroHelp.heroAtkLightHorder[3].replace();
			HeroHelp.heroAtkLightHorder[3].drawTexture(c, getPlaceL(true), getPlaceL(false));
			break;
		case 23:
			if (heroBs.isTurn())
			{
				HeroHelp.heroLight[10].flip();
				HeroHelp.heroLight[10].drawTexture(c,getPlaceLLL(true)+HeroHelp.heroLight[10].getWH(true)*2, getPlaceLLL(false));
			}
			else
			{
				HeroHelp.heroLight[10].flip_();
				HeroHelp.heroLight[10].drawTexture(c, getPlaceLLL(true), getPlaceLLL(false));					
			}
			HeroHelp.heroAtkLightHorder[3].replace();
			HeroHelp.heroAtkLightHorder[3].drawTexture(c, 0, 0,800,480);
			break;
		case 25:
			if (heroBs.isTurn())
			{
				HeroHelp.heroLight[9].flip();
				HeroHelp.heroLight[9].drawTexture(c,getPlaceLLL(true)+HeroHelp.heroLight[9].getWH(true)*2, getPlaceLLL(false));
			}
			else
			{
				HeroHelp.heroLight[9].flip_();
				HeroHelp.heroLight[9].drawTexture(c, getPlaceLLL(true), getPlaceLLL(false));					
			}
			break;
		case 26:
			if (heroBs.isTurn())
			{
				HeroHelp.heroLight[10].flip();
				HeroHelp.heroLight[10].drawTexture(c,getPlaceLLL(true)+HeroHelp.heroLight[10].getWH(true)*2, getPlaceLLL(false));
			}
			else
			{
				HeroHelp.heroLight[10].flip_();
				HeroHelp.heroLight[10].drawTexture(c, getPlaceLLL(true), getPlaceLLL(false));					
			}
			HeroHelp.heroAtkLightHorder[3].replace();
			HeroHelp.heroAtkLightHorder[3].drawTexture(c, getPlaceL(true), getPlaceL(false));
			break;
		case 27:
			if (heroBs.isTurn())
			{
				HeroHelp.heroLight[11].flip();
				HeroHelp.heroLight[11].drawTexture(c,getPlaceLLL(true)+HeroHelp.heroLight[11].getWH(true)*2, getPlaceLLL(false));
			}
			else
			{
				HeroHelp.heroLight[11].flip_();
				HeroHelp.heroLight[11].drawTexture(c, getPlaceLLL(true), getPlaceLLL(false));					
			}
			HeroHelp.heroAtkLightHorder[3].replace();
			HeroHelp.heroAtkLightHorder[3].drawTexture(c, 0, 0,800,480);
			break;
		}
	}
	public void setPlayMidea(int id)
	{
		play(id);
	}

	/**
	 * Fails while airborne or during a locked action; otherwise starts the throw animation and
	 * launches prop 0.
	 */
	public boolean throwProp()
	{
		return setAction((byte) 17);
	}

}
