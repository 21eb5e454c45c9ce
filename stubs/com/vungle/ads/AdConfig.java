// Stand-in for the Vungle (Liftoff) SDK (no network, local behaviour only).
package com.vungle.ads;

public class AdConfig {
    public AdConfig() {
    }
}
