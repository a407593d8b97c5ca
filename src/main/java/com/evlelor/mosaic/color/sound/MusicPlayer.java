/*
 * Plays one raw sound resource at a time and reports whether the ringer is silent. play releases
 * any earlier player before creating the next one, and stopMusic releases it and sets it back to
 * null.
 */
package com.evlelor.mosaic.color.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class MusicPlayer {
	Context context;
	MediaPlayer player;
	public MusicPlayer(Context context) {
		this.context = context;
	}
	
	public void play(int sound){
		if (player != null)
			player.release();
		player = MediaPlayer.create(context, sound);
		player.setLooping(false); // Set looping
		player.start();
	}
	
	public void stopMusic(){
		if(player != null){
			if (player.isPlaying()) {
				player.stop();
			}	
			player.release();
			player = null;
		}
		
	}
	
	public boolean is_Silent(){
		boolean silent = false;
		AudioManager myAudioManager = (AudioManager)
		context.getSystemService(Context.AUDIO_SERVICE);
		// Only RINGER_MODE_SILENT yields true; vibrate mode matches no case and keeps false.
		switch( myAudioManager.getRingerMode()){
			case AudioManager.RINGER_MODE_SILENT:
				silent = true;
				break;
				
			case AudioManager.RINGER_MODE_NORMAL:
				silent = false;
				break;
		}
		return silent;
	}
	
}
