// Stand-in for the Vungle (Liftoff) SDK (no network, local behaviour only).
package com.vungle.ads;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

/**
 * Once loaded, getBannerView returns the stand-in "Banner ad" view.
 */
public class BannerAd extends BaseAd {
    private final Context context;
    private View bannerView;

    /**
     * The size is ignored here, unlike the SDK, which sizes its banner view from it.
     */
    public BannerAd(Context context, String placementId, BannerAdSize size) {
        super(placementId);
        this.context = context;
    }

    public void setAdListener(BannerAdListener listener) {
        adListener = listener;
    }

    @Override
    void onLoaded() {
        bannerView = AdStandIn.adView(context, "Banner ad");
    }

    public View getBannerView() {
        return bannerView;
    }

    /**
     * Drops the ad; a view already added somewhere stays where it is.
     */
    public void finishAd() {
        loaded = false;
        bannerView = null;
    }
}
