// Stand-in for the AppLovin MAX SDK (no network, local behaviour only).
package com.applovin.mediation;

/**
 * The reward handed to MaxRewardedAdListener.onUserRewarded.
 */
public interface MaxReward {
}
