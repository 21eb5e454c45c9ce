// Stand-in for the Vungle (Liftoff) SDK (no network, local behaviour only).
package adsdk;

import com.vungle.ads.BaseAd;

public interface RewardedAdListener extends BaseAdListener {
    void onAdRewarded(BaseAd baseAd);
}
