// Stand-in for the Meta Audience Network SDK (no network, local behaviour only).
package com.facebook.ads;

import android.content.Context;

import standin.AdStandIn;

/**
 * A native ad holds no view of its own; NativeAdView.render draws it.
 */
public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public enum MediaCacheFlag {
        ALL
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        AdStandIn.load(placementId, () -> {
            if (listener != null) listener.onAdLoaded(this);
        }, () -> {
            if (listener != null) listener.onError(this, new AdError(AdStandIn.NO_FILL));
        });
    }

    /**
     * Empty here; the real SDK detaches the views registered for interaction.
     */
    public void unregisterView() {
    }

    /**
     * A destroyed ad reports nothing more.
     */
    public void destroy() {
        listener = null;
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            // The flag is ignored, and onMediaDownloaded is never reported here; the real SDK
            // caches media, then calls it.
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
