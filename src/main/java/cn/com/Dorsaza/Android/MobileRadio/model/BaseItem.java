/*
 * Abstract list item that keeps an order number, a name and two flags; ProgramSchedule and
 * VideoItem build on it and use the order as their id and the name as their title.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

import cn.com.Dorsaza.Android.MobileRadio.model.base.Entity;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

public abstract class BaseItem extends Entity implements ListItem {

    private int order;
    private String name;
    private boolean visible;
    private boolean enabled;
    
    public void setVisible(boolean value) {
        visible = value;
    }
    public void setOrder(int value) {
        order = value;
    }
    
    public void setEnabled(boolean value) {
        enabled = value;
    }
    
    @Override
    public void reset() {
        name = null;
    }
    
    public void setName(String value) {
        name = value;
    }
    public int getOrder() {
        return order;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads the visible flag set by setVisible; isPlayed likewise reads the enabled flag set by
     * setEnabled.
     */
    public boolean isSelected() {
        return visible;
    }
    
    public boolean isPlayed() {
        return enabled;
    }
}
