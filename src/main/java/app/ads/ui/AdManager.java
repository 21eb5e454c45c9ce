/*
 * Routes each ad format (banner, interstitial, native and rewarded) to one of six network
 * adapters. The adapter for each format is chosen by comparing the network names stored in
 * AdPreferences with the six key fields, ignoring case. The constructor reads the preferences and
 * creates only the adapters whose key is named for at least one format. The load and show methods
 * then test the keys in a fixed order (admob, facebook, vungle, applovin, ironSource, unity) and
 * call the first match. Rewarded events from the chosen adapter are forwarded to one
 * RewardedAdListener, and interstitials are paced by a counter shared by all instances.
 */
package app.ads.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import altavel.spongebob.skins.minecraft.mojang.OnestoreAdMgr.OnestoreNTemp.TemplateView;
import altavel.spongebob.skins.minecraft.mojang.R;

import admob.AdmobListener;
import app.ads.AdController;
import app.ads.AdmobAdapter;
import app.ads.ApplovinAdapter;
import app.ads.FacebookAdManager;
import app.ads.IronSourceAdManager;
import app.ads.UnityAdManager;
import applovin.ApplovinListener;
import facebook.FacebookListener;
import ironsource.IronSourceListener;
import app.skins.AdPreferences;
import rewards.RewardedAdListener;
import unity.RewardListener;
import vungle.RewardCallback;

public class AdManager {
    /**
     * Static, so the count of showAd calls is shared by every AdManager and carries over between
     * activities in the same process; showAd resets it to 0 each time an interstitial turn comes
     * up.
     */
    public static int adCounter;
    public final Activity activity;
    public final AdPreferences config;
    /**
     * Read once at construction. 0 means every showAd call tries an interstitial, and N above 0
     * means every Nth call does.
     */
    public final int frequency;
    /**
     * Each adapter field stays null unless createAdapters finds its key named for at least one
     * format.
     */
    public AdmobAdapter admobAdapter;
    public FacebookAdManager facebookAdapter;
    public AdController vungleAdapter;
    public ApplovinAdapter applovinAdapter;
    public IronSourceAdManager ironSourceAdapter;
    public UnityAdManager unityAdapter;
    /**
     * Read when each forwarded event fires, not when loadRewardedAd runs, so setListener may be
     * called before or after loading; while it is null, events are dropped.
     */
    public RewardedAdListener listener;
    /**
     * Keys are matched with equalsIgnoreCase, so a stored value such as "AdMob" selects the admob
     * adapter.
     */
    public final String admobKey = "admob";
    public final String facebookKey = "facebook";
    public final String vungleKey = "vungle";
    public final String applovinKey = "applovin";
    public final String ironSourceKey = "ironSource";
    public final String unityKey = "unity";

    public AdManager(Activity activity) {
        this.activity = activity;
        this.config = new AdPreferences(activity.getApplicationContext());
        this.frequency = config.getAdInterval();


        // Must follow the config assignment, because every is*Network check that createAdapters
        // makes reads config.
        createAdapters();
    }

