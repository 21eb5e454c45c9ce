/*
 * Holds the current ad object of each AdMob format for one Activity and moves it from loading to
 * display to release. Banner and native loads swap a shimmer placeholder for the ad view once
 * AdMob reports success. Interstitial and rewarded ads are stored when loaded and consumed by
 * showInterstitialThen and showRewardedVideo. The interstitial reloads itself after each
 * dismissal, while the rewarded ad has to be loaded again by the caller. Rewarded events reach the
 * AdmobListener only if it is set before the matching callback fires.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import altavel.spongebob.skins.minecraft.mojang.OnestoreAdMgr.OnestoreNTemp.TemplateView;
import altavel.spongebob.skins.minecraft.mojang.R;

import admob.AdmobListener;

import app.ads.ui.AdLoadingDialog;

/**
 * Wraps AdMob banner, interstitial, native and rewarded units for one Activity. loadBanner and
 * loadNativeAd look up views by fixed ids in that Activity's layout, so those ids must be in the
 * inflated layout before either is called.
 */
public class AdmobAdapter {

    private final Activity activity;

    /**
     * The current banner. Kept so the next loadBanner and destroy can release it.
     */
    private AdView bannerView;
    private RelativeLayout bannerContainer;
    /**
     * Placeholder shown while the banner loads and again after a failed load.
     */
    private RelativeLayout bannerShimmer;

    /**
     * Only the newest native ad. Set to null by destroy.
     */
    private NativeAd nativeAd;

    /**
     * Null until a load succeeds, and null again after a dismissal or a failed load.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set only while an interstitial waits on the dialog. proceedAfterInterstitial dismisses and
     * clears it.
     */
    private AdLoadingDialog loadingDialog;

    /**
     * Null after showRewardedVideo takes the ad or after a failed load.
     */
    private RewardedAd rewardedAd;
    private AdmobListener adListener;

    public AdmobAdapter(Activity activity) {
        this.activity = activity;
        // Runs each time an adapter is built, using the application context rather than the
        // Activity.
        MobileAds.initialize(activity.getApplicationContext());
    }

    public void setAdListener(AdmobListener listener) {
        this.adListener = listener;
    }

