package com.telbevia.byjar.custome;

import android.content.Context;
import android.content.Intent;

/**
 * Hands push messages to whatever screen listens for them.
 */
public class CommonUtilities {
	public static final String DISPLAY_MESSAGE_ACTION = "com.telbevia.byjar.custome.DISPLAY_MESSAGE";
	public static final String EXTRA_MESSAGE = "message";

	/** Broadcasts the message under DISPLAY_MESSAGE_ACTION, in EXTRA_MESSAGE. */
	public static void displayMessage(Context context, String message) {
		Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
		intent.putExtra(EXTRA_MESSAGE, message);
		context.sendBroadcast(intent);
	}
}
