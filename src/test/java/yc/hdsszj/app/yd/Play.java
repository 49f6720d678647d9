package yc.hdsszj.app.yd;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host, for the start and for the tests: it builds the launcher activity under Robolectric on
 * an 800x480 landscape display, gives the game a screen, sound, storage and the player's hand.
 * Run a script with: mvn -q test -Dtest=Play -Dplay.script=FILE -Dplay.data=DIR
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.Screen.class)
public class Play {

	/** The screen: lockCanvas draws into an 800x480 bitmap, and each posted frame is kept. */
	@Implements(SurfaceView.class)
	public static class Screen extends ShadowSurfaceView {
		static final List<SurfaceHolder.Callback> callbacks = new ArrayList<>();
		static Bitmap frame;
		static final SurfaceHolder holder = new SurfaceHolder() {
			Bitmap back = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);

			public void addCallback(Callback c) { callbacks.add(c); }
			public void removeCallback(Callback c) { callbacks.remove(c); }
			public boolean isCreating() { return false; }
			public void setType(int type) {}
			public void setFixedSize(int w, int h) {}
			public void setSizeFromLayout() {}
			public void setFormat(int format) {}
			public void setKeepScreenOn(boolean on) {}
			public Canvas lockCanvas() {
				return new Canvas(back);
			}
			public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
			long next;

			/** Posts at the display's 60 Hz, as a device's vsync paces the render loop. */
			public void unlockCanvasAndPost(Canvas canvas) {
				synchronized (callbacks) {
					Bitmap b = frame == null ? Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888) : frame;
					frame = back;
					back = b;
				}
				long now = System.nanoTime();
				next = Math.max(next + 16_666_667L, now);
				try {
					Thread.sleep((next - now) / 1_000_000L);
				} catch (InterruptedException e) {
				}
			}
			public Rect getSurfaceFrame() { return new Rect(0, 0, 800, 480); }
			public Surface getSurface() { return null; }
		};

		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	public static ActivityController<AAndroidLibgdxActivity> controller;
	public static AAndroidLibgdxActivity activity;
	static File data;

	/** Starts the game on a save: GameData's string (null for none). */
	public static void start(String save) throws Exception {
		if (save != null)
			RuntimeEnvironment.getApplication().getSharedPreferences("zdfm", 0).edit().putString("gamedata", save).commit();
		start();
	}

	/** Builds the activity with the saved preferences of play.data (if set) and shows the screen. */
	public static void start() throws Exception {
		// An hour a clip: Robolectric's player posts a looping clip's end twice a loop, so short
		// clips would flood the main looper.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		String dir = System.getProperty("play.data", "");
		data = dir.isEmpty() || dir.startsWith("${") ? null : new File(dir);
		copy(data, prefs());
		controller = Robolectric.buildActivity(AAndroidLibgdxActivity.class).setup();
		activity = controller.get();
		surfaceCreated();
	}

	static File prefs() {
		return new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "shared_prefs");
	}

	static void copy(File from, File to) throws Exception {
		if (from == null || to == null || !from.isDirectory())
			return;
		to.mkdirs();
		for (File f : from.listFiles())
			if (f.getName().endsWith(".xml"))
				Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	static void surfaceCreated() {
		for (SurfaceHolder.Callback c : new ArrayList<>(Screen.callbacks))
			c.surfaceCreated(Screen.holder);
	}

	/** Ends the game's own threads. */
	public static void stop() {
		MyGameCanvas.isRunning = false;
		waitMs(100);
	}

	/** Waits while the main looper runs, in step with real time. */
	public static void waitMs(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			try { Thread.sleep(10); } catch (InterruptedException e) { return; }
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		} while (System.currentTimeMillis() < end);
	}

	/** Waits until the condition holds, at most ms; tells whether it held. */
	public static boolean waitFor(java.util.function.BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				return false;
			waitMs(20);
		}
		return true;
	}

	public static void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitMs(60);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public static void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses a button of the dialog that shows: BUTTON_POSITIVE or BUTTON_NEGATIVE. */
	public static void button(int which) {
		Dialog d = ShadowDialog.getLatestDialog();
		((AlertDialog) d).getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A copy of the last posted frame. */
	public static Bitmap frame() {
		synchronized (Screen.callbacks) {
			return Screen.frame.copy(Bitmap.Config.ARGB_8888, false);
		}
	}

	public static void shot(String name) throws Exception {
		File dir = new File(System.getProperty("play.dir", "target/play"));
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			frame().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void run() throws Exception {
		String script = System.getProperty("play.script", "");
		if (script.isEmpty() || script.startsWith("${"))
			return;
		start();
		for (String line : Files.readAllLines(new File(script).toPath())) {
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#"))
				continue;
			System.out.println("play: " + line.trim());
			switch (w[0]) {
			case "wait": waitMs(Long.parseLong(w[1])); break;
			case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "down": touch(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "move": touch(MotionEvent.ACTION_MOVE, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "up": touch(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "back": back(); break;
			case "pause": controller.pause(); break;
			case "resume": controller.resume(); surfaceCreated(); break;
			case "ok": button(AlertDialog.BUTTON_POSITIVE); break;
			case "cancel": button(AlertDialog.BUTTON_NEGATIVE); break;
			case "shot": shot(w[1]); break;
			default: throw new IllegalArgumentException("unknown command: " + line);
			}
			copy(prefs(), data);
		}
		stop();
	}
}
