// Stand-in for the Google Mobile Ads SDK (no network, local behaviour only).
package com.google.android.gms.ads;

/**
 * The real class also has onAdFailedToShowFullScreenContent, onAdImpression and onAdClicked.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
