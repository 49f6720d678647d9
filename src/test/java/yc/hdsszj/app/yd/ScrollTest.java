/*
 * Checks that level 1's scroll limit holds at 800 until the first screen's enemies fall, then
 * rises to 900 and lets the map move. The enemies are struck from the test on every poll, and a
 * walk right must then scroll map3_x by 70 to 100.
 */
package yc.hdsszj.app.yd;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import xixi.avg.MapAbout;
import xixi.avg.MyScreen;
import xixi.avg.npc.NpcAction;

/** J11: level 1's map stays shut until the first screen's waves fall, then opens to the next. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class ScrollTest {

	@After
	public void stop() {
		Play.stop();
	}

	static int max() { return (int) Game.get(MapAbout.class, null, "mapMax"); }

	static void walkRight() {
		PropsTest.hold(175, 385, 2500);
	}

	@Test
	public void waveClearedOpensScroll() throws Exception {
		Game.play(Game.done());
		for (int i = 3; i < MyScreen.npc.length; i++)
			assertTrue("feet within the map", MyScreen.npc[i].leg_y <= MyScreen.mapb);
		walkRight();
		assertEquals(800, max());
		assertEquals(0, MapAbout.map3_x);
		assertTrue(Play.waitFor(() -> {
			for (int i = 3; i < MyScreen.npc.length; i++)
				MyScreen.npc[i].setActionByAtk(true, (byte) 3, -1e6f);
			return max() > 800;
		}, 40000));
		assertEquals(900, max());
		walkRight();
		assertTrue(Play.waitFor(() -> MapAbout.map3_x <= -70, 3000));
		assertTrue(MapAbout.map3_x >= -100);
	}
}
