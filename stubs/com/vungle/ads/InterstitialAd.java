// Stand-in for the Vungle (Liftoff) SDK (no network, local behaviour only).
package com.vungle.ads;

import android.content.Context;

import standin.AdStandIn;

/**
 * play() reports start, then end.
 */
public class InterstitialAd extends BaseAd {
    public InterstitialAd(Context context, String placementId, AdConfig adConfig) {
        super(placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        adListener = listener;
    }

    public void play(Context context) {
        if (!canPlayAd()) {
            return;
        }
        loaded = false;
        // Only start and end are posted, unlike the SDK, which also reports an impression.
        AdStandIn.post(() -> {
            if (adListener != null) adListener.onAdStart(this);
        }, () -> {
            if (adListener != null) adListener.onAdEnd(this);
        });
    }
}
