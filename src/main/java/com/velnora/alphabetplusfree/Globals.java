/*
 * Builds one static list of other apps from a JSON array in the assets: each entry gives a name, a
 * store id, store letters and the asset path of an icon that is decoded into a Bitmap. initGlobals
 * replaces the list before filling it, so calling it again reloads rather than appends. Any read,
 * parse or missing-key failure is logged, and the list keeps whatever entries were added before
 * it.
 */
package com.velnora.alphabetplusfree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The other apps that OtherAppList offers, read from assets/apps.json with their icons.
 */
public class Globals {

	public static ArrayList<AppInfo>	appInfo = new ArrayList<AppInfo>();

	public static class AppInfo {
		public String	appName;
		// The store id: the package name that the store links end with.
		public String	appLink;
		// The letters of the stores that offer the app: a amazon, n nook, g google.
		public String	stores;
		public Bitmap	bmp;
	}

	public static void initGlobals( Context context ) {
		appInfo = new ArrayList<AppInfo>();
		try {
			InputStream in = context.getAssets().open( "apps.json" );
			// The \\A delimiter matches only the start of input, so next() returns the whole file
			// as one token; an empty file makes next() throw, which the catch turns into an empty
			// list.
			JSONArray apps = new JSONArray( new Scanner( in, "UTF-8" ).useDelimiter( "\\A" ).next() );
			in.close();
			for ( int i = 0; i < apps.length(); i++ ) {
				JSONObject app = apps.getJSONObject( i );
				AppInfo ai = new AppInfo();
				ai.appName = app.getString( "appName" );
				ai.appLink = app.getString( "appLink" );
				ai.stores = app.getString( "stores" );
				InputStream icon = context.getAssets().open( app.getString( "icon" ) );
				ai.bmp = BitmapFactory.decodeStream( icon );
				icon.close();
				appInfo.add( ai );
			}
		} catch (Exception e) {
			Log.e( "Robin", "Cannot read the app list", e );
		}
	}
}
