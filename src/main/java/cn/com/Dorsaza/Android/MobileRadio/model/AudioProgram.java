/*
 * A MediaItem subtype for a program entry that adds an index, a rating, a second title and
 * subtitle, a channel, an emcee name, a video flag and a raw list of child items. Several getters
 * are aliases: the episode getters all return the same list, and the count and current-entry
 * getters read inherited state. Its reset runs the inherited reset, then resets the child list and
 * empties it in place before dropping it.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

import java.util.List;

public class AudioProgram extends MediaItem {
    private int index;
    /**
     * Raw list shared by setItems, setEpisodes and the three episode getters; the typed getters
     * return it unchecked, so a non-VideoItem element fails only when a caller reads it as a
     * VideoItem.
     */
    private List items;
    private float rating;
    private String subtitle;
    private String title2;
    private String channel;
    private String emcee;
    private boolean video;

    public String getTitle2() {
        return this.title2;
    }

    public void setRate(float rating) {
        this.rating = rating;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public float getRate() {
        return this.rating;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle = subtitle2;
    }

    @Override
    public void reset() {
        // The inherited reset clears title, subtitle and cover; index, rating, channel, emcee and
        // video keep their values.
        super.reset();
        this.title2 = null;
        this.subtitle = null;
        // Elements are reset and the list cleared before the field is nulled, so a caller that
        // passed the list in sees it emptied.
        resetAll(this.items);
        this.items = null;
    }

    public String getSubtitle2() {
        return this.subtitle;
    }

    public List getItems() {
        return this.items;
    }

    public int getIndex() {
        return this.index;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getEmcee() {
        return this.emcee;
    }

    public void setEmcee(String emcee) {
        this.emcee = emcee;
    }

    public boolean isVideo() {
        return this.video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setEpisodes(List<VideoItem> episodes) {
        this.items = episodes;
    }

    public List<VideoItem> getEpisodes() {
        return this.items;
    }

    public List<VideoItem> getEpisodeList() {
        return this.items;
    }

    public List<VideoItem> getEntries() {
        return this.items;
    }

    /** The total number of episodes, which the episode list pages against. */
    public int getEpisodeCount() {
        // Reads the inherited count set through setCount, not the size of the items list.
        return getCount();
    }

    public int getEpisodeTotal() {
        return getCount();
    }

    @Override
    public VideoItem getCurrent() {
        // Narrows the inherited current entry; a current BaseItem that is not a VideoItem throws
        // ClassCastException here and in both alias getters.
        return (VideoItem) super.getCurrent();
    }

    public VideoItem getCurrentEpisode() {
        return getCurrent();
    }

    public VideoItem getCurrentItem() {
        return getCurrent();
    }
}
