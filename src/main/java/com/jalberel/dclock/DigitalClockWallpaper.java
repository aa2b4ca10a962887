/*
 * Runs a live wallpaper that draws a digital clock, with optional seconds, AM/PM marker, date and
 * day of week, over black or a drawable bitmap. The service listens to the accelerometer and turns
 * tilt into a target offset (tBgX, tBgY). Each frame, the engine eases the current offset (cBgX,
 * cBgY) toward that target before cropping the bitmap. Every preference change copies all settings
 * into outer-class fields, which draw() reads on each frame. Drawing reschedules itself through a
 * Handler every 10 ms while visible and stops when the surface is hidden or destroyed.
 */
package com.jalberel.dclock;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.AppUtils;

import java.util.Calendar;

public class DigitalClockWallpaper extends WallpaperService implements SensorEventListener {

	private static final String WALLKEY = AppUtils.decode("");

	private static final String PARKEY = AppUtils.decode("");

	private static final String HEADLINEKEY = AppUtils.decode("");

	private static final String SHOWGLOWKEY = AppUtils.decode("");

	private static final String SHOWDAYKEY = AppUtils.decode("");

	private static final String SHOWDATEKEY = AppUtils.decode("");

	private static final String DATEFORMATKEY = AppUtils.decode("");

	private static final String SEC = AppUtils.decode("");

	private static final String FULLHOUR = AppUtils.decode(""); 

	private static final String CENTER = AppUtils.decode("");

	private static final String CLOCKPOSITIONKEY = AppUtils.decode("");

	private static final String LARGE = AppUtils.decode("");

	private static final String CLOCKSIZEKEY = AppUtils.decode("");

	private static final String CYAN = AppUtils.decode(""); 

	private static final String COLORKEY = AppUtils.decode("");

	private static final String PM = AppUtils.decode("");

	private static final String AM = AppUtils.decode("");

	private static final String _1_1 = AppUtils.decode("");

	private static final String _11 = AppUtils.decode("");

	private static final String DECEMBER = AppUtils.decode(""); 

	private static final String NOVEMBER = AppUtils.decode("");

	private static final String OCTOBER = AppUtils.decode(""); 

	private static final String SEPTEMBER = AppUtils.decode(""); 

	private static final String AUGUST = AppUtils.decode(""); 

	private static final String JULY = AppUtils.decode(""); 

	private static final String JUNE = AppUtils.decode(""); 

	private static final String MAY = AppUtils.decode(""); 

	private static final String APRIL = AppUtils.decode(""); 

	private static final String MARCH = AppUtils.decode(""); 

	private static final String FEBUARY = AppUtils.decode(""); 

	private static final String JANUARY = AppUtils.decode(""); 

	private static final String SATURDAY = AppUtils.decode(""); 

	private static final String FRIDAY = AppUtils.decode(""); 

	private static final String THURSDAY = AppUtils.decode(""); 

	private static final String WEDNESDAY = AppUtils.decode(""); 

	private static final String TUESDAY = AppUtils.decode(""); 

	private static final String MONDAY = AppUtils.decode(""); 

	private static final String SUNDAY = AppUtils.decode(""); 

	private static final String VIOLET = AppUtils.decode(""); 

	private static final String LIGHT_ORANGE = AppUtils.decode(""); 

	private static final String DARK_CYAN = AppUtils.decode(""); 

	private static final String NAVY_BLUE = AppUtils.decode(""); 

	private static final String DARK_GREEN = AppUtils.decode(""); 

	private static final String BLUE2 = AppUtils.decode("");

	private static final String BROWN = AppUtils.decode(""); 

	private static final String SILVER = AppUtils.decode(""); 

	private static final String CHOCOLATE = AppUtils.decode(""); 

	private static final String LAVENDER = AppUtils.decode(""); 

	private static final String WHITE = AppUtils.decode("");

	private static final String PINK = AppUtils.decode(""); 

	private static final String YELLOW = AppUtils.decode(""); 

	private static final String ORANGE = AppUtils.decode(""); 

	private static final String RED2 = AppUtils.decode("");

	private static final String CYAN2 = AppUtils.decode("");

	private static final String GREEN2 = AppUtils.decode("");

	private static final String DRAWABLE = AppUtils.decode("");

	private static final String WALLPAPER = AppUtils.decode("");

	private static final String BLACK = AppUtils.decode("");

