/*
 * Callback that BasePlayer.notifyPrepare calls. MediaService's implementation moves on to the next
 * playlist entry.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base;

public interface PrepareListener {
    void onPrepare();
}
