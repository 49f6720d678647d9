/*
 * Starts with no save, skips the tutorial and waits, up to 30 minutes of real time, until
 * gameLogicTime reaches BUYTIME. The buy prompt must then have been shown over a black frame, and
 * unpaid, the game goes back to the menu without unlocking. Starting again must find gameLogicTime
 * restarted below 3000 and a frame that is no longer black.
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
import yc.billing.MessageSMS;

/** Tutorial skip saves; after BUYTIME play frames the game locks, asks to buy, and unpaid goes back to the menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class TrialLockTest {

	@After
	public void stop() {
		Play.stop();
	}

	@Test
	public void trialLocksAndUnpaidReturnsToMenuWithTheCountRestarted() throws Exception {
		Game.play(null);
		Play.waitMs(3000);
		Play.tap(521, 265);
		assertTrue(Play.waitFor(() -> { GameData s = GameSave.readData(); return s != null && s.helpPass; }, 30000));
		Play.tap(610, 35);
		long end = System.currentTimeMillis() + 1800000;
		// Polls every 200 ms against a 30 minute real-time cap; if the cap is reached, the
		// hasShowBuyGame assert fails instead.
		while (MyScene.gameLogicTime < MyScene.BUYTIME && System.currentTimeMillis() < end)
			Thread.sleep(200);
		Thread.sleep(300);
		assertTrue(MyScene.hasShowBuyGame);
		// The mask drops the alpha byte, so 0 means the centre pixel's RGB is black.
		assertEquals("black", 0, Play.frame().getPixel(400, 240) & 0xFFFFFF);

		assertTrue(Play.waitFor(() -> MyScene.MsState == MenuHelp.MENU, 5000));
		assertEquals(MessageSMS.TYPE_BUYGAME, MessageSMS.SMS_TYPE);
		assertFalse(MyScene.data.isUnLockGame || GameSave.readData().isUnLockGame);
		Play.waitMs(2500);
		Play.tap(495, 400);
		assertTrue(Play.waitFor(() -> MyScene.MsState == MenuHelp.PLAY, 40000));
		Play.waitMs(2000);
		assertTrue(MyScene.gameLogicTime > 0 && MyScene.gameLogicTime < 3000);
		assertNotEquals(0, Play.frame().getPixel(400, 240) & 0xFFFFFF);
	}
}
