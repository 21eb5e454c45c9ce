// Stand-in for the Google Mobile Ads SDK (no network, local behaviour only).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import standin.AdStandIn;

/**
 * show reports showed, the earned reward, then dismissed.
 */
public class RewardedAd {
    private FullScreenContentCallback callback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        AdStandIn.load(adUnitId, () -> loadCallback.onAdLoaded(new RewardedAd()),
                () -> loadCallback.onAdFailedToLoad(new LoadAdError(AdStandIn.NO_FILL)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        AdStandIn.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        }, () -> {
            // The reward is always granted here; the real SDK grants it only once the user has
            // earned it by watching.
            if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem() {
            });
        }, () -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
