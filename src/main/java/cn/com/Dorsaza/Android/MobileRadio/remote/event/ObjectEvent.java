/*
 * Event carrying one untyped payload; ResultTask creates it with no payload and subclasses set it.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote.event;

import cn.com.Dorsaza.Android.MobileRadio.remote.core.BaseEvent;

public class ObjectEvent extends BaseEvent {
    private Object payload;
    public ObjectEvent(Object source) {
        super(source);
    }


    public void setPayload(Object payload){
        this.payload=payload;
    }

    /**
     * Only the payload is cleared; the handled flag stays as it was.
     */
    public void reset(){
        this.payload=null;
    }
    public Object getPayload(){
        return this.payload;
    }
}
