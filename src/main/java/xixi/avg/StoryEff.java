package xixi.avg;

import android.graphics.Canvas;

import xixi.avg.effect.GameEnd;
import xixi.avg.effect.TalkEff;
import xixi.avg.npc.Boss5;
import xixi.avg.sprite.TextTureSp;
import xixi.utlis.MusicPlay;
import xixi.utlis.Utils;

/**
 * The boss stories: state 2 plays the boss's line, state 3 the hero's line; state 0 waits. A line
 * runs on TalkEff's timers, about 440 logic calls: the head slides in and waits (10 steps of 13
 * calls), then the bubble shrinks in, holds and fades out with the head (28 steps of 11 calls).
 */
public class StoryEff {
	// The boss heads by pass are frames the bosses already use.
	private static final String[] HEAD = { "npc/boss1/j1", "npc/boss2/a1", "npc/boss5/a2", "npc/boss3/yd1" };
	// Boss head, boss bubble, hero head, hero bubble.
	private static SSprite[] sp;
	private static int pass;
	private static byte state;
	private static boolean isRun;
	private static GameEnd ge;

	public static void init() {
		state = 0;
		isRun = false;
		ge = null;
	}

	public static void clean() {
		if (sp != null) {
			for (SSprite s : sp)
				s.dispose();
			sp = null;
		}
	}

	public static void play() {
		MusicPlay.play();
	}

	public static void pasueAll() {
		MusicPlay.pause();
	}

	/** Nothing of the story waits for pass 2 to load. */
	public static void unLockPlay() {
	}

	/** Ends the current line at once. */
	public static void stClick() {
		TalkEff.isEndTalk = true;
	}

	/** The closing story is over and the level is cleared. */
	public static void gameEnd() {
		ge = null;
		MyScreen.isStory = 0;
		MyScreen.isPass = true;
		MyScreen.setPass();
	}

	/** Loads both lines of the pass once; they stay until clean(). */
	public void loading1(int pass) {
		if (sp != null)
			return;
		StoryEff.pass = pass;
		TextTureSp h = new TextTureSp(Utils.getTosdcardImage("imgs/" + HEAD[pass - 1]));
		TextTureSp u = new TextTureSp(Utils.getTosdcardImage("imgs/UI1/touxiang"));
		sp = new SSprite[] { new SSprite(h, 800, 480 - h.getWH(false), 1),
				new SSprite(new TextTureSp(Utils.getTosdcardImage("imgs/story/" + pass)), 150, 80, 1),
				new SSprite(u, -u.getWH(true), 480 - u.getWH(false), 1),
				new SSprite(new TextTureSp(Utils.getTosdcardImage("imgs/story/" + (pass + 4))), 90, 290, 1) };
	}

	public void setPlayState(byte s) {
		state = s;
	}

	public void dealStory() {
		if (ge != null) {
			ge.deal();
			return;
		}
		if (state == 0)
			return;
		if (!isRun) {
			int k = state == 2 ? 0 : 2;
			int w = (int) sp[k].getWidth();
			// The boss head slides in from the right, the hero's from the left.
			TalkEff.setStartType2(sp[k], k == 0 ? w : -w);
			TalkEff.setStartType1(sp[k + 1]);
			MusicPlay.play(5);
			isRun = true;
		}
		TalkEff.deal1();
		TalkEff.deal2();
		if (!TalkEff.isEndTalk)
			return;
		isRun = false;
		if (state == 2) {
			MyScreen.isStory = 0;
			MyScreen.setCleanHeroStoty();
			if (pass == 1)
				MyScreen.boss1.outAnimation();
			else if (pass == 3)
				Boss5.isShowStory = false;
			else {
				// The bosses of levels 2 and 4 wait hidden until their line is over.
				MyScreen.boss1.setIsPlay(false);
				if (MyScreen.boss2 != null)
					MyScreen.boss2.setIsPlay(false);
			}
			MusicPlay.play(4);
		} else if (pass == 4)
			ge = new GameEnd();
		else
			gameEnd();
		state = 0;
	}

	public void drawStory(Canvas canvas) {
		GameEnd g = ge;
		if (g != null)
			g.draw(canvas);
		else if (isRun) {
			TalkEff.draw2(canvas);
			TalkEff.draw1(canvas);
		}
	}
}
