// Stand-in for the AppLovin MAX SDK (no network, local behaviour only).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

import standin.AdStandIn;

/**
 * showAd reports displayed, then hidden. An ad is shown once; load again afterwards.
 */
public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        // The activity is dropped here, while the SDK shows the full-screen ad over it.
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ad = null;
        AdStandIn.load(adUnitId, () -> {
            ad = new MaxAd() {
            };
            if (listener != null) listener.onAdLoaded(ad);
        }, () -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, () -> AdStandIn.NO_FILL);
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) {
            return;
        }
        ad = null;
        AdStandIn.post(() -> {
            if (listener != null) listener.onAdDisplayed(shown);
        }, () -> {
            if (listener != null) listener.onAdHidden(shown);
        });
    }
}
