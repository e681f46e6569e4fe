/*
 * Routes GCM intents by action and extra to the callbacks, checking a registration answer for an
 * id, then unregistered, then error.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Google's old GCM client library, which is not served: hands the intents that GCM
 * sends (through GCMBroadcastReceiver) to the app's callbacks.
 */
public abstract class GCMBaseIntentService extends IntentService {
	public static final String INTENT_FROM_GCM_REGISTRATION_CALLBACK = "com.google.android.c2dm.intent.REGISTRATION";
	public static final String INTENT_FROM_GCM_MESSAGE = "com.google.android.c2dm.intent.RECEIVE";
	public static final String EXTRA_REGISTRATION_ID = "registration_id";
	public static final String EXTRA_UNREGISTERED = "unregistered";
	public static final String EXTRA_ERROR = "error";

	/**
	 * Unlike the GCM library, this stub ignores the sender ids.
	 */
	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService");
	}

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);

	protected boolean onRecoverableError(Context context, String errorId) {
		return true;
	}

	@Override
	protected final void onHandleIntent(Intent intent) {
		Context context = getApplicationContext();
		if (INTENT_FROM_GCM_MESSAGE.equals(intent.getAction())) {
			onMessage(context, intent);
		} else if (INTENT_FROM_GCM_REGISTRATION_CALLBACK.equals(intent.getAction())) {
			if (intent.getStringExtra(EXTRA_REGISTRATION_ID) != null) {
				onRegistered(context, intent.getStringExtra(EXTRA_REGISTRATION_ID));
			} else if (intent.getStringExtra(EXTRA_UNREGISTERED) != null) {
				onUnregistered(context, intent.getStringExtra(EXTRA_UNREGISTERED));
			} else if (intent.getStringExtra(EXTRA_ERROR) != null) {
				onError(context, intent.getStringExtra(EXTRA_ERROR));
			}
		}
	}
}
