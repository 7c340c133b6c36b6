/*
 * Event carrying a name, an index and a count, all set through plain setters.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote.core;

public class StateEvent extends BaseEvent {
    private String name;
    private int index;
    private int count;
    public StateEvent(Object source) {

        super(source);
    }

    public int getIndex(){
        return this.index;
    }
    public void setIndex(int index){
        this.index=index;
    }

    public void setName(String name){
        this.name=name;
    }
    /**
     * Clears only the name; index and count keep their values, so a reused event must have them
     * set again.
     */
    public void reset(){
        this.name=null;
    }

    public void setCount(int count){
        this.count=count;
    }
    public String getName(){
        return this.name;
    }
    public int getCount(){
        return this.count;
    }
}
