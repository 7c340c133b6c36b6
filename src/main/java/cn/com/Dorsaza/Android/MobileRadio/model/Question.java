package cn.com.Dorsaza.Android.MobileRadio.model;

import java.util.List;

import cn.com.Dorsaza.Android.MobileRadio.model.base.Entity;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

/**
 * List entry holding a name, an id, a multiple flag and a nested list of options.
 */
public class Question extends Entity implements ListItem {
    private int id;
    private List options;
    private String name;
    private boolean multiple;

    public String getName() {
        return this.name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String name) {
        this.name = name;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public List<Option> getOptions() {
        return this.options;
    }

    /**
     * Clears name, then resets and empties options in place. Id and multiple keep their values.
     */
    @Override
    public void reset() {
        this.name = null;
        resetAll(this.options);
        this.options = null;
    }

    public boolean isMultiple() {
        return this.multiple;
    }
}
