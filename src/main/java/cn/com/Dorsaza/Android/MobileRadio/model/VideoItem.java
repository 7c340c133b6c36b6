/*
 * A video entry built on BaseItem: the order serves as id, content id and video id alike, the name
 * serves as title, and the video URL is returned as both source and description.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

import java.io.Serializable;

public class VideoItem extends BaseItem implements Serializable {
    private String videoUrl;
    private String coverUrl;

    public void setVideoUrl(String url) {
        videoUrl = url;
    }
    
    public void setCoverUrl(String url) {
        coverUrl = url;
    }

    /**
     * The parent clears the name first, then the URLs are cleared here, while the order, and so
     * the id, survives.
     */
    @Override
    public void reset() {
        super.reset();

        videoUrl = null;
        coverUrl = null;
    }

    public int getId() {
        return getOrder();
    }

    public void setId(int value) {
        setOrder(value);
    }

    public int getContent() {
        return getOrder();
    }

    public int getContentId() {
        return getOrder();
    }

    public int getVideoId() {
        return getOrder();
    }

    public String getTitle() {
        return getName();
    }

    public void setTitle(String value) {
        setName(value);
    }

    public String getSource() {
        return videoUrl;
    }

    public String getDescription() {
        return videoUrl;
    }
}