    /**
     * Each call destroys the earlier AdView before it creates a new one in bannerView.
     */
    public void loadBanner(String bannerId) {
        if (bannerView != null) bannerView.destroy();
        // Looked up again on each call, so they refer to the views in the layout inflated at that
        // moment.
        bannerContainer = activity.findViewById(R.id.adView);
        bannerShimmer = activity.findViewById(R.id.shimmerBanner);

        bannerView = new AdView(activity);
        // The standard fixed banner size of the AdMob SDK.
        bannerView.setAdSize(AdSize.BANNER);
        bannerView.setAdUnitId(bannerId);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The container changes only once AdMob reports a loaded banner. Until then,
                // loadBanner leaves shimmer and container as the layout defines them.
                attachBannerView();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // The shimmer stays visible and the container is hidden. Nothing retries the load.
                setBannerVisible(false);
            }
        });
        // A plain request with no extra targeting.
        bannerView.loadAd(new AdRequest.Builder().build());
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

                setBannerVisible(true);

                // Clearing keeps the container to this single banner; invalidate then asks for a
                // redraw.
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

    /**
     * AdManager calls this both for the banner network (onPause) and for the native network
     * (onDestroy), so it releases the banner and the native ad.
     */
    public void destroy() {
        if (bannerView != null) {
            // bannerView keeps its reference after destroy, unlike nativeAd; the next loadBanner
            // replaces it.
            bannerView.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    public void loadInterstitial(String interstitialId) {
        // interstitialAd is replaced only when this callback reports success.
        InterstitialAd.load(activity, interstitialId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // An AdMob interstitial shows once, so a new one is loaded after each
                        // dismissal for the next showInterstitialThen call.
                        interstitialAd = null;
                        // The reload starts from the dismissal callback, not the call stack, so
                        // repeated dismissals do not nest calls.
                        loadInterstitial(interstitialId);
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load also drops any earlier ad, so the next showInterstitialThen just
                // navigates.
                interstitialAd = null;
            }
        });
    }

    /**
     * Navigates to intent, if it is non-null, and optionally finishes the caller. With no loaded
     * ad, navigation happens at once. If the dialog cannot be built, navigation and show() run
     * immediately.
     */
    public void showInterstitialThen(Intent intent, boolean finishCallerActivity) {
        // A non-null field is treated as a loaded ad; AdMob offers no separate readiness check
        // here.
        if (interstitialAd != null) {
            try {
                loadingDialog = new AdLoadingDialog(activity);
                // Navigation and show() are deferred until the dialog invokes this listener.
                loadingDialog.setListener(() -> proceedAfterInterstitial(intent, finishCallerActivity));
            } catch (Exception ignored) {
                startIntentAndFinish(intent, finishCallerActivity);
                // interstitialAd was checked non-null above, so show() is reached with an ad.
                interstitialAd.show(activity);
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

            // Navigation is requested before show() is called, as in the other managers.
            startIntentAndFinish(intent, finishCallerActivity);
            // Checked again because a failed loadInterstitial callback during the dialog wait can
            // clear the field.
            if (interstitialAd != null) {
                interstitialAd.show(activity);
            }
        }
    }

    /**
     * Needs the shimmerNative, native_ad_layout and native_view views. The shimmer stays visible
     * until a load succeeds, and an error leaves it showing.
     */
    public void loadNativeAd(String nativeId) {
        // Looked up on every call, like the banner views.
        RelativeLayout shimmerNative = activity.findViewById(R.id.shimmerNative);
        FrameLayout nativeContainer = activity.findViewById(R.id.native_ad_layout);
        TemplateView templateView = activity.findViewById(R.id.native_view);
        loadNative(nativeId, templateView, nativeContainer, shimmerNative);
    }

    /**
     * Same flow as loadNativeAd but with views supplied by the caller. It shares the nativeAd
     * field, so destroy releases only the newest ad.
     */
    public void loadNativeAdInto(String nativeId, TemplateView templateView, RelativeLayout shimmer) {
        // With no container, only the shimmer and templateView change visibility.
        loadNative(nativeId, templateView, null, shimmer);
    }

    /**
     * container may be null; when given it is shown together with templateView.
     */
    private void loadNative(String nativeId, TemplateView templateView, FrameLayout container, RelativeLayout shimmer) {
        // Start state: shimmer on, ad views hidden until an ad arrives.
        shimmer.setVisibility(View.VISIBLE);
        templateView.setVisibility(View.GONE);
        if (container != null) {
            container.setVisibility(View.GONE);
        }

        AdLoader adLoader = new AdLoader.Builder(activity, nativeId)
                .forNativeAd(ad -> {
                    // An ad arriving after the Activity is gone is released at once.
                    if (activity.isFinishing()) {
                        ad.destroy();
                        return;
                    }
                    // The ad is kept so destroy can release it later.
                    nativeAd = ad;

                    shimmer.setVisibility(View.GONE);
                    if (container != null) {
                        container.setVisibility(View.VISIBLE);
                    }
                    templateView.setVisibility(View.VISIBLE);
                    // TemplateView replaces its whole content with a new NativeAdView for this ad.
                    templateView.setNativeAd(ad);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // An error leaves the shimmer showing. Nothing retries the load.
                    }
                })
                .build();
        // Asks for a single native ad.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Events are forwarded to adListener only if one is set at callback time.
     */
    public void loadRewardedAd(String rewardedId) {
        RewardedAd.load(activity, rewardedId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // The field is set only on success, so a failed load never leaves a stale ad
                // reachable.
                rewardedAd = ad;
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }
                });
                // onAdLoaded is forwarded after the dismissal callback is in place. A listener
                // that shows the ad at once from here still gets onAdClosed.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                rewardedAd = null;
                if (adListener != null) {
                    // Only the error's message text is passed on.
                    adListener.onAdFailed(error.getMessage());
                }
            }
        });
    }

    /**
     * Does nothing when no ad is loaded. An AdMob rewarded ad shows once, so it is cleared before
     * it is shown.
     */
    public void showRewardedVideo() {
        if (rewardedAd != null) {
            RewardedAd ad = rewardedAd;
            rewardedAd = null;
            // The reward item's type and amount are not forwarded; the listener learns only that a
            // reward was earned.
            ad.show(activity, rewardItem -> {
                if (adListener != null) {
                    adListener.onRewarded();
                }
            });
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
