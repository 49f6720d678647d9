/*
 * Shared base for enemies. It holds the current action and facing, the animation sprite with
 * per-action offsets, hit boxes derived from the sprite position, and an HP bar. getPlace
 * recomputes center_x, leg_y and the boxes from the sprite, so it must run before they are read.
 * Movement goes through Run, setMove and runUP, which keep the feet between MyScreen.mapt and
 * MyScreen.mapb; when the enemy is blocked, dealdirRun slides it sideways instead. setMessage
 * swaps the frame set for each action, dealAction is a timed loop through every animation, and
 * setActionByAtk shows the HP bar until showHpTimeDeal hides it.
 */
package xixi.avg.npc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import xixi.avg.BitmapsSprite;
import xixi.avg.HeroPlayer;
import xixi.avg.MyScreen;
import xixi.avg.SSprite;
import xixi.avg.add.Action;
import xixi.avg.add.ActionSound;
import xixi.avg.data.HeroData;
import xixi.avg.data.NpcGrade;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.SimpleBox2;
import xixi.utlis.Utils;

import yc.hdsszj.app.yd.MyGame;
import yc.hdsszj.app.yd.MyScene;

public abstract class NpcAction extends Action implements ActionSound {
  
  public static final byte SINGULAR1 = 1; // 物品
  public byte npcName;
  
  boolean SKILL1, SKILL2, SKILL3, SKILL4, SKILL5; // 控制npc技能
  
  boolean isShow = false;
  static final byte WAIT = 0, GO = 1, ATK = 2, BYATK = 3, DIE = 4, ACCORD = 1;
  static final byte UP = 1, DOWN = 2, LEFT = 3, RIGHT = 4, LEFTTOP = 5, RIGHTTOP = 6,
      LEFTDOWN = 7, RIGHTDOWN = 8, HOLDER = 0, Passivity = 2, BYTHROW = 6, BYCATCH = 5;
  byte Orientation; // 方向
  
  private SSprite hpK, hpT;
  public NpcGrade grade = new NpcGrade(null);
  // 数据--------------------------------------------
  boolean isDie, isPlay, isRun, isFlee;
  public boolean isStoryShow;
  /**
   * action starts at HOLDER, which equals WAIT.
   */
  byte state = Passivity, action = HOLDER; // 初始化为被动
  
  // 基本------------------------
  float shadow_y, shadow_y2;
  private byte SHOWHPMAX = 20;
  int speedMin, speedMax, speed = 10;
  float speedX, speedY, catchw;
  int BACKATKMAX = 1;
  /**
   * Each instance rolls its own wait bounds when it is created.
   */
  byte WAITMAX = (byte) Utils.getRandom(15, 50), WAITMIN = (byte) Utils.getRandom(5, 15);
  int accOdds = 20, accScope = 100, byatkOddS, catchX, catchX2, catchY;
  public byte oddOnAtkMiss;
  
  // 碰撞区域-------------------------------
  final RectF hitIsAtk = new RectF(), hitOnAtk = new RectF(), atkR = new RectF(), shadow = new RectF(),
      rectLeg = new RectF();
  SimpleBox2 sib = new SimpleBox2();
  
  // x,y的偏移值-------------------------------------------------------------------
  int npcWX = 0, npcWX2 = 0, npcWY = 0;
  int npcGX = 0, npcGX2 = 0, npcGY = 0;
  int npcAX = 0, npcAX2 = 0, npcAY = 0;
  int npcBAX = 0, npcBAX2 = 0, npcBAY = 0;
  int npcDX = 0, npcDX2 = 0, npcDY = 0;
  int npcDDX = 0, npcDDX2 = 0, npcDDY = 0;
  int npcBCX = 0, npcBCX2 = 0, npcBCY = 0;
  int npcTX = 0, npcTX2 = 0, npcTY = 0;
  /**
   * CENTER and LEG place center_x and leg_y relative to the sprite origin. CENTER_ is half the
   * body width, and CENTERAtk is the reach on the facing side.
   */
  int CENTER = 43, CENTER_ = 50, CENTERAtk = 100, LEG = 168;
  /**
   * Read by subclasses such as Npc8 to build their attack box around center_x and leg_y.
   */
  int ATKX = 40, ATKX2 = 278, ATKY = 90, ATKY2 = 138;
  float throwY = 10.0F, throwY_ = 10.0F;
  BitmapsSprite npcBs = new BitmapsSprite();
  HeroPlayer hero;
  
