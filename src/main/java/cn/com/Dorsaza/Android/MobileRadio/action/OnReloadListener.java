/*
 * Callback asked to reload the list after retry or a reload event.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

public interface OnReloadListener {
    void onReload();
}
