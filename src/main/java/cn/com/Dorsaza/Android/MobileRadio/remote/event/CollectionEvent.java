/*
 * Adds an item collection and a total to the fields of the state event.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote.event;

import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

import java.util.Collection;

public class CollectionEvent extends StateEvent {
    private Collection items;
    private int total;
    public CollectionEvent(Object source) {
        super(source);
    }

    public void setItems(Collection items){
        this.items=items;
    }
    /**
     * Clears only the items and does not call StateEvent.reset, so name, index, count and total
     * survive a reset.
     */
    public void reset(){
        this.items=null;
    }

    public void setTotal(int total){
        this.total=total;
    }
    public Collection getItems(){
        return this.items;
    }
    public int getTotal(){
        return this.total;
    }

}
