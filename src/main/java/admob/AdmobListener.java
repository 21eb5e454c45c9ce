/*
 * onAdFailed gets the load error's message text; the other events carry no data.
 */
package admob;

/**
 * Rewarded-ad events of AdmobAdapter, forwarded by AdManager.
 */
public interface AdmobListener {
    void onAdLoaded();

    void onAdFailed(String error);

    void onRewarded();

    void onAdClosed();
}
