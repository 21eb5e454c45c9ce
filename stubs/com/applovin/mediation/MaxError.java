// Stand-in for the AppLovin MAX SDK (no network, local behaviour only).
package com.applovin.mediation;

/**
 * Only the message here; the SDK's MaxError also gives getCode() and further details.
 */
public interface MaxError {
    String getMessage();
}
