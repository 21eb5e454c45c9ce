// Stand-in for the Vungle (Liftoff) SDK (no network, local behaviour only).
package adsdk;

public class AdError2 {
    private final String errorMessage;

    public AdError2(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
