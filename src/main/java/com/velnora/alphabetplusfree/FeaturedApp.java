/*
 * Opens a screen whose layout holds a WebView and loads an HTML page bundled with the app into it.
 */
package com.velnora.alphabetplusfree;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the featured-app page shipped in assets.
 */
public class FeaturedApp extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.featuredapp);

		WebView wv = findViewById(R.id.wvfeaturedapp);
		wv.loadUrl( "file:///android_asset/featuredapp.html" );
	}
}
