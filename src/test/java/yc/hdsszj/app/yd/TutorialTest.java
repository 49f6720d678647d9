/*
 * Walks a fresh save through the tutorial by the Learn choice. For each step it waits until
 * HelpPass's count reaches that step with isTrue unset, holds that step's control, and then waits
 * until the step is left. The run must end with helpPass saved and 700 moods.
 */
package yc.hdsszj.app.yd;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.BooleanSupplier;

import xixi.avg.MyScreen;
import xixi.avg.data.GameData;
import xixi.avg.data.save.GameSave;
import xixi.avg.effect.HelpPass;

/** J19: the tutorial's Learn path, each step waiting for its own control, in order, to the saved end. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class TutorialTest {

	@After
	public void stop() {
		Play.stop();
	}

	static int step() { return (int) Game.get(HelpPass.class, null, "count"); }

	static boolean waiting(int step) {
		return Play.waitFor(() -> step() == step && !(boolean) Game.get(HelpPass.class, null, "isTrue"), 30000);
	}

	static void hold(float x, float y) {
		PropsTest.hold(x, y, 200);
	}

	@Test
	public void learnWalksEachStepInOrder() throws Exception {
		Game.play(new GameData());
		assertTrue(waiting(0));
		Play.tap(336, 265);
		assertTrue(waiting(3));
		float[][] at = {{95, 300}, {95, 445}, {35, 385}, {175, 385}, {750, 430}, {760, 330}, {670, 350}, {650, 440}, {440, 25}, {365, 25}, {757, 128}, {757, 207}};
		BooleanSupplier[] shown = {() -> MyScreen.Prop2 == 4, () -> MyScreen.Prop1 == 9, () -> MyScreen.skill2, () -> MyScreen.skill1};
		for (int i = 0; i < at.length; i++) {
			// Indices 0 to 7 give steps 3 to 10, and 8 to 11 give steps 14 to 17; e.g. i = 8 waits
			// for step 14 and, before holding 440,25, for Prop2 to be 4.
			int s = i < 8 ? i + 3 : i + 6;
			assertTrue("step " + s, waiting(s));
			if (i > 7)
				assertTrue("shown " + s, Play.waitFor(shown[i - 8], 10000));
			hold(at[i][0], at[i][1]);
			// The step counts as left when the count has moved on or isTrue is set, within 3 s of
			// the hold.
			assertTrue("left step " + s, Play.waitFor(() -> step() != s || (boolean) Game.get(HelpPass.class, null, "isTrue"), 3000));
		}
		assertTrue(Play.waitFor(() -> GameSave.readData().helpPass, 20000));
		assertEquals(700, GameSave.readData().moods);
	}
}
