// Stand-in for the Meta Audience Network SDK (no network, local behaviour only).
package com.facebook.ads;

import android.content.Context;

/**
 * Accepted but not used: the stand-in native view has one fixed look.
 */
public class NativeAdViewAttributes {
    public NativeAdViewAttributes(Context context) {
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonBorderColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        return this;
    }
}
