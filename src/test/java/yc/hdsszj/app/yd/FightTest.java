package yc.hdsszj.app.yd;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.view.MotionEvent;

import xixi.avg.MyScreen;
import xixi.avg.data.GameData;
import xixi.avg.data.HeroData;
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

	@Test
	public void moveRunFightSkillsAndProps() throws Exception {
		GameData d = Game.done();
		d.resProp = 1;
		d.atkProp = 6;
		Game.play(d);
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
		Play.tap(760, 330);
		assertTrue((boolean) Game.hero("isJump"));
		Play.tap(750, 430);
		assertEquals("jump attack", 5, act());
		idle();
		Play.tap(35, 385);
		down(35, 385);
		assertTrue("run", (boolean) Game.hero("isRunning"));
		Play.tap(750, 430);
		assertEquals("dash attack", 7, act());
		up(35, 385);
		idle();
		Play.tap(750, 430);
		assertEquals(2, act());
		idle();
		HeroData.setSp(0);
		Play.tap(650, 440);
		assertEquals("sword refused", 0, act());
		assertEquals(2, (int) Game.screen("tsType"));
		assertFalse(MyScene.data.isBuyShengmiyaoji);
		HeroData.setSp(180);
		Play.tap(650, 440);
		assertEquals(3, act());
		assertEquals(0, HeroData.heroUpPom, 0);
		idle();
		float hp = HeroData.heroHpMin;
		Play.tap(670, 350);
		assertEquals("leap", 6, act());
		assertEquals(hp - 50, HeroData.heroHpMin, 0);
		idle();
		HeroData.setMp(20);
		Play.tap(757, 128);
		assertEquals("fury", 4, act());
		assertEquals(0, HeroData.heroMpMin, 0);
		idle();
		HeroData.setSp(2200);
		Play.tap(757, 207);
		assertEquals("light combo", 10, act());
		idle();
		HeroData.setHp(500);
		Play.tap(440, 25);
		assertTrue("potion", HeroData.heroHpMin > 500);
		assertEquals(-1, MyScreen.Prop2);
		assertEquals(0, MyScene.data.resProp);
		Play.tap(365, 25);
		assertEquals(-1, MyScreen.Prop1);
		assertEquals(0, MyScene.data.atkProp);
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
		NpcAction held = MyScreen.npc[(int) Game.hero("catchIndex")];
		float life = held.grade.Hp;
		Play.tap(750, 430);
		assertEquals("throw", 17, act());
		assertTrue(Play.waitFor(() -> held.grade.Hp < life, 3000));
	}

	static NpcAction near() {
		NpcAction b = null;
		for (NpcAction a : MyScreen.npc)
			if (!(a instanceof PropNpc) && !a.isPlay() && !a.isDie() && (b == null || Math.abs(a.center_x - Game.hero().center_x) < Math.abs(b.center_x - Game.hero().center_x)))
				b = a;
		return b;
	}
}
