// Stand-in for the Vungle (Liftoff) SDK (no network, local behaviour only).
package adsdk;

public enum AdSize2 {
    BANNER, VUNGLE_MREC
}
