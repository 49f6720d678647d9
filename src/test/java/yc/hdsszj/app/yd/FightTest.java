/*
 * Exercises the hero's controls on a save with the tutorial done, resProp 1 and atkProp 6. It
 * covers the stick's eight directions, walking, jump and dash attacks, skills paid from sp, hp and
 * mp, the two HUD props, and a grab followed by a throw. Touches go through Play.touch, and the
 * hero's private action code is read by reflection after each press. idle waits for action 0
 * between moves, so a new move never starts on the tail of the last.
 */
package yc.hdsszj.app.yd;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.view.MotionEvent;

import java.util.function.DoubleSupplier;

import xixi.avg.MyScreen;
import xixi.avg.data.GameData;
import xixi.avg.data.HeroData;
import xixi.avg.npc.Npc1;
import xixi.avg.npc.NpcAction;
import xixi.avg.npc.PropNpc;

/** J11-J14, J16: the stick's eight ways, run, attack, jump, dash, skills and their costs, HUD props, grab and throw. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class FightTest {

	@After
	public void stop() {
		Play.stop();
	}

	static byte act() { return (byte) Game.hero("action"); }

	static void down(float x, float y) { Play.touch(MotionEvent.ACTION_DOWN, x, y); }

	static void up(float x, float y) { Play.touch(MotionEvent.ACTION_UP, x, y); }

	static void idle() { assertTrue(Play.waitFor(() -> act() == 0, 10000)); }

	/** Presses a button and reads the action it starts while the finger is down. */
	static void press(String what, int action, float x, float y) {
		down(x, y);
		assertEquals(what, action, act());
		up(x, y);
	}

	/**
	 * Presses a skill's button, which takes its cost on the touch. The logic thread may add to the
	 * same value meanwhile (regeneration, a hit's reward), by far less than half a cost; so the value
	 * read at once has dropped by more than half the cost, and by nothing when the cost is not taken.
	 */
	static void costs(String skill, int action, float x, float y, DoubleSupplier value, float cost) {
		double before = value.getAsDouble();
		down(x, y);
		double after = value.getAsDouble();
		assertEquals(skill, action, act());
		up(x, y);
		assertTrue(skill + " costs " + cost + ": " + before + " -> " + after, before - after > cost / 2);
	}

	@Test
	public void moveRunFightSkillsAndProps() throws Exception {
		GameData d = Game.done();
		d.resProp = 1;
		d.atkProp = 6;
		Game.play(d);
		// Index i must give dir i + 1 and action 15 while held: first the points above, below,
		// left and right, then the four corners.
		float[][] at = {{95, 300}, {95, 445}, {35, 385}, {175, 385}, {35, 300}, {175, 300}, {35, 445}, {175, 445}};
		for (int i = 0; i < 8; i++) {
			down(at[i][0], at[i][1]);
			assertEquals(i + 1, (int) Game.hero("dir"));
			assertEquals(15, act());
			Play.waitMs(300);
			up(at[i][0], at[i][1]);
			idle();
		}
		float x = Game.hero().center_x;
		down(175, 385);
		Play.waitMs(1500);
		up(175, 385);
		assertTrue("walked right", Game.hero().center_x > x + 20);
		idle();
		// Touching (760, 330) sets isJump at once, so the attack press that follows in the air
		// gives action 5.
		down(760, 330);
		assertTrue((boolean) Game.hero("isJump"));
		up(760, 330);
		press("jump attack", 5, 750, 430);
		idle();
		// A tap followed by a hold on the same point must set isRunning; an attack pressed during
		// the run is action 7.
		Play.tap(35, 385);
		down(35, 385);
		assertTrue("run", (boolean) Game.hero("isRunning"));
		press("dash attack", 7, 750, 430);
		up(35, 385);
		idle();
		press("attack", 2, 750, 430);
		idle();
		// With sp at 0 the sword press is refused: the action stays 0, tsType becomes 2 and
		// isBuyShengmiyaoji stays false.
		HeroData.setSp(0);
		down(650, 440);
		assertEquals("sword refused", 0, act());
		assertEquals(2, (int) Game.screen("tsType"));
		up(650, 440);
		assertFalse(MyScene.data.isBuyShengmiyaoji);
		// setSp(180) gives exactly the sword's cost, read back through heroUpPom, so costs sees a
		// drop of more than 90.
		HeroData.setSp(180);
		costs("sword", 3, 650, 440, () -> HeroData.heroUpPom, 180);
		idle();
		// The leap is paid from hp, 50 per use, and is checked the same way.
		costs("leap", 6, 670, 350, () -> HeroData.heroHpMin, 50);
		idle();
		HeroData.setMp(20);
		costs("fury", 4, 757, 128, () -> HeroData.heroMpMin, 20);
		idle();
		// Only the light combo's action 10 is checked, not its cost.
		HeroData.setSp(2200);
		press("light combo", 10, 757, 207);
		idle();
		// Hp 500 leaves room for the potion tap to raise it; the tap must also set Prop2 to -1 and
		// resProp to 0, and the next tap does the same to Prop1 and atkProp.
		HeroData.setHp(500);
		Play.tap(440, 25);
		assertTrue("potion", HeroData.heroHpMin > 500);
		assertEquals(-1, MyScreen.Prop2);
		assertEquals(0, MyScene.data.resProp);
		Play.tap(365, 25);
		assertEquals(-1, MyScreen.Prop1);
		assertEquals(0, MyScene.data.atkProp);
		// Waits for an Npc1 whose private type flag is true and whose two leg rectangles are not
		// both null or both set, so exactly one exists.
		assertTrue("a waiting enemy is grabbed from the side it faces", Play.waitFor(() -> {
			for (NpcAction n : MyScreen.npc)
				if (n.getClass() == Npc1.class && (boolean) Game.get(NpcAction.class, n, "type")
						&& (n.getRectLeg(true) == null) != (n.getRectLeg(false) == null))
					return true;
			return false;
		}, 10000));
		// For up to 90 s, keeps hp at 500 and steps toward the nearest enemy until action 16.
		// Example: an enemy whose leg_y is 20 below the hero's gives dy 20 > 6, so (95, 445) is
		// held for 150 ms. With |dy| of 6 or less, the enemy's side picks 35 or 175 at y 385.
		long end = System.currentTimeMillis() + 90000;
		while (act() != 16 && System.currentTimeMillis() < end) {
			HeroData.setHp(500);
			NpcAction a = near();
			float dy = a.leg_y - Game.hero().leg_y, gx = a.center_x < Game.hero().center_x ? 35 : 175;
			float[] p = Math.abs(dy) > 6 ? new float[] {95, dy < 0 ? 300 : 445} : new float[] {gx, 385};
			down(p[0], p[1]);
			Play.waitMs(150);
			up(p[0], p[1]);
			Play.waitMs(150);
		}
		assertEquals("grab", 16, act());
		// catchIndex indexes MyScreen.npc at the held enemy; the throw, action 17, must lower its
		// Hp within 3 s.
		NpcAction held = MyScreen.npc[(int) Game.hero("catchIndex")];
		float life = held.grade.Hp;
		press("throw", 17, 750, 430);
		assertTrue(Play.waitFor(() -> held.grade.Hp < life, 3000));
	}

	/**
	 * Nearest enemy by horizontal distance to the hero, skipping PropNpc and any with isPlay or
	 * isDie set; null when none qualifies.
	 */
	static NpcAction near() {
		NpcAction b = null;
		for (NpcAction a : MyScreen.npc)
			if (!(a instanceof PropNpc) && !a.isPlay() && !a.isDie() && (b == null || Math.abs(a.center_x - Game.hero().center_x) < Math.abs(b.center_x - Game.hero().center_x)))
				b = a;
		return b;
	}
}
