/*
 * Starts on a save at level 2 with 1234 moods, then clears the preferences so that anything read
 * later was written by the game. Entering the level must save and a shop purchase must not.
 * Quitting to the menu must save the spend: 1234 minus the 100 for atkProp 5 gives 1134.
 */
package yc.hdsszj.app.yd;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import xixi.avg.data.GameData;
import xixi.avg.data.save.GameSave;

/** A start continues at the saved level; the map load and the return to the menu save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class SaveTest {

	@After
	public void stop() {
		Play.stop();
	}

	@Test
	public void continuesAtTheSavedLevelAndSavesOnMapLoadAndMenuReturn() throws Exception {
		GameData d = new GameData();
		d.helpPass = true;
		d.pass = 2;
		d.moods = 1234;
		Play.start(d.toString());
		// Without this clear the starting save would still be there, and the reads below would
		// prove nothing.
		RuntimeEnvironment.getApplication().getSharedPreferences("zdfm", 0).edit().clear().commit();
		Game.enter();
		assertEquals(2, MyScene.data.pass);
		GameData s = GameSave.readData();
		assertEquals(2, s.pass);
		assertEquals(1234, s.moods);

		ShopTest.tap(740, 40);
		Play.waitMs(500);
		ShopTest.tap(230, 190);
		ShopTest.tap(332, 302);
		ShopTest.tap(700, 370);
		assertEquals(1234, GameSave.readData().moods);
		ShopTest.tap(610, 35);
		ShopTest.tap(300, 339);
		ShopTest.tap(200, 240);
		assertTrue(Play.waitFor(() -> MyScene.MsState == MenuHelp.MENU, 5000));
		s = GameSave.readData();
		assertEquals(1134, s.moods);
		assertEquals(5, s.atkProp);
		assertEquals(2, s.pass);
	}
}
