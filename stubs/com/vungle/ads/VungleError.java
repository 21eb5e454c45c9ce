// Stand-in for the Vungle (Liftoff) SDK (no network, local behaviour only).
package com.vungle.ads;

public class VungleError {
    private final String errorMessage;

    /**
     * Takes no error code here, unlike the SDK's VungleError.
     */
    public VungleError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
