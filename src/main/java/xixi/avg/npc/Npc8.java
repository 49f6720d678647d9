/*
 * A self-destructing enemy built on Npc7. It closes in on the hero, and if its body box touches
 * the hero during an attack frame it switches to its death animation, whose later frames hurt the
 * hero inside a wide blast box before the enemy is flagged dead. dealNpc1 is the per-tick entry.
 * While isAccDie is set it runs only the blast; otherwise it dispatches on action to waiting,
 * walking, attacking or hurt handling. dealAtk tests contact and then steers through dealHitHeroS2
 * and dealHitHero2, using the offsets and box sizes that setOf supplies.
 */
package xixi.avg.npc;

import android.graphics.RectF;

import xixi.avg.HeroPlayer;
import xixi.utlis.Utils;

public class Npc8 extends Npc7 {
  
  
  /**
   * dieR is the half-width of the blast box in dealNpc1, so the blast spans 240 pixels across
   * center_x.
   */
  private int dieR = 120, dieB = 50;
  
  /**
   * Once npcAndHero sets this, dealNpc1 ignores action and only plays out the blast until the last
   * frame.
   */
  private boolean isAccDie;
  /**
   * Set the first time the enemy enters ATK, so dealByAtk1 resumes attacking instead of waiting
   * after a hit.
   */
  private boolean isAtk = false;
  
  public Npc8(HeroPlayer h, boolean type, byte npcName) {
    super(h, type, npcName);
  }
  
  public Npc8(HeroPlayer h, byte npcName) {
    super(h, false, npcName);
    oddOnAtkMiss = 45;
    speed = Utils.getRandom(8, 13);
    SKILL1 = false;
    SKILL2 = false;
    SKILL3 = true;
    SKILL4 = true;
    byatkOddS = 15;
    setTextTureSp(NpcData.npc8Wait, NpcData.npc8Go, NpcData.npc8Atk, NpcData.npc8ByAtk,
        NpcData.npc8ByAtk, NpcData.npc8Die, NpcData.npc8ByCatch, NpcData.npc8ByAtk);
    // speedY keeps a 480:800 ratio to speedX; a roll of 52 gives speedX 5.2 and speedY 3.12.
    speedX = Utils.getRandom(50, 55) / 10f;
    speedY = speedX * 480 / 800;
    shadow_y = 45f;
    shadow_y2 = 10f;
    catchw = 15f;
    npcBs.setFrameSequenceTrue(npcWait, null);
    setPosition(100, 200);
    npcBs.setISFrame(false, 0);
    throwY_ = 120;
    setOf();
    setAtkFram(3);
    setAtkFram(false);
    setOri(LEFT, true);
  }
  
  @Override
  void dealAtk() {
    final RectF rectHero = hero.getHeroRectF();
    // Frames 0, 3, 6 and so on are skipped. With setOf's values the reach box runs from
    // center_x-85 to center_x+85 and from leg_y-168 to leg_y+20.
    if (npcBs.getFrame() % 3 != 0) {
      atkR.set(center_x + ATKX - 20f, leg_y - ATKY2 - 20f, center_x + ATKX2 + 20f, leg_y - ATKY);
      if (Utils.isRectF(rectHero, atkR)) {
        // If the body box touches the hero, the enemy self-destructs; if the hero is only within
        // reach, the hero takes a plain hit.
        if (Utils.isRectF(getNpcRectF(), rectHero)) {
          npcAndHero();
        } else {
          hero.setActionByAtk(false, this);
        }
      }
    }
    // Steering runs on every attack tick, including the skipped frames.
    dealHitHeroS2(rectHero);
  }
  
  /**
   * Switches to the death frames with isBom set and freezes movement; dealNpc1 deals the blast
   * damage later while isAccDie holds.
   */
  void npcAndHero() {
    isBom = true;
    setMessage(npcDDX, npcDDY, npcDDX2, npcDie);
    isAccDie = true;
    ismove = false;
  }
  
