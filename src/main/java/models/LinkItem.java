/*
 * Plain holder for one promoted app's display fields. The public fields and the getters hold the
 * same values, and nothing validates them.
 */
package models;

/**
 * One promoted app from the config. The link is the config's packageName: a web link, a store
 * package, or empty for this app itself.
 */
public class LinkItem {
    public String name;
    public String iconUrl;
    public String downloads;
    /**
     * How a link is opened depends on its form: ScreensTest shows a web link opening the browser,
     * a package name opening its store page, and an empty link opening this app's own store page.
     */
    public String link;
    public float rating;

    public LinkItem(String name, String iconUrl, String downloads, String link, float rating) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.downloads = downloads;
        this.link = link;
        this.rating = rating;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDownloads() {
        return downloads;
    }

    public String getLink() {
        return link;
    }

    public float getRating() {
        return rating;
    }
}
