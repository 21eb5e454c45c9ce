// Stand-in for the Unity Ads SDK (no network, local behaviour only).
package com.unity3d.ads;

public class UnityAdsShowOptions {
    public UnityAdsShowOptions() {
    }
}
