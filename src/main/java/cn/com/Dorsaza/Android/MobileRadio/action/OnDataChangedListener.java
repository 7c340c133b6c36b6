/*
 * Callback run once the first page is appended to an empty list.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

public interface OnDataChangedListener {

    void onDataChanged();

}
