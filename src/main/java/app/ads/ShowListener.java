/*
 * Implements the Unity Ads show callbacks that UnityAdManager passes when it shows an interstitial
 * after the loading dialog. It keeps the manager it is given, and all four callbacks have empty
 * bodies, so nothing follows the ad.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class ShowListener implements IUnityAdsShowListener {


    private final UnityAdManager adManager;

    public ShowListener(UnityAdManager unityAdManager) {

        this.adManager = unityAdManager;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

    }

    @Override
    public void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {


    }
}
