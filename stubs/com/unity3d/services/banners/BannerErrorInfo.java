// Stand-in for the Unity Ads SDK (no network, local behaviour only).
package com.unity3d.services.banners;

public class BannerErrorInfo {
    /**
     * Carries only a message here, unlike the SDK's BannerErrorInfo, which also has an errorCode.
     */
    public final String errorMessage;

    BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
