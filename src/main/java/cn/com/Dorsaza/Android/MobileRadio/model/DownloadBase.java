package cn.com.Dorsaza.Android.MobileRadio.model;

import cn.com.Dorsaza.Android.MobileRadio.model.base.ModelItem;

public class DownloadBase extends ModelItem {
    private int kind;
    private String text;
    private String link;
    private int color;

    /**
     * Clears text and link only. Kind, color and the inherited id remain, so they must be set
     * again before reuse.
     */
    @Override
    public void reset() {
        this.text = null;
        this.link = null;
    }

    public void setTitle(String text) {
        this.text = text;
    }

    public void setType(int kind) {
        this.kind = kind;
    }

    public void setDate(String link) {
        this.link = link;
    }

    public void setContentId(int color) {
        this.color = color;
    }

    public int getType() {
        return this.kind;
    }

    public String getTitle() {
        return this.text;
    }

    public int getContentId() {
        return this.color;
    }
}
