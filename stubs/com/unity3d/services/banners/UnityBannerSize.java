// Stand-in for the Unity Ads SDK (no network, local behaviour only).
package com.unity3d.services.banners;

import android.content.Context;

public class UnityBannerSize {
    private UnityBannerSize() {
    }

    /**
     * Ignores the context, unlike the SDK, which computes a size for the screen.
     */
    public static UnityBannerSize getDynamicSize(Context context) {
        return new UnityBannerSize();
    }
}
