package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal;

/**
 * Callback receiving new bounds as left, top, right and bottom edges.
 */
public interface BoundsListener {
    public abstract void onBoundsChanged(int left, int top, int right, int bottom);
}
