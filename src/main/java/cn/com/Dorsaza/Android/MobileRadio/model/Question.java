package cn.com.Dorsaza.Android.MobileRadio.model;

import java.util.List;

import cn.com.Dorsaza.Android.MobileRadio.model.base.Entity;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

/**
 * List entry holding a name, an index, a selected flag and a nested list of items.
 */
public class Question extends Entity implements ListItem {
    private int index;
    private List items;
    private String name;
    private boolean selected;

    public String getName() {
        return this.name;
    }

    public void setId(int index) {
        this.index = index;
    }

    public void setContent(String name) {
        this.name = name;
    }

    public void setOptions(List<Option> items) {
        this.items = items;
    }

    public void setMultiple(boolean selected) {
        this.selected = selected;
    }

    public List<Option> getOptions() {
        return this.items;
    }

    /**
     * Clears name, then resets and empties items in place. Index and selected keep their values.
     */
    @Override
    public void reset() {
        this.name = null;
        resetAll(this.items);
        this.items = null;
    }

    public boolean isMultiple() {
        return this.selected;
    }
}
