/*
 * Runs a boss enemy on top of Npc5 in three stages: a scripted entrance, a fight loop, and a death
 * or retreat animation. In the fight loop it waits, walks toward the hero in eight directions,
 * sidesteps, and uses a melee strike or a second attack. deal() is the per-tick entry, and its
 * body runs only once every `speed` calls. The walking state is shared by Run, heroVsNpc, setOri
 * and move3 through Move, isMove3 and isHit. Incoming hits arrive through setActionByAtk, which
 * picks DIE or BYATK and restarts the wait counters.
 */
package xixi.avg.npc;

import android.graphics.RectF;

import xixi.avg.HeroPlayer;
import xixi.avg.MyScreen;
import xixi.avg.data.HeroData;
import xixi.utlis.Utils;

import yc.hdsszj.app.yd.MyScene;

public class Boss1 extends Npc5
{
	int npcSX=-182, npcSY=114, npcSX2=-80;
	/**
	 * Walk-step state: setOri and move3 reset it to 0, Run sets 1 once a step is issued, and
	 * heroVsNpc sets 2 when that step's animation ends. Run issues no new step while it is 1 or 2.
	 */
	private byte Move;
	/**
	 * Per-step displacement used by move2; speedX starts at spX.
	 */
	private float spX = 80F, spY = 20;
	/**
	 * Entrance phase: counts 0 to 5, then takes the values -1, -2 and -3.
	 */
	private int waitshow;
	private byte runCount;
	private boolean isMoveShow;
	/**
	 * palcex and palcey are the horizontal and vertical gaps beyond which dealHitHeroS walks
	 * diagonally; palcey2 is the vertical jitter in move3.
	 */
	private int palcex = 120;
	private int palcey = 60, palcey2 = 30;
	private byte move3;
	private boolean isHit;
	boolean isMove3;
	private boolean isATkEnd;
	private boolean isRun;

	public void setRun()
	{
		isRun = true;
		setMessage(-76, 123, -187, NpcData.boss1Go);
	}
	
	public Boss1(HeroPlayer hero, byte b)
	{
		super(hero, false, b);
		this.oddOnAtkMiss = 55;
		this.atk2 = NpcData.boss1Atk2;
		BACKATKMAX = 1;
		SKILL1 = true;
		SKILL4 = true;
		speedX = spX;
		// speedY is scaled by 480/800, so 80 gives 48.
		speedY = 480F * speedX / 800F;
		invi = 4;
		speed = 10;
		shadow_y = 30;
		shadow_y2 = 10;
		catchw = 0;
		npcBs.setISFrame(false, 0);
		npcBs.setTurn(true);
		this.throwY_ = 0;
		setOf();
		WAITMAX = 20;
		WAITMIN = 5;
		setAtkFram(4);
		// Later calls override these settings: setOf runs again, and setAtkFram(true) replaces
		// false.
		setAtkFram(false);
		sib.setSpeed(5, 12);
		sib.setChageSp(0.5f, 5);
		init();
		setOri(LEFT, true);
		setAtkFram2(5, 6);
		setAtkFram2(true, true);
		setAtkFram(4);
		setAtkFram(true);
		SKILL5 = true;
		byatkOddS = 30;
		this.accOdds = -1;
		SKILL3 = true;
		setOf();
		npcBs.setPosition(600,200);
		initSound();
		this.ATKMIN = 1;
		this.ATKMAX = 4;
		this.atk = Utils.getRandom(ATKMIN, ATKMAX);
	}
	
	/**
	 * Turns the current Orientation into one setMove step; an orientation outside the eight cases
	 * produces no move.
	 */
	private void move2()
	{
		switch (Orientation)
		{
		case UP:
			setMove(0, -spY);
			break;
		case DOWN:
			setMove(0, spY);
			break;
		case LEFT:
			setMove(-spX, 0);
			break;
		case RIGHT:
			setMove(spX, 0);
			break;
		case LEFTTOP:
			setMove(-spX, -spY);
			break;
		case RIGHTTOP:
			setMove(spX, -spY);
			break;
		case LEFTDOWN:
			setMove(-spX, spY);
			break;
		case RIGHTDOWN:
			setMove(spX, spY);
			break;
		default:
			break;
		}

	}

