/*
 * Receives the event of a failed list request before the retry dialog is built.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

public interface OnResultListener {

    void onResult(StateEvent result);

}
