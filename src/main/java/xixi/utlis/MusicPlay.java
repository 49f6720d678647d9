/*
 * Keeps one shared, looping MediaPlayer for background music, picked by index from a static list
 * of resource ids that initSound fills. Switching to another index stops and releases the old
 * player before creating the new one. While the inherited isLock flag is set, both play methods do
 * nothing.
 */
package xixi.utlis;

import android.media.MediaPlayer;

import java.util.ArrayList;

import yc.hdsszj.app.yd.AAndroidLibgdxActivity;

public class MusicPlay extends SoundClock{
	private static ArrayList<Integer> soundIds=new ArrayList<Integer>();
	private static int id=-1;
	private static MediaPlayer player;
	public static void pause(){
		if(player!=null){
			player.pause();
		}
	}
	
	
	public static void play(){
			if(!isLock){
				if(player!=null){
					// Resumes only a paused looping player, and does nothing before play(int) has
					// created one.
					if(player.isLooping()&&(!player.isPlaying())){
						player.start();
					}
				}
				}
	}
	
	public static void play(int i){
		if(!isLock){
	       // The same index resumes the existing player instead of recreating it, so the music
	       // continues from where it paused.
	       if(id==i&&player!=null){
	    	   if(!player.isPlaying())player.start();
	       }else{
			if(player!=null){
				player.stop();
				player.release();
			}
				id=i;
			player=MediaPlayer.create(AAndroidLibgdxActivity.context, soundIds.get(i));
			player.setLooping(true);
			player.start();
	       }
		}
	}
	
	public void initSound(int resId) {
		soundIds.add(resId);
	}


}