  @Override
  void dealByAtk1() {
    if (npcBs.isLastFrame()) {
      if (isBom) {
        invic = 0;
      }
      isBom = false;
      backAtkC = 0;
      if (!isAtk) {
        setWait();
      } else {
        setAtk(0, 0);
      }
    }
  }
  
  /**
   * Picks a straight direction with a one-step margin: speedX against the hero box horizontally,
   * speedY against hero.leg_y vertically. If no axis is clear, the enemy is already on the hero
   * and explodes.
   */
  void dealHitHero2(RectF rectHero) {
    if (hitIsAtk.left - speedX >= rectHero.right) {
      setOri(LEFT, true);
    } else if (hitIsAtk.right + speedX <= rectHero.left) {
      setOri(RIGHT, true);
    } else if (leg_y - speedY >= hero.leg_y) {
      setOri(UP, true);
    } else if (leg_y + speedY <= hero.leg_y) {
      setOri(DOWN, true);
    } else {
      npcAndHero();
    }
  }
  
  /**
   * Diagonals are tried first and need both axes clear by one step; otherwise dealHitHero2
   * decides.
   */
  void dealHitHeroS2(RectF rectHero) {
    if (hitIsAtk.left - speedX >= rectHero.right && leg_y - speedY >= hero.leg_y) {
      setOri(LEFTTOP, true);
    } else if (hitIsAtk.right + speedX <= rectHero.left && leg_y + speedY <= hero.leg_y) {
      setOri(RIGHTDOWN, true);
    } else if (hitIsAtk.left - speedX >= rectHero.right && leg_y + speedY <= hero.leg_y) {
      setOri(LEFTDOWN, true);
    } else if (hitIsAtk.right + speedX <= rectHero.left && leg_y - speedY >= hero.leg_y) {
      setOri(RIGHTTOP, true);
    } else {
      dealHitHero2(rectHero);
    }
  }
  
  @Override
  void dealNpc1() {
    if (isAccDie) {
      if (npcBs.isLastFrame()) {
        isDie = true;
        isPlay = true;
      } else if (npcBs.getFrame() > 1) {
        atkR.set(center_x - dieR, leg_y - 100, center_x + dieR, leg_y + 100);
        if (Utils.isRectF(atkR, hero.getHeroRectF())) {
          hero.setActionByAtk(true, this);
        }
      }
    } else {
      switch (action) {
        // HOLDER shares the value 0 with WAIT.
        case HOLDER:
          dealWait();
          break;
        case GO:
          heroVsNpc();
          npcActionDeal();
          break;
        case ATK:
          isAtk = true;
          ismove = true;
          dealAtk();
          break;
        case BYATK:
          dealByAtk1();
          break;
        case DIE:
          super.dealDie();
          break;
      }
    }
  }
  
  @Override
  void setOf() {
    npcWX = -38;
    npcWY = 0;
    npcWX2 = 0;
    npcGX = -38;
    npcGY = 0;
    npcGX2 = 0;
    npcAX = -12;
    npcAY = 29;
    npcAX2 = -12;
    npcBAX = -10;
    npcBAY = -13;
    npcBAX2 = -30;
    npcDX = -10;
    npcDY = -13;
    npcDX2 = -30;
    npcDDX = -64;
    npcDDY = -12;
    npcDDX2 = -48;
    npcBCX = 0;
    npcBCX2 = 0;
    npcBCY = 0;
    npcTX = 0;
    npcTY = 0;
    npcTX2 = 0;
    catchX = 100;
    catchX2 = -6;
    catchY = -166;
    CENTER = 37;
    CENTER_ = 30;
    CENTERAtk = 150;
    LEG = 132;
    ATKX = -65;
    ATKX2 = 65;
    ATKY = -20;
    ATKY2 = 148;
    is1 = false;
    is2 = true;
    is3 = false;
    is4 = false;
  }
}
