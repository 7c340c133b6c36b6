/*
 * An Entity and ThemeData that holds a titled item with an image, lists of emcees and links, and a
 * start and end time. Each time setter stores the raw text and also converts it to minutes through
 * TextCodec with the pattern HH:mm. isLiveEnabled and the time getters read only those minutes,
 * while formatRange joins the raw texts. getName and getTitle return the same title, and getItems
 * returns the links list.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

import java.util.List;

import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;
import cn.com.Dorsaza.Android.MobileRadio.model.base.Entity;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

public class LoveData extends Entity implements ThemeData {
    private String endText;
    private int id;
    private String imageUrl;
    private List emcees;
    private List links;
    private String startText;
    private String description;
    private String title;
    /**
     * Both start at -1, so isLiveEnabled stays false until both setters receive a parseable time.
     */
    private int startMinute = -1;
    private int endMinute = -1;

    // Minutes for an "HH:mm" time; negative when it cannot be parsed.
    private int parseMinutes(String value) {
        return TextCodec.toMinutes(value, "HH:mm");
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEmcees(List emcees) {
        this.emcees = emcees;
    }

    public String getTitle() {
        return this.title;
    }

    public String getName() {
        return this.title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLinks(List links) {
        this.links = links;
    }

    /**
     * Start and end texts and their minutes survive reset, so isLiveEnabled keeps its last result. Both
     * lists are emptied in place.
     */
    @Override
    public void reset() {
        this.title = null;
        this.description = null;
        this.imageUrl = null;
        resetAll(this.emcees);
        resetAll(this.links);
        this.emcees = null;
        this.links = null;
    }

    public void setImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setStart(String startText) {
        this.startText = startText;
        // The minutes are recomputed on every call, so a new text replaces the earlier result even
        // when it does not parse.
        this.startMinute = parseMinutes(startText);
    }

    public void setEnd(String endText) {
        this.endText = endText;
        this.endMinute = parseMinutes(endText);
    }

    public boolean isLiveEnabled() {
        // A minute value of 0 passes this check; only a negative value on either side disables it.
        return this.startMinute >= 0 && this.endMinute >= 0;
    }

    public int getStartTime() {
        return this.startMinute;
    }

    public int getEndTime() {
        return this.endMinute;
    }

    public String formatRange() {
        // For start "08:00" and end "10:30" this gives "08:00-10:30"; a side that was never set
        // prints as null.
        return String.format("%1$s-%2$s", new Object[]{this.startText, this.endText});
    }

    public List getEmcees() {
        return this.emcees;
    }

    public List getItems() {
        return this.links;
    }
}
