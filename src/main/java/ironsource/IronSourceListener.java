/*
 * Carries no close event, unlike RewardedAdListener's four, so only load, failure and reward are
 * reported through it.
 */
package ironsource;

/**
 * Rewarded-video events of IronSourceAdManager, forwarded by AdManager. onAdLoaded is the
 * availability change.
 */
public interface IronSourceListener {
    void onAdLoaded();

    void onAdFailed(String error);

    void onRewarded();
}
