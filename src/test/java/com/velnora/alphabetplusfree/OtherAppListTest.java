/*
 * Checks that OtherAppList lists only two of the three entries in apps.json, the ones meant for
 * the Google store, each with the Bitmap that Globals decoded, and that a tap opens the app's
 * store link. onlyWebPagesOpen is shared with GameCallsTest. It registers a browser for one web
 * URL and turns on activity checking, after which Robolectric throws for any intent that nothing
 * resolves instead of recording it, so the code under test must fall back to the web page.
 */
package com.velnora.alphabetplusfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OtherAppListTest {

	static final String PLAY_PAGE = "http://play.google.com/store/apps/details?id=";

	// Lets the web page, and nothing else, resolve once checkActivities is on.
	static void onlyWebPagesOpen( Application app, String page ) {
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf( app.getPackageManager() ).addResolveInfoForIntent(
				new Intent( Intent.ACTION_VIEW, Uri.parse( page ) ), browser );
		shadowOf( app ).checkActivities( true );
	}

	@Test
	public void listsTheGoogleAppsAndOpensTheirStorePages() {
		Application app = RuntimeEnvironment.getApplication();
		Globals.initGlobals( app );
		// initGlobals runs twice to show that it rebuilds the list: the result is three entries,
		// not six.
		Globals.initGlobals( app );
		assertEquals( 3, Globals.appInfo.size() );

		OtherAppList list = Robolectric.buildActivity( OtherAppList.class ).setup().get();
		ListView lv = list.findViewById( R.app.appMenu );
		String[] google = { "Alphabet Plus", "Numbers Plus" };
		assertEquals( google.length, lv.getAdapter().getCount() );
		for ( int i = 0; i < google.length; i++ ) {
			View row = lv.getAdapter().getView( i, null, lv );
			assertEquals( google[i], ((TextView) row.findViewById( R.menu.tvTitle )).getText().toString() );
			// assertSame needs the very Bitmap object from Globals, and rows 0 and 1 must match
			// the first two appInfo entries, so the Google apps must come first in apps.json.
			assertSame( Globals.appInfo.get( i ).bmp,
					((BitmapDrawable) ((ImageView) row.findViewById( R.menu.thumb )).getDrawable()).getBitmap() );
		}

		// Position 1 is the second listed app; with no activity checking yet, its market: link is
		// recorded as it is.
		lv.performItemClick( null, 1, 1 );
		assertEquals( "market://details?id=com.velnora.numbersplus",
				shadowOf( list ).getNextStartedActivity().getDataString() );

		onlyWebPagesOpen( app, PLAY_PAGE + "com.velnora.numbersplus" );
		lv.performItemClick( null, 1, 1 );
		assertEquals( PLAY_PAGE + "com.velnora.numbersplus", shadowOf( list ).getNextStartedActivity().getDataString() );

		list.findViewById( R.id.backBtn ).performClick();
		assertTrue( list.isFinishing() );
	}
}
