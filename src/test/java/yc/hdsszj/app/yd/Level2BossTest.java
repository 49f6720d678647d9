/*
 * Plays level 2 and holds right. On each poll it kills the wave enemies and forces the map scroll
 * to -1475 until the boss's story starts. After the line, boss1.isPlay() must be false. The hero
 * is then healed each poll until boss1's private atkOnCount goes above 0, within 150 s.
 */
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
import xixi.avg.data.HeroData;
import xixi.avg.npc.Npc1;

/** Level 2: once its waves are beaten and the map has scrolled to the end, the boss's story hands over to the boss. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class Level2BossTest {

	@After
	public void stop() {
		Play.stop();
	}

	@Test
	public void bossComesInAfterItsLine() throws Exception {
		LevelClearTest.play(2);
		BossStoryTest.walkRight();
		assertTrue(Play.waitFor(() -> {
			BossStoryTest.strike();
			MapAbout.map3_x = -1475;
			return MyScreen.isStory == 1;
		}, 60000));
		BossStoryTest.lineEnds();
		assertFalse("boss in play", MyScreen.boss1.isPlay());
		assertTrue("a second blow in one series", Play.waitFor(() -> {
			HeroData.setHp(1500);
			return (byte) Game.get(Npc1.class, MyScreen.boss1, "atkOnCount") > 0;
		}, 150000));
	}
}
