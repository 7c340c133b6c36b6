package cn.com.Dorsaza.Android.MobileRadio.model;

import cn.com.Dorsaza.Android.MobileRadio.model.base.Entity;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

/**
 * List entry with an id, a name, a logo and a custom flag.
 */
public class Option extends Entity implements ListItem {
    private boolean custom;
    private int id;
    private String logo;
    private String name;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setText(String name) {
        this.name = name;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public String getName() {
        return this.name;
    }

    public void setImage(String logo) {
        this.logo = logo;
    }

    /**
     * Clears only name and logo. id and custom survive a reset, so a reused instance keeps its
     * old id.
     */
    @Override
    public void reset() {
        this.name = null;
        this.logo = null;
    }

    public String getImageUrl() {
        return this.logo;
    }

    public boolean hasInput() {
        return this.custom;
    }
}
