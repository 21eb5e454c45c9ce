// Stand-in for the AppLovin MAX SDK (no network, local behaviour only).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdStandIn;

/**
 * The rendered native ad: the stand-in "Native ad" view.
 */
public class MaxNativeAdView extends FrameLayout {
    /**
     * Package-private here; the SDK's public constructors take a view binder.
     */
    MaxNativeAdView(Context context) {
        super(context);
        addView(AdStandIn.adView(context, "Native ad"));
    }
}
