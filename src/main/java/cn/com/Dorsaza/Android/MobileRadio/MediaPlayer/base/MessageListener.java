/*
 * Callback that BasePlayer.notifyMessage calls with a name, an int value and the extras it
 * received.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base;

import cn.com.Dorsaza.Android.MobileRadio.model.IntentExtra;

public interface MessageListener {
  void onMessage(String name, int value, IntentExtra... extras);
}
