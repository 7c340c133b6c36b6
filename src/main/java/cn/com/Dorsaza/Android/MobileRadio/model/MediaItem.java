/*
 * Abstract base for list entries that carry media metadata: text fields, counters, media URLs and
 * a current entry. Subclasses extend reset and narrow getCurrent to their own entry type. Several
 * values can be read under two getter names, such as views through getViews and getViewCount.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

import cn.com.Dorsaza.Android.MobileRadio.model.base.Entity;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

public abstract class MediaItem extends Entity implements ListItem {
    /**
     * The current entry, held by reference; reset does not drop it.
     */
    private BaseItem current;
    /**
     * Count set from outside; AudioProgram reports it as its episode count, and nothing here ties
     * it to a list size.
     */
    private int count;
    private int duration;
    private boolean enabled;
    private String cover;
    private int rank;
    private int size;
    private String subtitle;
    private String title;
    private int id;
    /**
     * Read by getViews and getViewCount alike.
     */
    private int views;
    private int comments;
    /**
     * Has a setter and getShareCount but no plain getShares.
     */
    private int shares;
    private String thumbnail;
    /**
     * Written by setDescription and read back only through getIntroduction.
     */
    private String description;
    /**
     * Written by setSource and read back only through getStreamUrl.
     */
    private String source;

    public void setCurrent(BaseItem current) {
        this.current = current;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public void reset() {
        this.title = null;
        this.subtitle = null;
        this.cover = null;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getRank() {
        return this.rank;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getCover() {
        return this.cover;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getSize() {
        return this.size;
    }

    public int getCount() {
        return this.count;
    }

    public BaseItem getCurrent() {
        // Returned as the base BaseItem type; subclasses override getCurrent to cast it to their
        // own entry type.
        return this.current;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getViews() {
        return this.views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getViewCount() {
        return this.views;
    }

    public int getComments() {
        return this.comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getCommentCount() {
        return this.comments;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public int getShareCount() {
        return this.shares;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThumbUrl() {
        return this.thumbnail;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIntroduction() {
        return this.description;
    }

    /** The stream or media URL of the item. */
    public void setSource(String source) {
        this.source = source;
    }

    public String getStreamUrl() {
        return this.source;
    }
}
