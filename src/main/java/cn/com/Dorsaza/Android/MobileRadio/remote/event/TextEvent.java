/*
 * State event carrying a title and a body.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote.event;

import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

public class TextEvent extends StateEvent implements Resettable {
    private String title;
    private String body;
    public TextEvent(Object source){
        super(source);
    }

    /**
     * Empty, so reset leaves title, body and the inherited name, index and count untouched; a
     * reused event must overwrite them.
     */
    public void reset() {

    }
    public void setTitle(String title){
        this.title=title;
    }
    public void setBody(String body){
        this.body=body;
    }

    public String getTitle(){
        return this.title;
    }
    public String getBody(){
        return this.body;
    }
}
