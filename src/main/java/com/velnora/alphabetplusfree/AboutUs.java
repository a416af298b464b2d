/*
 * An activity that inflates the about layout and passes the string resource's markup straight to
 * its WebView as inline HTML data, declared UTF-8.
 */
package com.velnora.alphabetplusfree;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the about text, HTML held in the aboutus string.
 */
public class AboutUs extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		WebView wv = findViewById(R.id.wvAboutUs);
		wv.loadData( getString( R.string.aboutus ), "text/html", "utf-8" );
	}
}
