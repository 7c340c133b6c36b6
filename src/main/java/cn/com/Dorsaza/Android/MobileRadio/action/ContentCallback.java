package cn.com.Dorsaza.Android.MobileRadio.action;

/**
 * 内容表单完成回调
 * 
 */
public interface ContentCallback {
    // 完成action
    public void onDone();
}
