// Stand-in for the Google Mobile Ads SDK (no network, local behaviour only).
package com.google.android.gms.ads.nativead;

/**
 * A loaded native ad; NativeAdView draws it.
 */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /**
     * Nothing is held locally, so there is nothing to release.
     */
    public void destroy() {
    }
}
