/*
 * Mutes sound from the menu, starts a new game, and follows the intro until loading begins. Sprite
 * 9 must never show past stage 3, the stage must end at 8, the menu music must be stopped, and
 * none of the four pool sounds may have played.
 */
package yc.hdsszj.app.yd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import xixi.avg.MyMenu;
import xixi.avg.SimpleSprite;
import xixi.utlis.SoundClock;

/** On a first start 重新游戏 goes straight to the intro, which plays to its end, silent when muted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class IntroTest {

	@After
	public void stop() {
		Play.stop();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void introPlaysToItsEndSilentWhenMuted() throws Exception {
		Play.start();
		MenuTest.toMenu();
		Play.tap(30, 30);
		assertTrue(SoundClock.isLock);
		Play.tap(735, 370);
		assertTrue("intro", Play.waitFor(() -> MyMenu.isStartAnima, 5000));
		// pools.get(i) is checked against ids[i] below, so the list's order must match the ids.
		List<SoundPool> pools = (List<SoundPool>) Game.get(MyMenu.mp.getClass(), MyMenu.mp, "list");
		Object anima = Game.get(MyMenu.class, MyScene.menu, "animation");
		SimpleSprite[] ssA = (SimpleSprite[]) Game.get(anima.getClass(), anima, "ssA");
		boolean[] back = { false };
		assertTrue(Play.waitFor(() -> {
			// back is OR-ed across polls, so a single frame that shows the sprite after stage 3 is
			// enough to fail.
			back[0] |= ssA[9].isShow() && NewGameTest.introStage() > 3;
			return MyMenu.isLoading;
		}, 20000));
		assertFalse("sprites hidden at stage 3 stay hidden", back[0]);
		assertEquals("to its end", 8, NewGameTest.introStage());
		assertFalse(MenuTest.music().isPlaying());
		int[] ids = { R.raw.a4, R.raw.a5, R.raw.a6, R.raw.a7 };
		for (int i = 0; i < ids.length; i++)
			assertFalse(shadowOf(pools.get(i)).wasResourcePlayed(ids[i]));
	}
}
