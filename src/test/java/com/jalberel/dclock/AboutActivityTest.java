/*
 * Checks the screen started by the manifest's launcher intent. Its four texts must be shown and
 * not empty, and the header must be underlined. Touching three of the texts must start the live
 * wallpaper preview, the settings screen or a store page. Each click is a simulated touch down and
 * up, and the started intent is read from Robolectric's record of the activity rather than run.
 */
package com.jalberel.dclock;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	/**
	 * Sends a down and, 50 ms later, an up at (5,5), which the view handles as a click, then
	 * returns the next intent the activity started.
	 */
	private static Intent touch(Activity activity, int id) {
		View view = activity.findViewById(id);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launcherScreenShowsItsTextsWithTheHeaderUnderlined() throws Exception {
		Activity activity = Start.launch();
		TextView header = activity.findViewById(R.id.textView1);
		// Tests the paint's underline flag, so the underline must be set on the view's paint and
		// not only through styled text.
		assertTrue((header.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
		for (int id : new int[] { R.id.textView1, R.id.textView2, R.id.textView22, R.id.textView3 }) {
			TextView text = activity.findViewById(id);
			assertEquals(View.VISIBLE, text.getVisibility());
			assertNotEquals("", text.getText().toString());
		}
	}

	@Test
	public void setWallpaperOpensTheLiveWallpaperPreviewOfThisWallpaper() throws Exception {
		Activity activity = Start.launch();
		Intent intent = touch(activity, R.id.textView2);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		// The extra must name this app's own wallpaper service, so that the preview shows this
		// wallpaper.
		assertEquals(new ComponentName(activity, DigitalClockWallpaper.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void settingsOpensTheSettingsScreen() throws Exception {
		Activity activity = Start.launch();
		assertEquals(SettingsActivity.class.getName(), touch(activity, R.id.textView22).getComponent().getClassName());
	}

	@Test
	public void rateOpensTheStorePageOfThisAppAndLeavesTheScreenOpenWithNoStore() throws Exception {
		Activity activity = Start.launch();
		Intent intent = touch(activity, R.id.textView3);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().endsWith(activity.getPackageName()));

		// With activity checking on, starting an intent that nothing resolves throws
		// ActivityNotFoundException, as on a phone with no store. The screen must catch it and
		// stay open.
		shadowOf(activity.getApplication()).checkActivities(true);
		touch(activity, R.id.textView3);
		assertFalse(activity.isFinishing());
	}
}