	private static final String BOTTOM = AppUtils.decode("");

	private static final String TOP = AppUtils.decode("");

	private static final String TINY = AppUtils.decode("");

	private static final String SMALL = AppUtils.decode("");

	private static final String MEDIUM = AppUtils.decode("");

	/**
	 * Preference file name used both to register and to unregister the engine's listener, so the
	 * two calls reach the same SharedPreferences object.
	 */
	public static String SHARED_PREFS_NAME = AppUtils.decode(""); 

	private static final String MYFONT = AppUtils.decode("");

	/**
	 * These defaults hold only until the engine constructor calls onSharedPreferenceChanged, which
	 * overwrites every flag with the stored value or the getBoolean default.
	 */
	boolean isfull=true;
	boolean isshowsec=true;
	boolean isglow=true;
	boolean isheadline=false;
	boolean isshowdate=true;
	boolean showday=true;
	boolean isparallax = true;

	/**
	 * Compared against LARGE, MEDIUM, SMALL and TINY in draw(); any other value leaves the text
	 * size at 0.
	 */
	String clocksize = AppUtils.decode("");

	String clockposition = AppUtils.decode("");

	/**
	 * Values "1" to "10" pick a pattern in formatDate; anything else falls through to
	 * day-fullmonth-year.
	 */
	String dateformat="1";


	SurfaceHolder holder;
	int width, height;
	/**
	 * tBgX/tBgY are targets written by onSensorChanged; cBgX/cBgY are the offsets actually used,
	 * stepped toward the targets by meetCoords. Both are in source-bitmap pixels, kept between 0
	 * and the max offsets.
	 */
	float tBgX, tBgY=-20, cBgX, cBgY=-20;
	/**
	 * initBackground resets the max offsets to one eighth of the bitmap size; par scales the tilt
	 * reading.
	 */
	float maxXOffset=100, maxYOffset=100, par=5;
	/**
	 * Horizontal shift in pixels for the scrolling headline mode, added to every text x position.
	 */
	int x1=0;

	int clockcolor;
	int glowcolor;

