/*
 * Handles GCM callbacks delivered through GCMBaseIntentService. On registration or unregistration
 * it passes the registration id to ServerUtilities, with GcmMainClass's name and email when
 * registering. An incoming message's "price" extra is passed to CommonUtilities.displayMessage and
 * also shown as a system notification. Errors are only logged.
 */
package com.ralnoren.ringtones.downloads.pstr;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.telbevia.byjar.custome.CommonUtilities;
import com.telbevia.byjar.custome.GcmMainClass;
import com.telbevia.byjar.custome.ServerUtilities;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * IntentService responsible for handling GCM messages.
 */
public class GCMIntentService extends GCMBaseIntentService {

	public static final String TAG = "GCMIntentService";
	public static final String ME = null;
	public static final String GCMPlugin = null;
	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";


	public static final int DIALOG_DOWNLOAD_JSON_PROGRESS = 0;
	public ProgressDialog mProgressDialog;
	ArrayList<HashMap<String, Object>> MyArrList;
	/**
	 * Passes SENDER_ID to the base service, which uses it as the sender the device registers for.
	 */
	public GCMIntentService() {
		super(SENDER_ID);	
	}

	/**
	 * Method called on device registered
	 **/
	@Override
	public void onRegistered(Context context, String registrationId) {
		
		Log.i(TAG, "Device registered: regId = " + registrationId);
		// Sends the new registration id to the app server together with the name and email held
		// statically in GcmMainClass.
		ServerUtilities.register(context, GcmMainClass.name,
				GcmMainClass.email, registrationId);
		
		
	}

	/**
	 * Method called on device un registred
	 * */
	@Override
	public void onUnregistered(Context context, String registrationId) {
		Log.i(TAG, "Device unregistered");
		
		ServerUtilities.unregister(context, registrationId);
	}

	/**
	 * Method called on Receiving a new message
	 * */
	@Override
	public void onMessage(Context context, Intent intent) {
		Log.i(TAG, "Received message");
		 // The "price" extra becomes the notification text; a message without extras makes
		 // getExtras() return null.
		 String title = intent.getExtras().getString("price");	
		CommonUtilities.displayMessage(context, title);		
		// notifies user				
		sendNotification(title,context);
	}

	/**
	 * Method called on Error
	 * */
	@Override
	public void onError(Context context, String errorId) {
		Log.i(TAG, "Received error: " + errorId);
	}

	@Override
	public boolean onRecoverableError(Context context, String errorId) {
		
		Log.i(TAG, "Received recoverable error: " + errorId);
		// Defers to the base class, whose return value decides whether registration is retried.
		return super.onRecoverableError(context, errorId);
	}

	public void sendNotification(String message, Context context) {
	
			// The timestamp shown on the notification is the moment the message is handled.
			long when = System.currentTimeMillis();
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = new Notification.Builder(context)
					.setSmallIcon(android.R.drawable.stat_notify_chat)
					.setContentTitle(context.getString(R.string.app_name))
					.setContentText(message)
					.setWhen(when)
					.build();
			// A fixed id of 0 makes each new message replace the previous notification rather than
			// stacking.
			notificationManager.notify(0, notification);
		}
}
