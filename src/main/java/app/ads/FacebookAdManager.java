/*
 * Loads and places Audience Network ads for one activity: a banner, an interstitial shown before
 * moving to another screen, native ads rendered from a template, and a rewarded video whose events
 * are forwarded to a FacebookListener. Banner and native loads first show a shimmer placeholder
 * and hide the ad container, then swap the two once an ad arrives; on failure the placeholder
 * stays. The views are found by fixed ids, so the activity's layout must contain them before
 * loadBanner or loadNativeAd runs. If no ad is loaded, showInterstitialThen navigates without one
 * and showRewardedVideo returns without doing anything.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import altavel.spongebob.skins.minecraft.mojang.R;

import app.ads.ui.AdLoadingDialog;

import facebook.FacebookListener;

public class FacebookAdManager {

    private final Activity activity;

    /**
     * Current banner. Each loadBanner call replaces it, and it is attached to bannerContainer only
     * after its load succeeds.
     */
    private AdView bannerView;

    /**
     * Both layouts are looked up in loadBanner, and setBannerVisible dereferences both, so that
     * method must not run before loadBanner has found them.
     */
    private RelativeLayout bannerContainer;
    private RelativeLayout bannerShimmer;
    /**
     * Shared by loadNativeAd and loadNativeAdInto. The most recent request from either method
     * wins, and callbacks for older requests return early because of the identity check in
     * onAdLoaded.
     */
    private NativeAd nativeAd;

    private InterstitialAd interstitialAd;
    /**
     * Created when a loaded interstitial is about to be shown, and set back to null once
     * proceedAfterInterstitial continues the flow.
     */
    private AdLoadingDialog loadingDialog;

    private RewardedVideoAd rewardedVideoAd;
    /**
     * Receives only rewarded-video events. It is read when each callback fires, so it may be set
     * before or after loadRewardedAd.
     */
    private FacebookListener adListener;




    public FacebookAdManager(Activity activity) {
        this.activity = activity;
        // Audience Network is set up once per process; later managers find it initialized and skip
        // the call.
        if (!AudienceNetworkAds.isInitialized(activity.getApplicationContext())) {
            AudienceNetworkAds.initialize(activity.getApplicationContext());
        }
    }

    public void setAdListener(FacebookListener listener) {
        this.adListener = listener;
    }

    /**
     * Each call destroys the earlier AdView before it creates a new one in bannerView.
     */
    public void loadBanner(String fbBannerId) {
        destroyBanner();
        bannerContainer = activity.findViewById(R.id.adView);
        bannerShimmer = activity.findViewById(R.id.shimmerBanner);

        // BANNER_HEIGHT_50 asks for a banner 50 dp tall that spans the available width.
        bannerView = new AdView(activity.getApplicationContext(), fbBannerId, AdSize.BANNER_HEIGHT_50);

        AdListener bannerListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                // A failed load shows the shimmer placeholder and hides the container, and no new
                // request follows.
                setBannerVisible(false);


            }

            @Override
            public void onAdLoaded(Ad ad) {




                // The view goes on screen only after the ad has loaded, never while the request is
                // still pending.
                attachBannerView();


            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // Load ad
        bannerView.loadAd(bannerView.buildLoadAdConfig().withAdListener(bannerListener).build());


    }

    private void attachBannerView() {
        // Any exception while attaching is swallowed, so a failure here does not propagate out of
        // the SDK's load callback.
        try {
            if (bannerView != null) {
                // An Android view can have only one parent, so the banner is detached from any
                // earlier parent first; addView would throw otherwise.
                ViewParent parent = bannerView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(bannerView);
                }

                setBannerVisible(true);

                // Clearing the container first leaves the new banner as its only child.
                bannerContainer.removeAllViews();
                bannerContainer.addView(bannerView);
                bannerContainer.invalidate();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The shimmer and the container are set to opposite states: true shows the ad container, false
     * shows the placeholder.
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
     * Gives the view a filled rectangle background in the given color, with rounded corners.
     */
    private void setRoundedBackground(View view, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // setCornerRadii takes eight values, an x and a y radius for each corner, going clockwise
        // from top-left, so every corner gets a 25 px radius.
        drawable.setCornerRadii(new float[]{25, 25, 25, 25, 25, 25, 25, 25});
        view.setBackground(drawable);
    }

    /**
     * The field still references the destroyed view afterwards, until loadBanner assigns a new
     * one.
     */
    public void destroyBanner() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }


    /**
     * Each call replaces the stored interstitial with a new one for the given placement id and
     * starts loading it.
     */
    public void loadInterstitial(String fbInterstitialId) {
        interstitialAd = new InterstitialAd(activity.getApplicationContext(), fbInterstitialId);

        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloads right after dismissal so a later showInterstitialThen can find a loaded
                // ad. It goes through the field, so it targets whichever interstitial is current
                // at that moment.
                interstitialAd.loadAd();
            }

            // Load errors are not acted on here; showInterstitialThen checks isAdLoaded rather
            // than any flag set in this listener.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // Load an interstitial ad
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());



    }

    /**
     * When an ad is loaded, navigation and show are handed to the loading dialog's listener.
     * Without a loaded ad it navigates at once. If creating the dialog throws, it navigates and
     * shows the ad immediately.
     */
    public void showInterstitialThen(Intent intent,boolean finishCallerActivity) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            try {
                loadingDialog = new AdLoadingDialog(activity);
                // proceedAfterInterstitial runs when the dialog invokes this listener; nothing on
                // this path navigates directly.
                loadingDialog.setListener(() -> proceedAfterInterstitial(intent, finishCallerActivity));
            } catch (Exception ignored) {
                // Fallback when the dialog cannot be created: the next activity is started before
                // show() is called.
                startIntentAndFinish(intent, finishCallerActivity);
                interstitialAd.show();
            }
        } else {
            // Covers both an interstitial that was never loaded and one still loading; the user
            // moves on without waiting.
            startIntentAndFinish(intent, finishCallerActivity);
        }
    }

    private void proceedAfterInterstitial(Intent intent,boolean finishCallerActivity) {
        // If the activity is already finishing, the call does nothing: the dialog is not dismissed
        // and the intent is not started.
        if (!activity.isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;

            // Navigation happens before show(), in the same order as the fallback path in
            // showInterstitialThen.
            startIntentAndFinish(intent, finishCallerActivity);
            interstitialAd.show();
        }
    }

    /**
     * Uses the fixed shimmerNative and native_ad_layout views; loadNativeAdInto runs the same flow
     * for views the caller passes.
     */
    public void loadNativeAd(String nativeId) {
        RelativeLayout shimmerNative = activity.findViewById(R.id.shimmerNative);
        FrameLayout native_container = activity.findViewById(R.id.native_ad_layout);
        // The placeholder goes up first and stays up if the load fails, because onError changes
        // nothing.
        shimmerNative.setVisibility(View.VISIBLE);
        native_container.setVisibility(View.GONE);
        // Replacing the field is what makes callbacks from any earlier request, from either native
        // method, return early.
        nativeAd = new NativeAd(activity.getApplicationContext(), nativeId);

        NativeAdListener adListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // media (image - video) downloaded
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // error loading ad
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // ignore if the ad is gone or is not the current one
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Clears any views registered with this ad before render() builds a new view for
                // it.
                nativeAd.unregisterView();

                // Style the call-to-action button
                NativeAdViewAttributes nativeAdViewAttributes = new NativeAdViewAttributes(activity.getApplicationContext());
                // Resources.getColor throws if the color is missing, which leaves the button
                // attributes partly or wholly unset.
                try {
                    nativeAdViewAttributes.setButtonColor(activity.getResources().getColor(R.color.color_tab));
                    nativeAdViewAttributes.setButtonBorderColor(Color.TRANSPARENT);
                    nativeAdViewAttributes.setButtonTextColor(Color.WHITE);

                } catch (Exception ignored) {
                }

                // The placeholder is swapped for the container only now that there is an ad to
                // show.
                shimmerNative.setVisibility(View.GONE);
                native_container.setVisibility(View.VISIBLE);
                // Setup native layout
                NativeAdLayout adLayout = new NativeAdLayout(activity.getApplicationContext());
                // Earlier children are removed, so the container holds only the newest ad.
                native_container.removeAllViews();
                native_container.addView(adLayout);

                // Render the ad view from the template
                View adView = NativeAdView.render(activity.getApplicationContext(), nativeAd, nativeAdViewAttributes);
                // This drawable is only a first background: setRoundedBackground below replaces
                // it, and the catch restores it if that call fails.
                adView.setBackgroundResource(R.drawable.costume_native_bg);

                // Make sure the adView width matches the parent
                int layoutHeight = activity.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.native_ad_layout_size);
                // Width follows the container; getDimensionPixelSize turns native_ad_layout_size
                // into whole pixels for the height.
                adLayout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight));

                // Rounded card background for the rendered native view
                try {
                    setRoundedBackground(adView, activity.getResources().getColor(android.R.color.white));
                } catch (Exception exception) {
                    adView.setBackgroundResource(R.drawable.costume_native_bg);
                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                // ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // ad impression logged
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(adListener)
                        // Set the MediaCacheFlag to specify which assets you want to download and cache.
                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .build());

    }
    /**
     * Same flow as loadNativeAd, but for views the caller supplies, so both must be non-null. It
     * writes the same nativeAd field, so only the latest request from either method is rendered.
     */
    public void loadNativeAdInto(
            String nativeId,
            FrameLayout target,
            RelativeLayout shimmer
    ) {

        shimmer.setVisibility(View.VISIBLE);
        target.setVisibility(View.GONE);

        nativeAd = new NativeAd(activity.getApplicationContext(), nativeId);

        NativeAdListener listener = new NativeAdListener() {

            @Override
            public void onAdLoaded(Ad ad) {

                if (nativeAd == null || nativeAd != ad) return;

                nativeAd.unregisterView();

                NativeAdViewAttributes attrs =
                        new NativeAdViewAttributes(activity.getApplicationContext());

                try {
                    attrs.setButtonColor(activity.getResources().getColor(R.color.color_tab));
                    attrs.setButtonBorderColor(Color.TRANSPARENT);
                    attrs.setButtonTextColor(Color.WHITE);
                } catch (Exception ignored) {}

                shimmer.setVisibility(View.GONE);
                target.setVisibility(View.VISIBLE);

                NativeAdLayout adLayout = new NativeAdLayout(activity.getApplicationContext());
                target.removeAllViews();
                target.addView(adLayout);

                View adView =
                        NativeAdView.render(
                                activity.getApplicationContext(),
                                nativeAd,
                                attrs
                        );

                // Unlike loadNativeAd, no drawable is set first; the resource background is
                // applied only if the rounded one fails.
                try {
                    setRoundedBackground(
                            adView,
                            activity.getResources().getColor(android.R.color.white)
                    );
                } catch (Exception e) {
                    adView.setBackgroundResource(R.drawable.costume_native_bg);
                }

                int height =
                        activity.getApplicationContext()
                                .getResources()
                                .getDimensionPixelSize(R.dimen.native_ad_layout_size);

                adLayout.addView(
                        adView,
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                height
                        )
                );
            }

            // Errors leave the shimmer visible and the target hidden.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {}

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        // Set the MediaCacheFlag to specify which assets you want to download and cache.
                        // This example prefetches all assets.
                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .build());
    }

    /**
     * Nulling the field makes any callback still pending return early instead of rendering a
     * destroyed ad.
     */
    public void destroyNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    /**
     * Each event is mapped to one FacebookListener call: error to onAdFailed with the SDK message,
     * load to onAdLoaded, completion to onRewarded and close to onAdClosed.
     */
    public void loadRewardedAd(String fbRewardedId) {
        // Create the rewarded video unit with a listener to track the events.
        rewardedVideoAd = new RewardedVideoAd(activity.getApplicationContext(), fbRewardedId);
        RewardedVideoAdListener listener = new RewardedVideoAdListener() {

            @Override
            public void onError(Ad ad, AdError error) {

                if(adListener != null) {

                    adListener.onAdFailed(error.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if(adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onRewardedVideoCompleted() {

                // Completion and closing are separate signals, so one watched video can produce
                // both onRewarded and onAdClosed.
                if(adListener != null )
                    adListener.onRewarded();


            }

            @Override
            public void onRewardedVideoClosed() {

                if(adListener != null )
                    adListener.onAdClosed();
            }
        };
        // Load the ad by calling this method
        rewardedVideoAd
                .loadAd(
                        rewardedVideoAd
                                .buildLoadAdConfig()
                                .withAdListener(listener)
                                .build());
    }

    /**
     * Does nothing if no ad is loaded yet. It neither reports that nor starts a load, so
     * loadRewardedAd has to run first.
     */
    public void showRewardedVideo() {
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
        }
    }

    /**
     * A null intent skips navigation, and finishCallerActivity alone decides whether the caller
     * closes; for example, (null, true) only finishes the activity.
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
