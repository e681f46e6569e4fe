package com.telbevia.byjar.custome;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;
import com.ralnoren.ringtones.downloads.pstr.GCMIntentService;

/**
 * Starts push registration and keeps what the registration is sent to the app server with.
 */
public class GcmMainClass {
	public static String serverUrl;
	public static String name;
	public static String email = "";

	/**
	 * Keeps the register URL and the name, then asks GCM to register for GCMIntentService's
	 * sender id. GCM's answer reaches GCMIntentService.onRegistered.
	 */
	public static void getgcm(Context context, String serverUrl, String name) {
		GcmMainClass.serverUrl = serverUrl;
		GcmMainClass.name = name;
		GCMRegistrar.register(context, GCMIntentService.SENDER_ID);
	}
}
