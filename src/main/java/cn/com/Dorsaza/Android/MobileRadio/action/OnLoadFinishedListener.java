/*
 * Callback run when a page load completes, whether or not items were added.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

public interface OnLoadFinishedListener {
    void onLoadFinished();
}
