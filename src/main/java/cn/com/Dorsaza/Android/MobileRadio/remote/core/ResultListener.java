/*
 * Listener base whose onEvent does nothing; subclasses override it to handle task results.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote.core;

import java.util.EventListener;

public class ResultListener implements EventListener {
    public void onEvent(Resettable event){

    }
}
