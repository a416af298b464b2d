// Stand-in for the Parse push client (see Parse.java): this device's one installation and the
// channels it is subscribed to.
package com.parse;

import java.util.ArrayList;
import java.util.List;

public class ParseInstallation {

	private static final ParseInstallation	current = new ParseInstallation();

	public final List<String>	channels = new ArrayList<String>();
	public boolean			saved;

	public static ParseInstallation getCurrentInstallation() {
		return current;
	}

	/**
	 * In this stub the call only sets saved, unlike Parse, where saveInBackground uploads the
	 * installation.
	 */
	public void saveInBackground() {
		saved = true;
	}
}