	/**
	 * Sidestep: x is 60 to 120 (palcex>>1 to palcex), and y is the vertical gap to the hero plus
	 * jitter of ±30. When getRandom(40) is true it steps away from the hero; otherwise it steps
	 * toward the hero and starts the two-step isMove3 sequence.
	 */
	private void move3()
	{
		float hen = hero.leg_y, nhen = leg_y, hx = hero.center_x, nx = hitIsAtk.centerX();
		float x = 0, y, ty = hen - nhen;
		if (Utils.getRandom(40))
		{
			if (hx > nx)
			{
				x = -Utils.getRandom(palcex >> 1, palcex);
				y = Utils.getRandom(-palcey2, palcey2) + ty;
			}
			else
			{
				x = Utils.getRandom(palcex >> 1, palcex);
				y = Utils.getRandom(-palcey2, palcey2) + ty;
			}
			setMove(x, y);
		}
		else
		{
			Move = 0;
			isMove3 = true;
			if (hx > nx)
			{
				x = Utils.getRandom(palcex >> 1, palcex);
				y = Utils.getRandom(-palcey2, palcey2) + ty;
			}
			else
			{
				x = -Utils.getRandom(palcex >> 1, palcex);
				y = Utils.getRandom(-palcey2, palcey2) + ty;
			}
			setMove(x, y);
		}
	}

	protected void Run(float nx, float ny)
	{
		// isHit is set by npcAndHero, so a close-range miss is answered with a sidestep first.
		if (isHit)
		{
			isHit = false;
			move3();
		}
		if (Move == 1 || Move == 2 || action == BYATK || action == ATK)
			return;
		// If a sidestep sequence is running, dealMove3 counts this step; otherwise Move=1 marks
		// the step as issued.
		move2();
		if (isMove3)
		{
			dealMove3();
		}
		else
		{
			Move = 1;
		}

	}

	public void deal()
	{
		if (isPlay)
			return;
		if (isStoryShow)
		{
			super.deal();
			return;
		}
		// With speed=10, the rest of the body runs on every tenth call.
		if (++i != speed)
			return;
		else
			i = 0;
		if (isMoveShow == false)
		{
			npcBs.NextFrame();
			// Waits for the last frame, calls setWait, and then counts runCount to 5 before
			// handing control back to MyScreen.
			if (waitshow == -3)// 结束显示
			{
				if (runCount == 0)
				{
					if (npcBs.isLastFrame())
					{
						setWait();
						runCount = 1;
					}
				}
				else
				{
					runCount++;
					if (runCount == 5)
					{
						isMoveShow = true;
						waitshow = 0;
						runCount = 0;
						MyScreen.isUpEnd = true;
						MyScreen.se.setPlayState((byte)2);
					}
				}
			}
			else if (waitshow == -2)// 显示移动
			{
				// On each pass that shows frame 2, the boss moves 60px left, three times in all
				// (180px), and then enters phase -3.
				if (npcBs.isFrame(2))
				{
					if (++runCount <= 3)
					{
						npcBs.move(-60, 0);
						if (runCount == 3)
						{
							runCount = 0;
							waitshow = -3;
						}
					}
				}
			}
			else if (waitshow == -1)
			{
				setMessage(npcGX, npcGY, npcGX2, npcGo);
				waitshow = -2;

			}
			else if (waitshow++ == 5)
			// 等待一定
			{
				waitshow = -1;
			}
		}
		// Set by dealDie. After setRun, isDie is set once the walk animation reaches its last
		// frame.
		if (isATkEnd)
		{
			if (isRun)
			{
				if (npcBs.isLastFrame())
				{
					isDie = true;
				}
				else
				{
					npcBs.NextFrame();
				}
			}
			else
			{
				npcBs.NextFrame();
			}
		}


	}

