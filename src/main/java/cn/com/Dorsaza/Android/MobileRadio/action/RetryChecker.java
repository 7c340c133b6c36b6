/*
 * Asked by RequestDialogController whether a button click may request a retry.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

public interface RetryChecker {
    boolean canRetry();
}
