/*
 * Collection event with a label, a position and an enabled flag.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote.event;

public class LabeledEvent extends CollectionEvent {
    private String label;
    private int position;
    private boolean enabled;

    public LabeledEvent(Object source) {
        super(source);
    }

    public void setEnabled(boolean enabled){
        this.enabled=enabled;
    }

    @Override
    public void reset(){
        this.label=null;
        super.reset();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPosition(int pos){
        this.position=pos;
    }

    public int getPosition(){
        return this.position;
    }

    public String getLabel(){
        return this.label;
    }


}
