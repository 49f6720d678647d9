/*
 * Plays from a pass-4 save, makes the bosses fall, and waits until the frame's pixel at (100, 25)
 * matches the first win image sampled at half width and one-eighth height. After that isPass must
 * be false, the shop must open, and its Back tap must return to the menu. The saved data must then
 * be at pass 1 and onPass 1.
 */
package yc.hdsszj.app.yd;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import xixi.avg.MyScreen;
import xixi.avg.data.GameData;
import xixi.avg.data.save.GameSave;
import xixi.utlis.Utils;

/** The last bosses' fall shows the ending screens, then the shop, and Back returns to the menu on pass 1, one loop up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class GameEndTest {

	@After
	public void stop() {
		Play.stop();
	}

	@Test
	public void endingLoopsBackToMenu() throws Exception {
		LevelClearTest.play(4);
		LevelClearTest.bossFalls();
		Bitmap w = Utils.getTosdcardImage("imgs/win1");
		int c = w.getPixel(w.getWidth() / 2, w.getHeight() / 8);
		assertTrue(Play.waitFor(() -> Play.frame().getPixel(100, 25) == c, 20000));
		assertFalse(MyScreen.isPass);
		assertTrue(Play.waitFor(() -> MyScreen.shop.getShow(), 30000));
		Play.waitMs(1500);
		Play.tap(700, 370);
		assertTrue(Play.waitFor(() -> MyScene.MsState == MenuHelp.MENU, 30000));
		GameData d = GameSave.readData();
		assertEquals(1, d.pass);
		assertEquals(1, d.onPass);
	}
}