	public void onCreate() {
		super.onCreate();

		// One accelerometer registration at game rate serves the whole service; onDestroy removes
		// it.
		SensorManager sm = (SensorManager)getSystemService(SENSOR_SERVICE);
		sm.registerListener(this, 
				sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	public void onSensorChanged(SensorEvent evt) {
		// Worked example with maxXOffset 100 and par 5: values[0] = 1.5 gives sensorx = -3, so
		// tBgX = 50 + 5 * -3 = 35. The negation means a positive X reading lowers the target.
		float sensorx = -evt.values[0] * 2;
		float sensory = evt.values[1] * 2;

		tBgX = maxXOffset / 2 + par * sensorx;
		tBgY = maxYOffset / 2 + par * sensory;

		// Clamping keeps the target within [0, max], so the crop rectangle in draw() stays inside
		// the bitmap; for example 50 + 5 * 19.6 = 148 is cut to 100.
		tBgX = Math.min(maxXOffset, tBgX);
		tBgY = Math.min(maxYOffset, tBgY);

		tBgX = Math.max(0, tBgX);
		tBgY = Math.max(0, tBgY);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public void onDestroy() {
		super.onDestroy();
		((SensorManager)getSystemService(SENSOR_SERVICE)).unregisterListener(this);
	}

	public Engine onCreateEngine() {
		return new MyWallpaperEngine();
	}

	class MyWallpaperEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {

		/**
		 * Null means draw() fills black and skips the bitmap.
		 */
		public Bitmap background;     

		/**
		 * Created when the engine is constructed, so drawRunner runs on that thread's looper.
		 */
		private final Handler handler = new Handler(); 

		private final Runnable drawRunner = new Runnable() { 
			@Override 
			public void run() {
				draw(); 
			} 
		}; 

		/**
		 * Checked at the end of draw() to decide whether to post the next frame.
		 */
		private boolean visible = true; 	


		MyWallpaperEngine() {

			// Calling the listener with a null key loads every setting, including the bitmap,
			// because setwallpaper also runs when key is null.
			SharedPreferences prefs = DigitalClockWallpaper.this.getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE); 
			prefs.registerOnSharedPreferenceChangeListener(this); 
			onSharedPreferenceChanged(prefs, null);


		}

		@Override 
		public void onCreate(SurfaceHolder surfaceHolder) { 
			super.onCreate(surfaceHolder); 


		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			DigitalClockWallpaper.this.getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this);
		}

		@Override 
		public void onVisibilityChanged(boolean visible) { 
			this.visible = visible; 
			// Posting starts the frame loop immediately; removing callbacks drops the pending
			// frame, and the visible flag stops draw() from posting another.
			if (visible) { 
				handler.post(drawRunner); 
			} else { 
				handler.removeCallbacks(drawRunner); 
			} 
		} 

		@Override 
		public void onSurfaceDestroyed(SurfaceHolder holder) { 
			super.onSurfaceDestroyed(holder); 
			// Clearing visible stops a draw() that is already running from posting another frame.
			this.visible = false; 
			handler.removeCallbacks(drawRunner); 
		} 

		@Override 
		public void onSurfaceCreated(SurfaceHolder holder) { 
			super.onSurfaceCreated(holder); 
		} 


		public void onOffsetsChanged(float xOffset, float yOffset, 
				float xOffsetStep, float yOffsetStep, 
				int xPixelOffset, int yPixelOffset) { 
			// This extra frame does not double the loop, because draw() removes any pending runner
			// before posting a new one.
			draw();

		} 


		void draw() {

			holder = getSurfaceHolder();        

			Paint timepaint=new Paint();
			Paint datedaypaint=new Paint();
			Paint ampmpaint = new Paint();


			// lockCanvas can return null, for example when the surface is not ready; draw() then
			// returns without posting, and the loop resumes only on the next visibility or offset
			// change.
			Canvas c = holder.lockCanvas();
			if(c != null) {
				try {
					height = c.getHeight();
					width = c.getWidth();
					c.drawColor(Color.BLACK);
					if(c != null) {
						if(background == null) {
							c.drawColor(Color.BLACK);
						} else if (isparallax) {


							meetCoords();

							// Crops maxXOffset by maxYOffset pixels out of the bitmap, placed by
							// the current offset, then stretches it over the canvas. Example: an
							// 800x1600 bitmap gives max offsets 100 and 200; cBgX = 50 gives
							// source x range 50 to 750.
							Rect src = new Rect((int) cBgX, (int) cBgY, (int)  (background.getWidth() - (maxXOffset - cBgX)), (int) (background.getHeight() - (maxYOffset - cBgY)));
							Rect dst = new Rect(0, 0, width, height);
							c.drawBitmap(background, src, dst, null);

						} else {
							// Stretches the whole bitmap to the canvas without keeping its aspect
							// ratio.
							Rect src = new Rect(0, 0, background.getWidth(), background.getHeight());
							Rect dst = new Rect(0, 0, width, height);
							c.drawBitmap(background, src, dst, null);
						}

						Typeface face = Typeface.createFromAsset(getAssets(), MYFONT);
						timepaint.setTypeface(face);
						ampmpaint.setTypeface(face);
						datedaypaint.setTypeface(face);

						Calendar cal = Calendar.getInstance();
						int m = cal.get(Calendar.MINUTE);
						int s = cal.get(Calendar.SECOND);
						int dd = cal.get(Calendar.DATE);
						// Calendar.MONTH is zero-based; adding 1 gives the 1 to 12 that
						// monthToString and formatDate expect.
						int mm = cal.get(Calendar.MONTH)+1;
						int yy = cal.get(Calendar.YEAR);
						String month=monthToString(mm);

						String date=formatDate(dd, mm, yy, month);

						int h;
						String apm="";
						int variableclocksize=0;

						if(isfull) {
							h = cal.get(Calendar.HOUR_OF_DAY);
							// Example: at 21:05, h > 19, so the seconds and AM/PM column moves 30
							// px further right.
							if(h>19||m>19) {
								variableclocksize=30;
							}
						} else {
							// HOUR runs 0 to 11, so midnight and noon read 0 and are shown as 12.
							h = cal.get(Calendar.HOUR);
							if(cal.get(Calendar.AM_PM)==Calendar.AM) {
								apm=AM;
							}   else {
								apm=PM;
							}
							if(h == 0) {
								h = 12;
							}
						}
						String hour = h+"";

						String second;

						// Seconds are zero-padded to two digits; when hidden the string stays
						// empty and is never drawn.
						if(isshowsec) {
							second = s+"";
							if(s<10) {
								second = "0"+second;
							}
						} else {
							second = "";
						}

						String min;

						if(m<10) {
							min = "0"+m;
						}   else {
							min = m+"";
						}


						if(hour.equals(_11)) {
							hour=_1_1;
						}
						if(min.equals(_11)) {
							min=_1_1;
						}
						if(second.equals(_11)) {
							second=_1_1;
						}

						int clksize=0;
						float offset=0;

						// Sizes scale from the shorter canvas side. Example on 1080x1920 with
						// LARGE: clksize = (int)(1080 / 2.8) = 385 and offset = 337.5; TINY gives
						// 180 and about 154.3.
						int scale = Math.min(width, height);

						if(clocksize.equals(LARGE)) {
							clksize=(int) (scale / 2.8);
							offset=(float) (scale / 3.2);
						} else if(clocksize.equals(MEDIUM)) {
							clksize=(int) (scale / 3.8);
							offset=(float) (scale / 4.2);
						} else if(clocksize.equals(SMALL)) {
							clksize=(int) (scale / 4.9); 
							offset=(float) (scale / 6.2);
						} else if(clocksize.equals(TINY)) {
							clksize=(scale / 6);
							offset = (scale / 7f);
						}


						String fullclock = hour + ":"+min;
						String dayofweek;

						if(showday) {
							dayofweek = getDayOfWeek(cal);
						} else {
							dayofweek = "";
						}

						timepaint.setTextSize(clksize);
						timepaint.setTextAlign(Paint.Align.CENTER);
						timepaint.setColor(clockcolor);

						// The small text is a quarter of the clock size, 96 for a clksize of 385.
						ampmpaint.setTextSize(clksize/4);
						ampmpaint.setTextAlign(Paint.Align.LEFT);
						ampmpaint.setColor(clockcolor);

						datedaypaint.setTextSize(clksize/4);
						datedaypaint.setTextAlign(Paint.Align.CENTER);
						datedaypaint.setColor(clockcolor);

						if(isglow) {
							// Zero-offset shadows in the clock colour act as a glow around the
							// text.
							timepaint.setShadowLayer(12, 0, 0, glowcolor); 
							ampmpaint.setShadowLayer(6, 0, 0, glowcolor);
							datedaypaint.setShadowLayer(6, 0, 0, glowcolor);
						}


						// clockY is the AM/PM baseline. The time sits at clockY + clksize/2, the
						// date at clockY + clksize and the day at clockY - clksize/2. Example:
						// BOTTOM with height 1920 and clksize 385 gives clockY = 1150.
						float clockY = height / 2;

						if(TOP.equals(clockposition)) {
							clockY = clksize + 30;
						} else if (BOTTOM.equals(clockposition)) {
							clockY = height - (clksize * 2);
						}

						c.drawText(fullclock + "", width / 2 + x1, clksize / 2 + clockY, timepaint);
						// AM/PM and seconds are left-aligned in one column to the right of centre:
						// AM/PM on clockY, seconds on the time baseline.
						c.drawText(apm + "", width / 2 + offset + variableclocksize + x1, clockY, ampmpaint);
						if(isshowsec) {
							c.drawText(second.toString() + "", width / 2 + offset + variableclocksize + x1,  clksize / 2 + clockY, ampmpaint);
						}
						if(isshowdate) {
							c.drawText(date.toString() + "", width / 2 + x1,    clksize + clockY, datedaypaint);
						}


						if(showday) {
							c.drawText(dayofweek + "", width / 2 + x1,      clockY - clksize / 2, datedaypaint);
						}

						// scrolls the clock horizontally across the screen
						if(isheadline) {
							// Moves 2 px per frame; once x1 passes width + 50 it wraps to -width,
							// so the text re-enters from the left.
							x1 = x1 + 2;
							if(x1 > width + 50) {
								x1 = -width;
							}
						} else {
							x1 = 0;
						}
					}
				} finally {
					if(c != null) {
						try {
							// Unlock errors are printed, not rethrown, so the next frame is still
							// scheduled.
							holder.unlockCanvasAndPost(c);
						} catch (Exception e) {
							e.printStackTrace();   
						}
					}
				}

				// Removing before posting keeps at most one pending runner, even when draw() is
				// also called from onOffsetsChanged.
				handler.removeCallbacks(drawRunner);
				if(visible) {
					handler.postDelayed(drawRunner, 10);  
				}
			}
		}

		@Override 
		public void onSharedPreferenceChanged( SharedPreferences sharedPreferences, String key) {
			// Every setting is re-read on any change, whatever the key; the second argument of
			// each getter applies when nothing is stored.
			changecolor(sharedPreferences.getString(COLORKEY, CYAN));
			changeclocksize(sharedPreferences.getString(CLOCKSIZEKEY, LARGE));
			changeclockposition(sharedPreferences.getString(CLOCKPOSITIONKEY, CENTER));
			fullhourformat(sharedPreferences.getBoolean(FULLHOUR, false));
			showsecond(sharedPreferences.getBoolean(SEC, true));
			changedateformat(sharedPreferences.getString(DATEFORMATKEY, "1"));
			showdate(sharedPreferences.getBoolean(SHOWDATEKEY, true));
			showdayofweek(sharedPreferences.getBoolean(SHOWDAYKEY, true));
			showglowoftext(sharedPreferences.getBoolean(SHOWGLOWKEY, true));
			isheadlineavailable(sharedPreferences.getBoolean(HEADLINEKEY, false));
			enableparallax(sharedPreferences.getBoolean(PARKEY, true));
			// The bitmap is decoded only when the wallpaper key changes or on the initial null-key
			// load, so other changes keep the current bitmap.
			if(WALLKEY.equals(key)||key==null) {
				setwallpaper(sharedPreferences.getString(WALLKEY, "0"));
			}

		}

		private void setwallpaper(String wallpaper) {
			if(wallpaper!=null) {
				// BLACK clears the bitmap; any other value is appended to WALLPAPER and looked up
				// by name among drawable resources. The default is "0".
				if(BLACK.equals(wallpaper)) {
					background = null;
				} else {
					int resId = getResources().getIdentifier(WALLPAPER+wallpaper, DRAWABLE, getPackageName());
					background = BitmapFactory.decodeResource(getResources(), resId);
				}
				// When background is null, initBackground changes nothing and the offsets keep
				// their previous values.
				initBackground();
			}
		}

		private void enableparallax(boolean isenable) {
			isparallax=isenable;
		}

		private void isheadlineavailable(boolean isheadlineavailable) {
			isheadline=isheadlineavailable;
		}

		private void showglowoftext(boolean isshowglow) {
			isglow=isshowglow;
		}

		private void showdayofweek(boolean ishowsday) {
			showday=ishowsday;
		}

		private void showdate(boolean ishowdate) {
			isshowdate=ishowdate;
		}

		private void changedateformat(String dateformat) {
			DigitalClockWallpaper.this.dateformat = dateformat;
		}

		private void showsecond(boolean ishowsecond) {
			isshowsec=ishowsecond;
		}

		private void fullhourformat(boolean isfullhourformat) {
			isfull=isfullhourformat;
		}

		private void changeclocksize(String clocksize) {
			DigitalClockWallpaper.this.clocksize = clocksize;
		}

		private void changeclockposition(String clockposition) {
			DigitalClockWallpaper.this.clockposition = clockposition;
		}

		private void changecolor(String color) {
			// Text and glow take the same colour from one preference value.
			clockcolor=getColor(color);
			glowcolor=getColor(color);
		}

		private void initBackground() {
			if(background != null) {
				// Example: an 800x1600 bitmap gives max offsets 100 and 200, and both current and
				// target offsets start centred at 50 and 100.
				maxXOffset = background.getWidth() / 8f;
				maxYOffset = background.getHeight() / 8f;
				tBgX = cBgX = maxXOffset / 2;
				tBgY = cBgY = maxYOffset / 2;
			}
		}

	}


	/**
	 * Maps a colour name to an RGB value through a chain of equals checks; a name matching none of
	 * them falls through to black (0, 0, 0).
	 */
	private int getColor(String color){
		int r=0,g=0,b=0;

		if(color.equals(GREEN2))
		{g=255;
		}
		else if(color.equals(CYAN2))
		{g=252;
		b=255;
		} else if (color.equals(RED2))
		{r=255;
		}  else if(color.equals(ORANGE))
		{r=255;g=198;
		} else if(color.equals(YELLOW))
		{r=255;g=255;
		} else if(color.equals(PINK))
		{r=255;b=255;
		} else if(color.equals(WHITE))
		{r=255;g=255;b=255;
		} else if(color.equals(LAVENDER))
		{r=190;g=96;b=252;
		} else if(color.equals(CHOCOLATE))
		{r=187;g=92;b=24;
		} else if(color.equals(SILVER))
		{r=192;g=192;b=192;
		} else if(color.equals(BROWN))
		{r=102;g=48;
		} else if(color.equals(BLUE2))
		{b=255;
		} else if(color.equals(DARK_GREEN))
		{g=128;
		} else if(color.equals(NAVY_BLUE))
		{b=128;
		} else if(color.equals(DARK_CYAN))
		{g=139;b=139;
		} else if(color.equals(LIGHT_ORANGE))
		{r=255;g=153;b=85;
		} else if(color.equals(VIOLET))
		{r=238;g=40;b=238;
		}

		return Color.rgb(r, g, b);
	}


	/**
	 * An unmatched day returns the empty string.
	 */
	private String getDayOfWeek(Calendar cal) {
		String dayofweek="";
		switch (cal.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			dayofweek=SUNDAY;
			break;
		case Calendar.MONDAY:
			dayofweek=MONDAY;
			break;
		case Calendar.TUESDAY:
			dayofweek=TUESDAY;
			break;
		case Calendar.WEDNESDAY:
			dayofweek=WEDNESDAY;
			break;
		case Calendar.THURSDAY:
			dayofweek=THURSDAY;
			break;
		case Calendar.FRIDAY:
			dayofweek=FRIDAY;
			break;
		case Calendar.SATURDAY:
			dayofweek=SATURDAY;
			break;
		}
		return dayofweek;
	}

	/**
	 * Example with dd = 7, mm = 3: format "1" gives 7/3/yy, "2" gives 3/7/yy and "3" gives yy/3/7.
	 * Numbers are not zero-padded. Formats "4" and "5" use the first three characters of the month
	 * name; unknown formats use the full name.
	 */
	private String formatDate(int dd,int mm, int yy,String month) {

		return dateformat.equals("1")?(""+dd+"/"+mm+"/"+yy):(dateformat.equals("2")?(""+mm+"/"+dd+"/"+yy):
			(dateformat.equals("3")?(""+yy+"/"+mm+"/"+dd):((dateformat.equals("4"))?(""+dd+"-"+month.substring(0, 3)+"-"+yy):(dateformat.equals("5")?(""+month.substring(0, 3)+"-"+dd+"-"+yy):
				(dateformat.equals("6")?(""+dd+"-"+mm+"-"+yy):(dateformat.equals("7")?(""+mm+"-"+dd+"-"+yy):(dateformat.equals("8")?(""+yy+"-"+mm+"-"+dd):(dateformat.equals("9")?(""+dd+"."+mm+"."+yy):
					(dateformat.equals("10")?(mm+"."+dd+"."+yy):(""+dd+"-"+month+"-"+yy))))))))));
	}

	/**
	 * A number outside 1 to 12 returns the empty string.
	 */
	private String monthToString(int mm) {
		String month="";
		switch (mm) {
		case 1:
			month=JANUARY;
			break;
		case 2:
			month=FEBUARY;
			break;
		case 3:
			month=MARCH;
			break;
		case 4:
			month=APRIL;
			break;
		case 5:
			month=MAY;
			break;
		case 6:
			month=JUNE;
			break;
		case 7:
			month=JULY;
			break;
		case 8:
			month=AUGUST;
			break;
		case 9:
			month=SEPTEMBER;
			break;
		case 10:
			month=OCTOBER;
			break;
		case 11:
			month=NOVEMBER;
			break;
		case 12:
			month=DECEMBER;
			break;
		}
		return month;
	}


	// moves the background offset a step toward the sensor-driven target
	private void meetCoords() {

		// Called once per frame, only from the parallax branch of draw(), so the background eases
		// toward the tilt target over several frames.
		cBgX += getInc(cBgX, tBgX);
		cBgY += getInc(cBgY, tBgY);

	}

	/**
	 * Returns a quarter of the remaining distance, or 0 once within 5 px. Example: from 50 toward
	 * 35, values go 46.25, 43.44, 41.33, 39.75, then stop 4.75 px short.
	 */
	private float getInc(float currentValue, float target) {
		if(Math.abs(currentValue - target) < 5) {
			return 0;            
		}

		return (target - currentValue) / 4f;

	}

}
