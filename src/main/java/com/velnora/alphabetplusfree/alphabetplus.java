/*
 * Game activity backed by native code that loads the alphabetplus library and registers itself
 * with AndroidNDKHelper. It then offers methods that each take a JSONObject of parameters and open
 * another screen or a store page. goAboutUs, goMoreGames, goFeaturedApp and SampleSelector start
 * activities within the app, while goPurchaseFullVersion opens the full version listing.
 */
package com.velnora.alphabetplusfree;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.easyndk.classes.AndroidNDKHelper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class alphabetplus extends Cocos2dxActivity{

    private FrameLayout rootView = null; 
    Context context;
    static {
        // Runs once when the class is loaded, so the native library is present before any instance
        // is created.
        System.loadLibrary("alphabetplus");
    }       
    
    private boolean detectOpenGLES20() {
        ActivityManager am = 
            (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 is 2.0 and
        // 0x30000 (3.0) also passes; fingerprints starting with "generic" pass regardless of
        // version.
        return (info.reqGlEsVersion >= 0x20000
                || Build.FINGERPRINT.startsWith("generic"));
    }

    private FrameLayout GetRootView() {
        // Looked up once from the window's content view and cached in rootView.
        if (rootView== null)
        {
            rootView = this.getWindow().getDecorView().findViewById(android.R.id.content);
        }
        return rootView;
    }
    
    @Override 
    protected void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    		
    	// Registers this activity with AndroidNDKHelper as the receiver for its calls.
    	AndroidNDKHelper.SetNDKReciever(this);
    }
    
    public void goAboutUs(JSONObject prms) {
    	
    	try {
			// The value is only read as a check: a missing "to_be_called" key throws
			// JSONException, which is printed, and the About Us screen still opens; a null prms
			// throws NullPointerException instead.
			prms.getString("to_be_called");
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	
    	Log.d("Robin", "clicked about us");
    	Intent i = new Intent( this, AboutUs.class);
    	startActivity( i );
    }
    public void goMoreGames(JSONObject prms) {
    	
    	try {
			prms.getString("to_be_called");
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	
    	Log.d("Robin", "clicked more apps");
    	Intent i = new Intent( this, OtherAppList.class);
    	startActivity( i );    	
    }

    public void goFeaturedApp(JSONObject prms) {
    	
    	try {
			prms.getString("to_be_called");
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	
    	Log.d("Robin", "clicked featured APP");
    	Intent i = new Intent( this, FeaturedApp.class);
    	startActivity( i );    	
    }

    public void goPurchaseFullVersion (JSONObject prms)
    {
    	// Uses the same market-then-web fallback as OtherAppList, for the fixed full version
    	// package id.
    	try{
    		//Try Google play
    		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.velnora.alphabetplus")));
    	}
    	catch (ActivityNotFoundException e){
    		//play store is not installed 
    		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.velnora.alphabetplus")));
    		
    	}
    }
    
    
    
    /**
     * Logs the passed parameters, then opens OtherAppList just as goMoreGames does.
     */
    public void SampleSelector(JSONObject prms){
        Log.v("SampleSelector", "purchase something called");        
        Log.v("SampleSelector", "Passed params are : " + prms.toString());
        
    	try {
			prms.getString("to_be_called");
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	
    	Log.d("Robin", "clicked more apps");
    	Intent in = new Intent( this, OtherAppList.class);
    	startActivity( in );   
    }
    

}
