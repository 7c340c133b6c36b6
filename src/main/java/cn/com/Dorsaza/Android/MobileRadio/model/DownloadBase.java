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

    public void setText(String text) {
        this.text = text;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getKind() {
        return this.kind;
    }

    public String getText() {
        return this.text;
    }

    public int getColor() {
        return this.color;
    }
}
