// Stand-in for the Unity Ads SDK (no network, local behaviour only).
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

import standin.AdStandIn;

/**
 * Once loaded it holds the stand-in "Banner ad" view. A destroyed banner reports nothing more.
 */
public class BannerView extends FrameLayout {
    private final String placementId;
    private IListener listener;

    /**
     * The size is ignored here, unlike the SDK, which sizes the banner from it.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * The click, shown and left-application callbacks never fire here, unlike the SDK, which
     * reports them.
     */
    public void load() {
        AdStandIn.load(placementId, () -> {
            removeAllViews();
            addView(AdStandIn.adView(getContext(), "Banner ad"));
            if (listener != null) listener.onBannerLoaded(this);
        }, () -> {
            if (listener != null) listener.onBannerFailedToLoad(this, new BannerErrorInfo(AdStandIn.NO_FILL));
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerClick(BannerView bannerAdView);

        void onBannerLeftApplication(BannerView bannerAdView);

        void onBannerShown(BannerView bannerAdView);
    }
}
