/*
 * Checks pickups and orbs in one level run. The hero, given ample HP and no MP, walks and attacks
 * until the first NPC drops a prop. The prop's sprite must be drawn at its rectangle, and the hero
 * then steps over it. The prop's effect is checked by its type, and skills are then cast until an
 * orb raises moods.
 */
package yc.hdsszj.app.yd;

import static org.junit.Assert.*;

import android.graphics.RectF;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import xixi.avg.MyScreen;
import xixi.avg.SimpleSprite;
import xixi.avg.add.PropU;
import xixi.avg.data.HeroData;
import xixi.avg.npc.PropNpc;

/** J15, J24: a crate breaks into a pickup the hero walks over; a slain enemy's orb raises moods. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class PropsTest {

	@After
	public void stop() {
		Play.stop();
	}

	/**
	 * Unlike Play.tap's fixed 60 ms press, keeps the finger down for ms, so a held control acts
	 * for that long.
	 */
	static void hold(float x, float y, long ms) {
		Play.touch(MotionEvent.ACTION_DOWN, x, y);
		Play.waitMs(ms);
		Play.touch(MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void crateDropIsPickedAndOrbsPay() throws Exception {
		Game.play(Game.done());
		HeroData.setHp(300);
		HeroData.setMp(0);
		hold(175, 385, 1200);
		Play.tap(750, 430);
		assertTrue(Play.waitFor(() -> Game.get(PropNpc.class, MyScreen.npc[0], "prop") != null, 5000));
		Object p = Game.get(PropNpc.class, MyScreen.npc[0], "prop");
		assertTrue("drawn where it is picked", Play.waitFor(() -> {
			SimpleSprite s = (SimpleSprite) Game.get(PropU.class, p, "sprite");
			RectF r = (RectF) Game.get(SimpleSprite.class, s, "R");
			return s.getX() == r.left && -s.getY() == r.top;
		}, 2000));
		hold(175, 300, 300);
		hold(175, 385, 2000);
		assertTrue((boolean) Game.get(PropU.class, p, "isPick"));
		byte t = (byte) Game.get(PropU.class, p, "type");
		if (t == 1)
			assertTrue(HeroData.heroHpMin > 400);
		else if (t == 2)
			assertTrue("20 MP, and what regeneration gave since", HeroData.heroMpMin >= 20 && HeroData.heroMpMin < 25);
		else
			assertEquals(t, MyScene.data.atkProp);
		// Moods start at 500 here. Each round refills 20 MP for one skill tap and waits up to 4 s
		// for moods to rise, for at most 8 rounds.
		for (int i = 0; i < 8 && MyScene.data.moods == 500; i++) {
			HeroData.setMp(20);
			Play.tap(757, 128);
			Play.waitFor(() -> MyScene.data.moods > 500, 4000);
		}
		assertTrue(MyScene.data.moods > 500);
		// The rise must be a whole number of 16-mood steps, e.g. 532 after two orbs.
		assertEquals(0, (MyScene.data.moods - 500) % 16);
	}
}
