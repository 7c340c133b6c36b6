/*
 * Callback the navigation bar calls when its return button is clicked.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

/**
 * 导航栏返回事件监听接口
 */
public interface ReturnListener {
    public abstract void onReturn();
}
