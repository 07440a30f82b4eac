// Stand-in for the ad SDK's interstitial: loadAd reports "loaded" later on the main thread to the
// listener set by then; loadAd and show log what they were asked. No ad is fetched or drawn.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    /**
     * The context is ignored here.
     */
    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(PublisherAdRequest request) {
        Log.i("Ads", "interstitial loadAd " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * This logs even when isLoaded is false; the SDK's interstitial shows nothing until an ad has
     * loaded.
     */
    public void show() {
        Log.i("Ads", "interstitial show " + adUnitId);
    }
}
