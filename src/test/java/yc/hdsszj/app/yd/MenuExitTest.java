package yc.hdsszj.app.yd;

import static org.junit.Assert.*;

import android.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/** From the launcher to the main menu, whose exit button asks whether to exit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class MenuExitTest {

	@After
	public void stop() {
		Play.stop();
	}

	@Test
	public void exitButtonAsksAndCancelReturns() throws Exception {
		Play.start();
		Play.waitMs(2000);
		assertEquals(MenuHelp.MENU, MyScene.MsState);
		Play.tap(400, 240);
		Play.waitMs(2500);
		Play.tap(80, 425);
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertTrue(AAndroidLibgdxActivity.isShowExit);
		Play.button(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(d.isShowing());
		assertFalse(AAndroidLibgdxActivity.isShowExit);
	}
}
