// Stand-in for the AppLovin MAX SDK (no network, local behaviour only).
package com.applovin.mediation;

/**
 * A loaded ad, handed to the listeners.
 */
public interface MaxAd {
}
