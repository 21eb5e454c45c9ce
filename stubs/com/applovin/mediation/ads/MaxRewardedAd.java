// Stand-in for the AppLovin MAX SDK (no network, local behaviour only).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIn;

/**
 * One instance per ad unit id. showAd reports displayed, rewarded, then hidden.
 */
public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAd ad;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Like the SDK, one instance per ad unit id, but the activity is ignored here.
     */
    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd rewardedAd = INSTANCES.get(adUnitId);
        if (rewardedAd == null) {
            rewardedAd = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, rewardedAd);
        }
        return rewardedAd;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ad = null;
        AdStandIn.load(adUnitId, () -> {
            ad = new MaxAd() {
            };
            if (listener != null) listener.onAdLoaded(ad);
        }, () -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, () -> AdStandIn.NO_FILL);
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) {
            return;
        }
        ad = null;
        AdStandIn.post(() -> {
            if (listener != null) listener.onAdDisplayed(shown);
        }, () -> {
            // An empty reward here; the SDK's MaxReward carries getLabel() and getAmount().
            if (listener != null) listener.onUserRewarded(shown, new MaxReward() {
            });
        }, () -> {
            if (listener != null) listener.onAdHidden(shown);
        });
    }
}