	void dealAtk()
	{
		if (SKILL2)
		{
			atk2();
		}
		else
		{
			// frame lists the animation frames on which damage is tested; framBom gives the hit
			// strength of each.
			if (frameIndex >= frame.length)
				frameIndex = 0;
			if (npcBs.isFrame(frame[frameIndex]))
			{
			    playSound(1);
				if (frameIndex < frame.length - 1)
					frameIndex++;
				else
					frameIndex = 0;
				RectF hf = hero.getHeroRectF();
				// type flips what isTurn means. Facing forward, the box runs from center_x-20 to
				// center_x+248 and from leg_y-148 to leg_y+60.
				if (this.type ? !npcBs.isTurn() : npcBs.isTurn())
				{
					atkR.set(center_x + ATKX, leg_y - ATKY2, center_x
							+ ATKX2, leg_y - ATKY);
					if (Utils.isRectF(atkR, hf))
					{
						if (hero.setActionByAtk(framBom[frameIndex], this))
							isAtkTure = true;
					}
				}
				else
				{
					atkR.set(center_x - ATKX2, leg_y - ATKY2, center_x
							- ATKX, leg_y - ATKY);
					if (Utils.isRectF(atkR, hf))
					{
						if (hero.setActionByAtk(framBom[frameIndex], this))
							isAtkTure = true;
					}
				}

			}
		}
		if (npcBs.isLastFrame())
		{
			atkOnCount++;
			frameIndex = 0;
			atkOnCount = 0;
			atkOn++;
			// atkOn cycles up to ATKONMAX; once it is passed, a new limit is drawn from 1 to 2 and
			// atkOn restarts at 1.
			if (atkOn > ATKONMAX)
			{
				ATKONMAX = Utils.getRandom(1,2);
				atkOn = 1;
			}
			setWait();
		}
	}

	void dealByAtk1()
	{
		if (npcBs.isLastFrame())
		{
			waitCount = 0;
			Wait = 20;
			// After a knockdown the boss counterattacks at once and clears invic; otherwise it
			// tries dealByAtk and falls back to waiting.
			if (isBom)
			{
				backAtkC = 0;
				setAtk1();
				this.invic = 0;
			}
			else
			{
				if (!dealByAtk())
				{
					setWait();
				}
			}
			isBom = false;
		}
	}

	void dealDie()
	{
		setOri(LEFT, true);
		MyScreen.isStory=1;
		MyScreen.se.setPlayState((byte)3);
		npcBs.setPosition(600, 200);
		isATkEnd = true;
		isStoryShow = false;
		setNpcDie();
		// Reward grows with pass: at pass 3 it adds 600.
		MyScene.data.moods += 200 * MyScene.data.pass;
		HeroData.chageMp(5);
		setMessage(10, -56, -5, npcDie);
	}

	/**
	 * Only positions atkR for the second attack, using the LATK2 offsets.
	 */
	void dealHitAtk2(boolean d)
	{
		if (this.type ? !npcBs.isTurn() : npcBs.isTurn())

		{
			atkR.set(center_x + LATK2X, leg_y - LATK2Y2, center_x
					+ LATK2X2, leg_y - LATK2Y);
		}
		else
		{
			atkR.set(center_x - LATK2X2, leg_y - LATK2Y2, center_x
					- LATK2X, leg_y - LATK2Y);
		}
	}

	/**
	 * The speedX and speedY margins stop the walk once the boss is within one step of the hero on
	 * both axes; at that point npcAndHero decides.
	 */
	void dealHitHero(RectF hf)
	{
		if (hitIsAtk.left - speedX > hf.right)
		{
			setOri(LEFT, true);
		}
		else if (hitIsAtk.right + speedX < hf.left)
			setOri(RIGHT, true);
		else if (leg_y - speedY > hero.leg_y)
			setOri(UP, true);
		else if (leg_y + speedY < hero.leg_y)
			setOri(DOWN, true);
		else
			npcAndHero(hf);
	}

	void dealHitHeroS()
	{
		RectF hf = hero.getHeroRectF();
		RectF hf2 = hero.getHeroShadow();
		if (Utils.isRectF(hitOnAtk, hf))
		{
			if (atkCount >= atk)
			{
				if (Utils.isRectF(shadow, hf2) && SKILL1)
				{
					dealAtk2(hf);
					atkCount = 0;
					return;
				}

			}
			else
			{
				atkCount++;
			}
		}
		// Diagonal approach applies only when the hero is more than 120px away sideways and 60px
		// away vertically.
		if (hitIsAtk.left - palcex > hf.right && leg_y - palcey > hero.leg_y)
		{
			setOri(LEFTTOP, true);
		}
		else if (hitIsAtk.right + palcex < hf.left && leg_y + palcey < hero.leg_y)
			setOri(RIGHTDOWN, true);
		else if (hitIsAtk.left - palcex > hf.right && leg_y + palcey < hero.leg_y)
		{
			setOri(LEFTDOWN, true);
		}
		else if (hitIsAtk.right + palcex < hf.left && leg_y - palcey > hero.leg_y)
			setOri(RIGHTTOP, true);
		else
			dealHitHero(hf);
	}

