// Stand-in for the Google Mobile Ads SDK (no network, local behaviour only).
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Initialising always succeeds; nothing needs to wait for it.
 */
public class MobileAds {
    private MobileAds() {
    }

    /**
     * Empty here; the real call starts the SDK in the background.
     */
    public static void initialize(Context context) {
    }
}
