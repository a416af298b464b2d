/*
 * Robolectric tests of the launch screen. After setup it has initialised Parse, subscribed
 * channels and saved the installation, started the splash sound and loaded Globals, and after a
 * delay it opens the game and finishes. The Parse stubs keep their values in statics, which these
 * tests read back directly. Tests that do not wait for the delay set the activity's stop field
 * right after setup.
 */
package com.velnora.alphabetplusfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.view.KeyEvent;

import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.PushService;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	Application app = RuntimeEnvironment.getApplication();

	@Before
	public void tellPlayerOfTheSound() {
		// ShadowMediaPlayer only plays sources it has been told about; registering the raw
		// resource's URI with a 1000 ms duration and no preparation delay lets the sound start, so
		// isPlaying can be checked.
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource( "android.resource://com.velnora.alphabetplusfree/" + R.raw.splashsound ),
				new ShadowMediaPlayer.MediaInfo( 1000, 0 ) );
	}

	@Test
	public void startsPushSoundAndGlobalsThenOpensTheGameAfterFourSeconds() throws Exception {
		Splash splash = Robolectric.buildActivity( Splash.class ).setup().get();

		assertNotNull( splash.findViewById( R.id.LL ) );
		assertEquals( app.getString( R.string.parseID ), Parse.applicationId );
		assertEquals( app.getString( R.string.parseClientKey ), Parse.clientKey );
		assertTrue( ParseInstallation.getCurrentInstallation().saved );
		assertTrue( ParseInstallation.getCurrentInstallation().channels.containsAll( Arrays.asList(
				"android", "math", app.getString( R.string.subject ), app.getString( R.string.age ) ) ) );
		assertTrue( splash.bgSong.isPlaying() );
		assertEquals( 3, Globals.appInfo.size() );
		assertNull( shadowOf( splash ).getNextStartedActivity() );

		// Real time passes here: 4500 ms gives the four-second delay half a second of slack.
		Thread.sleep( 4500 );
		assertEquals( alphabetplus.class.getName(),
				shadowOf( splash ).getNextStartedActivity().getComponent().getClassName() );
		assertTrue( splash.isFinishing() );
	}

	@Test
	public void backOrHomeWhileTheTimerRunsClosesTheSplashWithoutTheGame() throws Exception {
		Splash splash = Robolectric.buildActivity( Splash.class ).setup().get();
		// Back finishes the first splash; the second is paused and stopped, as Home would do. Once
		// the delay has passed, neither may have started the game.
		splash.onKeyDown( KeyEvent.KEYCODE_BACK, new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK ) );
		assertTrue( splash.isFinishing() );
		Splash left = Robolectric.buildActivity( Splash.class ).setup().pause().stop().get();

		Thread.sleep( 4500 );
		assertNull( shadowOf( splash ).getNextStartedActivity() );
		assertNull( shadowOf( left ).getNextStartedActivity() );
	}

	@Test
	public void debuggableBuildUsesTheTestParseKeys() {
		// The flag is set before the splash is built, because the splash picks its keys while it
		// is created.
		shadowOf( app.getPackageManager() ).getInternalMutablePackageInfo( app.getPackageName() )
				.applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		Splash splash = Robolectric.buildActivity( Splash.class ).setup().get();
		splash.stop = true;

		assertEquals( app.getString( R.string.parseTestID ), Parse.applicationId );
		assertEquals( app.getString( R.string.parseTestClientKey ), Parse.clientKey );
	}

	@Test
	public void pushOnMathOrTheSubjectOpensOtherAppList() {
		Robolectric.buildActivity( Splash.class ).setup().get().stop = true;

		// The PushService stub starts whatever activity the channel was subscribed with, so this
		// checks what the splash subscribed to each channel.
		for ( String channel : new String[] { "math", app.getString( R.string.subject ) } ) {
			PushService.onPush( app, channel );
			assertEquals( OtherAppList.class.getName(),
					shadowOf( app ).getNextStartedActivity().getComponent().getClassName() );
		}
	}
}
