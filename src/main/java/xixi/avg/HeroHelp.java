/*
 * Holds the hero's animation frames as static TextTureSp arrays, plus per-action offset constants
 * and integer timing tables. loadImage starts a background thread that first builds the effect
 * sprites in initEff, then loads each frame array, handing many frames their matching effect
 * sprite through set. It finally assembles the long heroAtkLight sequence in get31 from frames
 * already loaded. Many array slots share one sprite object rather than holding copies. When the
 * thread finishes it sets the volatile isEnding flag, which other code can poll to learn the
 * arrays are ready; cleanText passes heroCatch to Utils.bitmapRecycle and clears that flag.
 */
package xixi.avg;

import xixi.avg.sprite.TextTureSp;
import xixi.avg.sprite.TextTureSpUp;
import xixi.utlis.Utils;

public class HeroHelp {

    public static int count;

    /**
     * Offsets come in groups named by action, usually as OffX, OffY and Off2X; a few groups have
     * no Off2X. They are package-private compile-time constants, so only classes in xixi.avg can
     * read them, and those classes pick up a changed value only when recompiled.
     */
    static final int heroASOffX = -225;
    static final int heroASOffY = 215;
    static final int heroASOff2X = -55;

    static final int heroAFOffX = -225;
    static final int heroAFOffY = 215;
    static final int heroAFOff2X = -55;

    static final int heroAUUOffX = -410;
    static final int heroAUUOffY = 116;
    static final int heroAUUOff2X = -25;

    static final int heroASUOffX = -215;
    static final int heroASUOffY = 66;
    static final int heroASUOff2X = -85;

    static final int heroADDOffX = -110;
    static final int heroADDOffY = 75;
    static final int heroADDOff2X = -20;

    static final int heroJAOffX = -25;
    static final int heroJAOffY = 95;
    static final int heroJAOff2X = -75;

    static final int heroAJOffX = -92;
    static final int heroAJOffY = 100;
    static final int heroAJOff2X = -42;

    static final int heroA1OffX = -118;
    static final int heroA1OffY = 42;
    static final int heroA1Off2X = -80;

    static final int heroA2OffX = -115;
    static final int heroA2OffY = 70;
    static final int heroA2Off2X = -45;

    static final int heroA3OffX = -140;
    static final int heroA3OffY = 80;
    static final int heroA3Off2X = -120;

    static final int heroJOffX = 38;
    static final int heroJOffY = 39;
    static final int heroJOff2X = 10;

    static final int heroROffX = 38;
    static final int heroROffY = 39;
    static final int heroROff2X = 42;

    static final int heroBALOffX = 67;
    static final int heroBALOffY = 12;
    static final int heroBALOff2X = -33;


    static final int heroGOffX = 80;
    static final int heroGOffY = -23 + 0;
    static final int heroGOff2X = -10;

    static final int heroBAPOffX = 62;
    static final int heroBAPOffY = 31;
    static final int heroBAPOff2X = -113;

    static final int heroZOffX_ = 37;
    static final int heroZOffY_ = -24 + 0;

    static final int heroZOffX = 10;
    static final int heroZOffY = -26;
    static final int heroZOff2X = -23 - 1;
    static final int heroHOffX = 70;
    static final int heroHOffY = 0;
    /**
     * Frame arrays stay null until the loader thread assigns them, so reading them before isEnding
     * becomes true can find null.
     */
    static TextTureSp heroCatch[];
    static TextTureSp heroThrow[];
    static TextTureSp heroGo[];

    /**
     * Timing tables are plain int arrays set up apart from the frame arrays. Their lengths are not
     * derived from any frame array here, so code that indexes both must bound each one separately.
     */
    static final int goTime[] = { 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80,
            80, 80 };

    /**
     * Filled with two frames, loaded from a1 and a3, and both frames get waitEff[0].
     */
    public static TextTureSp heroHorder[];

    static final int horderTime[] = { 100, 100 };

    public static TextTureSp heroRun[];

    static final int runTime[] = { 50, 50, 50, 50, 50, 50 };

    static TextTureSp heroUp[];

    static TextTureSp heroJump[];

    static final int jumpTime[] = { 50, 50, 50, 50, 50, 50 };

    /**
     * These five frames get no effect sprite, unlike heroJump.
     */
    static TextTureSp heroJumpAtk[];

    static final int jumpAtkTime[] = { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };

    static TextTureSp heroAtk1[];

