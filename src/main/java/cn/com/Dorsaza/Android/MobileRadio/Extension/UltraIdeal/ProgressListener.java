package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal;

/**
 * Callback receiving the new progress value.
 */
public interface ProgressListener {
    public abstract void onProgressChanged(int progress);
}
