/*
 * Gives each sound its own two-stream SoundPool, indexed by registration order. Because each pool
 * loads exactly one sample, play and disposeAll always refer to sample id 1 within the pool.
 * pauseAll pauses every active stream in every pool.
 */
package xixi.utlis;

import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;

import yc.hdsszj.app.yd.AAndroidLibgdxActivity;

@SuppressWarnings("deprecation")
public class MySoundPoll extends SoundClock {
	private ArrayList<SoundPool> list=new ArrayList<SoundPool>();
	private float volume=1f;
	int i = 0;

	private void initList() {
		if(list==null)list = new ArrayList<SoundPool>();

	}

	/**
	 * Every pool is released, and a fresh empty list means the next initSound starts at index 0.
	 */
	public void disposeAll() {
		if(list != null){
			for(SoundPool pool:list){
				pool.unload(1);
				pool.release();
			}
			list=new ArrayList<SoundPool>();
		}
	}


	public void initSound(int resId) {
		initList();
		SoundPool s= new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
			// Loading runs in the background, so a play call made right after this may produce no
			// sound.
			s.load(AAndroidLibgdxActivity.context,resId, 1);
			list.add(s);

	}

	public void pauseAll() {
	   if(list!=null)for(SoundPool s:list){
		   s.autoPause();
	   }
	}

	public void play(int index) {
		// Only this overload checks isLock; when it is set, the size is printed instead.
		if(!isLock&&index<list.size())list.get(index).play(1, volume, volume, 0, 0, 1.0f);
		else System.out.println("list"+list.size());
	}
	/**
	 * Plays at the given volume regardless of isLock.
	 */
	public void play(int index, float volume) {
		if(index>=list.size())System.out.println("list"+list.size());
			else list.get(index).play(1, volume, volume, 0, 0, 1.0f);
	}

}
