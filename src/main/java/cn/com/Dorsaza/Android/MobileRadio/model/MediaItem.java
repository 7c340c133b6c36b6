package cn.com.Dorsaza.Android.MobileRadio.model;

import cn.com.Dorsaza.Android.MobileRadio.model.base.Entity;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

/**
 * Shared base for media entries. Subclass resets call this one first, then clear their own fields.
 */
public abstract class MediaItem extends Entity implements ListItem {
    /**
     * Held by reference, and reset does not drop it.
     */
    private BaseItem source;
    private int count;
    private int duration;
    private boolean enabled;
    private String cover;
    private int rank;
    private int size;
    private String subtitle;
    private String title;

    public void setSource(BaseItem baseChannel) {
        this.source = baseChannel;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Clears only the three strings. Source, count, duration, enabled, rank and size keep their
     * values, so a reused instance must have them set again.
     */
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

    public BaseItem getSource() {
        return this.source;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
