// Stand-in for the Google Mobile Ads SDK (no network, local behaviour only).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdStandIn;

/**
 * Shows the stand-in "Native ad" view for the ad it is given.
 */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        removeAllViews();
        addView(AdStandIn.adView(getContext(), "Native ad"));
    }
}
