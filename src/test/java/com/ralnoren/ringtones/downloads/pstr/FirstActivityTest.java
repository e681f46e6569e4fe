/*
 * Drives FirstActivity under Robolectric. CC.flag and the shared interstitial are reset before
 * each test, because both are statics that outlive any one activity. The tests check that each
 * category button stores song_pos 1 to 4 and opens Display_SongActivity with Page "Pluse", and
 * that an offline click only toasts. They also check that only the first open loads an
 * interstitial, that storage read is asked for until granted, and that Back opens MoreApps and
 * finishes.
 */
package com.ralnoren.ringtones.downloads.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.moreapps.collections.MoreApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home screen, its first full-screen ad, the permission ask and More apps. */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The default preferences last across every setupActivity in one test, so each button round
	 * overwrites song_pos.
	 */
	private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);

	@Before
	public void setUp() {
		// Without this, a flag cleared by an earlier test would stop the ad test from loading
		// anything.
		CC.flag = true;
		BannerAndFullAD.interstitialAd = null;
	}

	@Test
	public void eachButtonStoresItsCategoryAndOpensTheSongList() {
		FirstActivity activity = Robolectric.setupActivity(FirstActivity.class);
		// Array order gives song_pos: all_song 1, btn_arati 2, btn_garba 3, btn_god 4.
		int[] buttons = {R.id.all_song, R.id.btn_arati, R.id.btn_garba, R.id.btn_god};
		for (int songPos = 1; songPos <= 4; songPos++) {
			activity.findViewById(buttons[songPos - 1]).performClick();
			Intent next = shadowOf(activity).getNextStartedActivity();
			assertEquals(Display_SongActivity.class.getName(), next.getComponent().getClassName());
			assertEquals("Pluse", next.getStringExtra("Page"));
			assertEquals(songPos, preferences.getInt("song_pos", 0));
		}
	}

	@Test
	public void offlineAButtonToastsAndStoresNothing() {
		shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		FirstActivity activity = Robolectric.setupActivity(FirstActivity.class);
		// Cleared so that the null check below reflects only what the click started.
		shadowOf(activity).clearNextStartedActivities();
		activity.findViewById(R.id.btn_god).performClick();
		assertEquals("Check your Internet connection! try again", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// contains is used because getInt would return its default and hide a missing key.
		assertFalse(preferences.contains("song_pos"));
	}

	@Test
	public void onlyTheFirstOpenLoadsAFullScreenAd() {
		Robolectric.setupActivity(FirstActivity.class);
		// The interstitial's load finishes on the main looper, so the looper is drained before
		// isLoaded is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(CC.flag);
		assertTrue(BannerAndFullAD.interstitialAd.isLoaded());

		// CC.flag is now false, so a second open must leave the cleared ad null.
		BannerAndFullAD.interstitialAd = null;
		Robolectric.setupActivity(FirstActivity.class);
		assertNull(BannerAndFullAD.interstitialAd);
	}

	@Test
	public void resumeAsksForStorageReadOnlyUntilGranted() {
		FirstActivity activity = Robolectric.setupActivity(FirstActivity.class);
		assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
				shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

		// Once granted, checkSelfPermission passes, so MarshmallowPermission asks nothing when the
		// new activity resumes.
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		activity = Robolectric.setupActivity(FirstActivity.class);
		assertNull(shadowOf(activity).getLastRequestedPermission());
	}

	@Test
	public void backOpensMoreAppsAndFinishesHome() {
		FirstActivity activity = Robolectric.setupActivity(FirstActivity.class);
		activity.onBackPressed();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MoreApps.class.getName(), next.getComponent().getClassName());
		// trans_right_in is checked as the enter animation of the transition that was last set.
		assertEquals(R.anim.trans_right_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
		assertTrue(activity.isFinishing());
	}
}
