package yc.hdsszj.app.yd;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import xixi.avg.HeroPlayer;
import xixi.avg.MyScreen;
import xixi.avg.data.GameData;
import xixi.avg.data.save.GameSave;
import xixi.avg.npc.NpcAction;

/** A fallen boss's closing story leads to the clear pose, the shop and, after Back, level 2. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class LevelClearTest {

	@After
	public void stop() {
		Play.stop();
	}

	/** Starts play on a save at pass, with the tutorial done and the billing stand-in paid. */
	static void play(int pass) throws Exception {
		Game.paid(true);
		GameData d = Game.done();
		d.pass = pass;
		Game.play(d);
		assertTrue(Play.waitFor(() -> MyScreen.isRun, 40000));
		Play.waitMs(2000);
	}

	/** What a boss's death does: every enemy is down and the closing story starts. */
	static void bossFalls() {
		for (NpcAction n : MyScreen.npc)
			n.setDie(true);
		MyScreen.isStory = 1;
		MyScreen.se.setPlayState((byte) 3);
	}

	@Test
	public void clearShopBackLoadsLevel2() throws Exception {
		play(1);
		bossFalls();
		assertTrue(Play.waitFor(() -> HeroPlayer.isPass, 20000));
		assertNotEquals(1, MyScreen.isStory);
		assertTrue(Play.waitFor(() -> MyScreen.shop.getShow(), 20000));
		Play.waitMs(1500);
		Play.shot("clear_shop");
		Play.tap(700, 370);
		assertTrue(Play.waitFor(() -> MyScreen.isInPass4, 3000));
		assertTrue(Play.waitFor(() -> !MyScreen.isInPass4, 60000));
		Play.shot("clear_level2");
		assertEquals(2, MyScene.data.pass);
		assertEquals(2, GameSave.readData().pass);
		assertFalse(MyScreen.shop.getShow());
	}
}
