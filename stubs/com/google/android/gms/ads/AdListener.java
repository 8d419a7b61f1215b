// Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK, a service that
// is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Callers override what they need. The stand-in InterstitialAd never shows an ad, so it never
 * calls these.
 */
public abstract class AdListener {

    /**
     * Unlike the SDK's AdListener, this stub lacks onAdLoaded and its other callbacks.
     */
    public void onAdClosed() {
    }
}
