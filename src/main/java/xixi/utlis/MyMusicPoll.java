/*
 * Keeps one MediaPlayer per registered sound, indexed by the order of initSound calls, and plays
 * each one looping. Ids at or past the list size only print the size. Disposed entries become null
 * so other ids do not shift. play(int) starts the player on a new thread, while play(int, float)
 * starts it on the calling thread.
 */
package xixi.utlis;

import android.media.MediaPlayer;

import java.util.ArrayList;

import yc.hdsszj.app.yd.AAndroidLibgdxActivity;

public class MyMusicPoll extends SoundClock{
	private static final String MP3 = ".mp3";
	private static final String OGG = ".ogg";
	private ArrayList<MediaPlayer> list=new ArrayList<MediaPlayer>();
	private float volume=1f;

	private void initList() {
		if(list==null)list = new ArrayList<MediaPlayer>();

	}
	
	/**
	 * Releases the player and leaves null in its place, so the ids of later entries do not shift.
	 */
	public void dispose(int id) {
		if(id >= list.size()){
			System.out.println("list"+list.size());
		}else{
			MediaPlayer s=list.get(id);
			if(s != null){
				s.stop();
				s.release();
				list.set(id, null);
			}
		}
	}

	public void disposeAll() {
	   for(MediaPlayer s : list){
		   if(s != null){
			   s.stop();
			   s.release();
		   }
	   }
	   list.clear();
	}
	public boolean isEnding(int id) {
		boolean b = false;
		if(id >= list.size()){
			System.out.println("list"+list.size());
		}else{
			// True only when the entry is non-null and set to loop; both play methods set looping
			// before starting.
			b=list.get(id) != null && list.get(id).isLooping();			
		}
		return b;
	}
	
	public void pause(int id) {
		if(id >= list.size()){
			System.out.println("list"+list.size());
		}else{
			MediaPlayer s=list.get(id);
			if(s != null && s.isPlaying()){
				s.pause();
			}
		}
	}
	
	/**
	 * Like pause(int), this pauses only the players that are playing.
	 */
	public void pauseAll() {
	   for(MediaPlayer s : list){
		   if(s != null && s.isPlaying()){
			   s.pause();
		   }
		}
	}
	
	public void play(int id) {
		if(id>=list.size()){
			System.out.println("list"+list.size());
		}else{
			final MediaPlayer s=list.get(id);	
				if(s != null && !s.isPlaying()){
					// The field volume, 1f in this class, is applied to both channels on the new
					// thread.
					new Thread(){
						public void run() {
							s.setLooping(true);
							s.setVolume(volume, volume);
							s.start();
						};
					}.start();
				}
			}
	}
	/**
	 * Sets the given volume on both channels without scaling, and runs on the caller's thread.
	 */
	public void play(int id, float volume) {
		if(id >= list.size()){
			System.out.println("list" + list.size());
		}else{
			MediaPlayer s=list.get(id);
				if(s != null && !s.isPlaying()){
					s.setLooping(true);
					s.setVolume(volume, volume);
					s.start();
				}
		}
	}
	
	public void initSound(int a) {
		initList();
		MediaPlayer s=MediaPlayer.create(AAndroidLibgdxActivity.context, a);
		// A failed create adds null, which keeps the index taken; later calls on that id do
		// nothing.
		list.add(s);
	}

}
