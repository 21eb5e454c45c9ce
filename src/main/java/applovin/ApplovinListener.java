/*
 * Its four methods match RewardedAdListener one to one, so each event can be relayed unchanged.
 */
package applovin;

/**
 * Rewarded-ad events of ApplovinAdapter, forwarded by AdManager.
 */
public interface ApplovinListener {
    void onAdLoaded();

    void onAdFailed(String error);

    void onRewarded();

    void onAdClosed();
}
