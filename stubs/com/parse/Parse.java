// Stand-in for the Parse push client, which no served version offers with PushService.subscribe:
// it keeps what the app hands it, and sends nothing over the network.
package com.parse;

import android.content.Context;

public class Parse {

	public static String	applicationId;
	public static String	clientKey;

	public static void initialize( Context context, String applicationId, String clientKey ) {
		Parse.applicationId = applicationId;
		Parse.clientKey = clientKey;
	}
}
