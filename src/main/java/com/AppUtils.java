/*
 * Keeps a nested mute of the music stream, saving the volume on the first call and restoring it
 * when the count drops back, plus a Base64 string decoder. Both mute methods are synchronized on
 * the class, so the counter and saved volume change together.
 */
package com;

import android.content.Context;
import android.media.AudioManager;
import android.util.Base64;

public class AppUtils {	
	private static final String hash = "WJaDvkhpsmeBK2cKZeOR";

	// mute application related functionality	
	private static int volume = 0;	
	private static int muteCount = 0;						// global value to keep track of mute count
	public static synchronized void mute(Context c) {
		try {
			muteCount++;
			// Only the first of nested calls saves the volume, so a later call cannot overwrite it
			// with 0.
			if ( muteCount <= 1 ){
				AudioManager mAudioManager = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
				volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
			}
		} catch (Throwable e) {}
	}
	public static synchronized void unmute(Context c) {
		try {
			muteCount--;
			if ( muteCount <= 0 ){
				AudioManager mAudioManager = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
			}
		} catch (Throwable e) {}
	}

	// decode: strips the hash marker, then Base64-decodes
	public static String decode(String s){
		String s1 = "";
		try { 
			if ( s == null )
				s1 = null;
			else
				s1 = new String(Base64.decode(s.replace(hash, ""), Base64.DEFAULT));

		} 
		catch (Throwable e) {};
		// If Base64 decoding throws, the initial empty string is returned.
		return s1;
	}
}
