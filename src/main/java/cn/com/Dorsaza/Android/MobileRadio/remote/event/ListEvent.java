/*
 * Collection event holding two lists, primary and secondary, beside the inherited items and total.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote.event;

import java.util.List;

public class ListEvent extends CollectionEvent {
    private List primary;
    private List secondary;
    public ListEvent(Object source) {
        super(source);
    }

    public void setPrimary(List primary){
        this.primary=primary;
    }

    /**
     * Drops both lists and then the items through CollectionEvent.reset; total and the state
     * fields remain.
     */
    public void reset(){
        this.primary=null;
        this.secondary=null;
        super.reset();
    }

    public void setSecondary(List secondary){
        this.secondary=secondary;
    }

    public List getPrimary(){
        return this.primary;
    }

    public List getSecondary(){
        return this.secondary;
    }
}
