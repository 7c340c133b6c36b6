package cn.com.Dorsaza.Android.MobileRadio.action;

/**
 * 行为完成回调
 * 
 */
public interface ActionCallback {
    // 完成action
    public void onDone();
}
