package com.google.android.gcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Google's old GCM client library, which is not served: sends the register request
 * to GCM. GCM can't be had here, so nothing answers it on this machine.
 */
public final class GCMRegistrar {
	public static final String INTENT_TO_GCM_REGISTRATION = "com.google.android.c2dm.intent.REGISTER";
	public static final String GSF_PACKAGE = "com.google.android.gsf";
	public static final String EXTRA_SENDER = "sender";
	public static final String EXTRA_APPLICATION_PENDING_INTENT = "app";

	public static void register(Context context, String... senderIds) {
		Intent intent = new Intent(INTENT_TO_GCM_REGISTRATION);
		intent.setPackage(GSF_PACKAGE);
		intent.putExtra(EXTRA_APPLICATION_PENDING_INTENT,
				PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
		intent.putExtra(EXTRA_SENDER, String.join(",", senderIds));
		context.startService(intent);
	}
}
