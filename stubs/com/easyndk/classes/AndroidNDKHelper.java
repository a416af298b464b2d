// Stand-in for the bridge through which the game's native code calls Java: the native side names
// a public method of the registered receiver and hands it a JSONObject of parameters.
package com.easyndk.classes;

import android.util.Log;

import org.json.JSONObject;

public class AndroidNDKHelper {

	private static Object receiver;

	public static void SetNDKReciever( Object newReceiver ) {
		receiver = newReceiver;
	}

	// Called by the native side: calls receiver.methodName(params) by reflection.
	public static void ReceiveCppMessage( String methodName, JSONObject params ) {
		try {
			receiver.getClass().getMethod( methodName, JSONObject.class ).invoke( receiver, params );
		} catch (ReflectiveOperationException e) {
			Log.e( "AndroidNDKHelper", "Cannot call " + methodName, e );
		}
	}
}
