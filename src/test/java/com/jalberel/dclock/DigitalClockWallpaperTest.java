/*
 * Drives the wallpaper engine on a 1080x1920 canvas and reads back the texts it drew from the
 * shadow canvas's history. Each frame draws five texts in order: time, AM/PM, seconds, date and
 * day. So index 0 is the time, 2 the seconds and 3 the date, and frame n starts at index 5n. The
 * clock is set by shifting the default time zone. Settings are changed by writing the service's
 * fields directly, and the next frame picks them up.
 */
package com.jalberel.dclock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DigitalClockWallpaperTest {

	/**
	 * Saved before any test, so that restoreZone can undo the zone at() installs and later tests
	 * do not run in the fake zone.
	 */
	private final TimeZone zone = TimeZone.getDefault();
	private DigitalClockWallpaper service;
	private DigitalClockWallpaper.MyWallpaperEngine engine;
	private ShadowCanvas drawn;

	@Before
	public void attach() throws Exception {
		Canvas canvas = Start.screen();
		service = Start.wallpaperService();
		engine = Start.engine(service, canvas);
		drawn = shadowOf(canvas);
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/** Sets the default time zone so that the local time is now h:m:s. */
	private static void at(int h, int m, int s) {
		long now = System.currentTimeMillis();
		// The offset is the wanted time of day minus the current UTC time of day. For example, at
		// 10:00:00 UTC (36,000,000 ms) a target of 22:49:05 (82,145,000 ms) gives +46,145,000 ms.
		// The clock keeps running after now, so tests match the seconds loosely.
		TimeZone.setDefault(new SimpleTimeZone((int) (((h * 60 + m) * 60 + s) * 1000L - now % 86400000L), "test"));
	}

	/** Draws one frame, as a change of offsets does, and gives its texts. */
	private List<String> frame() {
		int from = drawn.getTextHistoryCount();
		// An offset change draws one frame before returning, with no looper needed, so its texts
		// can be counted exactly.
		engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
		List<String> texts = new ArrayList<>();
		for (int i = from; i < drawn.getTextHistoryCount(); i++) {
			texts.add(drawn.getDrawnTextEvent(i).text);
		}
		return texts;
	}

	private static String today(String format) {
		Calendar c = Calendar.getInstance();
		return String.format(format, c.get(Calendar.DATE), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
	}

	@Test
	public void visibleWallpaperDrawsTimeSecondsAndDateUntilHidden() {
		at(22, 49, 5);
		engine.onVisibilityChanged(true);
		// Runs 25 ms of posted frames; at least ten texts means at least two frames were drawn.
		Start.frames();

		assertTrue(drawn.getTextHistoryCount() >= 10);
		// 22:49 is drawn as 10:49, so the default is the 12-hour clock.
		assertEquals("10:49", drawn.getDrawnTextEvent(0).text);
		assertTrue(drawn.getDrawnTextEvent(2).text.matches("0\\d"));
		assertEquals(today("%d/%d/%d"), drawn.getDrawnTextEvent(3).text);

		engine.onVisibilityChanged(false);
		int count = drawn.getTextHistoryCount();
		Start.frames();
		// Hiding the wallpaper must cancel the posted frames, so idling the looper draws nothing
		// more.
		assertEquals(count, drawn.getTextHistoryCount());
	}

	@Test
	public void hourIsOfTheDayIn24HourAndOfTheHalfDayWithZeroAsTwelveIn12Hour() {
		service.isfull = false;
		at(0, 5, 5);
		List<String> texts = frame();
		// In 12-hour mode hour 0 shows as 12, and 13 shows as 1 with no leading zero.
		assertEquals("12:05", texts.get(0));
		assertTrue(texts.get(2).matches("0\\d"));
		at(13, 7, 30);
		assertEquals("1:07", frame().get(0));

		service.isfull = true;
		at(0, 5, 30);
		assertEquals("0:05", frame().get(0));
		at(13, 7, 30);
		assertEquals("13:07", frame().get(0));
	}

	@Test
	public void secondsDateAndDayOfWeekOffAreNotDrawn() {
		assertEquals(5, frame().size());
		service.isshowsec = false;
		service.isshowdate = false;
		service.showday = false;
		at(13, 7, 30);
		// With those three off, only two texts remain: the time and an empty one.
		assertEquals(Arrays.asList("1:07", ""), frame());
	}

	@Test
	public void dateFormatsBuildTheDateInTheirOrderAndSeparator() {
		at(12, 0, 0);
		// Each pair is a dateformat value and the String.format pattern over day, month and year
		// it must match; for example, "2" gives month/day/year.
		String[][] formats = { { "1", "%d/%d/%d" }, { "2", "%2$d/%1$d/%3$d" }, { "3", "%3$d/%2$d/%1$d" },
				{ "6", "%d-%d-%d" }, { "7", "%2$d-%1$d-%3$d" }, { "8", "%3$d-%2$d-%1$d" },
				{ "9", "%d.%d.%d" }, { "10", "%2$d.%1$d.%3$d" } };
		for (String[] format : formats) {
			service.dateformat = format[0];
			// The format value is the assertion message, so a failure names the format.
			assertEquals(format[0], today(format[1]), frame().get(3));
		}
	}

	@Test
	public void glowGivesTheClockItsShadowLayer() {
		frame();
		assertEquals(12, shadowOf(drawn.getDrawnTextEvent(0).paint).getShadowRadius(), 0);
		service.isglow = false;
		// Taken before the frame, so index from is the new frame's time text.
		int from = drawn.getTextHistoryCount();
		frame();
		assertEquals(0, shadowOf(drawn.getDrawnTextEvent(from).paint).getShadowRadius(), 0);
	}

	@Test
	public void headlineMovesTheClockRightAndWrapsPastTheWidth() {
		service.isheadline = true;
		service.x1 = 1130;
		frame();
		int next = drawn.getTextHistoryCount();
		frame();
		// The offset starts past the 1080 width and wraps. The second frame's time is then at 540
		// - 1080 = -540, and the third frame's, five texts later, is at -538: two pixels further
		// right per frame.
		assertEquals(540 - 1080, drawn.getDrawnTextEvent(next).x, 0);
		frame();
		assertEquals(540 - 1078, drawn.getDrawnTextEvent(next + 5).x, 0);

		service.isheadline = false;
		frame();
		next = drawn.getTextHistoryCount();
		frame();
		// Without the headline the time sits at 540, half the 1080 width.
		assertEquals(540, drawn.getDrawnTextEvent(next).x, 0);
	}

	@Test
	public void destroyedSurfaceStopsTheFramesAndAnOffsetChangeDrawsOne() {
		engine.onVisibilityChanged(true);
		Start.frames();
		// Once the surface is gone, idling draws nothing. An offset change still draws exactly one
		// five-text frame and restarts no posted frames.
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		int count = drawn.getTextHistoryCount();
		Start.frames();
		assertEquals(count, drawn.getTextHistoryCount());

		assertEquals(5, frame().size());
		Start.frames();
		assertEquals(count + 5, drawn.getTextHistoryCount());
	}

	@Test
	public void parallaxTargetFollowsTheAccelerometerWithinItsBoundsAndTheBackgroundEasesTowardItUntilDestroyed() {
		ShadowSensorManager sensors = shadowOf((SensorManager) service.getSystemService(Context.SENSOR_SERVICE));
		assertTrue(sensors.hasListener(service));
		// SensorEvent's constructor is not public, so reflection builds one with room for three
		// values.
		SensorEvent event = ReflectionHelpers.callConstructor(SensorEvent.class, ClassParameter.from(int.class, 3));
		event.values[0] = 2;
		event.values[1] = 1;
		service.onSensorChanged(event);
		assertEquals(30, service.tBgX, 0);
		assertEquals(60, service.tBgY, 0);
		event.values[0] = -20;
		event.values[1] = -20;
		// Readings of -20 push the targets to their bounds: 100 for x and 0 for y.
		service.onSensorChanged(event);
		assertEquals(100, service.tBgX, 0);
		assertEquals(0, service.tBgY, 0);

		engine.background = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
		service.cBgX = 20;
		service.cBgY = 3;
		// One frame moves cBgX from 20 to 40 toward its target of 100, while cBgY stays at 3
		// although its target is 0.
		frame();
		assertEquals(40, service.cBgX, 0);
		assertEquals(3, service.cBgY, 0);

		service.onDestroy();
		assertFalse(sensors.hasListener(service));
	}
}
