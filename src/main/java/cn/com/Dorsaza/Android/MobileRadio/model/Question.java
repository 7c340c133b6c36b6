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

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List getItems() {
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

    public boolean isSelected() {
        return this.selected;
    }
}
