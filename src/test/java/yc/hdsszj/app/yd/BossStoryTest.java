package yc.hdsszj.app.yd;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import xixi.avg.MapAbout;
import xixi.avg.MyScreen;
import xixi.avg.npc.Boss5;
import xixi.avg.npc.NpcAction;

/** Reaching the boss on level 3 plays its story, which then lets the boss fight and the hero move. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class BossStoryTest {

	@After
	public void stop() {
		Play.stop();
	}

	static void walkRight() {
		PropsTest.hold(175, 385, 4000);
	}

	/** Deals a deadly blow to each wave enemy on screen (not to a boss, npcName 8 and up). */
	static void strike() {
		for (int i = 3; i < MyScreen.npc.length; i++) {
			NpcAction n = MyScreen.npc[i];
			if (!n.isPlay() && !n.isDie() && n.npcName < 8)
				n.setActionByAtk(true, (byte) 3, -1e6f);
		}
	}

	/** Waits through the boss's line, which ends with the story off the screen. */
	static void lineEnds() throws Exception {
		assertTrue(Play.waitFor(() -> MyScreen.isStory == 1, 5000));
		Play.waitMs(2500);
		Play.shot("story_boss" + MyScene.data.pass);
		assertTrue(Play.waitFor(() -> MyScreen.isStory == 0, 30000));
	}

	@Test
	public void storyThenBossFights() throws Exception {
		LevelClearTest.play(3);
		walkRight();
		MapAbout.map3_x = -1475;
		assertTrue(Play.waitFor(() -> MyScreen.isStory == 1, 5000));
		assertTrue(Boss5.isShowStory);
		lineEnds();
		assertFalse(Boss5.isShowStory);
		assertFalse(MyScreen.boss1.isPlay());
	}
}
