/*
 * Callback asked to prepare the request for a further page of items.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

public interface OnLoadMoreRequestListener {
    void onLoadMore();
}