    static final int Atk1Time[] = { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };

    static TextTureSp heroAtkAndJump[];

    static final int AtkAndJumpTime[] = { 50, 50, 50, 50, 100, 50, 50, 50, 50, 50, 50,
            50, 50, 50, 50, 50, 50 };

    static TextTureSp heroAtkSword[];

    static final int AtkSwordTime[] = { 50, 100, 100, 100, 100, 100, 100, 100, 100, 100,
            50 };
    public static TextTureSp heroAtkFURY[];
    public static final int AtkFURYTime[] = { 50, 150, 150, 160, 180, 150, 200, 200, 100, 50,
            50, 50, 50 };

    static TextTureSp heroAtkSpeedUP[];

    static final int AtkSpeedUPTime[] = { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 100,
            100, 100, 50, 50, 50, 50 };

    static TextTureSp heroAtkUPUP[];

    static final int AtkUPUPTime[] = { 50, 100, 100, 100, 100, 100, 100, 50 };

    static TextTureSp heroAtkDOWNDOWN[];

    static final int AtkDDUPTime[] = { 50, 150, 80, 80, 50, 50, 50, 50, 50, 50, 50,
            50, 50, 50, 50, 50, 50, 100, 100, 50 };

    static TextTureSp heroAtkSkill[];

    static final int AtkSkillTime[] = { 50, 100, 150, 50, 50, 50, 50, 50 };

    static TextTureSp heroAtk2[];

    static final int Atk2Time[] = { 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50 };

    static TextTureSp heroAtk3[];

    static final int Atk3Time[] = { 80, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 80, 50 };

    static TextTureSp heroLight[];
    /**
     * Built by get31 purely from references to frames in other arrays, so it owns no images of its
     * own.
     */
    static TextTureSp heroAtkLight[];
    static TextTureSp heroAtkLightHorder[];

    static final int AtkLightTime[] = { 50, 80, 100, 50, 50, 80, 100, 50, 80, 80, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50,
            50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50,
            50, 50, 50, 50, 50, 50, 50, 50, 50 };

    static TextTureSp heroByAtkLow[];

    static final int AtkBALTime[] = { 80, 50, 50, 50, 50, 50 };

    static TextTureSp heroByAtkPOWN[];

    static final int AtkBAPTime[] = { 80, 100, 100, 150, 80, 50, 80, 80, 80, 50, 50,
            50, 50, 50, 50, 50 };

    static final int AtkUpTime[] = { 80, 80, 100, 100, 100, 100, 100, 100, 100, 100,
            100, 100, 100, 100, 100, 100 };

    static final int AtkTTime[] = { 100, 100, 100, 100 };

    /**
     * Guard that stops loadImage from starting a second loader; the thread resets it at the very
     * end, so a later call can load everything again.
     */
    static boolean is;
    /**
     * Declared volatile so a thread that reads true here also sees every array the loader assigned
     * before it set the flag.
     */
    public static volatile boolean isEnding;
    /**
     * Full-screen backdrop sprite, built from the same color image as heroAtkLightHorder[0] but as
     * a separate TextTureSpUp object.
     */
    public static TextTureSpUp backScreen;

    /**
     * Resets isEnding so pollers treat the assets as not ready again; the other frame arrays keep
     * their references.
     */
    static final void cleanText() {
        Utils.bitmapRecycle(heroCatch);
        isEnding = false;
    }

