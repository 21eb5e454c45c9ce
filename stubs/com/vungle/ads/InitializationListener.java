// Stand-in for the Vungle (Liftoff) SDK (no network, local behaviour only).
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();

    void onError(VungleError adError);
}
