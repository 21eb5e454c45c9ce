// Stand-in for the Vungle (Liftoff) SDK (no network, local behaviour only).
package com.vungle.ads;

import android.content.Context;

import standin.AdStandIn;

/**
 * play() reports start, rewarded, then end.
 */
public class RewardedAd extends BaseAd {
    private RewardedAdListener rewardedListener;

    public RewardedAd(Context context, String placementId, AdConfig adConfig) {
        super(placementId);
    }

    public void setAdListener(RewardedAdListener listener) {
        adListener = listener;
        rewardedListener = listener;
    }

    public void play(Context context) {
        if (!canPlayAd()) {
            return;
        }
        loaded = false;
        // No impression is reported here, unlike the SDK's rewarded ad.
        AdStandIn.post(() -> {
            if (rewardedListener != null) rewardedListener.onAdStart(this);
        }, () -> {
            if (rewardedListener != null) rewardedListener.onAdRewarded(this);
        }, () -> {
            if (rewardedListener != null) rewardedListener.onAdEnd(this);
        });
    }
}
