// Stand-in for the ad SDK's listener: callers override what they need.
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Only onAdLoaded is declared here; the SDK's AdListener also has callbacks such as onAdClosed
     * and onAdFailedToLoad.
     */
    public void onAdLoaded() {
    }
}
