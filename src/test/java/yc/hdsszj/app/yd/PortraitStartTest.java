package yc.hdsszj.app.yd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start on a display that reports portrait when the activity is created: the landscape screen is still drawn at 800x480. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class, qualifiers = "w480dp-h800dp-port-mdpi")
public class PortraitStartTest {

	@After
	public void stop() {
		Play.stop();
	}

	@Test
	public void portraitAtCreateStillDrawsTheTitleAndMenu() throws Exception {
		Play.start();
		MenuTest.toMenu();
	}
}
