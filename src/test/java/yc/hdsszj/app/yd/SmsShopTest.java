/*
 * Presses each SMS item on the shop's pages in two passes, first with purchases failing and then
 * with Game.paid(true). After the first pass the data must be unchanged, and after the second the
 * save must hold every grant. The final Game.paid(false) returns to the unpaid state the other
 * tests start from.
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
import yc.billing.Billing;
import yc.billing.MessageSMS;

/** The shop's SMS items go through Billing to the SDK: unpaid grant nothing, paid are granted and saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class SmsShopTest {

	@After
	public void stop() {
		Play.stop();
	}

	/**
	 * Each tap must set SMS_TYPE to the item's type, and the wait for sms_value to return to 0
	 * marks the end of that billing round.
	 */
	static void sms(float x, float y, int type) {
		Play.tap(x, y);
		assertEquals(type, MessageSMS.SMS_TYPE);
		assertTrue(Play.waitFor(() -> Billing.sms_value == 0, 3000));
		Play.waitMs(100);
	}

	static void smsItems(int n) {
		sms(695, 100, 1);
		sms(585, 190, 6);
		sms(230, 318, 7);
		sms(350, 318, 8);
		sms(470, 318, 9);
		sms(585, 318, 2);
		// n rounds tap the item at 585,190 and those at 230 and 350 on row 318, each followed by
		// the confirm at 332,302; the unpaid pass uses 0.
		for (int i = 0; i < n; i++) {
			for (float x : new float[] { 585, 230, 350 }) {
				ShopTest.tap(x, x == 585 ? 190 : 318);
				ShopTest.tap(332, 302);
			}
		}
		ShopTest.tap(100, 310);
		sms(610, 175, 3);
		ShopTest.tap(100, 385);
		sms(605, 230, 4);
		ShopTest.tap(100, 230);
	}

	@Test
	public void smsItemsGrantOnlyWhenPaid() throws Exception {
		GameData d = new GameData();
		d.helpPass = true;
		Game.play(d);
		ShopTest.tap(740, 40);
		Play.waitMs(500);
		String before = MyScene.data.toString();
		smsItems(0);
		assertEquals(before, MyScene.data.toString());

		Game.paid(true);
		smsItems(1);
		GameData s = GameSave.readData();
		assertEquals(1000, s.moods);
		assertEquals(6, s.atkProp);
		assertEquals(2, s.resProp);
		assertEquals(1, s.attriNum);
		assertTrue(s.isUserUpGrade);
		assertTrue(s.weap5 && s.pet4);
		assertEquals(5, s.userWeap);
		assertEquals(4, s.petNum);
		Game.paid(false);
	}
}
