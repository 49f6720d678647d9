/*
 * Extends the NPC2 behaviour with an NPC3 setup and a fifth flee pattern. Setup again comes either
 * from the full constructor or from the static setNpc3 and setOf applied to any NpcAction. getType
 * rolls from the 4 to 7 range, which setType sends to setType5, and dealFlee runs dealType5 for
 * any typeState outside 1 to 3. That pattern backs away horizontally until the hero is ATKONX
 * units off. dealNpc3Run then walks up or down to the hero's shadow, strikes and rerolls its
 * direction, while npc3ActionDeal adds timed strikes and ends the pattern after Action rounds.
 */
package xixi.avg.npc;

import android.graphics.RectF;

import xixi.avg.HeroPlayer;
import xixi.utlis.Utils;

public class Npc3 extends Npc2
{

    public Npc3(HeroPlayer hero, boolean type, byte npcName)
    {
        super(hero, type, npcName);
    }
    
    public Npc3(HeroPlayer hero, byte npcName)
    {
        // This uses Npc2's pass-through constructor, so none of Npc2's own NPC2 setup runs. This
        // constructor sets the speed range but does not roll speedX or speedY.
        super(hero, false, npcName);
        oddOnAtkMiss = 15;
        
        /* 初始贴图 */
        setTextTureSp(NpcData.npc3Wait, NpcData.npc3Go, NpcData.npc3Atk,
                NpcData.npc3ByAtk, NpcData.npc3Down,
                NpcData.npc3Die, NpcData.npc3ByCatch, NpcData.npc3Down);
        SKILL1 = true;
        SKILL4 = false;
        npcBs.setFrameSequenceTrue(npcWait, null);
        
        speedMin = 65;
        speedMax = 85;
        
        speed = Utils.getRandom(8, 13);
        shadow_y2 = 8;
        catchw = 16;
        throwY_ = 70;
        shadow_y = 30;
        setOf();
        sib.setSpeed(25, 14);
        sib.setChageSp(10, 5);
        setAtkFram(4);
        setAtkFram(true);
        setOri(RIGHT, true);
        accOdds = 12;
        accScope = 110;
        byatkOddS = 15;
        initSound();
        
    }
    
    
    /**
     * Vertical phase of pattern 5, driven by oriNpc3. With 2 the NPC steps down until the next
     * step would reach the bottom of the hero's shadow; with 1 it steps up until the next step
     * would reach the top. Either way a strike follows through setNpc2Atk. The values 3 and 4 hit
     * default and do nothing here.
     */
    private void dealNpc3Run()
    {
        RectF hShadow = hero.getHeroShadow();
        RectF mShadow = shadow;
        float mmy;
        switch (oriNpc3)
        {
            case 2:// 向下走
                // Example: shadow top 100, speedY 3 and hero shadow bottom 102 give 103, which is
                // not below 102, so the NPC strikes instead of moving.
                mmy = mShadow.top + speedY;
                if (mmy < hShadow.bottom && !isAtkTure)
                {
                    setMove(0, speedY);
                }
                else
                {
                    if (!isAtkTure)
                    {
                        isAtkTure = true;
                        ismove = false;
                        setNpc2Atk(hero.getHeroRectF());
                    }
                    else if (isAtkTure)
                    {
                        // 攻击
                        atk();
                        if (npcBs.isLastFrame())
                        {
                            setMessage(npcGX, npcGY, npcGX2, npcGo);
                            isAtkTure = false;
                            countSpeed = 0;
                            // After the strike a round is counted and the next direction is up (1)
                            // or the marker 4. The 4 swaps isRunDown, so the next back-off goes to
                            // the other side. isMaxX returns to false, which sends dealType5 back
                            // to the horizontal back-off.
                            countAction++;
                            oriNpc3 = (byte) (Utils.getRandom(0, 1) == 1 ? 1
                                    : 4);
                            if (oriNpc3 == 3 || oriNpc3 == 4)
                            {
                                isRunDown = !isRunDown;
                            }
                            Speed = Utils.getRandom(20, 40);
                            isMaxX = false;
                            ismove = true;
                        }
                    }
                }
                
                break;
            case 1:// 向上走
                mmy = mShadow.bottom - speedY;
                if (mmy > hShadow.top && !isAtkTure)
                {
                    setMove(0, -speedY);
                }
                else
                {
                    if (!isAtkTure)
                    {
                        ismove = false;
                        setNpc2Atk(hero.getHeroRectF());
                        isAtkTure = true;
                    }
                    else if (isAtkTure)
                    {
                        // 攻击
                        atk();
                        if (npcBs.isLastFrame())
                        {
                            setMessage(npcGX, npcGY, npcGX2, npcGo);
                            isAtkTure = false;
                            countSpeed = 0;
                            countAction++;
                            // Same as the downward case, with 2 meaning down and 3 as the flip
                            // marker.
                            oriNpc3 = (byte) (Utils.getRandom(0, 1) == 1 ? 2
                                    : 3);
                            if (oriNpc3 == 3 || oriNpc3 == 4)
                            {
                                isRunDown = !isRunDown;
                            }
                            Speed = Utils.getRandom(20, 40);
                            isMaxX = false;
                            ismove = true;
                        }
                    }
                }
                break;
            default:
                
        }
        // The timer also runs after a move step, so a timed strike can cut the walk short; the
        // next tick plays that strike through the isAtkTure branch.
        if (!isAtkTure)
            npc3ActionDeal();
    }
    
    
    /**
     * countSpeed must climb to exactly Speed, so Speed 25 fires on the 26th call. Each firing
     * counts a round, rerolls Speed from SPEEDMIN to SPEEDMAX and starts a strike. Once
     * countAction reaches Action, typeState is cleared and the NPC waits.
     */
    private void npc3ActionDeal()
    {
        if (countAction < Action)
        {
            
            if (countSpeed == Speed)
            {
                countSpeed = 0;
                countAction++;
                Speed = Utils.getRandom(SPEEDMIN, SPEEDMAX);
                setNpc2Atk(hero.getHeroRectF());
                isAtkTure = true;
                ismove = false;
            }
            else
                countSpeed++;
        }
        else if (countAction >= Action)
        {
            typeState = 0;
            setWait();
        }
    }
    
    
    /**
     * Reconfigures any NpcAction as NPC3 and resets the same flags as setNpc2; unlike setNpc2, it
     * applies the frame offsets itself.
     */
    public static void setNpc3(NpcAction npc)
    {
        npc.type = false;
        npc.oddOnAtkMiss = 15;
        npc.npcName = NpcData.NPC3;
        /* 初始贴图 */
        npc.setTextTureSp(NpcData.npc3Wait, NpcData.npc3Go, NpcData.npc3Atk,
                NpcData.npc3ByAtk, NpcData.npc3Down,
                NpcData.npc3Die, NpcData.npc3ByCatch, NpcData.npc3Down);
        npc.setWait();
        npc.SKILL1 = true;
        npc.SKILL4 = false;
        npc.speedMin = 65;
        npc.speedMax = 85;
        
        npc.speed = Utils.getRandom(8, 13);
        npc.shadow_y2 = 8;
        npc.catchw = 16;
        npc.throwY_ = 70;
        npc.shadow_y = 30;
        // The static setOf below sets Npc3's values on any NpcAction, whatever its class.
        setOf(npc);
        npc.sib.init();
        npc.sib.setSpeed(25, 14);
        npc.sib.setChageSp(10, 5);
        npc.setAtkFram(4);
        npc.setAtkFram(true);
        npc.setOri(RIGHT, true);
        npc.accOdds = 12;
        npc.accScope = 110;
        npc.byatkOddS = 15;
        npc.isBom = false;
        npc.isShowHp = false;
        npc.setIsPlay(false);
        npc.setDie(false);
        npc.isFlee = false;
    }
    
    
    /**
     * NPC3 offsets; they must match the instance setOf below.
     */
    public static void setOf(NpcAction npc)
    {
        // 不移动
        npc.npcWX = 0;
        npc.npcWY = 0;
        npc.npcWX2 = 0;
        // 走
        npc.npcGX = 0;
        npc.npcGY = 12;
        npc.npcGX2 = 4;
        // 攻击sta
        npc.npcAX = -142;
        npc.npcAY = 183;
        npc.npcAX2 = -177;
        // 攻击stp
        npc.npcBAX = -267;
        npc.npcBAY = 136;
        npc.npcBAX2 = 0;
        // 防御显示
        npc.npcDX = -306;
        npc.npcDY = 133;
        npc.npcDX2 = -40;
        npc.npcDDX = -426;
        npc.npcDDY = 193;
        npc.npcDDX2 = -60;
        // 冲向敌人
        npc.CENTER = 67;
        npc.CENTER_ = 60;
        npc.CENTERAtk = 140;
        npc.LEG = 24;
        // 攻击 箱子
        npc.ATKX = 0;
        npc.ATKX2 = 278;
        npc.ATKY = 90;
        npc.ATKY2 = 138;
        // 阴影遮蔽位置,投掷到最高点
        npc.npcTX = npc.npcDX;
        npc.npcTY = npc.npcDY;
        npc.npcTX2 = npc.npcDX2;
        // bomb
        npc.npcBCX = 48;
        npc.npcBCY = 136;
        npc.npcBCX2 = 36;
        // 被捕捉位置
        npc.catchX = 115;
        npc.catchX2 = 20;
        npc.catchY = -30;
        // 攻击
        npc.ATKX = -10;
        npc.ATKX2 = 278;
        npc.ATKY = 70;
        npc.ATKY2 = 158;
        npc.is1 = false;
        npc.is2 = false;
        npc.is3 = false;
        npc.is4 = true;
    }
    
    
    @Override
    void dealFlee()
    {
        // Case 4 falls through to default, so 4 and every value outside 1 to 3, including 0, run
        // dealType5.
        switch (typeState)
        {
            case 1:
            case 2:
            case 3:
                super.dealFlee();
                break;
            case 4:
                
            default:
                dealType5();
                break;
        }
    }
    
