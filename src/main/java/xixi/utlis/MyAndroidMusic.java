/*
 * Holds one MediaPlayer per registered sound, addressed by the order in which initSound added it,
 * and plays each one looping at a volume scaled by 0.6. An id at or past the list size only prints
 * the size. Released entries stay null, so later ids keep their positions. Playback starts on a
 * new thread for each call.
 */
package xixi.utlis;

import android.media.MediaPlayer;

import java.util.ArrayList;

import yc.hdsszj.app.yd.AAndroidLibgdxActivity;

public class MyAndroidMusic {
	private ArrayList<MediaPlayer> list=new ArrayList<MediaPlayer>();
	private float volume=1f;
	/**
	 * Each play call multiplies its volume by this, so 1f plays at 0.6 and 0.5f at 0.3.
	 */
	private float volumeScale=0.6f;
	
	private void initList() {
		if(list==null)list = new ArrayList<MediaPlayer>();

	}
	
	/**
	 * Releases the player and leaves null in its place, so the ids of later entries do not shift.
	 */
	public void dispose(int id) {
		if(id>=list.size()){
			System.out.println("list"+list.size());
		}else{
			MediaPlayer s=list.get(id);
			if(s!=null){
				s.stop();
				s.release();
				list.set(id, null);
			}
		}
	}

	/**
	 * Every player is released and the list is emptied.
	 */
	public void disposeAll() {
	   for(MediaPlayer s:list){
		   if(s!=null){
			   s.stop();
			   s.release();
		   }
	   }
	   list.clear();
	}
	public boolean isEnding(int id) {
		boolean b=false;
		if(id>=list.size()){
			System.out.println("list"+list.size());
		}else{	
			// True only when the entry is non-null and set to loop, which play sets before every
			// start.
			b=list.get(id)!=null&&list.get(id).isLooping();
			
		}
		return b;
	}
	
	public void pause(int id) {
		if(id>=list.size()){
			System.out.println("list"+list.size());
		}else{
			MediaPlayer s=list.get(id);
			if(s!=null&&s.isPlaying()){
				s.pause();
			}
		}
	}
	
	public void pauseAll() {
	   for(MediaPlayer s:list){
		   if(s!=null&&s.isPlaying()){
		   s.pause();
		   }
	   }
	}
	
	public void play(int id) {
		if(id>=list.size()){
			System.out.println("list"+list.size());
		}else{
			final MediaPlayer s=list.get(id);
			
				// An entry that is already playing is left alone, so repeated calls do not restart
				// it.
				if(s!=null&&!s.isPlaying()){
					new Thread(){
						public void run() {
							s.setLooping(true);
							// Uses the field volume, which stays 1f in this class, giving 0.6 per
							// channel.
							s.setVolume(volume*volumeScale, volume*volumeScale);
							s.start();
						};
					}.start();
				}
			}
	}
	/**
	 * The volume argument replaces the field here but is still scaled by volumeScale.
	 */
	public void play(int id,final float volume) {
		if(id>=list.size()){
			System.out.println("list"+list.size());
		}else{
			final MediaPlayer s=list.get(id);
				if(s!=null&&!s.isPlaying()){
					new Thread(){
						public void run() {
							s.setLooping(true);
							s.setVolume(volume*volumeScale, volume*volumeScale);
							s.start();
						};
					}.start();
				}
		}
	}
	
	public void initSound(int a) {
		initList();
		MediaPlayer s=MediaPlayer.create(AAndroidLibgdxActivity.context, a);
		// A null player gets one retry; if that also fails, null is stored and every call on that
		// id is skipped.
		if(s==null){
			s=MediaPlayer.create(AAndroidLibgdxActivity.context, a);
		}
		list.add(s);
		
	}

}
