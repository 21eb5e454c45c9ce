/*
 * Manages Unity Ads banners, interstitials and rewarded videos for one activity. The constructor
 * initializes the SDK once per process with a game id. Banners load into the activity's adView
 * with a shimmer placeholder and retry with a fresh view after each failure. Interstitial
 * readiness is tracked in a flag that the load callback sets and showInterstitialThen clears, so
 * each loaded interstitial is shown at most once and must be loaded again. Rewarded loads and
 * shows report to a RewardListener.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import unity.RewardListener;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import altavel.spongebob.skins.minecraft.mojang.R;

import app.ads.ui.AdLoadingDialog;

public class UnityAdManager {

    private final Activity activity;
    private BannerView bannerView;
    private RelativeLayout bannerContainer;
    private RelativeLayout bannerShimmer;
    /**
     * Set by the load callbacks and cleared when the loaded interstitial is shown.
     */
    private boolean interstitialReady = false;
    private AdLoadingDialog loadingDialog;
    /**
     * Receives rewarded-video load and show results, and is read at callback time.
     */
    private RewardListener adListener;

    public UnityAdManager(Activity activity, String gameId) {
        this.activity = activity;
        if (!UnityAds.isInitialized()) {
            // The third argument, false, turns test mode off; the listener's empty bodies mean
            // initialization results are not acted on.
            UnityAds.initialize(activity.getApplicationContext(), gameId, false, new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {

                }

                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

                }
            });
        }
    }

    public void setAdListener(RewardListener listener) {
        this.adListener = listener;
    }

    public void loadBanner(String adUnit) {
        bannerContainer = activity.findViewById(R.id.adView);
        bannerShimmer = activity.findViewById(R.id.shimmerBanner);

        // getDynamicSize chooses the banner size from the device's screen.
        bannerView = new BannerView(activity, adUnit, UnityBannerSize.getDynamicSize(activity.getApplicationContext()));

        bannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerAdView) {
                try {
                    attachBannerView();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                // The failed view is destroyed and the placeholder shown, then loadBanner builds a
                // new BannerView and requests again; this happens on every failure.
                if (bannerView != null) {
                    bannerView.destroy();
                }
                setBannerVisible(false);
                loadBanner(adUnit);
            }

            @Override
            public void onBannerClick(BannerView bannerAdView) {
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerAdView) {
            }

            @Override
            public void onBannerShown(BannerView bannerAdView) {
            }
        });

        bannerView.load();
    }

    public void destroyBanner() {
        if (bannerView != null) {
            // bannerView keeps pointing at the destroyed view afterwards.
            bannerView.destroy();
        }
    }

    private void attachBannerView() {
        if (bannerView != null) {
            // A view may have only one parent, so the banner is detached before it is added to the
            // container.
            ViewParent parent = bannerView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(bannerView);
            }

            setBannerVisible(true);

            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerView);

            bannerContainer.invalidate();
        }
    }

    /**
     * True shows the banner container and hides the shimmer; false does the opposite. Both fields
     * come from loadBanner.
     */
    private void setBannerVisible(boolean visible) {

        if (visible) {
            bannerShimmer.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            bannerShimmer.setVisibility(View.VISIBLE);
            bannerContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Loading does not show anything; it only sets interstitialReady for showInterstitialThen. A
     * failed load clears the flag even if an earlier load had succeeded.
     */
    public void loadInterstitial(String interstitialId) {
        UnityAds.load(interstitialId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                interstitialReady = true;

            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                interstitialReady = false;

            }
        });

    }

    /**
     * Load success and failure go straight to adListener. No ready flag is kept, so
     * showRewardedVideo does not check for a loaded ad.
     */
    public void loadRewardedVideo(String videoId) {
        UnityAds.load(videoId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                if (adListener != null) adListener.onAdLoaded();
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                if (adListener != null) adListener.onAdFailed(message);
            }
        });
    }

    public void showInterstitialThen(String interstitialId, Intent intent, boolean finishCallerActivity) {
        try {
            // The flag is cleared before showing so a second call cannot show the same ad.
            // Navigation then runs either through the dialog's listener or, if creating the dialog
            // throws, at once before UnityAds.show.
            if (interstitialReady) {
                interstitialReady = false;
                try {
                    loadingDialog = new AdLoadingDialog(activity);
                    loadingDialog.setListener(() -> showAfterDialog(intent, finishCallerActivity, interstitialId));
                } catch (Exception ignored) {
                    startIntentAndFinish(intent, finishCallerActivity);
                    // This show listener ignores every result, so a failed show has no effect
                    // beyond the navigation already done.
                    UnityAds.show(activity, interstitialId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {

                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

                        }
                    });
                }
            } else {
                // No ready interstitial, so it navigates without an ad.
                startIntentAndFinish(intent, finishCallerActivity);
            }
        } catch (Exception ignored) {
        }
    }

    private void showAfterDialog(Intent intent, boolean finishCallerActivity, String interstitialId) {
        // If the activity is already finishing, nothing is shown, even though interstitialReady
        // was already cleared.
        if (!activity.isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;

            startIntentAndFinish(intent, finishCallerActivity);
            // ShowListener reacts to no show event, so nothing follows the ad.
            UnityAds.show(activity, interstitialId, new UnityAdsShowOptions(), new ShowListener(this));

        }
    }


    /**
     * No readiness check is made: the show is requested directly, and failures the SDK reports
     * reach adListener through onUnityAdsShowFailure.
     */
    public void showRewardedVideo(String videoId) {
        try {
            UnityAds.show(activity, videoId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    if (adListener != null) {
                        adListener.onAdFailed(message);
                    }
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {

                }

                @Override
                public void onUnityAdsShowClick(String placementId) {

                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

                    // Only COMPLETED counts as a reward. Every other completion state is reported
                    // as closed.
                    if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
                        if (adListener != null) {

                            adListener.onRewarded();
                        }
                    } else {
                        if (adListener != null) {

                            adListener.onAdClosed();
                        }
                    }
                }
            });

        } catch (Exception ignored) {
        }
    }

    /**
     * A null intent only skips navigation; finishing still follows finishCallerActivity.
     */
    private void startIntentAndFinish(Intent intent, boolean finishCallerActivity) {
        if (intent != null) {
            activity.startActivity(intent);
        }
        if (finishCallerActivity) {
            activity.finish();
        }
    }
}
