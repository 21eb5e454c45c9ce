/*
 * Holds the current AppLovin MAX object of each format for one Activity. Unlike the AdMob adapter,
 * these objects are reusable. The interstitial and rewarded objects stay in their fields and are
 * asked isReady before showing, and the interstitial reloads the same object after each hide.
 * Banner and native loads swap a shimmer placeholder for the ad view on success. Rewarded events
 * go out through the ApplovinListener set with setAdListener, and the native loader is released
 * only by destroyNativeAd.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;

import altavel.spongebob.skins.minecraft.mojang.R;

import app.ads.ui.AdLoadingDialog;

import applovin.ApplovinListener;

/**
 * Wraps AppLovin MAX banner, interstitial, native and rewarded units for one Activity. loadBanner
 * and loadNativeAd look up views by fixed ids in that Activity's layout, so those ids must be in
 * the inflated layout before either is called.
 */
public class ApplovinAdapter {

    private final Activity activity;

    /**
     * The newest banner view. attachBannerView, which runs from its load callback, adds it to the
     * layout.
     */
    private MaxAdView bannerView;
    private RelativeLayout bannerContainer;
    private RelativeLayout bannerShimmer;

    /**
     * The newest native loader. Null after destroyNativeAd.
     */
    private MaxNativeAdLoader nativeAdLoader;

    /**
     * Replaced by each loadInterstitial call, otherwise reused. isReady tells whether an ad is
     * currently loaded.
     */
    private MaxInterstitialAd interstitialAd;
    private AdLoadingDialog loadingDialog;

    /**
     * The shared instance that getInstance returns for the unit id.
     */
    private MaxRewardedAd rewardedAd;
    private ApplovinListener adListener;

    public ApplovinAdapter(Activity activity) {
        this.activity = activity;
        // Initialization is process-wide, so it runs only once.
        AppLovinSdk sdk = AppLovinSdk.getInstance(activity.getApplicationContext());
        if (!sdk.isInitialized()) {
            sdk.initializeSdk();
        }
    }

    public void setAdListener(ApplovinListener listener) {
        this.adListener = listener;
    }

    /**
     * Each call creates a new MaxAdView and overwrites bannerView.
     */
    public void loadBanner(String bannerId) {
        // Looked up on every call, so they refer to the views in the layout inflated at that
        // moment.
        bannerContainer = activity.findViewById(R.id.adView);
        bannerShimmer = activity.findViewById(R.id.shimmerBanner);

        bannerView = new MaxAdView(bannerId, activity);
        bannerView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // The container changes only after MAX reports a loaded banner.
                attachBannerView();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // The shimmer stays visible and the container is hidden. Nothing retries the load.
                setBannerVisible(false);
            }

