// Stand-in for the Vungle (Liftoff) SDK (no network, local behaviour only).
package adsdk;

import com.vungle.ads.BaseAd;

/**
 * Callbacks shared by every ad format.
 */
public interface BaseAdListener {
    void onAdLoaded(BaseAd baseAd);

    void onAdStart(BaseAd baseAd);

    void onAdEnd(BaseAd baseAd);

    void onAdClicked(BaseAd baseAd);

    void onAdLeftApplication(BaseAd baseAd);

    void onAdImpression(BaseAd baseAd);

    void onAdFailedToLoad(BaseAd baseAd, AdError2 adError);

    void onAdFailedToPlay(BaseAd baseAd, AdError2 adError);
}
