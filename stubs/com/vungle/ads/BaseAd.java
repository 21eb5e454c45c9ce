// Stand-in for the Vungle (Liftoff) SDK (no network, local behaviour only).
package com.vungle.ads;

import standin.AdStandIn;

/**
 * Loads fill when the placement id fills (not null, empty or "0").
 */
public abstract class BaseAd {
    protected final String placementId;
    protected BaseAdListener adListener;
    protected boolean loaded;

    protected BaseAd(String placementId) {
        this.placementId = placementId;
    }

    /**
     * adMarkup is ignored (no bidding here).
     */
    public void load(String adMarkup) {
        loaded = false;
        AdStandIn.load(placementId, () -> {
            loaded = true;
            onLoaded();
            if (adListener != null) adListener.onAdLoaded(this);
        }, () -> {
            if (adListener != null) adListener.onAdFailedToLoad(this, new VungleError(AdStandIn.NO_FILL));
        });
    }

    public boolean canPlayAd() {
        return loaded;
    }

    void onLoaded() {
    }
}
