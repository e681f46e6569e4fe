/*
 * Checks two ad paths. loadFullScreenAdByCounter must create an interstitial within CC.maxBig
 * calls and reset CC.startAd to 0. FullAdListener keeps a readable reason only for codes it knows.
 */
package com.ralnoren.ringtones.downloads.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Interstitials by counter, and the reason a failed load keeps. */
@RunWith(RobolectricTestRunner.class)
public class BannerAndFullADTest {

	@Test
	public void theCounterLoadsAnInterstitialWithinMaxBigCallsAndRestarts() {
		// Both are statics shared across tests, so a counter or ad left by an earlier test could
		// end the loop early.
		CC.startAd = 0;
		BannerAndFullAD.interstitialAd = null;
		int calls = 0;
		while (BannerAndFullAD.interstitialAd == null) {
			// Fails instead of looping forever: with maxBig at 6, a seventh pass fails before it
			// calls.
			assertTrue("no interstitial within " + CC.maxBig + " calls", ++calls <= CC.maxBig);
			BannerAndFullAD.loadFullScreenAdByCounter(RuntimeEnvironment.getApplication());
		}
		assertEquals(0, CC.startAd);
		// isLoaded is only checked after the main looper has run the queued load work.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(BannerAndFullAD.interstitialAd.isLoaded());
	}

	@Test
	public void aFailedLoadKeepsTheReasonOfAKnownCodeOnly() {
		FullAdListener listener = new FullAdListener(RuntimeEnvironment.getApplication());
		listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		assertEquals("No fill", listener.errorReason);
		listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
		assertEquals("Network Error", listener.errorReason);
		// 99 is no known code, so the reason from the previous failure stays.
		listener.onAdFailedToLoad(99);
		assertEquals("Network Error", listener.errorReason);
	}
}