            // These callbacks are required by MaxAdViewAdListener; only load success and failure
            // change the views.
            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }
        });
        bannerView.loadAd();
    }

    /**
     * A View can have only one parent, so bannerView is detached from any earlier parent first.
     */
    private void attachBannerView() {
        try {
            if (bannerView != null) {
                ViewParent parent = bannerView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(bannerView);
                }

                // The container is made visible before the banner is added to it.
                setBannerVisible(true);

                bannerContainer.removeAllViews();
                bannerContainer.addView(bannerView);
                bannerContainer.invalidate();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shimmer and container are toggled as a pair. Both fields must already be set by loadBanner.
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

    public void loadInterstitial(String interstitialId) {
        // The listener is set before loadAd, so onAdHidden is in place before any show.
        interstitialAd = new MaxInterstitialAd(interstitialId, activity);
        interstitialAd.setListener(new MaxAdListener() {
            // Readiness is read later through isReady instead of being stored here.
            @Override
            public void onAdLoaded(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Reloading after each dismissal lets the next showInterstitialThen call find a
                // loaded ad.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            // No retry here. isReady stays false, so showInterstitialThen navigates without an ad.
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Navigates to intent, if it is non-null, and optionally finishes the caller. With no loaded
     * ad, navigation happens at once. If the dialog cannot be built, navigation and showAd() run
     * immediately.
     */
    public void showInterstitialThen(Intent intent, boolean finishCallerActivity) {
        // The field is null before any loadInterstitial. isReady is false while loading or after a
        // failed load.
        if (interstitialAd != null && interstitialAd.isReady()) {
            try {
                loadingDialog = new AdLoadingDialog(activity);
                // Navigation and showAd() are deferred until the dialog invokes this listener.
                loadingDialog.setListener(() -> proceedAfterInterstitial(intent, finishCallerActivity));
            } catch (Exception ignored) {
                startIntentAndFinish(intent, finishCallerActivity);
                // The ad was ready when checked above, and navigation is started before it is
                // shown.
                interstitialAd.showAd();
            }
        } else {
            startIntentAndFinish(intent, finishCallerActivity);
        }
    }

    /**
     * If the Activity is already finishing, nothing happens here: no navigation and no ad.
     */
    private void proceedAfterInterstitial(Intent intent, boolean finishCallerActivity) {
        if (!activity.isFinishing()) {
            // The dialog is dismissed before navigation, so it does not stay attached to a
            // finishing Activity.
            loadingDialog.dismiss();
            loadingDialog = null;

            // Navigation is requested before showAd() is called, as in the other managers.
            startIntentAndFinish(intent, finishCallerActivity);
            interstitialAd.showAd();
        }
    }

    /**
     * Needs the shimmerNative and native_ad_layout views.
     */
    public void loadNativeAd(String nativeId) {
        RelativeLayout shimmerNative = activity.findViewById(R.id.shimmerNative);
        FrameLayout nativeContainer = activity.findViewById(R.id.native_ad_layout);
        // Passes the container as the target, so both entry points run the same steps.
        loadNativeAdInto(nativeId, nativeContainer, shimmerNative);
    }

    /**
     * The shimmer stays visible until a load succeeds, and an error leaves it showing. Each call
     * replaces nativeAdLoader, so destroyNativeAd reaches only the newest loader.
     */
    public void loadNativeAdInto(String nativeId, FrameLayout target, RelativeLayout shimmer) {
        shimmer.setVisibility(View.VISIBLE);
        // The target stays hidden until a loaded ad view is added to it.
        target.setVisibility(View.GONE);

        nativeAdLoader = new MaxNativeAdLoader(nativeId, activity);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                shimmer.setVisibility(View.GONE);
                target.setVisibility(View.VISIBLE);
                // Clears earlier content so the container holds exactly one ad view.
                target.removeAllViews();
                // MAX supplies the rendered view itself, so no template is used here.
                target.addView(nativeAdView);
            }

            // A failure changes nothing, so the shimmer keeps showing.
            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
            }
        });
        nativeAdLoader.loadAd();
    }

    /**
     * A destroyed loader reports no more loads.
     */
    public void destroyNativeAd() {
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
            nativeAdLoader = null;
        }
    }

    /**
     * MAX keeps one rewarded ad per unit id. Events are forwarded to adListener only if one is set
     * at callback time.
     */
    public void loadRewardedAd(String rewardedId) {
        // Calling setListener on the shared instance replaces the listener any earlier call had
        // set.
        rewardedAd = MaxRewardedAd.getInstance(rewardedId, activity);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (adListener != null) {
                    adListener.onAdFailed(error.getMessage());
                }
            }

            // Reward and close are separate events. Each is forwarded as it arrives, and this code
            // does not put them in any order.
            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                if (adListener != null) {
                    adListener.onRewarded();
                }
            }

            // Nothing reloads here, unlike the interstitial. The caller must call loadRewardedAd
            // again before the next show.
            @Override
            public void onAdHidden(MaxAd ad) {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            // These callbacks are required by MaxRewardedAdListener and are not forwarded.
            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }
        });
        rewardedAd.loadAd();
    }

    /**
     * Does nothing when no ad is loaded, and adListener gets no callback in that case.
     */
    public void showRewardedVideo() {
        if (rewardedAd != null && rewardedAd.isReady()) {
            // Called without a placement name.
            rewardedAd.showAd();
        }
    }

    /**
     * A null intent means only the optional finish. finish() runs after startActivity.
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
