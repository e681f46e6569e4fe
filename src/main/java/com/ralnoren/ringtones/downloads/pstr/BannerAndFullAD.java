/*
 * Loads AdMob ads for the app: a smart banner centred in a given FrameLayout, and interstitials
 * that are shown as soon as they finish loading. The banner, its handler and the interstitial live
 * in static fields, so each load call replaces the previous instance. The banner's listener is
 * given the handler, and this file makes the container visible only when that handler receives
 * message 121. loadFullScreenAdByCounter limits interstitials by counting calls and requests one
 * only when the count reaches its trigger.
 */
package com.ralnoren.ringtones.downloads.pstr;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BannerAndFullAD {

    static InterstitialAd interstitialAd;
    static AdView adView;
    static Handler bannerHandler;

    public static void LoadBannerAd(final FrameLayout fl, Context c) {

        // For what 121 the container is made visible; every other message is ignored. Returning
        // false in both cases reports the message as unhandled.
        bannerHandler = new Handler(new Handler.Callback()
        {
            @Override
            public boolean handleMessage(Message msg)
            {

                if(msg.what == 121)
                {
                    fl.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        adView = new AdView(c);
        adView.setAdUnitId(c.getResources().getString(R.string.admob_banner));
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdListener(new BannerAdListner(c, bannerHandler));

        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER_HORIZONTAL);

        // The view is attached before loadAd, so the container already holds the banner when it
        // becomes visible.
        fl.addView(adView, layoutParams);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);
        System.out.println("admob called");

    }

    public static boolean isNetworkAvailable(Context c) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // An absent active network comes back as null, so the null check must come first; a
        // network that exists but is not connected also counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void loadFullScreenAd(Context c) {
        interstitialAd = new InterstitialAd(c);
        interstitialAd.setAdUnitId(c.getResources().getString(R.string.admob_intersitials));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // Each call builds a new interstitial. onAdLoaded shows it immediately, and isLoaded keeps
        // show from running when the ad is not ready.
        interstitialAd.setAdListener(new FullAdListener(c) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

            }

        });

    }

    public static void loadFullScreenAdByCounter(Context c) {

        // Each call increments the shared counter. When it equals the upper bound, or equals a
        // value drawn fresh on this call, it resets to zero and an interstitial is requested. For
        // example, with a drawn value of 3, the third call since the last reset loads an ad.
        CC.startAd = CC.startAd + 1;

        if (CC.startAd == CC.maxBig
                || CC.startAd == CC.randInt(CC.minBig, CC.maxBig)) {
            CC.startAd = 0;
            loadFullScreenAd(c);
        }
    }


}
