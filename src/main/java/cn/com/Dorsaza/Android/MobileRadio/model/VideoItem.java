package cn.com.Dorsaza.Android.MobileRadio.model;

import java.io.Serializable;

/**
 * A serializable item holding a video URL and a cover URL.
 */
public class VideoItem extends BaseItem implements Serializable {
    private String videoUrl;
    private String coverUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
    
    public void setVideoUrl(String url) {
        videoUrl = url;
    }
    
    public void setCoverUrl(String url) {
        coverUrl = url;
    }

    @Override
    public void reset() {
        super.reset();

        videoUrl = null;
        coverUrl = null;
    }
}
