// Stand-in for the Vungle (Liftoff) SDK (no network, local behaviour only).
package adsdk;

import android.content.Context;

import com.vungle.ads.BaseAd;

import standin.AdStandIn;

/**
 * play() reports start, then end.
 */
public class InterstitialAd2 extends BaseAd {
    public InterstitialAd2(Context context, String placementId, AdConfig adConfig) {
        super(placementId);
    }

    public void setAdListener(InterstitialAdListener2 listener) {
        adListener = listener;
    }

    public void play(Context context) {
        if (!canPlayAd()) {
            return;
        }
        loaded = false;
        AdStandIn.post(() -> {
            if (adListener != null) adListener.onAdStart(this);
        }, () -> {
            if (adListener != null) adListener.onAdEnd(this);
        });
    }
}
