// Stand-in for the ironSource mediation SDK (no network, local behaviour only).
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    /**
     * No getter reads the code here; the real class has getErrorCode.
     */
    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
