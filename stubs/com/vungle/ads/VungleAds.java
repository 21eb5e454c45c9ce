// Stand-in for the Vungle (Liftoff) SDK (no network, local behaviour only).
package com.vungle.ads;

import android.content.Context;

import standin.AdStandIn;

/**
 * Initialising always succeeds; isInitialized turns true when success is reported.
 */
public class VungleAds {
    private static boolean initialized;

    private VungleAds() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(Context context, String appId, InitializationListener listener) {
        // The app id is ignored and onError is never called here, unlike the SDK.
        AdStandIn.post(() -> {
            initialized = true;
            if (listener != null) listener.onSuccess();
        });
    }
}
