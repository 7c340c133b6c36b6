/*
 * Holds one activity entry (id, title, summary, location and date) as a resettable model item. It
 * also exposes the same fields under a second set of accessor names, so code that reads a body,
 * send time, reply and reply time can read an activity without changes.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

import cn.com.Dorsaza.Android.MobileRadio.model.base.ModelItem;

public class ActivityItem extends ModelItem {

    private int id;
    private String title;
    private String summary;
    private String location;
    private String date;
    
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
    
    public String getSummary() {
        return summary;
    }
    public void setSummary(String value) {
        summary = value;
    }
    
    public String getLocation() {
        return location;
    }
    public void setLocation(String value) {
        location = value;
    }
    
    public String getDate() {
        return date;
    }
    public void setDate(String value) {
        date = value;
    }
    
    /**
     * Clears the four strings but keeps the id, so a reused instance still reports its old id
     * until setId or setRowId runs.
     */
    @Override
    public void reset() {
        title = null;
        summary = null;
        location = null;
        date = null;
    }

    public String getBody() {
        return title;
    }

    public String getSendTime() {
        return summary;
    }

    public String getReply() {
        return location;
    }

    public String getReplyTime() {
        return date;
    }

    public void setRowId(int value) {
        id = value;
    }
}
