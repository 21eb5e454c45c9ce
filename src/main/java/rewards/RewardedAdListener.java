/*
 * Common interface that each network's own listener is translated into, so a screen can handle
 * rewards without knowing which network served them.
 */
package rewards;

/**
 * The screen's view of a rewarded ad, whatever the network: loaded (ready to show), failed, rewarded, closed.
 */
public interface RewardedAdListener {
    void onAdLoaded();

    void onAdFailed(String error);

    void onRewarded();

    void onAdClosed();
}
