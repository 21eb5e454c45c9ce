/*
 * Wraps the Vungle SDK so one Activity can load and show banner, MREC, interstitial and rewarded
 * ads. Each load method builds a fresh ad object, stores it in a public field, attaches a listener
 * and calls load. The listeners later swap shimmer placeholders for the ad view, or pass rewarded
 * events on to the RewardCallback. Show methods read those same fields, so a load must come before
 * its show, and the destroy methods release the objects and null the fields. The constructor
 * starts the SDK, passing placementId to VungleAds.init.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import vungle.RewardCallback;

import com.vungle.ads.BannerAd;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleAds;
import com.vungle.ads.AdConfig;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.VungleError;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BannerAdSize;

import altavel.spongebob.skins.minecraft.mojang.R;

import app.ads.ui.AdLoadingDialog;
import app.skins.AdPreferences;

/**
 * Holds at most one ad object per format, and calling a load method again replaces the field. The
 * banner and MREC paths read the field when the callback fires, not the instance the listener was
 * registered on.
 */
public class AdController {
    public final Activity activity;
    public final String placementId;

    public BannerAd bannerAd;
    public BannerAd mrecAd;

    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;

    /**
     * Receives rewarded-ad events; while it is null those events are dropped. Set it before
     * loadRewarded so that onAdLoaded is not missed.
     */
    public RewardCallback callback;

    public AdLoadingDialog loadingDialog;
    public AdPreferences prefs;

    /**
     * Reads stored preferences to decide whether to initialise the SDK. With a non-empty stored
     * app id it always calls initVungle; otherwise it calls initVungle only when the SDK reports
     * it is not yet initialised.
     */
    public AdController(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
        prefs = new AdPreferences(activity);
        if (!TextUtils.isEmpty(prefs.getVungleAppId())) {
            initVungle();
        } else {
            if (!VungleAds.isInitialized()) {
                initVungle();
            }
        }
    }

