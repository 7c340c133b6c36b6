/*
 * Callback that receives loaded content together with an error flag and message.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

/**
 * 加载回调接口
 */
public interface LoadCallback {
    public abstract void onLoad(String content, boolean hasError, String errorMessage);
}
