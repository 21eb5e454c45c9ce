/*
 * A FrameLayout whose only child, after setNativeAd, is a newly built NativeAdView bound to the
 * given ad.
 */
package altavel.spongebob.skins.minecraft.mojang.OnestoreAdMgr.OnestoreNTemp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Template for AdMob native ads, declared in layout XML. setNativeAd replaces its content with a
 * NativeAdView showing the given ad.
 */
public class TemplateView extends FrameLayout {

    /**
     * Only the two-argument constructor exists, the one used when the view is inflated from XML.
     */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        NativeAdView adView = new NativeAdView(getContext());
        adView.setNativeAd(nativeAd);
        // Clearing first means repeated calls leave one ad view, not a stack of them.
        removeAllViews();
        addView(adView);
    }
}
