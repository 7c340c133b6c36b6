/*
 * Collection event that also carries one ThemeData item.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote.event;

import cn.com.Dorsaza.Android.MobileRadio.model.ThemeData;

public class ModelEvent extends CollectionEvent {

    private ThemeData item;
    public ModelEvent(Object source) {
        super(source);
    }
    public void setItem(ThemeData item){
        this.item=item;
    }
    /**
     * Clears the item, then the collection through the parent; total and the state fields remain.
     */
    public void reset(){
        this.item=null;
        super.reset();
    }

    public ThemeData getItem(){
        return this.item;
    }
}
