/*
 * Called by RequestDialogController to start a request, or start it again.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

public interface RetryListener {
    void onRetry();
}
