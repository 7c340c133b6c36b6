/*
 * A named group holding a list of child items plus a count, a code and a label.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

import java.util.List;

import cn.com.Dorsaza.Android.MobileRadio.model.base.Entity;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

public class ItemGroup extends Entity implements ListItem {

    private int count;
    private String name;
    private String code;
    private String label;
    private List items;
    
    /**
     * The count is stored on its own and is not derived from the size of the item list.
     */
    public void setCount(int value) {
        count = value;
    }
    
    /**
     * Passes the children to resetAll before dropping the list; count, code and label are kept.
     */
    @Override
    public void reset() {
        name = null;
        
        resetAll(items);
        items = null;
    }
    
    public int getCount() {
        return count;
    }
    
    public void setName(String value) {
        name = value;
    }
    public void setItems(List list) {
        items = list;
    }

    public String getName() {
        return name;
    }
    public void setCode(String value) {
        code = value;
    }

    public String getCode() {
        return code;
    }
    
    public void setLabel(String value) {
        label = value;
    }
    
    public String getLabel() {
        return label;
    }
    
    public List getItems() {
        return items;
    }
}
