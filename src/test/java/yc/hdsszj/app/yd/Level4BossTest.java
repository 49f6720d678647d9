/*
 * Plays level 4 and checks that the last two frames of boss 4's fall are loaded. It holds right,
 * striking wave enemies with the scroll at -978, until isInPass4 is set. Once the floor change
 * ends and the hero is left of x 400, it walks right at scroll -1472 and waits through the line.
 * Neither boss may report isPlay afterwards.
 */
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
import xixi.avg.npc.NpcData;

/** Level 4: the first floor beaten leads to the second, whose end starts the story of the two bosses, who then come in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class Level4BossTest {

	@After
	public void stop() {
		Play.stop();
	}

	@Test
	public void bothBossesComeInAfterTheirLine() throws Exception {
		LevelClearTest.play(4);
		assertTrue("boss 4's whole fall", NpcData.boss4Down[6] != null && NpcData.boss4Down[7] != null);
		Play.touch(MotionEvent.ACTION_DOWN, 175, 385);
		assertTrue("second floor", Play.waitFor(() -> {
			BossStoryTest.strike();
			MapAbout.map3_x = -978;
			return MyScreen.isInPass4;
		}, 60000));
		Play.touch(MotionEvent.ACTION_UP, 175, 385);
		// isInPass4 turning false again marks the end of the floor change.
		assertTrue(Play.waitFor(() -> !MyScreen.isInPass4 && Game.hero().center_x < 400, 30000));
		BossStoryTest.walkRight();
		MapAbout.map3_x = -1472;
		BossStoryTest.lineEnds();
		assertFalse("boss 1 in play", MyScreen.boss1.isPlay());
		assertFalse("boss 2 in play", MyScreen.boss2.isPlay());
	}
}
