/*
 * Base for the task result events: an EventObject with a handled flag, left abstract so each
 * subclass supplies reset.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote.core;

import java.util.EventObject;

public abstract class BaseEvent extends EventObject implements Resettable{
    private boolean handled;
    /**
     * EventObject rejects a null source with IllegalArgumentException.
     */
    public BaseEvent(Object source) {
        super(source);
    }

    public void setHandled(boolean handled){
        this.handled=handled;
    }
    public boolean isHandled(){
        return this.handled;
    }
}
