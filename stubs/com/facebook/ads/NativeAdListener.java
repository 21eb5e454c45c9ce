// Stand-in for the Meta Audience Network SDK (no network, local behaviour only).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
