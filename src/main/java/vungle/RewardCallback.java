/*
 * Has no close event, so only loading, failure and reward are relayed from it.
 */
package vungle;

/**
 * Rewarded-ad events of AdController (Vungle), forwarded by AdManager.
 */
public interface RewardCallback {
    void onAdLoaded();

    void onAdFailed(String error);

    void onRewarded();
}
