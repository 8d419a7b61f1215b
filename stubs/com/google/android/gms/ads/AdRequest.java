// Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK, a service that
// is not rebuilt here. It carries nothing; InterstitialAd ignores it.
package com.google.android.gms.ads;

/**
 * An empty request, made only through its Builder.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /**
         * The deviceId is ignored here, while the SDK's Builder records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
