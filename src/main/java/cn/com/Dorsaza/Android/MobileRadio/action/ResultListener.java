/*
 * Receives each success event from RequestDialogController before its progress dialog hides.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

public interface ResultListener {
    void onResult(StateEvent event);
}
