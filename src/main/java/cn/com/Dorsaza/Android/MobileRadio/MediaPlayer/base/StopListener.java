/*
 * Callback that BasePlayer.notifyStop calls. MediaService uses it to remove the play notification.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base;

public interface StopListener {
    void onStop();
}
