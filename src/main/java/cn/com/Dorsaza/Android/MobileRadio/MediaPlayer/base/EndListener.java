/*
 * Callback that BasePlayer.notifyEnd calls, with no arguments, once it is set.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base;

public interface EndListener {
    void onEnd();
}
