// Stand-in for the Meta Audience Network SDK (no network, local behaviour only).
package com.facebook.ads;

import android.content.Context;

/**
 * Initialising always succeeds at once.
 */
public class AudienceNetworkAds {
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void initialize(Context context) {
        // Sets the flag at once, whereas the real SDK initialises in the background.
        initialized = true;
    }
}
