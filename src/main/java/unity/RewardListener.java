/*
 * Same four events as RewardedAdListener, so each can be relayed directly to the screen.
 */
package unity;

/**
 * Rewarded-video events of UnityAdManager, forwarded by AdManager; a skipped video counts as closed.
 */
public interface RewardListener {
    void onAdLoaded();

    void onAdFailed(String error);

    void onRewarded();

    void onAdClosed();
}
