/*
 * Callback that BasePlayer.notifyPosition calls with the position it was given.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base;

public interface TimeListener {
    void onTime(int position);
}
