/*
 * Callback asked to prepare the request when loading into an empty list.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

public interface OnInitialRequestListener {
    void onInitialRequest();
}
