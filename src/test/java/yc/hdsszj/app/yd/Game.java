package yc.hdsszj.app.yd;

import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;

import java.lang.reflect.Field;

import xixi.avg.HeroPlayer;
import xixi.avg.MyScreen;
import xixi.avg.data.GameData;

/** Test helper: reaches play from a save and reads the game's private state. */
class Game {
	static Object get(Class<?> c, Object o, String name) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static Object screen(String name) { return get(MyScreen.class, null, name); }

	static HeroPlayer hero() { return (HeroPlayer) screen("hero"); }

	static Object hero(String name) { return get(HeroPlayer.class, hero(), name); }

	static GameData done() {
		GameData d = new GameData();
		d.helpPass = true;
		return d;
	}

	/** Sets the billing stand-in to pay or not: only test code may. */
	static void paid(boolean paid) throws Exception {
		Field f = GameInterface.class.getDeclaredField("paid");
		f.setAccessible(true);
		f.set(null, paid);
	}

	/** Starts on a save (null: none), taps the title and 开始游戏, waits for play. */
	static void play(GameData d) throws Exception {
		Play.start(d == null ? null : d.toString());
		enter();
	}

	static void enter() throws Exception {
		Play.waitMs(3000);
		Play.tap(400, 240);
		Play.waitMs(3000);
		Play.tap(495, 400);
		assertTrue(Play.waitFor(() -> MyScene.MsState == MenuHelp.PLAY, 60000));
		assertTrue(Play.waitFor(() -> MyScreen.data >= 1000 && (float) screen("alpha") == 2f && hero() != null, 60000));
		Play.waitMs(500);
	}
}
