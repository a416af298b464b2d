package com.velnora.alphabetplusfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;

import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.PushService;

/**
 * Plays the splash sound, sets up push, then opens alphabetplus after four seconds unless back was
 * pressed or the splash was left.
 */
public class Splash extends Activity {

	MediaPlayer			bgSong;
	Context				context;
	Thread				timer;
	boolean				stop = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		context = this;

		// Init ParseID for push notification service
		String parseID = null;
		String parseClientKey = null;
		// Debuggable builds use the test Parse ID and key, and other builds use the live ones. If
		// the package lookup fails, both stay null when passed to initialize.
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		    int flags = packageInfo.applicationInfo.flags;
		    if ((flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			    parseID = context.getString( R.string.parseTestID );
			    parseClientKey = context.getString( R.string.parseTestClientKey );
		    } else {
			    parseID = context.getString( R.string.parseID );
			    parseClientKey = context.getString( R.string.parseClientKey );
		    }
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}

	    Parse.initialize( this, parseID, parseClientKey );

		ParseInstallation.getCurrentInstallation().saveInBackground();

		PushService.subscribe( this, "android", OtherAppList.class );
		PushService.subscribe( this, "math", OtherAppList.class );
		PushService.subscribe( this, context.getString( R.string.subject ), OtherAppList.class );
		PushService.subscribe( this, context.getString( R.string.age ), OtherAppList.class );

		// Pushes on any of the four channels, and by default, open OtherAppList.
		PushService.setDefaultPushCallback( this, OtherAppList.class );
		
		// Start playing the splash music
		bgSong = MediaPlayer.create(this, R.raw.splashsound);
		bgSong.start();

		// Init globals resources
		Globals.initGlobals( this );
		
		// Start splash timer
		timer = new Thread() {
		public void run() {
				try {
					sleep(4000);
				} catch(InterruptedException e) {
					e.printStackTrace();
				}
				finally {
					// The check sits in finally so it also runs when the sleep is interrupted.
					if (!stop) {
						Intent i = new Intent( context, alphabetplus.class);
						startActivity(i);
						finish();
					}
				}
			}
		};
		timer.start();
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		stop = true;
		bgSong.release();
		finish();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		 // Back sets stop and closes the splash while the timer thread is alive. Returning true
		 // consumes every key.
		 if ((keyCode == KeyEvent.KEYCODE_BACK) && timer.isAlive()) {
		    stop = true;
		    finish();
		 }

		return true;
	}

}
