/*
 * Starts on a save at level 2 with 777 moods and the tutorial passed, then taps 开始游戏 on the menu.
 * Loading must begin while MsState is still MENU, and PLAY must follow within 60 s. The save must
 * then still hold the same level, moods and tutorial flag.
 */
package yc.hdsszj.app.yd;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import xixi.avg.data.GameData;
import xixi.avg.data.save.GameSave;

/** 开始游戏 fades, loads and plays the saved level. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class StartTest {

	@After
	public void stop() {
		Play.stop();
	}

	@Test
	public void startPlaysTheSavedLevel() throws Exception {
		GameData d = new GameData();
		d.pass = 2;
		d.moods = 777;
		d.helpPass = true;
		Play.start(d.toString());
		MenuTest.toMenu();
		Play.tap(495, 400);
		assertTrue("loading", Play.waitFor(() -> MyScene.screen != null, 10000));
		assertEquals(MenuHelp.MENU, MyScene.MsState);
		assertTrue("level", Play.waitFor(() -> MyScene.MsState == MenuHelp.PLAY, 60000));
		GameData s = GameSave.readData();
		assertEquals(2, s.pass);
		assertEquals(777, s.moods);
		assertTrue(s.helpPass);
	}
}
