/*
 * A plain data holder for one guide page. Its fields are public and set here only by the
 * constructor, and the getters return them unchanged. image holds a drawable resource id such as
 * R.drawable.intro_1.
 */
package app.model;

/**
 * One page of the guide: a drawable resource, a title and a body text.
 */
public class IntroItem {
    public int image;
    public String title;
    public String content;

    public IntroItem(int image, String title, String content) {
        this.image = image;
        this.title = title;
        this.content = content;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
