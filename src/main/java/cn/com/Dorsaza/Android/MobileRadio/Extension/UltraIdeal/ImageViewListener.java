/*
 * Callback with a single method that receives a UnifiedImageView.
 */
package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal;

public interface ImageViewListener {
    public abstract void onViewAttached(UnifiedImageView view);
}
