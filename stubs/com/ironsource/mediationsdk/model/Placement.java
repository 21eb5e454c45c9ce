// Stand-in for the ironSource mediation SDK (no network, local behaviour only).
package com.ironsource.mediationsdk.model;

public class Placement {
    /**
     * The real class also carries the reward name and amount.
     */
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }

    public String getPlacementName() {
        return placementName;
    }
}
