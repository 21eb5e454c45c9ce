// Stand-in for the Meta Audience Network SDK (no network, local behaviour only).
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.AdStandIn;

public class NativeAdView {
    private NativeAdView() {
    }

    /**
     * A card holding the "Native ad" shape. Callers may replace the card's background; the shape
     * inside keeps its own colour.
     */
    public static View render(Context context, NativeAd nativeAd, NativeAdViewAttributes attributes) {
        FrameLayout card = new FrameLayout(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        card.setPadding(padding, padding, padding, padding);
        // Ignores nativeAd and attributes; the real template shows the ad's own assets.
        card.addView(AdStandIn.adView(context, "Native ad"));
        return card;
    }
}