    /**
     * Returns at once while the work runs on a new thread; calling it again while `is` is true
     * does nothing.
     */
    public static final void loadImage() {
        if (!is) {
            is = true;
            new Thread() {
                @Override
                public void run() {
                    // Must come first, because the throw, walk, wait, run, jump and hit frames
                    // below call set with sprites that initEff creates.
                    initEff();
                    heroCatch = new TextTureSp[1];

                    heroCatch[0] = new TextTureSp(
                            Utils.getTosdcardImage("imgs/zhua.png"));

                    heroThrow = new TextTureSp[4];

                    for (int i = 0; i < heroThrow.length; i++) {
                        heroThrow[i] = new TextTureSp(Utils.getTosdcardImage("imgs/hero/p"
                                + (i + 1)));
                        // throwP has four entries, so every pN frame gets the matching peN effect.
                        heroThrow[i].set(throwP[i]);
                    }

                    heroGo = new TextTureSp[8];

                    for (int i = 0; i < heroGo.length; i++) {
                        heroGo[i] = new TextTureSp(Utils.getTosdcardImage("imgs/hero/c"
                                + (i + 1)));
                        heroGo[i].set(HeroHelp.goEff[i]);
                    }

                    heroHorder = new TextTureSp[2];

                    // Only a1 and a3 are loaded; waitEff[1] is the same object as waitEff[0], so
                    // using index 0 for both slots changes nothing.
                    heroHorder[0] = new TextTureSp(Utils.getTosdcardImage("imgs/hero/a"
                            + 1));
                    heroHorder[0].set(HeroHelp.waitEff[0]);

                    heroHorder[1] = new TextTureSp(Utils.getTosdcardImage("imgs/hero/a"
                            + 3));
                    heroHorder[1].set(HeroHelp.waitEff[0]);

                    heroRun = new TextTureSp[6];

                    for (int i = 0; i < heroRun.length; i++) {
                        heroRun[i] = new TextTureSp(Utils.getTosdcardImage("imgs/hero/d"
                                + (i + 1)));
                        heroRun[i].set(HeroHelp.runEff[i]);
                    }

                    heroUp = new TextTureSp[10];

                    // The loop stops one short and loads guoguan0001 to guoguan0009; slot 9 is
                    // loaded on its own because the number 10 needs one fewer leading zero to give
                    // guoguan0010.
                    for (int i = 0; i < heroUp.length - 1; i++) {
                        heroUp[i] = new TextTureSp(Utils
                                .getTosdcardImage("imgs/hero/guoguan000" + (i + 1)));
                    }

                    heroUp[9] = new TextTureSp(Utils
                            .getTosdcardImage("imgs/hero/guoguan0010"));

                    heroJump = new TextTureSp[6];

                    // Only e1 to e3 are loaded from files, paired with jumpP[0] to jumpP[2]; the
                    // other three slots reuse those objects.
                    for (int i = 0; i < heroJump.length - 3; i++) {
                        heroJump[i] = new TextTureSp(Utils.getTosdcardImage("imgs/hero/e"
                                + (i + 1)));
                        heroJump[i].set(HeroHelp.jumpP[i]);
                    }
                    // Slots 3 to 5 point at the same objects as slots 1, 0 and 0. Any change to
                    // one slot, such as a later set or a recycle, shows in its twin.
                    heroJump[3] = heroJump[1];
                    heroJump[3].set(HeroHelp.jumpP[1]);
                    heroJump[4] = heroJump[0];
                    heroJump[4].set(HeroHelp.jumpP[0]);
                    heroJump[5] = heroJump[0];
                    heroJump[5].set(HeroHelp.jumpP[0]);

                    heroJumpAtk = new TextTureSp[5];

                    for (int i = 0; i < heroJumpAtk.length; i++) {
                        // Offset by 10, so the five frames come from e10 to e14.
                        heroJumpAtk[i] = new TextTureSp(Utils.getTosdcardImage("imgs/hero/e"
                                + (i + 10)));
                    }

                    heroAtk1 = new TextTureSp[7];

                    for (int i = 0; i < heroAtk1.length; i++) {
                        heroAtk1[i] = new TextTureSp(Utils.getTosdcardImage("imgs/hero/f000"
                                + (i + 1)));
                    }

                    heroAtkAndJump = new TextTureSp[16];

                    for (int i = 0; i < heroAtkAndJump.length; i++) {
                        // The zero padding drops by one at two digits so the suffix stays four
                        // characters: i = 8 gives m0009, and i = 9 gives m0010.
                        if (i < 9) {
                            heroAtkAndJump[i] = new TextTureSp(
                                    Utils.getTosdcardImage("imgs/hero/m000" + (i + 1)));
                        } else {
                            heroAtkAndJump[i] = new TextTureSp(
                                    Utils.getTosdcardImage("imgs/hero/m00" + (i + 1)));
                        }
                    }

                    heroAtkSword = new TextTureSp[9];

                    for (int i = 0; i < heroAtkSword.length; i++) {

                        heroAtkSword[i] = new TextTureSp(Utils
                                .getTosdcardImage("imgs/hero/k" + (i + 1)));
                    }

                    heroAtkFURY = new TextTureSp[9];

                    for (int i = 0; i < heroAtkFURY.length; i++) {
                        // The file numbers start at 2: i = 0 to 7 load dao0002 to dao0009, and i =
                        // 8 loads dao0010. Every frame gets setPointF_(110, 0).
                        if (i == 8) {
                            heroAtkFURY[i] = new TextTureSp(Utils
                                    .getTosdcardImage("imgs/hero/dao" + "0010"));
                            heroAtkFURY[i].setPointF_(110, 0);
                        } else {

                            heroAtkFURY[i] = new TextTureSp(Utils
                                    .getTosdcardImage("imgs/hero/dao" + "000" + (i + 2)));
                            heroAtkFURY[i].setPointF_(110, 0);
                        }
                    }

                    heroAtkSpeedUP = new TextTureSp[13];

                    for (int i = 0; i < heroAtkSpeedUP.length; i++) {

                        heroAtkSpeedUP[i] = new TextTureSp(Utils
                                .getTosdcardImage("imgs/hero/j" + (i + 1)));
                    }

                    heroAtk2 = new TextTureSp[6];
                    for (int i = 0; i < heroAtk2.length; i++) {
                        heroAtk2[i] = new TextTureSp(Utils.getTosdcardImage("imgs/hero/g000"
                                + (i + 1)));
                    }

                    heroByAtkLow = new TextTureSp[5];
                    // TextTureSpUp objects go into a TextTureSp array. Files n1, n3 and n4 give
                    // three objects, and slots 2 and 4 share the objects in slots 1 and 3, with
                    // byAtk1 entries 0, 1, 1, 2, 2.
                    heroByAtkLow[0] = new TextTureSpUp(Utils
                            .getTosdcardImage("imgs/hero/n1"));
                    heroByAtkLow[0].set(HeroHelp.byAtk1[0]);
                    heroByAtkLow[1] = new TextTureSpUp(Utils
                            .getTosdcardImage("imgs/hero/n3"));
                    heroByAtkLow[1].set(HeroHelp.byAtk1[1]);
                    heroByAtkLow[2] = heroByAtkLow[1];
                    heroByAtkLow[2].set(HeroHelp.byAtk1[1]);
                    heroByAtkLow[3] = new TextTureSpUp(Utils
                            .getTosdcardImage("imgs/hero/n" + 4));
                    heroByAtkLow[3].set(HeroHelp.byAtk1[0 + 2]);
                    heroByAtkLow[4] = heroByAtkLow[3];
                    heroByAtkLow[4].set(HeroHelp.byAtk1[0 + 2]);

                    heroByAtkPOWN = new TextTureSp[9];

                    for (int i = 0; i < heroByAtkPOWN.length; i++) {

                        // Each frame oN is paired with byAtk2 at the same index.
                        heroByAtkPOWN[i] = new TextTureSpUp(Utils
                                .getTosdcardImage("imgs/hero/o" + (i + 1)));
                        heroByAtkPOWN[i].set(HeroHelp.byAtk2[i]);
                    }

                    heroAtkDOWNDOWN = new TextTureSp[15];

                    for (int i = 0; i < heroAtkDOWNDOWN.length; i++) {
                        // Slots 7, 8 and 9 repeat the objects in slots 4, 5 and 6. Slots 0 to 6
                        // load zhan0001 to zhan0007. For i ≥ 10 the file number is i − 2, with
                        // padding switched at two digits: i = 10 gives zhan0008, and i = 12 gives
                        // zhan0010.
                        if (i == +7 || i == 8 || i == 9)
                            heroAtkDOWNDOWN[i] = heroAtkDOWNDOWN[i - 3];
                        else if (i < 9) {
                            heroAtkDOWNDOWN[i] = new TextTureSp(Utils
                                    .getTosdcardImage("imgs/hero/zhan000" + (i + 1)));
                        } else {
                            if (i - 3 < 9)
                                heroAtkDOWNDOWN[i] = new TextTureSp(Utils
                                        .getTosdcardImage("imgs/hero/zhan000" + (i + 1 - 3)));
                            else
                                heroAtkDOWNDOWN[i] = new TextTureSp(Utils
                                        .getTosdcardImage("imgs/hero/zhan00" + (i + 1 - 3)));
                        }

                    }

                    heroAtkSkill = new TextTureSp[4];

                    // These four frames are shared with heroAtkAndJump rather than loaded again.
                    heroAtkSkill[0] = heroAtkAndJump[0];
                    heroAtkSkill[1] = heroAtkAndJump[1];
                    heroAtkSkill[2] = heroAtkAndJump[2];
                    heroAtkSkill[3] = heroAtkAndJump[3];

                    // Only asks the JVM to collect; loading goes on whether or not it does.
                    System.gc();

                    heroAtk3 = new TextTureSp[12];

                    for (int i = 0; i < heroAtk3.length; i++) {
                        heroAtk3[i] = new TextTureSp(Utils.getTosdcardImage("imgs/hero/i"
                                + (i + 1)));
                    }

                    heroLight = new TextTureSp[12];

                    for (int i = 0; i < heroLight.length; i++) {
                        // Uses the same four-character padding scheme as heroAtkAndJump, sdx0001
                        // to sdx0012; every frame is scaled by 2.
                        if (i < 9) {
                            heroLight[i] = new TextTureSp(
                                    Utils.getTosdcardImage("imgs/hero/sdx" + "000" + (i + 1)));
                        } else {
                            heroLight[i] = new TextTureSp(Utils
                                    .getTosdcardImage("imgs/hero/sdx" + "00" + (i + 1)));
                        }
                        heroLight[i].setScale(2);
                    }

                    // Has to run here, after heroRun, heroAtk1, heroAtk2, heroAtk3,
                    // heroAtkDOWNDOWN and heroAtkSword are filled, because it copies references
                    // out of them.
                    get31();

                    heroAtkLightHorder = new TextTureSp[4];

                    heroAtkLightHorder[0] = new TextTureSp(Utils.getTosdcardImage("color/"
                            + 1 + ".jpg"));
                    backScreen = new TextTureSpUp(Utils.getTosdcardImage("color/" + 1
                            + ".jpg"));
                    backScreen.setAlpha(1);
                    backScreen.setScale(800, 480);

                    // Slots 1 to 3 come from three distinct files, sdbx, baipin0001 and
                    // baipin0002.
                    heroAtkLightHorder[1] = new TextTureSp(Utils
                            .getTosdcardImage("imgs/hero/sd" + "b" + "x"));

                    heroAtkLightHorder[2] = new TextTureSp(Utils
                            .getTosdcardImage("imgs/hero/" + "baipin" + "0001"));
                    heroAtkLightHorder[3] = new TextTureSp(Utils
                            .getTosdcardImage("imgs/hero/" + "baipin" + "0002"));

                    System.gc();
                    // An interrupt only prints the stack trace, and the thread still goes on to
                    // publish its results.
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // MyScreen.onData is increased before the flags change, so a reader that sees
                    // isEnding true also sees this addition.
                    MyScreen.onData += 300;
                    isEnding = true;
                    is = false;
                }
            }.start();
        }
    }

