/*
 * Robolectric tests that drive the game activity the way its native code does. Each call pushes a
 * method name and JSON params through AndroidNDKHelper, then takes the intent the game started
 * from its shadow. The helper invokes whatever receiver was registered, so the calls rely on the
 * game built in @Before having registered itself. open checks that the intent targets the expected
 * class and then launches that screen, so its WebView content can be checked.
 */
package com.velnora.alphabetplusfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.easyndk.classes.AndroidNDKHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {

	alphabetplus game;

	@Before
	public void createTheGame() {
		game = Robolectric.buildActivity( alphabetplus.class ).setup().get();
	}

	// Calls the game's method as its native side does, and returns the intent it started.
	Intent call( String method, JSONObject params ) {
		AndroidNDKHelper.ReceiveCppMessage( method, params );
		return shadowOf( game ).getNextStartedActivity();
	}

	Intent call( String method ) throws Exception {
		// The params carry the method's own name under to_be_called; the last test shows that a
		// call without that key must still open its screen.
		return call( method, new JSONObject().put( "to_be_called", method ) );
	}

	<T extends Activity> T open( Class<T> cls, Intent intent ) {
		assertEquals( cls.getName(), intent.getComponent().getClassName() );
		return Robolectric.buildActivity( cls, intent ).setup().get();
	}

	@Test
	public void goAboutUsShowsTheAboutText() throws Exception {
		AboutUs about = open( AboutUs.class, call( "goAboutUs" ) );
		WebView wv = about.findViewById( R.id.wvAboutUs );
		assertEquals( about.getString( R.string.aboutus ), shadowOf( wv ).getLastLoadData().data );
	}

	@Test
	public void goFeaturedAppLoadsTheShippedPage() throws Exception {
		FeaturedApp featured = open( FeaturedApp.class, call( "goFeaturedApp" ) );
		WebView wv = featured.findViewById( R.id.wvfeaturedapp );
		assertEquals( "file:///android_asset/featuredapp.html", shadowOf( wv ).getLastLoadedUrl() );
		// Opening the asset throws an IOException if featuredapp.html is not packaged, which the
		// URL check alone cannot show.
		featured.getAssets().open( "featuredapp.html" ).close();
	}

	@Test
	public void goMoreGamesAndSampleSelectorOpenOtherAppList() throws Exception {
		for ( String method : new String[] { "goMoreGames", "SampleSelector" } ) {
			assertEquals( OtherAppList.class.getName(), call( method ).getComponent().getClassName() );
		}
	}

	@Test
	public void goPurchaseFullVersionOpensTheStoreOrItsPage() throws Exception {
		// Without activity checking, the market: link is accepted as it is; once only the Play web
		// page resolves, the game must fall back to that page.
		assertEquals( "market://details?id=com.velnora.alphabetplus", call( "goPurchaseFullVersion" ).getDataString() );

		String page = OtherAppListTest.PLAY_PAGE + "com.velnora.alphabetplus";
		OtherAppListTest.onlyWebPagesOpen( RuntimeEnvironment.getApplication(), page );
		assertEquals( page, call( "goPurchaseFullVersion" ).getDataString() );
	}

	@Test
	public void aCallWithoutToBeCalledStillOpensItsScreen() {
		assertTrue( call( "goAboutUs", new JSONObject() ).getComponent().getClassName().endsWith( "AboutUs" ) );
	}
}
