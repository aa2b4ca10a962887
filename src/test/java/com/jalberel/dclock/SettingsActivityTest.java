/*
 * Opens the settings activity named in the wallpaper's manifest metadata, as a wallpaper picker
 * would, and checks that its twelve preferences load. Checking one must save it to the wallpaper's
 * shared preferences file. A running engine must hear the change and reload its settings. The test
 * shows this by setting isfull to true beforehand and finding it false afterwards.
 */
package com.jalberel.dclock;

import android.app.WallpaperInfo;
import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	@Test
	public void wallpapersSettingsScreenSavesAChangeThatTheRunningEngineHears() throws Exception {
		// WallpaperInfo parses the service's wallpaper metadata, which names the settings activity
		// class.
		WallpaperInfo info = new WallpaperInfo(RuntimeEnvironment.getApplication(), Start.wallpaper());
		PreferenceActivity settings = Robolectric.buildActivity(
				Class.forName(info.getSettingsActivity()).asSubclass(PreferenceActivity.class)).setup().get();
		assertEquals(12, settings.getPreferenceScreen().getPreferenceCount());

		DigitalClockWallpaper service = Start.wallpaperService();
		DigitalClockWallpaper.MyWallpaperEngine engine = Start.engine(service, Start.screen());
		service.isfull = true;
		((CheckBoxPreference) settings.findPreference("fullhour")).setChecked(true);

		assertTrue(service.getSharedPreferences(DigitalClockWallpaper.SHARED_PREFS_NAME, Context.MODE_PRIVATE).getBoolean("fullhour", false));
		assertFalse("the engine read its settings again", service.isfull);
		engine.onDestroy();
	}
}