    /**
     * Looks up the container and shimmer before loading so that showBanner and setBannerVisible
     * can use them. The activity's layout must already contain R.id.adView and R.id.shimmerBanner.
     */
    public void loadBanner(String bannerPlacement) {
        bannerContainer = activity.findViewById(R.id.adView);
        bannerShimmer = activity.findViewById(R.id.shimmerBanner);

        bannerAd = new BannerAd(activity, bannerPlacement, BannerAdSize.BANNER);
        // Only a successful load has an effect; on failure the shimmer stays as it was.
        bannerAd.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded(BaseAd baseAd) {
                showBanner();
            }

            @Override
            public void onAdFailedToLoad(BaseAd baseAd, VungleError adError) {
            }

            @Override
            public void onAdStart(BaseAd baseAd) {
            }

            @Override
            public void onAdEnd(BaseAd baseAd) {
            }

            @Override
            public void onAdClicked(BaseAd baseAd) {
            }

            @Override
            public void onAdLeftApplication(BaseAd baseAd) {
            }

            @Override
            public void onAdImpression(BaseAd baseAd) {
            }

            @Override
            public void onAdFailedToPlay(BaseAd baseAd, VungleError adError) {
            }
        });
        // The result arrives asynchronously through the listener above, and nothing is shown until
        // onAdLoaded fires.
        bannerAd.load(null);
    }

    public void loadInterstitial(String interPlacement) {
        // Every listener method is empty, so readiness is checked only later, through canPlayAd in
        // showInterstitial.
        interstitialAd = new InterstitialAd(activity.getApplicationContext(), interPlacement, new AdConfig());
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(BaseAd baseAd) {
            }

            @Override
            public void onAdStart(BaseAd baseAd) {
            }

            @Override
            public void onAdEnd(BaseAd baseAd) {
            }

            @Override
            public void onAdClicked(BaseAd baseAd) {
            }

            @Override
            public void onAdLeftApplication(BaseAd baseAd) {
            }

            @Override
            public void onAdImpression(BaseAd baseAd) {
            }

            @Override
            public void onAdFailedToLoad(BaseAd baseAd, VungleError adError) {
            }

            @Override
            public void onAdFailedToPlay(BaseAd baseAd, VungleError adError) {
            }
        });
        interstitialAd.load(null);
    }

    /**
     * Follows the same MREC flow as loadNativeAdInto, but finds its views by fixed ids in the
     * activity layout.
     */
    public void loadNativeAd(String nativePlacement) {
        RelativeLayout shimmer = activity.findViewById(R.id.shimmerNative);
        FrameLayout layout = activity.findViewById(R.id.native_ad_layout);

        // Shows the placeholder first, so the container stays hidden while the request is in
        // flight and after any failure.
        shimmer.setVisibility(View.VISIBLE);
        layout.setVisibility(View.GONE);

        mrecAd = new BannerAd(activity, nativePlacement, BannerAdSize.VUNGLE_MREC);
        mrecAd.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded(BaseAd baseAd) {
            	// removeAllViews clears the previous ad view so that a reload does not stack
            	// views. Any exception in this block is swallowed after the shimmer has already
            	// been hidden.
            	try {
                shimmer.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                layout.removeAllViews();

                // WRAP_CONTENT with CENTER_HORIZONTAL keeps the MREC-sized view centred inside a
                // wider container.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER_HORIZONTAL
                );

                View adView = mrecAd.getBannerView();
                layout.addView(adView, params);
                layout.invalidate();
				} catch (Exception e) {}
            }

            @Override
            public void onAdFailedToLoad(BaseAd baseAd, VungleError adError) {
                shimmer.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
            }

            @Override
            public void onAdStart(BaseAd baseAd) {
            }

            @Override
            public void onAdEnd(BaseAd baseAd) {
            }

            @Override
            public void onAdClicked(BaseAd baseAd) {
            }

            @Override
            public void onAdLeftApplication(BaseAd baseAd) {
            }

            @Override
            public void onAdImpression(BaseAd baseAd) {
            }

            @Override
            public void onAdFailedToPlay(BaseAd baseAd, VungleError adError) {
            }
        });
        mrecAd.load(null);
    }

    /**
     * The caller supplies the target container and placeholder, so this can fill any slot. It
     * still writes the single mrecAd field, so a second call replaces the ad that the first call's
     * listener reads.
     */
    public void loadNativeAdInto(String nativePlacement, FrameLayout container, RelativeLayout shimmer) {
        shimmer.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);

        mrecAd = new BannerAd(activity, nativePlacement, BannerAdSize.VUNGLE_MREC);
        mrecAd.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded(BaseAd baseAd) {
            	try {
                shimmer.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                container.removeAllViews();

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER_HORIZONTAL
                );

                View adView = mrecAd.getBannerView();
                container.addView(adView, params);
                container.invalidate();
				} catch (Exception e) {}
            }

            @Override
            public void onAdFailedToLoad(BaseAd baseAd, VungleError adError) {
                shimmer.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdStart(BaseAd baseAd) {
            }

            @Override
            public void onAdEnd(BaseAd baseAd) {
            }

            @Override
            public void onAdClicked(BaseAd baseAd) {
            }

            @Override
            public void onAdLeftApplication(BaseAd baseAd) {
            }

            @Override
            public void onAdImpression(BaseAd baseAd) {
            }

            @Override
            public void onAdFailedToPlay(BaseAd baseAd, VungleError adError) {
            }
        });
        mrecAd.load(null);
    }

    /**
     * Each event reaches the callback only if one is set at the moment the event fires. A load
     * failure passes on just the SDK's error message text.
     */
    public void loadRewarded(String rewardedPlacement) {
        rewardedAd = new RewardedAd(activity.getApplicationContext(), rewardedPlacement, new AdConfig());
        rewardedAd.setAdListener(new RewardedAdListener() {
            @Override
            public void onAdLoaded(BaseAd baseAd) {
                if (callback != null) callback.onAdLoaded();
            }

            @Override
            public void onAdStart(BaseAd baseAd) {
            }

            @Override
            public void onAdEnd(BaseAd baseAd) {
            }

            @Override
            public void onAdRewarded(BaseAd baseAd) {
                if (callback != null) callback.onRewarded();
            }

            @Override
            public void onAdClicked(BaseAd baseAd) {
            }

            @Override
            public void onAdLeftApplication(BaseAd baseAd) {
            }

            @Override
            public void onAdImpression(BaseAd baseAd) {
            }

            @Override
            public void onAdFailedToLoad(BaseAd baseAd, VungleError adError) {
                if (callback != null) callback.onAdFailed(adError.getErrorMessage());
            }

            @Override
            public void onAdFailedToPlay(BaseAd baseAd, VungleError adError) {
            }
        });
        rewardedAd.load(null);
    }

    /**
     * Releases the ad only when the container lookup in loadBanner found a view; if the container
     * is null, the bannerAd field is kept.
     */
    public void destroyBanner() {
        if (bannerAd != null) {
            if (bannerContainer != null) {
                bannerContainer.removeAllViews();
                bannerAd.finishAd();
                bannerAd.setAdListener(null);
                bannerAd = null;
            }
        }
    }

    /**
     * Called from the banner's onAdLoaded. It hides the shimmer, then replaces the container's
     * contents with the SDK's banner view. Any exception, such as one from a null container or
     * shimmer, is dropped silently.
     */
    public final void showBanner() {
    	try {
        if (bannerAd != null) {
            setBannerVisible(true);
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerAd.getBannerView());
            bannerContainer.invalidate();
        }
    	} catch (Exception e) {}
    }

    /**
     * Unlike destroyBanner, this leaves the MREC container alone, so the last ad view stays
     * attached until the caller clears the layout.
     */
    public void destroyNativeAd() {
        if (mrecAd != null) {
            mrecAd.finishAd();
            mrecAd.setAdListener(null);
            mrecAd = null;
        }
    }

    /**
     * Set by loadBanner and null until it runs; setBannerVisible dereferences both fields without
     * null checks.
     */
    public RelativeLayout bannerContainer;
    public RelativeLayout bannerShimmer;

    /**
     * Passing true shows the ad container and hides the placeholder, and false does the reverse.
     * loadBanner must have run first.
     */
    public final void setBannerVisible(boolean show) {
        if (show) {
            bannerShimmer.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            bannerShimmer.setVisibility(View.VISIBLE);
            bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * When an interstitial is ready, this creates a loading dialog whose listener navigates and
     * then plays the ad. If the dialog cannot be built, it navigates and plays the ad at once.
     * With no ready ad, it only navigates.
     */
    public void showInterstitial(Intent intent, boolean finishAfter) {
        if (interstitialAd != null && interstitialAd.canPlayAd()) {
            try {
                loadingDialog = new AdLoadingDialog(activity);
                // Navigation now waits until the dialog invokes this listener.
                loadingDialog.setListener(() -> showAfterAd(intent, finishAfter));
            } catch (Exception ignored) {
                startAndFinish(intent, finishAfter);
                interstitialAd.play(activity.getApplicationContext());
            }
        } else {
            startAndFinish(intent, finishAfter);
        }
    }

    /**
     * Does nothing if the activity is already finishing, so neither the navigation nor the ad
     * happens. Otherwise it dismisses the dialog, starts the next screen and then plays the ad, in
     * that order.
     */
    private void showAfterAd(Intent intent, boolean finishAfter) {
        if (!activity.isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
            startAndFinish(intent, finishAfter);
            interstitialAd.play(activity.getApplicationContext());
        }
    }

    /**
     * Does nothing when no rewarded ad is ready; the reward itself is delivered through the
     * listener set in loadRewarded.
     */
    public void showRewarded() {
        if (rewardedAd != null && rewardedAd.canPlayAd()) {
            rewardedAd.play(activity.getApplicationContext());
        }
    }

    /**
     * Either step is optional: a null intent means it only finishes, and finishAfter false means
     * it only starts the intent.
     */
    public final void startAndFinish(Intent intent, boolean finishAfter) {
        if (intent != null) activity.startActivity(intent);
        if (finishAfter) activity.finish();
    }

    public void setCallback(RewardCallback callback) {
        this.callback = callback;
    }

    /**
     * Both callbacks are empty, so success or failure of initialisation is not reported, and the
     * load methods go ahead regardless.
     */
    public final void initVungle() {
        VungleAds.init(activity.getApplicationContext(), placementId, new InitializationListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(VungleError adError) {
            }
        });
    }
}
