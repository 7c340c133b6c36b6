/*
 * State event that also carries one ListItem task.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote.event;

import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

public class TaskEvent extends StateEvent {
   private ListItem task;
    public TaskEvent(Object source) {
        super(source);
    }
    public void setTask(ListItem task){
        this.task=task;
    }
    /**
     * Clears only the task and does not call StateEvent.reset, so name, index and count remain.
     */
    public void reset(){
        this.task=null;
    }
    public ListItem getTask(){
        return this.task;
    }
}