	void dealMove3()
	{
		move3++;
		// A sidestep sequence lasts two Run steps and then sets Move to 1.
		if (move3 >= 2)
		{
			move3 = 0;
			Move = 1;
			isMove3 = false;
		}
	}

	void dealWait()
	{
		if (++waitCount >= Wait)
		{
			// After Wait ticks, a successful load of the walk animation draws new Action, Speed
			// and Wait values. Before that, up to BACKATKMAX back attacks are tried, and
			// dealByAtk1 resets that count.
			if (setMessage(npcGX, npcGY, npcGX2, npcGo))
			{
				countAction = 0;
				countSpeed = 0;
				waitCount = 0;
				Action = Utils.getRandom(1, ACTIONMAX);
				Speed = Utils.getRandom(SPEEDMIN, SPEEDMAX);
				Wait = Utils.getRandom(WAITMIN, WAITMAX);
				setAction(GO);
			}
		}
		else if (SKILL4 && backAtkC < BACKATKMAX)
			dealBackAtk();

	}

	public RectF getNpcShawodF(boolean b)
	{
		// When b is false, collision uses the last attack box rather than the shadow.
		return b ? super.getNpcShawodF(true) : atkR;
	}

	void heroVsNpc()
	{
		if (isMove3)
			return;
		// Move=2 blocks Run until the next setOri resets Move.
		if (Move == 1)
		{
			if (npcBs.isLastFrame())
			{
				if (Utils.getRandom(10))
				{
					npcOnAtk(hero.getHeroRectF(), true);
				}
				else
				{
					setWait();
				}
				Move = 2;
			}
		}
		else
			super.heroVsNpc();
	}

	public void init()
	{
		setTextTureSp(NpcData.boss1Wait, NpcData.boss1Down, NpcData.boss1Atk,
				NpcData.boss1ByAtk, NpcData.boss1Go, NpcData.boss1Die,
				NpcData.boss1Go, NpcData.boss1Go);
		// The walk animation also fills the last two texture slots.
		npcBs.setFrameSequenceTrue(NpcData.boss1Go, null);

	}

	void npcAndHero(RectF hf)
	{
		if (atkCount >= atk)
		{
			npcOnAtk(hf, true);
			atkCount = 0;
		}
		else
		{
			atkCount++;
			isHit = true;
			// Turns to the side opposite the hero, so the next Run step moves away from it.
			if (hf.centerX() > hitIsAtk.centerX())
			{
				setOri(LEFT, true);
			}
			else
				setOri(RIGHT, true);

		}
	}

	public boolean setActionByAtk(boolean baoji, byte ori, float hurint)
	{
		// Orientation is cleared, so move2 does nothing until a new direction is set.
		Orientation = 0;
		if (isBom || isShow || isDie || isPlay)
			return false;
		else if (invi != 0)
		{
			// While invi is nonzero, hits are ignored until invic reaches invi.
			if (invic < invi)
			{
				return false;
			}
		}
		replace();
		isAccord = false;
		isShowHp = true;
		showHpTime = 0;
		grade.changeHp(hurint);
		// PP gain is (pass/5+1) times a random 4 to 8; at pass 10 with a roll of 6, that is 18.
		HeroData.chagePp((int)((MyScene.data.pass/5f+1)*Utils.getRandom(4,8)));
		// A killing blow or a critical hit knocks the boss down; other hits play the hit reaction.
		if (grade.Hp <= 0 ? true : baoji)
		{
			ismove = false;
			isBom = true;
			if (grade.Hp <= 0)
			{
				action = DIE;
				playSound(2);
				{
					setMessage(npcDDX, npcDDY, npcDDX2, npcDie);
				}
			}
			else
			{
				action = BYATK;
				setMessage(npcDX, npcDY, npcDX2, npcDown);
				playSound(2);
			}
			setOri(ori != LEFT ? LEFT : RIGHT, true);
			if(npcName<NpcData.boss1){if (ori == LEFT)
			{
				this.setMove(-byAtkMovex2, 0);
			}
			else
			{
				this.setMove(byAtkMovex2, 0);
			}}

		}
		else
		{
			ismove = false;
			action = BYATK;
			if (ori != 0)
			{
				setOri(ori != LEFT ? LEFT : RIGHT, true);
				if (!Utils.getRandom(50))
				{

				}

			}
			if (!setMessage(npcBAX, npcBAY, npcBAX2, npcByAtk))
				npcBs.setFrame(0);
			playSound(2);
		}
		waitCount = 0;
		// A short wait follows every accepted hit.
		Wait = 3;
		return true;
	}

