/*
 * Loads sounds into one SoundPool of up to five streams and keeps each load id in an array slot in
 * registration order. play looks up that slot and plays once at normal rate.
 */
package xixi.utlis;

import android.media.AudioManager;
import android.media.SoundPool;

import yc.hdsszj.app.yd.AAndroidLibgdxActivity;

public class MyAndroidSound {
	private SoundPool soundPool;
	/**
	 * Has room for 1000 ids; the next initSound after that throws ArrayIndexOutOfBoundsException.
	 */
	private int[] soundIds = new int[1000];
	int i = 0;
	private float volume = 1f;
	private int idIndex;

	public MyAndroidSound() {
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	}

	private void initList() {

	}

	public void disposeAll() {
		soundPool.release();
	}

	public void initSound(int resId) {
		initList();
		soundIds[idIndex] = soundPool.load(AAndroidLibgdxActivity.context, resId, 0);
		idIndex++;
	}

	public void pauseAll() {

	}

	public void play(int index) {
		soundPool.play(soundIds[index], volume, volume, 0, 0, 1.0f);
	}

	public void play(int index, float volume) {
		soundPool.play(soundIds[index], volume, volume, 0, 0, 1.0f);
	}

}
