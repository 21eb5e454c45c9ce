/*
 * Declares the same four events as RewardedAdListener, so each one maps straight across without
 * translation.
 */
package facebook;

/**
 * Rewarded-video events of FacebookAdManager, forwarded by AdManager.
 */
public interface FacebookListener {
    void onAdLoaded();

    void onAdFailed(String error);

    void onRewarded();

    void onAdClosed();
}
