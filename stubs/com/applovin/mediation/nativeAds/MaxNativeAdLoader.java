// Stand-in for the AppLovin MAX SDK (no network, local behaviour only).
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

import standin.AdStandIn;

/**
 * Each loadAd delivers a new rendered MaxNativeAdView. A destroyed loader reports nothing more.
 */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.load(adUnitId, () -> {
            if (listener != null) listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() {
            });
        }, () -> {
            if (listener != null) listener.onNativeAdLoadFailed(adUnitId, () -> AdStandIn.NO_FILL);
        });
    }

    /**
     * Only drops the listener here; the SDK's destroy also releases the loader's resources.
     */
    public void destroy() {
        listener = null;
    }
}