    static final void loading() {
    }

    /**
     * Writes 46 references in sequence: 5 run, 3 atk2, 4 atk3, 3 atk1, 4 atk3, 5 DOWNDOWN, 7 sword
     * and 15 DOWNDOWN, which adds up to 5 + 3 + 4 + 3 + 4 + 5 + 7 + 15 = 46. This fills the array
     * exactly, so adding a frame needs a larger array.
     */
    private static void get31() {
        int i = 0;
        heroAtkLight = new TextTureSp[46];
        heroAtkLight[i++] = heroRun[0];
        heroAtkLight[i++] = heroRun[0];
        heroAtkLight[i++] = heroRun[0];
        heroAtkLight[i++] = heroRun[0];
        heroAtkLight[i++] = heroRun[0];

        heroAtkLight[i++] = heroAtk2[0];
        heroAtkLight[i++] = heroAtk2[1];
        heroAtkLight[i++] = heroAtk2[2];

        heroAtkLight[i++] = heroAtk3[0];
        heroAtkLight[i++] = heroAtk3[1];
        heroAtkLight[i++] = heroAtk3[2];
        heroAtkLight[i++] = heroAtk3[3];

        heroAtkLight[i++] = heroAtk1[0];
        heroAtkLight[i++] = heroAtk1[1];
        heroAtkLight[i++] = heroAtk1[2];

        heroAtkLight[i++] = heroAtk3[0];
        heroAtkLight[i++] = heroAtk3[1];
        heroAtkLight[i++] = heroAtk3[2];
        heroAtkLight[i++] = heroAtk3[3];

        heroAtkLight[i++] = heroAtkDOWNDOWN[0];
        heroAtkLight[i++] = heroAtkDOWNDOWN[1];
        heroAtkLight[i++] = heroAtkDOWNDOWN[2];
        heroAtkLight[i++] = heroAtkDOWNDOWN[3];
        heroAtkLight[i++] = heroAtkDOWNDOWN[4];

        heroAtkLight[i++] = heroAtkSword[0];
        heroAtkLight[i++] = heroAtkSword[1];
        heroAtkLight[i++] = heroAtkSword[2];
        heroAtkLight[i++] = heroAtkSword[3];
        heroAtkLight[i++] = heroAtkSword[4];
        heroAtkLight[i++] = heroAtkSword[5];
        heroAtkLight[i++] = heroAtkSword[6];

        heroAtkLight[i++] = heroAtkDOWNDOWN[0];
        heroAtkLight[i++] = heroAtkDOWNDOWN[1];
        heroAtkLight[i++] = heroAtkDOWNDOWN[2];
        heroAtkLight[i++] = heroAtkDOWNDOWN[3];
        heroAtkLight[i++] = heroAtkDOWNDOWN[4];
        heroAtkLight[i++] = heroAtkDOWNDOWN[5];
        heroAtkLight[i++] = heroAtkDOWNDOWN[6];
        heroAtkLight[i++] = heroAtkDOWNDOWN[7];
        heroAtkLight[i++] = heroAtkDOWNDOWN[8];
        heroAtkLight[i++] = heroAtkDOWNDOWN[9];
        heroAtkLight[i++] = heroAtkDOWNDOWN[10];

        heroAtkLight[i++] = heroAtkDOWNDOWN[11];
        heroAtkLight[i++] = heroAtkDOWNDOWN[12];
        heroAtkLight[i++] = heroAtkDOWNDOWN[13];
        heroAtkLight[i++] = heroAtkDOWNDOWN[14];
    }

