// Stand-in for the Meta Audience Network SDK (no network, local behaviour only).
package com.facebook.ads;

public class AdSize {
    /**
     * The only size here, with no dimensions; the SDK defines several.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
