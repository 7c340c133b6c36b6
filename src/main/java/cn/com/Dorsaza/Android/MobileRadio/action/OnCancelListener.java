/*
 * Callback run after the user cancels the list's retry dialog.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

public interface OnCancelListener {

    void onCancel();

}