  int[] frame; // 判断第几帧攻击有效
  boolean[] framBom;
  boolean ismove = true, type = true;
  int frameIndex;
  
  boolean isShowHp, is1, is2, is3, is4, isBom;
  byte showHpTime, byThOri;
  
  TextTureSp npcWait[], npcGo[], npcAtk[], npcByAtk[], npcDie[], npcByCatch[], npcDown[],
      npcByThrow[], atk2[];
  
  byte singular; // 特殊的npc
  int[] frame2;
  boolean framBom2[];
  
  public NpcAction() {
  }
  
  public NpcAction(HeroPlayer h, byte npcName) {
    this.npcName = npcName;
    hero = h;
    catchw = 15;
  }
  
  /**
   * cs++ == 20 is true on the 21st call, so the action steps forward after 21 timed passes.
   * Clearing is makes the next state load its frames.
   */
  private void advanceAfterDelay() {
    if (cs++ == 20) {
      cs = 0;
      action++;
      is = false;
    }
  }
  
  /**
   * Screen y grows downward. A downward move is allowed only while leg_y stays at or above mapb;
   * an upward move only while the top of the shadow band (leg_y - shadow_y) stays at or below
   * mapt. A blocked move becomes a sideways slide, and y of 0 does nothing.
   */
  private void runUP(float y) {
    if (y > 0) {
      if (leg_y + y <= MyScreen.mapb) {
        npcBs.move(0, y);
        hpMove(0, y);
      } else {
        dealdirRun();
      }
    } else if (y < 0) {
      if (leg_y - shadow_y + y >= MyScreen.mapt) {
        npcBs.move(0, y);
        hpMove(0, y);
      } else {
        dealdirRun();
      }
    }
  }
  
  /**
   * Maps the facing to the signs of x and y. Nothing moves while ismove is false, while playing or
   * dead, or when Orientation is 0, which matches no case.
   */
  protected void Run(float x, float y) {
    if (ismove) {
      if (!isPlay && !isDie) {
        switch (Orientation) {
          case LEFT:
            setMove(-x, 0);
            break;
          case RIGHT:
            setMove(x, 0);
            break;
          case UP:
            setMove(0, -y);
            break;
          case DOWN:
            setMove(0, y);
            break;
          case LEFTTOP:
            setMove(-x, -y);
            break;
          case RIGHTTOP:
            setMove(x, -y);
            break;
          case LEFTDOWN:
            setMove(-x, y);
            break;
          case RIGHTDOWN:
            setMove(x, y);
            break;
        }
      }
    }
  }
  
  public abstract void deal();
  
  static final int typeNONE = 0;
  
  /**
   * ii counts calls between timed steps, cs counts steps within a state, and is records that the
   * state's frames are already loaded.
   */
  int cs = 0, ii = 0;
  boolean is = false;
  
