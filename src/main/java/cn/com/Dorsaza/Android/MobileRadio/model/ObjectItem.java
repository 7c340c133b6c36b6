/*
 * Wraps any object together with an integer index so it can sit in a list of ListItem entries.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

import cn.com.Dorsaza.Android.MobileRadio.model.base.Entity;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

public class ObjectItem extends Entity implements ListItem {

    private int index;
    private Object data;

    public Object getData() {
        return data;
    }
    
    public int getIndex() {
        return index;
    }
    public void setIndex(int value) {
        index = value;
    }
    
    public void setData(Object value) {
        data = value;
    }
    
    /**
     * Drops the wrapped object; the index is kept.
     */
    @Override
    public void reset() {
        data = null;
    }
}
