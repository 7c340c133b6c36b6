package cn.com.Dorsaza.Android.MobileRadio.model;

import cn.com.Dorsaza.Android.MobileRadio.model.base.Entity;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

/**
 * A program list entry. The times and duration are ints whose unit this class does not define.
 */
public class ProgramEntry extends Entity implements ListItem {

    private int id;
    private String title;
    private String subtitle;
    private String imageUrl;
    private String content;
    private int state;
    private int position;
    private String url;
    private int startTime;
    private int endTime;
    private int duration;
    private String host;
    private String date;
    private String time;
    private boolean liked;
    private String tag;
    
    public int getId() {
        return id;
    }
    public void setId(int value) {
        id = value;
    }
    
    public String getTitle() {
        return title;
    }
    public void setTitle(String value) {
        title = value;
    }
    
    public void setSubtitle(String value) {
        subtitle = value;
    }
    
    public String getImageUrl() {
        return imageUrl;
    }
    public void setImageUrl(String value) {
        imageUrl = value;
    }
    
    public String getContent() {
        return content;
    }
    public void setContent(String value) {
        content = value;
    }
    
    public String getUrl() {
        return url;
    }
    public void setUrl(String value) {
        url = value;
    }
    
    public String getHost() {
        return host;
    }
    public void setHost(String value) {
        host = value;
    }
    
    public String getDate() {
        return date;
    }
    public void setDate(String value) {
        date = value;
    }
    
    public String getTime() {
        return time;
    }
    public void setTime(String value) {
        time = value;
    }
    
    public int getState() {
        return state;
    }
    public void setState(int value) {
        state = value;
    }
    
    public boolean isLiked() {
        return liked;
    }
    public void setLiked(boolean value) {
        liked = value;
    }

    public String getTag() {
        return tag;
    }
    public void setTag(String value) {
        tag = value;
    }
    
    public int getPosition() {
        return position;
    }
    public void setPosition(int value) {
        position = value;
    }
    
    public int getStartTime() {
        return startTime;
    }
    public void setStartTime(int value) {
        startTime = value;
    }
    
    public int getEndTime() {
        return endTime;
    }
    public void setEndTime(int value) {
        endTime = value;
    }
    
    public int getDuration() {
        return duration;
    }
    public void setDuration(int value) {
        duration = value;
    }
    
    /**
     * Clears only the string fields; the id, state, position, times, duration, liked and tag keep
     * their values.
     */
    @Override
    public void reset() {
        title = null;
        subtitle = null;
        imageUrl = null;
        url = null;
        content = null;
        host = null;
        time = null;
        date = null;
    }
}