  /**
   * Only every 16th call does work, because ii++ == 15 and then resets. The states run WAIT, GO,
   * ATK, BYATK, DIE, 5, 6 and back to WAIT, each lasting 21 steps. BYATK lasts twice that: hurt
   * frames, then down frames.
   */
  void dealAction(boolean oo) {
    if (ii++ == 15) {
      ii = 0;
      getPlace();
      switch (action) {
        case WAIT: {
          if (!is) {
            is = true;
            setMessage(npcWX, npcWY, npcWX2, npcWait);
          }
          advanceAfterDelay();
        }
          break;
        
        case GO: {
          if (!is) {
            is = true;
            setMessage(npcGX, npcGY, npcGX2, npcGo);
          }
          advanceAfterDelay();
        }
          break;
        
        case ATK: {
          if (!is) {
            is = true;
            setMessage(npcAX, npcAY, npcAX2, npcAtk);
          }
          advanceAfterDelay();
        }
          break;
        
        case BYATK: {
          // The first 21 steps show the hurt frames. isBom then switches to the down frames, and
          // after another 21 steps the action becomes DIE.
          if (isBom) {
            if (cs++ == 20) {
              cs = 0;
              isBom = false;
              action = DIE;
              is = false;
            }
          } else {
            if (!is) {
              is = true;
              setMessage(npcBAX, npcBAY, npcBAX2, npcByAtk);
            }
            if (cs++ == 20) {
              cs = 0;
              isBom = true;
              setMessage(npcDX, npcDY, npcDX2, npcDown);
            }
          }
        }
          break;
        
        case DIE: {
          if (!is) {
            is = true;
            setMessage(npcDDX, npcDDY, npcDDX2, npcDie);
          }
          advanceAfterDelay();
        }
          break;
        case 5:
          advanceAfterDelay();
          break;
        // When oo is set, this step flips the facing between LEFT and any other direction to RIGHT
        // before looping to WAIT.
        case 6:
          if (oo) setOri(Orientation != LEFT ? LEFT : RIGHT, true);
          action = WAIT;
          break;
      }
      
      // The animation advances only on timed steps, so frames change at one sixteenth of the call
      // rate.
      npcBs.NextFrame();
    }
  }
  
  public void dealDieVsHero(HeroPlayer h) {
  }
  
  /**
   * type swaps the meaning of the sprite's turn flag. getIsTurn applies the same swap, so it
   * reports true when facing a left-side direction.
   */
  void dealDir() {
    if (Orientation == LEFT || Orientation == LEFTDOWN || Orientation == LEFTTOP) {
      npcBs.setTurn(!type ? false : true);
    } else if (Orientation == RIGHT || Orientation == RIGHTDOWN || Orientation == RIGHTTOP) {
      npcBs.setTurn(!type ? true : false);
    }
  }
  
  /**
   * Slides by half of speedY. For straight up or down facing, GO slides toward the hero's x and
   * other actions slide away from it.
   */
  void dealdirRun() {
    if (Orientation == LEFT || Orientation == LEFTDOWN || Orientation == LEFTTOP) {
      npcBs.move(-speedY / 2, 0);
      hpMove(-speedY / 2, 0);
    } else if (Orientation == RIGHT || Orientation == RIGHTDOWN || Orientation == RIGHTTOP) {
      npcBs.move(speedY / 2, 0);
      hpMove(speedY / 2, 0);
    } else {
      if (action == GO) {
        if (hero.center_x > center_x) {
          npcBs.move(speedY / 2, 0);
          hpMove(speedY / 2, 0);
        } else {
          npcBs.move(-speedY / 2, 0);
          hpMove(-speedY / 2, 0);
        }
      } else {
        if (hero.center_x > center_x) {
          npcBs.move(-speedY / 2, 0);
          hpMove(-speedY / 2, 0);
        } else {
          npcBs.move(speedY / 2, 0);
          hpMove(speedY / 2, 0);
        }
      }
    }
  }
  
  public abstract void draw(Canvas g);
  
  /**
   * If the bars are missing, the first call only builds them; drawing starts on the next call.
   */
  void drawHp(Canvas g) {
    if (isShowHp) {
      if (hpK != null && hpT != null) {
        setSs(center_x - CENTER_, leg_y - LEG);
        hpT.drawSprite(g);
        hpK.drawSprite(g);
      } else {
        initSs(0, -15);
      }
    }
  }
  
  public void clearSingular() {
  }
  
  boolean getIsTurn() {
    return type ? npcBs.isTurn() : !npcBs.isTurn();
  }
  
  public final RectF getNpcRectF() {
    return hitIsAtk;
  }
  
  /**
   * The parameter is ignored. The band spans the full screen width and rises shadow_y above the
   * feet.
   */
  public RectF getNpcShawodF(boolean is) {
    shadow.set(0, leg_y - shadow_y, MyGame.SCREEN_W, leg_y);
    return shadow;
  }
  
