/*
 * Called by RequestDialogController after its error dialog closes; without one, the Activity
 * finishes.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

public interface FinishListener{
    void onFinish();
}
