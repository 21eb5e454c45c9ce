// Stand-in for the Vungle (Liftoff) SDK (no network, local behaviour only).
package adsdk;

public interface InitListener {
    void onSuccess();

    void onError(AdError2 adError);
}
