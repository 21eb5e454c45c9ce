/*
 * Drives IronSource banners, interstitials and rewarded videos for one activity through the SDK's
 * static API, which the constructor initializes with an app key for all three ad units. Banners
 * use the shimmer-then-swap pattern on the activity's adView and shimmerBanner views.
 * Interstitials are shown through a loading dialog before moving to another screen and are
 * reloaded after each close. Rewarded-video events reach an IronSourceListener only after
 * registerRewardedVideoListener has run. Several SDK calls sit in try blocks that swallow
 * exceptions, so failures there end silently.
 */
package app.ads;

import ironsource.IronSourceListener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import altavel.spongebob.skins.minecraft.mojang.R;

import app.ads.ui.AdLoadingDialog;

public class IronSourceAdManager {

    private final Activity activity;
    /**
     * Read when rewarded callbacks fire, so it can be set before or after
     * registerRewardedVideoListener.
     */
    private IronSourceListener adListener;

    /**
     * Current banner. The SDK creates it in loadBanner, and it is attached only after it loads.
     */
    private IronSourceBannerLayout bannerLayout;
    private RelativeLayout bannerContainer;
    private RelativeLayout bannerShimmer;

    private AdLoadingDialog loadingDialog;

    /**
     * Initialization happens in the constructor, so the three ad units are registered before any
     * load method can run.
     */
    public IronSourceAdManager(Activity activity, String appKey) {
        this.activity = activity;
        initSdk(appKey);
    }

    public void loadBanner() {
        try {

            bannerContainer = activity.findViewById(R.id.adView);
            bannerShimmer = activity.findViewById(R.id.shimmerBanner);

            // Each call creates a new banner layout bound to the activity, in the standard banner
            // size.
            bannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);

            // set the banner listener
            bannerLayout.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    try {
                          // The banner is attached only after a successful load; an exception
                          // while attaching is ignored.
                          attachBannerView();

                    } catch (Exception ignored){}
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError error) {
                // A failure shows the placeholder and hides the container; no new request is made.
                setBannerVisible(false);
                }

                @Override
                public void onBannerAdClicked() {
                }

                @Override
                public void onBannerAdScreenPresented() {
                }

                @Override
                public void onBannerAdScreenDismissed() {
                }

                @Override
                public void onBannerAdLeftApplication() {
                }
            });

            // load IronSource banner
            IronSource.loadBanner(bannerLayout);

        }catch (Exception ignored){}
    }

    private void attachBannerView() {
        if (bannerLayout != null) {
            // A view may have only one parent, so the banner is detached from any earlier parent
            // before it is added.
            ViewParent parent = bannerLayout.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(bannerLayout);
            }
            setBannerVisible(true);
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerLayout);
            bannerContainer.invalidate();
        }
    }

    /**
     * True shows the banner container and hides the shimmer; false does the opposite. Both fields
     * come from loadBanner, which must have run first.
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

    public void destroyBanner() {
        if (bannerLayout != null) {
            // Destruction goes through the static API, and bannerLayout keeps its reference
            // afterwards.
            IronSource.destroyBanner(bannerLayout);
        }
    }

    /**
     * The listener is set on the static IronSource API rather than on an instance.
     */
    public void loadInterstitial() {
        try {

            IronSource.loadInterstitial();

            // set the interstitial listener
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {
                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError error) {
                }

                @Override
                public void onInterstitialAdOpened() {
                }

                @Override
                public void onInterstitialAdClosed() {
                    // Reloads after each close so the next showInterstitialThen can find an
                    // interstitial ready.
                    IronSource.loadInterstitial();
                }

                @Override
                public void onInterstitialAdShowSucceeded() {
                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError error) {
                }

                @Override
                public void onInterstitialAdClicked() {
                }
            });


        }catch (Exception ignored){}
    }

    /**
     * Until this runs, no rewarded event reaches adListener, so it must run before
     * showRewardedVideo for results to be reported.
     */
    public void registerRewardedVideoListener() {
        // Register the rewarded video listener using IronSource SDK
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
                // Called when the video is opened
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Called when the video is closed
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                // Called when the availability of the video changes
                if (adListener != null) adListener.onAdLoaded();
            }

            @Override
            public void onRewardedVideoAdStarted() {
                // Called when the video starts
            }

            @Override
            public void onRewardedVideoAdEnded() {
                // Called when the video ends
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // This method is called when the user watches the entire video and is eligible for a reward.
                if (adListener != null) {
                    adListener.onRewarded();
                }
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error) {
                // Called when the video fails to show
                if (adListener != null) {
                    // Only the error message text is forwarded, not the error code.
                    adListener.onAdFailed(error.getErrorMessage());
                }
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                // Called when the video is clicked
            }

        });

    }


    /**
     * Navigates at once when no interstitial is ready; otherwise navigation and show are left to
     * the loading dialog's listener. If creating the dialog throws, it navigates and shows
     * straight away. An exception outside those branches is swallowed without navigating.
     */
    public void showInterstitialThen(Intent intent, boolean finishCallerActivity) {
        try {
            if (IronSource.isInterstitialReady()) {
                try {
                    loadingDialog = new AdLoadingDialog(activity);
                    loadingDialog.setListener(() -> showInterstitialAndProceed(intent, finishCallerActivity));
                } catch (Exception ignored) {
                    startIntentAndFinish(intent, finishCallerActivity);
                    IronSource.showInterstitial();
                }
            } else {
                startIntentAndFinish(intent, finishCallerActivity);
            }
        } catch (Exception ignored){}
    }

    private void showInterstitialAndProceed(Intent intent, boolean finishCallerActivity) {
        // Does nothing if the activity is already finishing; otherwise it dismisses the dialog,
        // starts the intent, then shows the ad.
        if (!activity.isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;

            startIntentAndFinish(intent, finishCallerActivity);
            IronSource.showInterstitial();

        }
    }

    /**
     * Does nothing, and reports nothing, when no rewarded video is available.
     */
    public void showRewardedVideo() {
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo();
        }
    }

    private void initSdk(String appKey) {
        try {
            // The advertiser id is set as the user id before init, so it is in place when the SDK
            // starts.
            IronSource.setUserId(IronSource.getAdvertiserId(activity.getApplicationContext()));
            // Banner, interstitial and rewarded video are registered in one call; any exception
            // from this block is swallowed.
            IronSource.init(activity, appKey, IronSource.AD_UNIT.BANNER, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);
        }catch (Exception ignored){}
    }

    /**
     * With a null intent, only the finish step can run.
     */
    private void startIntentAndFinish(Intent intent, boolean finishCallerActivity) {
        if (intent != null) {
            activity.startActivity(intent);
        }
        if (finishCallerActivity) {
            activity.finish();
        }
    }

    public void setAdListener(IronSourceListener listener) {
        this.adListener = listener;
    }
}
