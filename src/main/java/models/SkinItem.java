/*
 * Carries one grid entry. It is either a real skin with its URLs, config position and lock flag,
 * or an ad marker that has only the ad flag set.
 */
package models;

/**
 * One skin from the config: its preview image URL, its texture URL, its position in
 * the config and whether it starts locked. The boolean constructor makes the full-width ad row that
 * the skin lists put after every four skins.
 */
public class SkinItem {
    public String preview;
    public String texture;
    /**
     * This is the skin's position in the config, not its row in a list that contains ad rows.
     * SkinsTest taps row 5 and expects index 4.
     */
    public int index;
    /**
     * This is only the starting state from the config. An unlock earned later is read back from
     * AdPreferences in the tests, not from this field.
     */
    public boolean locked;
    public boolean ad;

    /**
     * Preview and texture stay null and index stays 0, so code reading skin fields must check isAd
     * first.
     */
    public SkinItem(boolean ad) {
        this.ad = ad;
    }

    public SkinItem(String preview, String texture, int index, boolean locked) {
        this.preview = preview;
        this.texture = texture;
        this.index = index;
        this.locked = locked;
    }

    public String getPreview() {
        return preview;
    }

    public String getTexture() {
        return texture;
    }

    public int getIndex() {
        return index;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isAd() {
        return ad;
    }

    /**
     * Preview, texture and index joined as text, the same key SkinDatabase stores as AllData.
     */
    public String getKey() {
        // The parts are joined with no separator: preview "a", texture "b" and index 12 give
        // "ab12".
        return preview + texture + index;
    }
}
