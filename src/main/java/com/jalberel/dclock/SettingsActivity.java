/*
 * Shows the wallpaper's settings screen and saves its values in the shared preferences file that
 * the wallpaper service reads.
 */
package com.jalberel.dclock;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class SettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the preferences are loaded, or they would bind to the default
		// preferences file instead.
		getPreferenceManager().setSharedPreferencesName(DigitalClockWallpaper.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.settings);
	}
}
