/*
 * Checks two AppUtils helpers under Robolectric. Muting must nest like a counter, restoring the
 * saved music volume only when the last mute is undone. Decoding must remove a marker string from
 * Base64 text before decoding it.
 */
package com;

import android.content.Context;
import android.media.AudioManager;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

	@Test
	public void muteHoldsUntilEveryMuteIsUndoneThenRestoresTheVolume() {
		Context context = RuntimeEnvironment.getApplication();
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// 7 is the volume the final unmute must bring back, so the second mute must not save the
		// already muted 0 over it.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		AppUtils.mute(context);
		AppUtils.mute(context);
		AppUtils.unmute(context);
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		AppUtils.unmute(context);
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void decodeStripsTheMarkerAndDecodesBase64() {
		String marker = ReflectionHelpers.getStaticField(AppUtils.class, "hash");
		String value = Base64.encodeToString("clock".getBytes(), Base64.DEFAULT);
		// The marker goes after the third Base64 character, so decode must strip it from inside
		// the string and not only from an end.
		assertEquals("clock", AppUtils.decode(value.substring(0, 3) + marker + value.substring(3)));
		assertNull(AppUtils.decode(null));
		// Text that fails to decode gives the empty string, while null input gives null.
		assertEquals("", AppUtils.decode("not base64!"));
	}
}
