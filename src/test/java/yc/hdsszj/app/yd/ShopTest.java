/*
 * Buys through the HUD shop with 17000 moods and weapon 3 owned, tracking each price by the drop
 * in moods. Opening the shop stops the run. Props take 100 and then 300, and weapons 1 and 2 take
 * 2500 together, while equipping owned ones is free. Pets and pet 1's level take 11000. Weapon 4
 * and pet 3 are not granted and charge nothing. Back resumes play.
 */
package yc.hdsszj.app.yd;

import static org.junit.Assert.*;

import android.graphics.Color;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import xixi.avg.MyScreen;
import xixi.avg.data.GameData;
import xixi.avg.data.HeroData;

/** The HUD shop: props, weapons and pets for moods, then Back to play. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class ShopTest {

	@After
	public void stop() {
		Play.stop();
	}

	/**
	 * Waits 150 ms after each tap so the game's frame loop handles it before the next tap or the
	 * asserts.
	 */
	static void tap(float x, float y) {
		Play.tap(x, y);
		Play.waitMs(150);
	}

	@Test
	public void buysPropsWeaponsAndPetsThenBackToPlay() throws Exception {
		GameData d = new GameData();
		d.helpPass = true;
		d.moods = 17000;
		d.weap3 = true;
		Game.play(d);
		GameData g = MyScene.data;
		tap(740, 40);
		assertTrue(MyScreen.shop.getShow());
		assertFalse(MyScreen.isRun);
		Play.waitMs(500);
		tap(230, 190);
		tap(332, 302);
		assertEquals(16900, g.moods);
		assertEquals(5, g.atkProp);
		tap(465, 190);
		tap(332, 302);
		// The first confirm here leaves atkProp at 5; only the second one moves it to 4 and takes
		// 300 moods, 16900 to 16600.
		assertEquals(5, g.atkProp);
		tap(332, 302);
		assertEquals(16600, g.moods);
		assertEquals(4, g.atkProp);

		tap(100, 310);
		tap(230, 175);
		tap(345, 299);
		tap(325, 175);
		tap(345, 299);
		assertTrue(g.weap1 && g.weap2);
		assertEquals(2, g.userWeap);
		tap(230, 175);
		tap(345, 299);
		assertEquals(1, g.userWeap);
		assertEquals(14100, g.moods);
		tap(515, 175);
		tap(345, 299);
		assertFalse(g.weap4);
		assertEquals(14100, g.moods);
		g.weap4 = true;
		tap(420, 175);
		tap(345, 299);
		assertEquals(3, g.userWeap);
		tap(515, 175);
		tap(345, 299);
		assertEquals(4, g.userWeap);
		assertTrue("equipping keeps weapons 3 and 4", g.weap3 && g.weap4);
		assertEquals(14100, g.moods);

		tap(100, 385);
		tap(265, 230);
		tap(317, 349);
		tap(380, 230);
		tap(317, 349);
		assertTrue(g.pet1 && g.pet2);
		assertEquals(2, g.petNum);
		tap(265, 230);
		tap(317, 349);
		assertEquals(1, g.petNum);
		tap(370, 360);
		tap(317, 349);
		assertEquals(1, g.petNum1);
		assertEquals(3100, g.moods);
		Play.waitMs(1500);
		tap(492, 230);
		tap(317, 349);
		assertFalse(g.pet3);
		assertEquals(3100, g.moods);
		// A point in the hint that must be strongly red, its red channel over green by more than
		// 40.
		int p = Play.frame().getPixel(368, 278);
		assertTrue("not enough hint", Color.red(p) > Color.green(p) + 40);

		tap(700, 370);
		assertFalse(MyScreen.shop.getShow());
		assertTrue(MyScreen.isRun);
		assertTrue(Play.waitFor(() -> MyScreen.Prop1 != -1, 5000));
		// petNum and petNum4 are set directly and recomputed through ariHeroData, so only pet 4's
		// level differs between the two reads of def.
		g.petNum = 4;
		HeroData.ariHeroData();
		int def = HeroData.def;
		g.petNum4 = 3;
		HeroData.ariHeroData();
		assertTrue("pet 4's level raises its defence", HeroData.def > def);
	}
}
