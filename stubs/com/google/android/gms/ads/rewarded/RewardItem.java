// Stand-in for the Google Mobile Ads SDK (no network, local behaviour only).
package com.google.android.gms.ads.rewarded;

/**
 * The reward handed to OnUserEarnedRewardListener.
 */
public interface RewardItem {
}
