// Stand-in for the ironSource mediation SDK (no network, local behaviour only).
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import standin.AdStandIn;

/**
 * App-key based: every ad fills when the app key given to init fills (not empty, not "0").
 * Listeners are process-wide and read when each callback runs.
 */
public class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, BANNER
    }

    private static final int NO_FILL_CODE = 509;

    private static boolean initialized;
    private static String appKey;
    private static String userId;
    private static boolean interstitialReady;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;

    private IronSource() {
    }

    public static String getAdvertiserId(Context context) {
        // A fixed value here; the real SDK reads the device's advertising id.
        return "00000000-0000-0000-0000-000000000000";
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void init(Activity activity, String key, AD_UNIT... adUnits) {
        // The ad units are ignored, while the real SDK initialises only the listed units.
        appKey = key;
        initialized = true;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        AdStandIn.load(appKey, () -> {
            banner.removeAllViews();
            banner.addView(AdStandIn.adView(banner.getContext(), "Banner ad"));
            if (banner.listener != null) banner.listener.onBannerAdLoaded();
        }, () -> {
            if (banner.listener != null) banner.listener.onBannerAdLoadFailed(noFill());
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.removeAllViews();
        banner.listener = null;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        AdStandIn.load(appKey, () -> {
            interstitialReady = true;
            if (interstitialListener != null) interstitialListener.onInterstitialAdReady();
        }, () -> {
            interstitialReady = false;
            if (interstitialListener != null) interstitialListener.onInterstitialAdLoadFailed(noFill());
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * Reports opened, show succeeded, then closed. Without a ready interstitial the show fails.
     */
    public static void showInterstitial() {
        if (!interstitialReady) {
            AdStandIn.post(() -> {
                if (interstitialListener != null) interstitialListener.onInterstitialAdShowFailed(noFill());
            });
            return;
        }
        interstitialReady = false;
        AdStandIn.post(() -> {
            if (interstitialListener != null) interstitialListener.onInterstitialAdOpened();
        }, () -> {
            if (interstitialListener != null) interstitialListener.onInterstitialAdShowSucceeded();
        }, () -> {
            if (interstitialListener != null) interstitialListener.onInterstitialAdClosed();
        });
    }

    /**
     * Rewarded videos load by themselves once a listener is registered, so availability is
     * reported right after.
     */
    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
        // Reports available even before init or for a non-filling key; the real SDK reports
        // availability as videos actually load.
        AdStandIn.post(() -> listener.onRewardedVideoAvailabilityChanged(true));
    }

    public static boolean isRewardedVideoAvailable() {
        // Stays true after a show here, since nothing consumes the video.
        return initialized && rewardedVideoListener != null;
    }

    /**
     * Reports opened, started, rewarded, ended, then closed; with a non-filling app key the show
     * fails instead.
     */
    public static void showRewardedVideo() {
        RewardedVideoListener listener = rewardedVideoListener;
        if (listener == null) {
            return;
        }
        if (!AdStandIn.fills(appKey)) {
            AdStandIn.post(() -> listener.onRewardedVideoAdShowFailed(noFill()));
            return;
        }
        // The reward is always reported, without the user watching, unlike in the real SDK.
        AdStandIn.post(listener::onRewardedVideoAdOpened,
                listener::onRewardedVideoAdStarted,
                () -> listener.onRewardedVideoAdRewarded(new Placement("DefaultRewardedVideo")),
                listener::onRewardedVideoAdEnded,
                listener::onRewardedVideoAdClosed);
    }

    private static IronSourceError noFill() {
        return new IronSourceError(NO_FILL_CODE, AdStandIn.NO_FILL);
    }
}
