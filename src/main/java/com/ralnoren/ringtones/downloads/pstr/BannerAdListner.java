package com.ralnoren.ringtones.downloads.pstr;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Banner listener: tells the handler with message 121 that the banner has loaded.
 */
public class BannerAdListner extends AdListener {
	public Context mContext;
	Handler handler;

	public BannerAdListner(Context c, Handler handler) {
		mContext = c;
		this.handler = handler;
	}

	@Override
	public void onAdLoaded() {
		handler.sendEmptyMessage(121);
	}
}
