package com.ralnoren.ringtones.downloads.pstr;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Full-screen ad listener. Only a load failure does anything.
 */
public class FullAdListener extends AdListener{
	public Context mContext;

	public FullAdListener(Context c) {
		mContext = c;
	}

	/**
	 * Called when an ad is loaded.
	 */
	@Override
	public void onAdLoaded() {

	}

	/**
	 * Called when an ad request failed.
	 */
	String errorReason = "";

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Stores text for the four known codes. Any other code leaves errorReason unchanged, so it
		// stays empty if nothing has set it yet.
		switch (errorCode) {
			case AdRequest.ERROR_CODE_INTERNAL_ERROR:
				errorReason = "Internal error";
				break;
			case AdRequest.ERROR_CODE_INVALID_REQUEST:
				errorReason = "Invalid request";
				break;
			case AdRequest.ERROR_CODE_NETWORK_ERROR:
				errorReason = "Network Error";
				break;
			case AdRequest.ERROR_CODE_NO_FILL:
				errorReason = "No fill";
				break;
		}
	}

	/**
	 * Called when an ad opens an overlay that covers the screen.
	 */
	@Override
	public void onAdOpened() {

	}

	/**
	 * Called when an ad leaves the application (e.g., to go to the browser).
	 */
	@Override
	public void onAdLeftApplication() {

	}

	/**
	 * Called when a user is about to return to the application after clicking on an ad.
	 */
	@Override
	public void onAdClosed() {

	}


}
