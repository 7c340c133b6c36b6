package cn.com.Dorsaza.Android.MobileRadio.model;

import cn.com.Dorsaza.Android.MobileRadio.model.base.ModelItem;

public class DownloadBase extends ModelItem {
    private int type;
    private String title;
    private String date;
    private int contentId;

    /**
     * Clears title and date only. Type, content id and the inherited id remain, so they must be set
     * again before reuse.
     */
    @Override
    public void reset() {
        this.title = null;
        this.date = null;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getType() {
        return this.type;
    }

    public String getTitle() {
        return this.title;
    }

    public int getContentId() {
        return this.contentId;
    }
}
