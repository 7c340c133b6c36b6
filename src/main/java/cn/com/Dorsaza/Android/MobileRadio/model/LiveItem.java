/*
 * A MediaItem subtype for a live entry that adds an image URL, an episode label, a time string, an
 * int emcee id, a video flag, an index and a raw list of schedules. setItems and setEpisodes fill
 * the same list that getItems, getSchedules and getList return. Its reset adds clearing of its own
 * strings and in-place emptying of the list to the inherited reset.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

import java.util.List;

public class LiveItem extends MediaItem {
    private int index;
    private String imageUrl;
    /**
     * The typed getters read elements as ProgramSchedule without any check.
     */
    private List items;
    private String subtitle2;
    private String title3;
    private String episode;
    private String time;
    /**
     * Held as an int here, unlike the String emcee in AudioProgram; written by setEmcee and read
     * by getUserId.
     */
    private int emcee;
    private boolean video;

    public String getTitle3() {
        return this.title3;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle3(String title3) {
        this.title3 = title3;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public String getSubtitle3() {
        return this.subtitle2;
    }

    public void setSubtitle3(String subtitle) {
        this.subtitle2 = subtitle;
    }

    @Override
    public void reset() {
        super.reset();
        this.title3 = null;
        this.subtitle2 = null;
        this.imageUrl = null;
        // Each element is reset and the list cleared before it is dropped, so the caller's list is
        // left empty; episode, time, emcee, index and video keep their values.
        resetAll(this.items);
        this.items = null;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public int getIndex() {
        return this.index;
    }

    public List getItems() {
        return this.items;
    }

    public String getEpisode() {
        return this.episode;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isVideo() {
        return this.video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setEmcee(int emcee) {
        this.emcee = emcee;
    }

    /** The emcee id, whose profile the TV screen loads. */
    public int getUserId() {
        return this.emcee;
    }

    public void setEpisodes(List episodes) {
        this.items = episodes;
    }

    public List<ProgramSchedule> getSchedules() {
        return this.items;
    }

    public List<ProgramSchedule> getList() {
        return this.items;
    }

    @Override
    public ProgramSchedule getCurrent() {
        // Narrows the inherited current entry; an entry that is not a ProgramSchedule throws
        // ClassCastException.
        return (ProgramSchedule) super.getCurrent();
    }
}
