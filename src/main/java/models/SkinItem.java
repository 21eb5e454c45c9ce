package models;

/**
 * One skin from the config: its preview image URL (path), its texture URL (name), its position in
 * the config and whether it starts locked. The boolean constructor makes the full-width ad row that
 * the skin lists put after every four skins.
 */
public class SkinItem {
    public String path;
    public String name;
    public int index;
    public boolean locked;
    public boolean ad;

    public SkinItem(boolean ad) {
        this.ad = ad;
    }

    public SkinItem(String path, String name, int index, boolean locked) {
        this.path = path;
        this.name = name;
        this.index = index;
        this.locked = locked;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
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
     * Path, name and index joined as text, the same key SkinDatabase stores as AllData.
     */
    public String getKey() {
        return path + name + index;
    }
}
