/*
 * A selectable list entry with a numeric kind and a name; the kind doubles as the value returned
 * by getId, so setKind is the only way to change that id.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

import cn.com.Dorsaza.Android.MobileRadio.model.base.Entity;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

public class ContentItem extends Entity implements ListItem {

    private int kind;
    private String name;
    private boolean selected;
    
    public int getKind() {
        return kind;
    }
    public void setKind(int value) {
        kind = value;
    }
    
    public void setName(String value) {
        name = value;
    }
    public void setSelected(boolean value) {
        selected = value;
    }
    
    public String getName() {
        return name;
    }
    /**
     * Only the name is cleared; kind and selected survive a reset.
     */
    @Override
    public void reset() {
        name = null;
    }
    
    public boolean isSelected() {
        return selected;
    }

    /** The avatar id. */
    public int getId() {
        return kind;
    }
}
