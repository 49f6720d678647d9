package yc.hdsszj.app.yd;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import xixi.avg.MapAbout;
import xixi.avg.MyScreen;
import xixi.avg.npc.Boss5;

/** Reaching the boss on level 3 plays its story, which then lets the boss fight and the hero move. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class BossStoryTest {

	@After
	public void stop() {
		Play.stop();
	}

	@Test
	public void storyThenBossFights() throws Exception {
		LevelClearTest.play(3);
		Play.touch(MotionEvent.ACTION_DOWN, 175, 385);
		Play.waitMs(4000);
		Play.touch(MotionEvent.ACTION_UP, 175, 385);
		MapAbout.map3_x = -1475;
		assertTrue(Play.waitFor(() -> MyScreen.isStory == 1, 5000));
		assertTrue(Boss5.isShowStory);
		Play.waitMs(2500);
		Play.shot("story_boss");
		assertTrue(Play.waitFor(() -> MyScreen.isStory == 0, 30000));
		assertFalse(Boss5.isShowStory);
		assertFalse(MyScreen.boss1.isPlay());
	}
}
