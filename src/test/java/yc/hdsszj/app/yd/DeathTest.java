/*
 * Starts on a fresh save and waits for the tutorial's private count to reach 0, then taps. It
 * checks that helpPass becomes true with moods at 500, and that helpPass reaches the saved data.
 */
package yc.hdsszj.app.yd;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import xixi.avg.data.HeroData;
import xixi.avg.data.GameData;
import xixi.avg.data.save.GameSave;
import xixi.avg.effect.HelpPass;
import yc.billing.MessageSMS;

/** J19 skip, J23: Skip ends the tutorial saved; death asks a revive purchase, unpaid goes to the menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class DeathTest {

	@After
	public void stop() {
		Play.stop();
	}

	@Test
	public void skipThenDeathUnpaidBackToMenu() throws Exception {
		Game.play(new GameData());
		assertTrue(Play.waitFor(() -> (int) Game.get(HelpPass.class, null, "count") == 0, 20000));
		Play.waitMs(500);
		Play.tap(521, 265);
		assertTrue(Play.waitFor(() -> MyScene.data.helpPass, 10000));
		assertEquals(500, MyScene.data.moods);
		assertTrue(Play.waitFor(() -> GameSave.readData().helpPass, 5000));
		// A heroHpMin of 0 kills the hero; with no payment set, the run must fall back to the menu
		// with SMS_TYPE 5 pending, while the save keeps helpPass and pass 1.
		HeroData.heroHpMin = 0;
		assertTrue(Play.waitFor(() -> MyScene.MsState == MenuHelp.MENU, 30000));
		assertEquals("revive asked", 5, MessageSMS.SMS_TYPE);
		assertTrue(GameSave.readData().helpPass);
		assertEquals(1, GameSave.readData().pass);
	}
}
