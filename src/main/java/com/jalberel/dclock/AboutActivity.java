/*
 * Shows an about screen with four labels in a custom typeface, three of them acting as buttons.
 * Each button plays one animation on press and another on release. Only on release does it act:
 * open the live wallpaper picker for DigitalClockWallpaper, open SettingsActivity, or open a store
 * page for this app. The activity runs full screen with no title bar.
 */
package com.jalberel.dclock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.AppUtils;

@SuppressLint("ClickableViewAccessibility")
public class AboutActivity extends Activity {

	
	
	
	/**
	 * Asset path of the typeface, passed through AppUtils.decode when the class loads; MARKET_URL
	 * below is produced the same way.
	 */
	private static final String MYFONT = AppUtils.decode("");
	
	private static final String MARKET_URL = AppUtils.decode("");

	
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.about);
		// One Typeface instance is shared by all four labels.
		Typeface type = Typeface.createFromAsset(getAssets(),MYFONT); 
		final TextView wall =(TextView)findViewById(R.id.textView2);
		TextView header = (TextView)findViewById(R.id.textView1);
		final TextView rate = (TextView)findViewById(R.id.textView3);
		final TextView setting = (TextView)findViewById(R.id.textView22);
			
		wall.setTypeface(type);
		header.setTypeface(type);
		header.setPaintFlags(header.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
		rate.setTypeface(type);
		setting.setTypeface(type);
		
	
		
		
		// Returning true consumes ACTION_DOWN, which is what makes the later ACTION_UP reach this
		// listener; any other action is consumed with no effect.
		wall.setOnTouchListener(new OnTouchListener() {
	        
	        @SuppressLint("InlinedApi")
			@Override
	        public boolean onTouch(View arg0, MotionEvent event) {
	        	try{
	            int action = event.getAction();
	            if(action == MotionEvent.ACTION_DOWN){
	            	Animation Anim = AnimationUtils.loadAnimation(AboutActivity.this, R.anim.anim);
	            	    wall.startAnimation(Anim);
	            }
	            else if(action == MotionEvent.ACTION_UP){
	            	Animation Anim = AnimationUtils.loadAnimation(AboutActivity.this, R.anim.anim2);
	    		     wall.startAnimation(Anim);
	            	// From API 16 the picker can open straight on this app's wallpaper component.
	            	// Older versions fall back to the generic live wallpaper chooser, where the
	            	// user must find it.
	            	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
	            	
	            		
						 ComponentName componentName = new ComponentName(getPackageName(),
				                   DigitalClockWallpaper.class.getName());
				           // Request code 0 comes back to onActivityResult, which does not act on
				           // it.
				           int code2=0;  
			                Intent intent = new Intent(
			                  WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER
			                    );
			           
			                intent
			                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
			                  componentName);
			                startActivityForResult(intent, code2);
	            	}
	            	else{
	            		 Intent intent = new Intent();
						    intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
						    startActivity(intent); 
	            	}
	            }
	        	}
	        	catch (Throwable t) {
	        	}
	            return true;
	        }
	    });
		// Same press and release pattern as the wallpaper label; on release it starts
		// SettingsActivity.
		setting.setOnTouchListener(new OnTouchListener() {
	        
	        @Override
	        public boolean onTouch(View arg0, MotionEvent event) {
	        	try{
	            int action = event.getAction();
	            if(action == MotionEvent.ACTION_DOWN){
	            	Animation Anim = AnimationUtils.loadAnimation(AboutActivity.this, R.anim.anim);
	    			setting.startAnimation(Anim);
	            }
	            else if(action == MotionEvent.ACTION_UP){
	            	Animation Anim = AnimationUtils.loadAnimation(AboutActivity.this, R.anim.anim2);
	    		     setting.startAnimation(Anim);

					Intent i = new Intent(AboutActivity.this, SettingsActivity.class);
					startActivity(i);
	            }
	        	}
	        	catch (Throwable t) {
	        	}
	            return true;
	        }
	    });
		// Unlike the other two listeners, this body has no outer try, so only the startActivity
		// calls are guarded.
		rate.setOnTouchListener(new OnTouchListener() {
	        
	        @Override
	        public boolean onTouch(View arg0, MotionEvent event) {
	            int action = event.getAction();
	            if(action == MotionEvent.ACTION_DOWN){
	            	Animation Anim = AnimationUtils.loadAnimation(AboutActivity.this, R.anim.anim);
	            	    rate.startAnimation(Anim);
	            }
	            else if(action == MotionEvent.ACTION_UP){
	            	Animation Anim = AnimationUtils.loadAnimation(AboutActivity.this, R.anim.anim2);
	    		     rate.startAnimation(Anim);
				
			        final String appPackageName = AboutActivity.this.getPackageName();
			        // The store address is formed by appending the package name to MARKET_URL; for
			        // example, a package "a.b" gives MARKET_URL followed by "a.b".
			        Uri uri=Uri.parse(MARKET_URL+appPackageName);
			            Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
			            try{
			                startActivity(goToMarket);
			            }catch(Exception ex){
			                try{
			                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(MARKET_URL+appPackageName)));
			                }catch(Exception e){
			                }
			            }
	            }
	            return true;
	        }
	    });

			
		
		
	}
	/**
	 * Only forwards to the superclass; the result of the wallpaper picker is not inspected.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
			
		super.onActivityResult(requestCode, resultCode, data);
	}
	}
