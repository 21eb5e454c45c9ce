// Stand-in for the AppLovin MAX SDK (no network, local behaviour only).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

import standin.AdStandIn;

/**
 * A banner; once loaded it holds the stand-in "Banner ad" view.
 */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads once per call here; the SDK's banner also refreshes itself on a timer after loading.
     */
    public void loadAd() {
        AdStandIn.load(adUnitId, () -> {
            removeAllViews();
            addView(AdStandIn.adView(getContext(), "Banner ad"));
            if (listener != null) listener.onAdLoaded(new MaxAd() {
            });
        }, () -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, () -> AdStandIn.NO_FILL);
        });
    }
}
