package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal;

/**
 * Callback receiving a layout's new and old size as width, height, old width and old height.
 */
public interface SizeChangeListener {
    public abstract void onSizeChanged(int width, int height, int oldWidth, int oldHeight);
}
