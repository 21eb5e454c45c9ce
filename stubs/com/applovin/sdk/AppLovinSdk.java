// Stand-in for the AppLovin MAX SDK (no network, local behaviour only).
package com.applovin.sdk;

import android.content.Context;

/**
 * Initialising always succeeds at once.
 */
public class AppLovinSdk {
    private static AppLovinSdk instance;
    private boolean initialized;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initializeSdk() {
        // Set at once here; the SDK initialises asynchronously, reporting to a listener.
        initialized = true;
    }
}