  /**
   * With CENTER 43, LEG 168 and the sprite at (100, 200): center_x is 143 and leg_y is 368.
   * hitIsAtk then spans x 93 to 193 and y 200 to 368, and hitOnAtk extends CENTERAtk from center_x
   * on the facing side.
   */
  void getPlace() {
    center_x = npcBs.getX() + CENTER;
    leg_y = npcBs.getY() + LEG;
    hitIsAtk.set(center_x - CENTER_, leg_y - LEG, center_x + CENTER_, leg_y);
    if (getIsTurn()) {
      hitOnAtk.set(center_x - CENTERAtk, leg_y - LEG, center_x, leg_y);
    } else {
      hitOnAtk.set(center_x, leg_y - LEG, center_x + CENTERAtk, leg_y);
    }
    shadow.set(0, leg_y - shadow_y, MyGame.SCREEN_W, leg_y);
  }
  
  public RectF getRectLeg(boolean is) {
    return null;
  }
  
  public void hpMove(float x, float y) {
  }
  
  public void init() {
  }
  
  /**
   * Builds both bars at the same spot from two of MyScreen's shared sprites, sized 2*CENTER_ wide
   * and 10 high, and hands hpT to grade.
   */
  public void initSs(float x, float y) {
    Bitmap h = MyScreen.sp_[3].getT().getT();
    Bitmap tm = MyScreen.sp_[0].getT().getT();
    hpK = new SSprite(new TextTureSp(h).setIsDrawC(true), x, y);
    hpT = new SSprite(new TextTureSp(tm).setIsDrawC(true), x, y);
    getPlace();
    setSs(center_x - CENTER_, leg_y - LEG, 2 * CENTER_, 10);
    grade.setSs(hpT);
  }
  
  public boolean isDie() {
    return isDie;
  }
  
  public boolean isPlay() {
    return isPlay;
  }
  
  public void moveTrue(float x, float y) {
    if (!isPlay && !isDie) {
      npcBs.move(x, y);
    }
  }
  
  public void outAnimation() {
    isStoryShow = true;
  }
  
  void replace() {
  }
  
  protected void setAction(byte na) {
    action = na;
  }
  
  /**
   * Always returns false. The hero gains PP scaled by the stage: at pass 10, (10/5 + 1) times a
   * roll of 3 to 5 gives 9 to 15.
   */
  public boolean setActionByAtk(boolean is, byte t, float bhp) {
    isShowHp = true;
    showHpTime = 0;
    grade.changeHp(bhp);
    HeroData.chagePp((int) (((MyScene.data.pass / 5f) + 1) * Utils.getRandom(3, 5)));
    return false;
  }
  
  public final void setAtkFram(int... x) {
    frame = x;
  }
  
  public final void setAtkFram(boolean... x) {
    framBom = x;
  }
  
  final void setAtkFram2(int... x) {
    frame2 = x;
  }
  
  final void setAtkFram2(boolean... x) {
    framBom2 = x;
  }
  
  public void setDie(boolean die) {
    isDie = die;
  }
  
  public void setIsPlay(boolean play) {
    isPlay = play;
  }
  
  /**
   * Always returns true, which setWait passes on.
   */
  boolean setMessage(int x, int y, int x2, TextTureSp[] sp) {
    npcBs.setFrameSequence(sp, null);
    npcBs.setOffset(x, y, x2);
    return true;
  }
  
  /**
   * The HP bar moves horizontally even when the body cannot. Vertical motion is bounded by runUP;
   * horizontal motion has no bound here.
   */
  public void setMove(float x, float y) {
    hpMove(x, 0);
    if (!isPlay && !isDie) {
      runUP(y);
      npcBs.move(x, 0);
    }
  }
  
  /**
   * Flags every other enemy in MyScreen.npc as dead and leaves this one untouched.
   */
  void setNpcDie() {
    for (NpcAction n : MyScreen.npc) {
      if (n != this) {
        n.setDie(true);
      }
    }
  }
  