    /**
     * Horizontal gap between the hero's and the NPC's centres that dealType5 opens before the
     * vertical run.
     */
    int ATKONX = 110;
    /**
     * True during the vertical run; dealNpc3Run clears it after each strike.
     */
    private boolean isMaxX;
    /**
     * 1 means up and 2 means down; 3 and 4 only mark a side flip and are replaced when the next
     * gap is reached.
     */
    private byte oriNpc3;
    
    
    /**
     * Here isRunDown means the hero is to the right, so the NPC backs off to the left, and to the
     * right in the other case. Example: hero at 300 and NPC at 200 give a gap of 100, below 110,
     * so the NPC keeps stepping. At 190 the gap reaches 110, movement stops and oriNpc3 is rolled
     * with getRandom(1, 2).
     */
    void dealType5()
    {
        if (isFlee)
        {
            float heroX = hero.getHeroRectF().centerX();
            float npcX = hitIsAtk.centerX();
            if (isRunDown)
            {
                if (!isMaxX)
                {
                    if (heroX - npcX >= ATKONX)
                    {
                        Speed = Utils.getRandom(20, 40);
                        ismove = false;
                        isMaxX = true;
                        oriNpc3 = (byte) (Utils.getRandom(1, 2));
                    }
                    else
                    {
                        setOri(LEFT, false);
                    }
                }
                else
                {
                    dealNpc3Run();
                }
            }
            else
            {
                if (!isMaxX)
                {
                    if (npcX - heroX >= ATKONX)
                    {
                        Speed = Utils.getRandom(20, 40);
                        ismove = false;
                        isMaxX = true;
                        oriNpc3 = (byte) (Utils.getRandom(1, 2));
                    }
                    else
                    {
                        
                        setOri(RIGHT, false);
                    }
                }
                else
                {
                    dealNpc3Run();
                }
            }
        }
    }
    
    
    @Override
    int getType()
    {
        return Utils.getRandom(4, 7);
    }
    
    
    @Override
    void setOf()
    {
        // 不移动
        npcWX = 0;
        npcWY = 0;
        npcWX2 = 0;
        // 走
        npcGX = 0;
        npcGY = 12;
        npcGX2 = 4;
        // 攻击sta
        npcAX = -142;
        npcAY = 183;
        npcAX2 = -177;
        // 攻击stp
        npcBAX = -267;
        npcBAY = 136;
        npcBAX2 = 0;
        // 防守
        npcDX = -306;
        npcDY = 133;
        npcDX2 = -40;
        // 防御攻击~角色导致的npc飞行
        npcDDX = -426;
        npcDDY = 193;
        npcDDX2 = -60;
        // 冲向敌人
        CENTER = 67;
        CENTER_ = 60;
        CENTERAtk = 140;
        LEG = 24;
        // 攻击 箱子
        ATKX = 0;
        ATKX2 = 278;
        ATKY = 90;
        ATKY2 = 138;
        // 阴影遮蔽位置,投掷到最高点
        npcTX = npcDX;
        npcTY = npcDY;
        npcTX2 = npcDX2;
        // bomb
        npcBCX = 48;
        npcBCY = 136;
        npcBCX2 = 36;
        // 被捕捉位置
        catchX = 115;
        catchX2 = 20;
        catchY = -30;
        // 攻击
        ATKX = -10;
        ATKX2 = 278;
        ATKY = 70;
        ATKY2 = 158;
        is1 = false;
        is2 = false;
        is3 = false;
        is4 = true;
    }
    
    
    @Override
    void setType(int type)
    {
        // For types other than 1 to 3, typeState, countAction and countSpeed keep their previous
        // values; only setType5's fields change.
        switch (type)
        {
            case 1:
            case 2:
            case 3:
                super.setType(type);
                break;
            
            default:
                setType5();
                break;
        }
        
    }
    
    
    /**
     * One or two rounds, with Speed 40 as the first timer length; isRunDown is true when the
     * hero's centre is at or right of the NPC's.
     */
    void setType5()
    {
        Action = Utils.getRandom(1, 2);
        Speed = 40;
        if (hero.getHeroRectF().centerX() >= hitIsAtk.centerX())
        {
            isRunDown = true;
        }
        else
        {
            isRunDown = false;
        }
    }
    
    
}
