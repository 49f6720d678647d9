/*
 * Checks the exit dialog raised by Back and by the menu's exit button. Cancel must close it, clear
 * isShowExit and keep the menu music playing. A Back while a dialog is open must not raise a
 * second one. Confirm must kill the process and exit with status 0. confirmExits turns that exit
 * into a SecurityException carrying the status, so the JVM keeps running, and removes the manager
 * in finally.
 */
package yc.hdsszj.app.yd;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.os.Process;

import java.security.Permission;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** Back and the menu's exit button ask; cancel goes on with menu music, confirm exits. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class MenuExitTest {

	@After
	public void stop() {
		Play.stop();
	}

	static AlertDialog asked() {
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertTrue(AAndroidLibgdxActivity.isShowExit);
		return d;
	}

	static void confirmExits() {
		System.setSecurityManager(new SecurityManager() {
			// Allowing every other permission keeps only the exit check active, so
			// setSecurityManager(null) in finally still works.
			public void checkPermission(Permission p) {}
			public void checkExit(int status) { throw new SecurityException("exit " + status); }
		});
		try {
			Play.button(AlertDialog.BUTTON_POSITIVE);
			fail();
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
	}

	@Test
	public void exitAsksCancelGoesOnConfirmExits() throws Exception {
		Play.start();
		assertTrue(Play.waitFor(() -> MenuTest.orange(560, 200), 5000));
		Play.back();
		AlertDialog sdk = asked();
		Play.button(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(sdk.isShowing());
		assertFalse(AAndroidLibgdxActivity.isShowExit);
		assertTrue("menu music", MenuTest.music().isPlaying());

		MenuTest.toMenu();
		Play.tap(80, 425);
		AlertDialog menu = asked();
		assertNotSame(sdk, menu);
		Play.back();
		assertSame("no stacking", menu, ShadowDialog.getLatestDialog());
		Play.button(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(menu.isShowing());
		assertFalse(AAndroidLibgdxActivity.isShowExit);
		Play.tap(725, 40);
		MenuTest.shows(false);

		Play.tap(400, 240);
		MenuTest.shows(true);
		Play.tap(80, 425);
		asked();
		confirmExits();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// Without this reset, showExit would return early because isShowExit is still set, and
		// asked() would fail.
		AAndroidLibgdxActivity.isShowExit = false;
		Play.back();
		asked();
		confirmExits();
	}
}
