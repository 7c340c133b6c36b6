/*
 * Called by RequestDialogController when a failed request is abandoned rather than retried.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

public interface CancelListener {
    void onCancel();
}
