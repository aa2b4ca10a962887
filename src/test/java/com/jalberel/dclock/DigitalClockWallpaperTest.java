package com.jalberel.dclock;

import android.graphics.Canvas;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DigitalClockWallpaperTest {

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

	/** What format gives for each second from one time to the other. */
	private static Set<String> expected(long from, long to, Function<Calendar, String> format) {
		Set<String> texts = new HashSet<>();
		Calendar cal = Calendar.getInstance();
		for (long t = from; t <= to + 999; t += 1000) {
			cal.setTimeInMillis(Math.min(t, to));
			texts.add(format.apply(cal));
		}
		return texts;
	}

	private String text(int i) {
		return drawn.getDrawnTextEvent(i).text;
	}

	@Test
	public void visibleWallpaperDrawsTimeSecondsAndDateUntilHidden() {
		long before = System.currentTimeMillis();
		engine.onVisibilityChanged(true);
		Start.frames();
		long after = System.currentTimeMillis();

		assertTrue(drawn.getTextHistoryCount() >= 10);
		assertTrue(text(0), expected(before, after, c -> (c.get(Calendar.HOUR) == 0 ? 12 : c.get(Calendar.HOUR))
				+ String.format(":%02d", c.get(Calendar.MINUTE))).contains(text(0)));
		assertTrue(text(2), expected(before, after, c -> String.format("%02d", c.get(Calendar.SECOND))).contains(text(2)));
		assertTrue(text(3), expected(before, after, c -> c.get(Calendar.DATE) + "/" + (c.get(Calendar.MONTH) + 1)
				+ "/" + c.get(Calendar.YEAR)).contains(text(3)));

		engine.onVisibilityChanged(false);
		int count = drawn.getTextHistoryCount();
		Start.frames();
		assertEquals(count, drawn.getTextHistoryCount());
	}
}
