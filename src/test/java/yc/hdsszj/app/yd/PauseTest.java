/*
 * Plays one session through the pause panel: taps on the 800x480 screen open it, switch the sound
 * lock there and back, and continue. Pausing and resuming the activity must bring the panel back
 * by itself, and quitting to the menu must write the save.
 */
package yc.hdsszj.app.yd;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import xixi.avg.MyScreen;
import xixi.avg.data.save.GameSave;
import xixi.utlis.SoundClock;

/** J17, J9, J18: pause and continue by button and by the app's background, the sound switch, quit to the menu saves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class PauseTest {

	@After
	public void stop() {
		Play.stop();
	}

	@Test
	public void pauseSoundBackgroundAndQuitToMenu() throws Exception {
		Game.play(Game.done());
		Play.tap(610, 35);
		assertTrue(MyScreen.isPause);
		boolean lock = SoundClock.isLock;
		Play.tap(418, 250);
		assertEquals(!lock, SoundClock.isLock);
		Play.tap(418, 250);
		assertEquals(lock, SoundClock.isLock);
		Play.tap(548, 339);
		assertFalse(MyScreen.isPause);
		Play.controller.pause();
		assertTrue(MyScreen.isPause);
		Play.controller.resume();
		// As on a device, the surface is created again after resume, and the second of waiting
		// lets the game settle before the panel is checked.
		Play.surfaceCreated();
		Play.waitMs(1000);
		assertTrue("panel after return", MyScreen.isPause);
		Play.tap(548, 339);
		assertFalse(MyScreen.isPause);
		// No earlier step sets this value, so finding it in the save shows that the quit to the
		// menu wrote the current data.
		MyScene.data.moods = 777;
		Play.tap(610, 35);
		Play.tap(300, 339);
		Play.tap(200, 240);
		assertTrue(Play.waitFor(() -> MyScene.MsState == MenuHelp.MENU, 10000));
		assertEquals(777, GameSave.readData().moods);
	}
}
