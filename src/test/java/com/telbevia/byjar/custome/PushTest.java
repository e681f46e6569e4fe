/*
 * Plays GCM's part against the app. register() opens MainActivity, checks the REGISTER service
 * intent it starts, and builds GCM's answer carrying registration_id reg-1. deliver() broadcasts
 * an intent in the app package's category, takes the service that the app's receiver starts, and
 * runs GCMIntentService with it. It then polls for up to 5 seconds for a condition on the server
 * held by StandInRule or on the notification manager. The tests check that the id reaches the
 * server with the name and an empty email, that an unregistered answer removes it, and that a
 * price message becomes a notification and a display broadcast.
 */
package com.telbevia.byjar.custome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.ralnoren.ringtones.downloads.pstr.GCMIntentService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.function.BooleanSupplier;

import standin.StandInRule;

/** Push registration, unregistration and messages, with the test playing GCM. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * gcm() adds this package as the category of each GCM intent it builds.
	 */
	private static final String PACKAGE = "com.ralnoren.ringtones.downloads.pstr";
	@Rule
	public StandInRule standIn = new StandInRule();
	private final Application app = RuntimeEnvironment.getApplication();

	/** Starts push registration as the system starts MainActivity, and answers GCM's register request. */
	private Intent register() {
		// The REGISTER request appears as a service started on the application, which is read
		// next.
		Robolectric.setupActivity(MainActivity.class);
		Intent request = shadowOf(app).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", request.getAction());
		assertEquals(GCMIntentService.SENDER_ID, request.getStringExtra("sender"));
		// A registration_id extra makes onHandleIntent route the answer to onRegistered.
		return gcm("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-1");
	}

	private static Intent gcm(String action) {
		return new Intent(action).addCategory(PACKAGE);
	}

	/** Broadcasts what GCM sends and runs the service that the app's receiver starts with it. */
	private void deliver(Intent fromGcm, BooleanSupplier done) throws InterruptedException {
		app.sendBroadcast(fromGcm);
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(PACKAGE + ".GCMIntentService", started.getComponent().getClassName());
		// IntentService handles the intent on its worker thread, so the result below is polled for
		// rather than checked at once.
		Robolectric.buildService(GCMIntentService.class, started).create().startCommand(0, 1);
		// 200 rounds of 25 ms give about 5 seconds for the HTTP call to land.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void gcmsRegistrationIdReachesThePushServerWithTheName() throws InterruptedException {
		deliver(register(), () -> standIn.server.registrations.containsKey("reg-1"));
		// The server keeps the name, then the email, which is empty because GcmMainClass starts it
		// as an empty string.
		assertArrayEquals(new String[]{"Zipper Lock Testing", ""}, standIn.server.registrations.get("reg-1"));
	}

	@Test
	public void gcmsUnregisteredAnswerMakesTheServerForgetTheId() throws InterruptedException {
		deliver(register(), () -> standIn.server.registrations.containsKey("reg-1"));
		// An unregistered extra leads to onUnregistered, whose request should make the server
		// forget reg-1.
		deliver(gcm("com.google.android.c2dm.intent.REGISTRATION").putExtra("unregistered", "reg-1"),
				() -> standIn.server.registrations.isEmpty());
	}

	@Test
	public void aMessagePostsANotificationAndBroadcastsItsPrice() throws InterruptedException {
		ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
		// The message text travels in the price extra.
		deliver(gcm("com.google.android.c2dm.intent.RECEIVE").putExtra("price", "Diwali sale"),
				() -> notifications.size() == 1);
		assertEquals("Diwali sale", notifications.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
		// Robolectric records every broadcast, including the GCM intents sent earlier, so the
		// display broadcast is picked out by its action.
		Intent shown = shadowOf(app).getBroadcastIntents().stream()
				.filter(intent -> CommonUtilities.DISPLAY_MESSAGE_ACTION.equals(intent.getAction())).findFirst().get();
		assertEquals("Diwali sale", shown.getStringExtra(CommonUtilities.EXTRA_MESSAGE));
	}
}
