/*
 * Immutable value holding an int id and two strings, a title and a subtitle, all set once by the
 * constructor and read back through getters.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

/**
 * A share target: its key, its name and a title.
 */
public class ShareTarget {
    private final int id;
    private final String title;
    private final String subtitle;

    public ShareTarget(int id, String title, String subtitle) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
