// Stand-in for the ironSource SDK's resource class (no network, local behaviour only).
package com.ironsource.sdk.mediation;

public final class R {
    public static final class color {
        public static final int white = android.R.color.white;
    }
}
