/*
 * Posts a game-unlock purchase through the activity's handler twice: first without Game.paid set,
 * when nothing is unlocked or bought, then with it, when isUnLockGame is set both in memory and in
 * the saved data. Each time sms_value must be back at 0 once the round trip ends. buy puts the
 * purchase type in arg1 and waits 300 ms for the logic thread.
 */
package yc.hdsszj.app.yd;

import static org.junit.Assert.*;

import android.os.Message;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import xixi.avg.data.save.GameSave;
import yc.billing.Billing;
import yc.billing.MessageSMS;

/** A purchase goes from the game's handler through MessageSMS and Billing to the SDK and back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class BillingTest {

	@After
	public void stop() {
		Play.stop();
	}

	static void buy(int type) {
		Message msg = new Message();
		msg.arg1 = type;
		AAndroidLibgdxActivity.hand.sendMessage(msg);
		Play.waitMs(300);
	}

	@Test
	public void unlockEndsUnpaidUnlessTheSdkPays() throws Exception {
		Play.start();
		Play.waitMs(1000);
		buy(MessageSMS.TYPE_BUYGAME);
		assertEquals(0, Billing.sms_value);
		assertFalse(MyScene.data.isUnLockGame);
		assertFalse(MyScene.data.hasBuy[0]);

		Game.paid(true);
		buy(MessageSMS.TYPE_BUYGAME);
		assertEquals(0, Billing.sms_value);
		assertTrue(MyScene.data.isUnLockGame);
		assertTrue("saved", GameSave.readData().isUnLockGame);
		// paid is cleared at the end so the flag does not carry past this purchase.
		Game.paid(false);
	}
}
