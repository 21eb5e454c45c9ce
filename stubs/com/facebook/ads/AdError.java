// Stand-in for the Meta Audience Network SDK (no network, local behaviour only).
package com.facebook.ads;

/**
 * The SDK's AdError also has getErrorCode(); only a message here.
 */
public class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