    /**
     * Only the first matching key in the chain loads a banner. When the stored banner network
     * matches none of the six keys, bodyBanner is hidden; the catch absorbs a layout without that
     * view, where findViewById returns null.
     */
    public void showBanner() {
        // Adapters are called without null checks because createAdapters built them from the same
        // settings; this holds only while the stored network names match what they were at
        // construction.
        if (isBannerNetwork(admobKey)) {
            admobAdapter.loadBanner(config.getAdMobBanner());
        } else if (isBannerNetwork(facebookKey)) {
            facebookAdapter.loadBanner(config.getFacebookBanner());
        } else if (isBannerNetwork(vungleKey)) {
            vungleAdapter.loadBanner(config.getVungleBanner());
        } else if (isBannerNetwork(applovinKey)) {
            applovinAdapter.loadBanner(config.getApplovinBanner());
        } else if (isBannerNetwork(ironSourceKey)) {
            ironSourceAdapter.loadBanner();
        } else if (isBannerNetwork(unityKey)) {
            unityAdapter.loadBanner(config.getUnityBanner());
        } else {
            try {
                activity.findViewById(R.id.bodyBanner).setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * With no matching key nothing is loaded, and showAdInternal later falls back to opening the
     * intent directly.
     */
    public void loadInterstitial() {
        if (isInterstitialNetwork(admobKey)) {
            admobAdapter.loadInterstitial(config.getAdMobInterstitial());
        } else if (isInterstitialNetwork(facebookKey)) {
            facebookAdapter.loadInterstitial(config.getFacebookInterstitial());
        } else if (isInterstitialNetwork(vungleKey)) {
            vungleAdapter.loadInterstitial(config.getVungleInterstitial());
        } else if (isInterstitialNetwork(applovinKey)) {
            applovinAdapter.loadInterstitial(config.getApplovinInterstitial());
        } else if (isInterstitialNetwork(ironSourceKey)) {
            ironSourceAdapter.loadInterstitial();
        } else if (isInterstitialNetwork(unityKey)) {
            unityAdapter.loadInterstitial(config.getUnityInterstitial());
        }
    }

    public void loadNative() {
        if (isNativeNetwork(admobKey)) {
            admobAdapter.loadNativeAd(config.getAdMobNative());
        } else if (isNativeNetwork(facebookKey)) {
            facebookAdapter.loadNativeAd(config.getFacebookNative());
        } else if (isNativeNetwork(vungleKey)) {
            vungleAdapter.loadNativeAd(config.getVungleNative());
        } else if (isNativeNetwork(applovinKey)) {
            applovinAdapter.loadNativeAd(config.getApplovinNative());
        } else if (!(isNativeNetwork(ironSourceKey) || isNativeNetwork(unityKey))) {
            try {
                activity.findViewById(R.id.bodyNative).setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Uses the same native routing as loadNative, but fills caller-supplied views. admob fills
     * nativeView and the other three use nativeAdLayout; all four receive shimmerNative.
     * bodyNative is only the view hidden when no native network matches.
     */
    public void showNative(TemplateView nativeView, FrameLayout nativeAdLayout, RelativeLayout shimmerNative, RelativeLayout bodyNative) {
        if (isNativeNetwork(admobKey)) {
            admobAdapter.loadNativeAdInto(config.getAdMobNative(), nativeView, shimmerNative);
        } else if (isNativeNetwork(facebookKey)) {
            facebookAdapter.loadNativeAdInto(config.getFacebookNative(), nativeAdLayout, shimmerNative);
        } else if (isNativeNetwork(vungleKey)) {
            vungleAdapter.loadNativeAdInto(config.getVungleNative(), nativeAdLayout, shimmerNative);
        } else if (isNativeNetwork(applovinKey)) {
            applovinAdapter.loadNativeAdInto(config.getApplovinNative(), nativeAdLayout, shimmerNative);
        } else if (!(isNativeNetwork(ironSourceKey) || isNativeNetwork(unityKey))) {
            try {
                bodyNative.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Starts a rewarded load on the one network selected for rewards, then installs a forwarder on
     * that adapter that relays each event to listener. Nothing happens when the rewarded setting
     * matches no key.
     */
    public void loadRewardedAd() {
        if (isRewardNetwork(admobKey)) {
            admobAdapter.loadRewardedAd(config.getAdMobReward());
            admobAdapter.setAdListener(new AdmobListener() {
                @Override
                public void onAdFailed(String error) {
                    if (listener != null) {
                        listener.onAdFailed(error);
                    }
                }

                @Override
                public void onRewarded() {
                    if (listener != null) {
                        listener.onRewarded();
                    }
                }

                @Override
                public void onAdClosed() {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onAdLoaded() {
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            });
        } else if (isRewardNetwork(facebookKey)) {
            facebookAdapter.loadRewardedAd(config.getFacebookReward());
            facebookAdapter.setAdListener(new FacebookListener() {
                @Override
                public void onAdFailed(String error) {
                    if (listener != null) {
                        listener.onAdFailed(error);
                    }
                }

                @Override
                public void onRewarded() {
                    if (listener != null) {
                        listener.onRewarded();
                    }
                }

                @Override
                public void onAdClosed() {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onAdLoaded() {
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            });
        } else if (isRewardNetwork(vungleKey)) {
            vungleAdapter.loadRewarded(config.getVungleReward());
            // This forwarder has no onAdClosed, so close events from this network are not passed
            // on to listener.
            vungleAdapter.setCallback(new RewardCallback() {
                @Override
                public void onAdFailed(String error) {
                    if (listener != null) {
                        listener.onAdFailed(error);
                    }
                }

                @Override
                public void onRewarded() {
                    if (listener != null) {
                        listener.onRewarded();
                    }
                }

                @Override
                public void onAdLoaded() {
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            });
        } else if (isRewardNetwork(applovinKey)) {
            applovinAdapter.loadRewardedAd(config.getApplovinReward());
            applovinAdapter.setAdListener(new ApplovinListener() {
                @Override
                public void onRewarded() {
                    if (listener != null) {
                        listener.onRewarded();
                    }
                }

                @Override
                public void onAdFailed(String error) {
                    if (listener != null) {
                        listener.onAdFailed(error);
                    }
                }

                @Override
                public void onAdClosed() {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onAdLoaded() {
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            });
        } else if (isRewardNetwork(ironSourceKey)) {
            // ironSource is registered here rather than loaded; its availability change is the
            // load event.
            ironSourceAdapter.registerRewardedVideoListener();
            // Like the vungle forwarder, this one has no onAdClosed, so listener receives no close
            // event for this network.
            ironSourceAdapter.setAdListener(new IronSourceListener() {
                @Override
                public void onRewarded() {
                    if (listener != null) {
                        listener.onRewarded();
                    }
                }

                @Override
                public void onAdLoaded() {
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }

                @Override
                public void onAdFailed(String error) {
                    if (listener != null) {
                        listener.onAdFailed(error);
                    }
                }
            });
        } else if (isRewardNetwork(unityKey)) {
            // Unlike the other networks, unity also takes the reward placement again when showing,
            // in showRewardedAd.
            unityAdapter.loadRewardedVideo(config.getUnityReward());
            unityAdapter.setAdListener(new RewardListener() {
                @Override
                public void onAdLoaded() {
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }

                @Override
                public void onAdClosed() {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onAdFailed(String error) {
                    if (listener != null) {
                        listener.onAdFailed(error);
                    }
                }

                @Override
                public void onRewarded() {
                    if (listener != null) {
                        listener.onRewarded();
                    }
                }
            });
        }
    }

    /**
     * Declared final because the constructor calls it, so a subclass cannot override it and run
     * before its own fields are set. An adapter is built when its key is the network for any
     * format; for example, admob used only for banners still creates admobAdapter. The vungle,
     * ironSource and unity adapters also receive an id or key read from config.
     */
    public final void createAdapters() {
        if (isAnyNetwork(admobKey)) {
            admobAdapter = new AdmobAdapter(activity);
        }

        if (isAnyNetwork(facebookKey)) {
            facebookAdapter = new FacebookAdManager(activity);
        }

        if (isAnyNetwork(vungleKey)) {
            vungleAdapter = new AdController(activity, config.getVungleAppId());
        }

        if (isAnyNetwork(applovinKey)) {
            applovinAdapter = new ApplovinAdapter(activity);
        }

        if (isAnyNetwork(ironSourceKey)) {
            ironSourceAdapter = new IronSourceAdManager(activity, config.getIronSourceKey());
        }

        if (isAnyNetwork(unityKey)) {
            unityAdapter = new UnityAdManager(activity, config.getUnityGameId());
        }
    }

    /**
     * Releases the banner of the current banner network; unlike the load methods, each branch
     * checks its adapter for null.
     */
    public void destroyBanner() {
        if (isBannerNetwork(admobKey) && admobAdapter != null) {
            // For admob the whole adapter is destroyed, which is the same call destroyNativeAd
            // makes for admob.
            admobAdapter.destroy();
        } else if (isBannerNetwork(facebookKey) && facebookAdapter != null) {
            facebookAdapter.destroyBanner();
        } else if (isBannerNetwork(vungleKey) && vungleAdapter != null) {
            vungleAdapter.destroyBanner();
        } else if (isBannerNetwork(ironSourceKey) && ironSourceAdapter != null) {
            ironSourceAdapter.destroyBanner();
        } else if (isBannerNetwork(unityKey) && unityAdapter != null) {
            unityAdapter.destroyBanner();
        }
    }

    /**
     * Only the four networks that have native branches are handled here, so ironSource or unity as
     * the native setting does nothing.
     */
    public void destroyNativeAd() {
        if (isNativeNetwork(admobKey) && admobAdapter != null) {
            admobAdapter.destroy();
        } else if (isNativeNetwork(facebookKey) && facebookAdapter != null) {
            facebookAdapter.destroyNativeAd();
        } else if (isNativeNetwork(vungleKey) && vungleAdapter != null) {
            vungleAdapter.destroyNativeAd();
        } else if (isNativeNetwork(applovinKey) && applovinAdapter != null) {
            applovinAdapter.destroyNativeAd();
        }
    }

    public void onClose() {
    }

    // Shows an interstitial only on every frequency-th call; otherwise the intent is opened directly.
    public void showAd(Intent intent, boolean shouldFinish) {
        // Example with frequency 3: the first two calls raise adCounter to 1 and 2 and open the
        // intent; the third reaches 3, 3 % 3 == 0, the counter returns to 0 and an interstitial is
        // tried. The != 0 test also avoids an ArithmeticException from taking the modulo by zero.
        if (frequency != 0) {
            adCounter++;
            if (adCounter % frequency == 0) {
                adCounter = 0;
                showAdInternal(intent, shouldFinish);
            } else {
                openIntent(intent, shouldFinish);
            }
        } else {
            showAdInternal(intent, shouldFinish);
        }
    }

    /**
     * Hands the intent and shouldFinish flag to the interstitial adapter of the first matching
     * key; unity also gets its interstitial placement at show time. With no matching key the
     * intent is opened at once, so navigation still happens without an ad.
     */
    public final void showAdInternal(Intent intent, boolean shouldFinish) {
        if (isInterstitialNetwork(admobKey)) {
            admobAdapter.showInterstitialThen(intent, shouldFinish);
        } else if (isInterstitialNetwork(facebookKey)) {
            facebookAdapter.showInterstitialThen(intent, shouldFinish);
        } else if (isInterstitialNetwork(vungleKey)) {
            vungleAdapter.showInterstitial(intent, shouldFinish);
        } else if (isInterstitialNetwork(applovinKey)) {
            applovinAdapter.showInterstitialThen(intent, shouldFinish);
        } else if (isInterstitialNetwork(ironSourceKey)) {
            ironSourceAdapter.showInterstitialThen(intent, shouldFinish);
        } else if (isInterstitialNetwork(unityKey)) {
            unityAdapter.showInterstitialThen(config.getUnityInterstitial(), intent, shouldFinish);
        } else {
            openIntent(intent, shouldFinish);
        }
    }

    /**
     * With no matching rewarded network this does nothing and fires no listener event.
     */
    public void showRewardedAd() {
        if (isRewardNetwork(admobKey)) {
            admobAdapter.showRewardedVideo();
        } else if (isRewardNetwork(facebookKey)) {
            facebookAdapter.showRewardedVideo();
        } else if (isRewardNetwork(vungleKey)) {
            vungleAdapter.showRewarded();
        } else if (isRewardNetwork(applovinKey)) {
            applovinAdapter.showRewardedVideo();
        } else if (isRewardNetwork(ironSourceKey)) {
            ironSourceAdapter.showRewardedVideo();
        } else if (isRewardNetwork(unityKey)) {
            unityAdapter.showRewardedVideo(config.getUnityReward());
        }
    }

    /**
     * A null intent is skipped, so with shouldFinish set the activity only finishes; with a null
     * intent and a false flag the call has no effect. startActivity is called before finish.
     */
    public final void openIntent(Intent intent, boolean shouldFinish) {
        if (intent != null) {
            activity.startActivity(intent);
        }

        if (shouldFinish) {
            activity.finish();
        }
    }

    /**
     * True when provider is the network for at least one of the four formats; createAdapters uses
     * it to decide which adapters exist.
     */
    public final boolean isAnyNetwork(String provider) {
        return isBannerNetwork(provider) || isInterstitialNetwork(provider) || isRewardNetwork(provider) || isNativeNetwork(provider);
    }

    /**
     * Each check reads its setting from config on every call rather than caching it; a null stored
     * setting would throw here, while a null provider just yields false.
     */
    public final boolean isBannerNetwork(String provider) {
        return config.getBannerNetwork().equalsIgnoreCase(provider);
    }

    public final boolean isInterstitialNetwork(String provider) {
        return config.getInterstitialNetwork().equalsIgnoreCase(provider);
    }

    public final boolean isNativeNetwork(String provider) {
        return config.getNativeNetwork().equalsIgnoreCase(provider);
    }

    public final boolean isRewardNetwork(String provider) {
        return config.getRewardNetwork().equalsIgnoreCase(provider);
    }

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }
}