  /**
   * At pass 1 or below, stats are scaled down. boss1 keeps 90% of hp and attack and 80% of the
   * rest; others keep 45% and 60%, so hp 1000 becomes 450. The HP bar is rebuilt afterwards.
   */
  public NpcAction setNpcGrade(float hp, int attack, int defence, int skill) {
    if (MyScene.data.pass <= 1) {
      if (npcName == NpcData.boss1) {
        grade.setHeroGrade((int) (hp * 0.9f), (int) (attack * 0.9f), (int) (defence * 0.8f),
            (int) (skill * 0.8f));
      } else {
        grade.setHeroGrade((int) (hp * 0.45f), (int) (attack * 0.45f), (int) (defence * 0.6f),
            (int) (skill * 0.6f));
      }
    } else {
      grade.setHeroGrade(hp, attack, defence, skill);
    }
    initSs(0, -15);
    return this;
  }
  
  /**
   * Rebuilds the bars only if they already exist.
   */
  public void setNpcHp() {
    if (hpT != null) {
      initSs(0, -15);
    }
  }
  
  void setOf() {
  }
  
  /**
   * With is false the facing changes without flipping the sprite.
   */
  protected void setOri(byte state, boolean is) {
    Orientation = state;
    if (is) {
      dealDir();
    }
  }
  
  /**
   * Clamps y so the feet stay within the map: with mapb 400 and LEG 168, a y of 300 puts the feet
   * at 468, so y becomes 232.
   */
  public NpcAction setPosition(float x, float y) {
    if (y + LEG >= MyScreen.mapb) {
      npcBs.setPosition(x, MyScreen.mapb - LEG);
    } else if (LEG + y - shadow_y <= MyScreen.mapt) {
      npcBs.setPosition(x, MyScreen.mapt - LEG + shadow_y);
    } else {
      npcBs.setPosition(x, y);
    }
    return this;
  }
  
  public void setReplceData() {
    setIsPlay(false);
    setDie(false);
  }
  
  public void setRun() {
  }
  
  public boolean setSingular(byte skillNum, boolean isHero, float dx, float dy) {
    return false;
  }
  
  public void setSs(float ox, float oy) {
    hpK.setPositionS(ox, oy);
    hpT.setPositionS(ox, oy);
  }
  
  public void setSs(float ox, float oy, int w, int h) {
    hpK.setPosition(ox, oy, w, h);
    hpT.setPosition(ox, oy, w, h);
  }
  
  /**
   * A null npcWait leaves all eight frame sets unchanged.
   */
  public void setTextTureSp(TextTureSp[] npcWait, TextTureSp[] npcGo, TextTureSp[] npcAtk,
      TextTureSp[] npcByAtk, TextTureSp[] npcDown, TextTureSp[] npcDie, TextTureSp[] npcByCatch,
      TextTureSp[] npcByThrow) {
    if (npcWait != null) {
      this.npcWait = npcWait;
      this.npcGo = npcGo;
      this.npcAtk = npcAtk;
      this.npcByAtk = npcByAtk;
      this.npcDown = npcDown;
      this.npcDie = npcDie;
      this.npcByCatch = npcByCatch;
      this.npcByThrow = npcByThrow;
    }
  }
  
  /**
   * Faces the hero by comparing center_x and stops movement.
   */
  public boolean setWait() {
    setAction(WAIT);
    ismove = false;
    isFlee = false;
    if (center_x > hero.center_x) {
      setOri(LEFT, true);
    } else {
      setOri(RIGHT, true);
    }
    return setMessage(npcWX, npcWY, npcWX2, npcWait);
  }
  
  /**
   * showHpTime++ == SHOWHPMAX is true on the 21st call, so the bar hides after 21 calls without a
   * new hit.
   */
  void showHpTimeDeal() {
    if (isShowHp && showHpTime++ == SHOWHPMAX) {
      showHpTime = 0;
      isShowHp = false;
    }
  }
  
  public void throwNpc(byte dir, float power) {
  }
}
