// Stand-in for the Vungle (Liftoff) SDK (no network, local behaviour only).
package adsdk;

public interface BannerAdListener extends BaseAdListener {
}
