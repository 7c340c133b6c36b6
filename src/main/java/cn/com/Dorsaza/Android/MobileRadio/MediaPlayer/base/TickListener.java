/*
 * Callback run once a second by ProgressTimerTask, on the timer thread, while BasePlayer's timer
 * is running.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base;

public interface TickListener {
  void onTick();
}