    /**
     * Effect sprites built by initEff and used by loadImage through set; several are public, so
     * other classes can reach them.
     */
    public static TextTureSp[] waitEff, goEff, runEff, byAtk1, byAtk2, throwP, jumpP;

    /**
     * Runs on the loader thread at the start of loadImage and replaces every effect array each
     * time it is called.
     */
    public static void initEff() {
        waitEff = new TextTureSp[2];
        waitEff[0] = new TextTureSp(Utils.getTosdcardImage("imgs/hero/ae1"));
        // Both slots refer to one object loaded from ae1.
        waitEff[1] = waitEff[0];

        goEff = new TextTureSp[8];
        // The counters i and j are reused across the loops, and each loop resets its counter in
        // its own initializer.
        int i = 0, j = 0;
        for (j = 0; j < goEff.length; j++) {
            goEff[j] = new TextTureSp(Utils.getTosdcardImage("imgs/hero/ce" + (j + 1)));
        }

        runEff = new TextTureSp[6];
        for (j = 0; j < runEff.length; j++) {
            runEff[j] = new TextTureSp(Utils.getTosdcardImage("imgs/hero/de" + (j + 1)));
        }

        // Three effects, ne1 to ne3, which are the entries heroByAtkLow uses at indices 0, 1 and
        // 2.
        byAtk1 = new TextTureSp[3];
        for (i = 0; i < byAtk1.length; i++) {
            byAtk1[i] = new TextTureSp(Utils.getTosdcardImage("imgs/hero/ne" + (1 + i)));
        }

        byAtk2 = new TextTureSp[9];
        for (i = 0; i < 3; i++) {
            byAtk2[i] = new TextTureSp(Utils.getTosdcardImage("imgs/hero/oe" + (1 + i)));
        }
        byAtk2[6] = new TextTureSp(Utils.getTosdcardImage("imgs/hero/oe" + 4));
        byAtk2[7] = new TextTureSp(Utils.getTosdcardImage("imgs/hero/eo" + 5));
        byAtk2[8] = new TextTureSp(Utils.getTosdcardImage("imgs/hero/oe" + 6));

        // One effect per throw frame, pe1 to pe4.
        throwP = new TextTureSp[4];
        for (j = 0; j < throwP.length; j++) {
            throwP[j] = new TextTureSp(Utils.getTosdcardImage("imgs/hero/pe" + (j + 1)));
        }

        // Three effects, ee1 to ee3, to match the three jump frames loaded from files.
        jumpP = new TextTureSp[3];
        for (i = 0; i < jumpP.length; i++) {
            jumpP[i] = new TextTureSp(Utils.getTosdcardImage("imgs/hero/ee" + (i + 1)));
        }
    }
}
