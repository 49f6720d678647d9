/*
 * Reads the screen by sampling pixels of the latest frame. Orange at (560, 200) marks the title,
 * and orange at (300, 200) tells the menu from an open panel. A pixel at (10, 40) whose green
 * exceeds its red by more than 40 marks the music icon as on. The test opens and closes two panels
 * and taps more games for a toast. It also toggles mute, which must flip SoundClock.isLock and the
 * menu music.
 */
package yc.hdsszj.app.yd;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.media.MediaPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import xixi.avg.MyMenu;
import xixi.utlis.MusicPlay;
import xixi.utlis.SoundClock;

/** Title, main menu, help, info, more games and the music icon. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class MenuTest {

	@After
	public void stop() {
		Play.stop();
	}

	static int px(int x, int y) {
		try {
			return Play.frame().getPixel(x, y);
		} catch (NullPointerException e) {
			return 0;
		}
	}

	static boolean orange(int x, int y) {
		int c = px(x, y);
		// Orange means red above 180 and blue below 100; green is not looked at.
		return Color.red(c) > 180 && Color.blue(c) < 100;
	}

	static boolean musicIconOn() {
		int c = px(10, 40);
		return Color.green(c) > Color.red(c) + 40;
	}

	static MediaPlayer music() throws Exception {
		java.lang.reflect.Field f = MusicPlay.class.getDeclaredField("player");
		f.setAccessible(true);
		return (MediaPlayer) f.get(null);
	}

	static void shows(boolean menu) {
		assertTrue(Play.waitFor(() -> orange(300, 200) == menu, 3000));
	}

	static void toMenu() {
		assertTrue("title", Play.waitFor(() -> orange(560, 200), 5000));
		Play.tap(400, 240);
		assertTrue("menu", Play.waitFor(() -> Color.blue(px(735, 350)) > 100 && !orange(560, 200), 4000));
		Play.waitMs(500);
	}

	@Test
	public void menuPanelsMoreGamesAndMusic() throws Exception {
		Play.start();
		assertTrue("title", Play.waitFor(() -> orange(560, 200), 5000));
		assertEquals(MenuHelp.MENU, MyScene.MsState);
		// The music player field stays null until the menu is reached.
		assertNull("no music on the title", music());
		toMenu();
		assertTrue(music().isPlaying());

		Play.tap(725, 40);
		shows(false);
		Play.tap(400, 240);
		shows(true);
		Play.tap(725, 445);
		shows(false);
		Play.tap(400, 240);
		shows(true);

		Play.tap(600, 440);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("No more games"));
		assertFalse(MyMenu.isLoading);

		Play.tap(30, 30);
		assertTrue(Play.waitFor(() -> !musicIconOn(), 2000));
		assertTrue(SoundClock.isLock);
		assertFalse(music().isPlaying());
		Play.tap(30, 30);
		assertTrue(Play.waitFor(MenuTest::musicIconOn, 2000));
		assertFalse(SoundClock.isLock);
		assertTrue(music().isPlaying());
	}
}
