// Stand-in for the Unity Ads SDK (no network, local behaviour only).
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import standin.AdStandIn;

/**
 * Placement based: a placement id that fills (not null, empty or "0") loads and shows.
 */
public class UnityAds {
    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }

    public enum UnityAdsLoadError {
        NO_FILL
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED, COMPLETED
    }

    private static boolean initialized;

    private UnityAds() {
    }

    /**
     * Always succeeds; isInitialized turns true when the completion is reported.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        // gameId and testMode are not read here.
        AdStandIn.post(() -> {
            initialized = true;
            if (listener != null) listener.onInitializationComplete();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        AdStandIn.load(placementId, () -> {
            if (listener != null) listener.onUnityAdsAdLoaded(placementId);
        }, () -> {
            if (listener != null) listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, AdStandIn.NO_FILL);
        });
    }

    /**
     * Reports start, then complete (COMPLETED); a non-filling placement reports a show failure.
     */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        if (listener == null) {
            return;
        }
        // Only the placement id is checked, not whether a load succeeded first, which the real SDK
        // requires.
        if (!AdStandIn.fills(placementId)) {
            AdStandIn.post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, AdStandIn.NO_FILL));
            return;
        }
        // Always COMPLETED here, never SKIPPED, unlike a real show the user skips.
        AdStandIn.post(() -> listener.onUnityAdsShowStart(placementId),
                () -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED));
    }
}
