package com.jalberel.dclock;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.service.wallpaper.WallpaperService;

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
		Context context = RuntimeEnvironment.getApplication();
		WallpaperInfo info = new WallpaperInfo(context, context.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName()),
				android.content.pm.PackageManager.GET_META_DATA).get(0));
		PreferenceActivity settings = Robolectric.buildActivity(
				Class.forName(info.getSettingsActivity()).asSubclass(PreferenceActivity.class)).setup().get();
		assertEquals(12, settings.getPreferenceScreen().getPreferenceCount());

		DigitalClockWallpaper service = Start.wallpaperService();
		DigitalClockWallpaper.MyWallpaperEngine engine = Start.engine(service, Start.screen());
		service.isfull = true;
		((CheckBoxPreference) settings.findPreference("fullhour")).setChecked(true);

		assertTrue(service.getSharedPreferences(DigitalClockWallpaper.SHARED_PREFS_NAME, 0).getBoolean("fullhour", false));
		assertFalse("the engine read its settings again", service.isfull);
		engine.onDestroy();
	}
}
