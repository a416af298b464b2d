// Stand-in for the Parse push client (see Parse.java): subscriptions, and the opening of the
// activity for a push as a tap on its notification would.
package com.parse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class PushService {

	private static final Map<String, Class<? extends Activity>>	subscriptions = new HashMap<String, Class<? extends Activity>>();
	private static Class<? extends Activity>			defaultActivity;

	public static void subscribe( Context context, String channel, Class<? extends Activity> cls ) {
		ParseInstallation installation = ParseInstallation.getCurrentInstallation();
		if ( !installation.channels.contains( channel ) ) {
			installation.channels.add( channel );
		}
		subscriptions.put( channel, cls );
	}

	public static void setDefaultPushCallback( Context context, Class<? extends Activity> cls ) {
		defaultActivity = cls;
	}

	// The push service's side: a push arrived on channel and its notification was tapped.
	public static void onPush( Context context, String channel ) {
		Class<? extends Activity> cls = subscriptions.containsKey( channel ) ? subscriptions.get( channel ) : defaultActivity;
		context.startActivity( new Intent( context, cls ).addFlags( Intent.FLAG_ACTIVITY_NEW_TASK ) );
	}
}
