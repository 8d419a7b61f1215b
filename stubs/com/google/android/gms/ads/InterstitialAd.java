// Stand-in for com.google.android.gms.ads.InterstitialAd of the Google Mobile Ads SDK, a service
// that is not rebuilt here. It loads nothing and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Never loads an ad, so isLoaded() stays false, show() does nothing and the listener is never
 * called.
 */
public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /**
     * The ad unit ID is ignored here, while the SDK stores it.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener adListener) {
    }
}
