package cn.com.Dorsaza.Android.MobileRadio.remote.event;

import cn.com.Dorsaza.Android.MobileRadio.model.MedicalData;

/**
 * Collection event that also carries a single data item.
 */
public class ModelEvent extends CollectionEvent {

    private MedicalData item;
    public ModelEvent(Object source) {
        super(source);
    }
    public void setItem(MedicalData item){
        this.item=item;
    }
    /**
     * The item is cleared first, then the parent clears the items.
     */
    public void reset(){
        this.item=null;
        super.reset();
    }

    public MedicalData getItem(){
        return this.item;
    }
}
