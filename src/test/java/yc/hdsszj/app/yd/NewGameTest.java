/*
 * Starts on a pass-3 save with moods 900 and the tutorial done, then buys the unlock. It opens the
 * new-game dialog twice: the first answer keeps pass 3. The second resets to pass 1 and moods 500,
 * clears helpPass and isUnLockGame, and keeps hasBuy[0]. The intro is skipped by tapping (740, 40)
 * on each poll until loading starts, and the level begins with the reset data saved.
 */
package yc.hdsszj.app.yd;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import xixi.avg.MyMenu;
import xixi.avg.data.GameData;
import xixi.avg.data.save.GameSave;
import yc.billing.MessageSMS;

/** 重新游戏 asks, resets all but the purchases, and the intro's skip leads to level 1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class NewGameTest {

	@After
	public void stop() {
		Play.stop();
	}

	static int introStage() {
		Object animation = Game.get(MyMenu.class, MyScene.menu, "animation");
		// Count is the intro's private stage counter; it ends at 8 when played through, so a value
		// below 8 at loading means it was skipped.
		return (Integer) Game.get(animation.getClass(), animation, "Count");
	}

	@Test
	public void newGameAsksResetsAndSkipsTheIntro() throws Exception {
		GameData d = new GameData();
		d.pass = 3;
		d.moods = 900;
		d.helpPass = true;
		Play.start(d.toString());
		Game.paid(true);
		BillingTest.buy(MessageSMS.TYPE_BUYGAME);
		Game.paid(false);
		assertTrue(Play.waitFor(() -> MyScene.data.isUnLockGame, 5000));
		MenuTest.toMenu();

		Play.tap(735, 370);
		MenuTest.shows(false);
		Play.tap(500, 322);
		MenuTest.shows(true);
		assertEquals(3, MyScene.data.pass);
		Play.tap(735, 370);
		MenuTest.shows(false);
		Play.tap(297, 322);
		GameData n = MyScene.data;
		assertEquals(1, n.pass);
		assertEquals(500, n.moods);
		assertFalse(n.helpPass);
		assertFalse(n.isUnLockGame);
		assertTrue(n.hasBuy[0]);

		assertTrue("intro", Play.waitFor(() -> MyMenu.isStartAnima, 5000));
		assertTrue(Play.waitFor(() -> {
			Play.tap(740, 40);
			return MyMenu.isLoading;
		}, 10000));
		assertTrue("skipped", introStage() < 8);
		assertTrue("level", Play.waitFor(() -> MyScene.MsState == MenuHelp.PLAY, 60000));
		GameData s = GameSave.readData();
		assertEquals(1, s.pass);
		assertFalse(s.helpPass);
		assertTrue(s.hasBuy[0]);
	}
}
