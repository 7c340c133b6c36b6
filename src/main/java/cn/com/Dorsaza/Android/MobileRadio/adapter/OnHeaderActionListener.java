/*
 * Invoked when the click listener given to the header's setRate fires.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

/**
 * 头单击监听
 */
public interface OnHeaderActionListener {
    void onAction();
}
