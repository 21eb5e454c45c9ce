// Stand-in for the Google Mobile Ads SDK (no network, local behaviour only).
package com.google.android.gms.ads;

/**
 * Load result of a full-screen ad.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
