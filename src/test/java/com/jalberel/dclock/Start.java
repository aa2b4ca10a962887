package com.jalberel.dclock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host: Robolectric stands in for the phone. Run by the README's start command
 * (mvn test -Dtest=Start), not by the test run. Its helpers do the phone's part for the tests too.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/** Starts the activity of the manifest's launcher intent. */
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	/** Finds the wallpaper service as a picker does, by the manifest's WallpaperService intent. */
	static ResolveInfo wallpaper() {
		Context context = RuntimeEnvironment.getApplication();
		return context.getPackageManager().queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE)
				.setPackage(context.getPackageName()), PackageManager.GET_META_DATA).get(0);
	}

	/** Creates the wallpaper service that the picker finds. */
	static DigitalClockWallpaper wallpaperService() throws Exception {
		String name = wallpaper().serviceInfo.name;
		return (DigitalClockWallpaper) Robolectric.buildService(Class.forName(name).asSubclass(WallpaperService.class)).create().get();
	}

	/** Creates the service's engine and gives it a 1080x1920 surface, as the phone's window would. */
	static DigitalClockWallpaper.MyWallpaperEngine engine(DigitalClockWallpaper service, Canvas canvas) {
		DigitalClockWallpaper.MyWallpaperEngine engine = (DigitalClockWallpaper.MyWallpaperEngine) service.onCreateEngine();
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		ReflectionHelpers.setField(Shadow.extract(engine.getSurfaceHolder().getSurface()), "canvas", canvas);
		return engine;
	}

	static Canvas screen() {
		return new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
	}

	static void frames() {
		ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
	}

	@Test
	public void start() throws Exception {
		ViewGroup screen = launch().findViewById(android.R.id.content);
		ViewGroup layout = (ViewGroup) screen.getChildAt(0);
		System.out.println("Launcher screen:");
		for (int i = 0; i < layout.getChildCount(); i++) {
			System.out.println("  " + ((TextView) layout.getChildAt(i)).getText());
		}

		Canvas canvas = screen();
		DigitalClockWallpaper.MyWallpaperEngine engine = engine(wallpaperService(), canvas);
		engine.onVisibilityChanged(true);
		frames();
		engine.onVisibilityChanged(false);
		ShadowCanvas drawn = shadowOf(canvas);
		System.out.println("Wallpaper, first frame of " + drawn.getTextHistoryCount() / 5 + " (time, AM/PM, seconds, date, day):");
		for (int i = 0; i < 5; i++) {
			System.out.println("  \"" + drawn.getDrawnTextEvent(i).text + "\"");
		}
	}
}
