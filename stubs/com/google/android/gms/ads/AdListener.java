package com.google.android.gms.ads;

/**
 * Stand-in for Google's ads SDK, which is not served: the listener of an ad, every event empty.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdLeftApplication() {
	}

	public void onAdClosed() {
	}
}