	void setAtk(float hx, float hy)
	{
		// When getRandom(30) is true the second attack is used; otherwise a melee attack starts,
		// and atk is rerolled when it starts.
		if (Utils.getRandom(30))
		{
			
			SKILL2 = true;
			setAtk2(hx, hy);
		}
		else
		{
			SKILL2 = false;
			if (setMessage(npcAX, npcAY, npcAX2, npcAtk))
			{
				atkCount = 0;
				ismove = false;
				atk = Utils.getRandom(ATKMIN, ATKMAX);
				setAction(ATK);
			}
		}
	}

	void setAtk1()
	{
		// Faces the hero before the counterattack.
		if (hero.getHeroRectF().centerX() >= hitIsAtk.centerX())
		{
			setOri(RIGHT, true);
		}
		else
			setOri(LEFT, true);
		SKILL2 = false;
		if (setMessage(npcAX, npcAY, npcAX2, npcAtk))
		{
			ismove = false;
			atk = Utils.getRandom(ATKMIN, ATKMAX);
			setAction(ATK);
			atkCount = 0;
		}
	}

	void setOf()
	{
		npcWX = 0;
		npcWY = 0;
		npcWX2 = -16;
		npcGX = -60;
		npcGY = 58;
		npcGX2 = 1;
		npcAX = -83;
		npcAY = 78;
		npcAX2 = -114;
		npcBAX = -71;
		npcBAY = 83;
		npcBAX2 = 5;
		npcDX = -187;
		npcDY = 123;
		npcDX2 = -76;
		npcDDX = -5;
		npcDDY = -46;
		npcDDX2 = 10;
		npcBCX = 0;
		npcBCX2 = 0;
		npcBCY = 0;
		npcTX = 0;
		npcTY = 0;
		npcTX2 = 0;
		catchX = 100;
		catchX2 = -6;
		catchY = -166;
		CENTER = 64;
		CENTER_ = 30;
		CENTERAtk = 260;
		LEG = 124;
		ATKX = -20;
		ATKX2 = 248;
		ATKY = -60;
		ATKY2 = 148;
		is1 = false;
		is2 = false;
		is3 = false;
		is4 = false;
		ATK2X2 = -204;
		ATK2Y = 159;
		ATK2X = -152; // x2<x
		LATK2X = -40;
		LATK2X2 = 278;
		LATK2Y = -55;
		LATK2Y2 = 178;
	}

	/**
	 * Because Move is reset here, any orientation change frees Run to take a new step; the walk
	 * animation is also reloaded.
	 */
	protected void setOri(byte ori, boolean b)
	{
		Move = 0;
		super.setOri(ori, b);
		setMessage(npcGX, npcGY, npcGX2, npcGo);
	}

	public boolean setWait()
	{
		init();
		setAction(WAIT);
		ismove = false;
		isFlee = false;
		if (center_x > hero.center_x)
			setOri(LEFT, true);
		else
			setOri(RIGHT, true);
		// The final setOri(0) clears the direction so no step follows. The wait animation is
		// loaded last, and the method returns false if that load fails.
		setOri((byte)0, true);
		if (!setMessage(npcWX, npcWY, npcWX2, NpcData.boss1Wait))
		{
			return false;
		}
		return true;
	}

}
