/*
 * Relays each player message to MediaService.broadcastMessage. That method wraps the message in an
 * intent tagged with the current item's id, type and content id, then broadcasts it.
 */
package cn.com.Dorsaza.Android.MobileRadio.Service;

import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base.MessageListener;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentExtra;

class MediaMessageListener implements MessageListener {

  final MediaService service;

  MediaMessageListener(final MediaService ms) {
    service = ms;
  }

  @Override
  public void onMessage(final String key, final int value, final IntentExtra... extras) {
    service.broadcastMessage(key, value, extras);
  }
}
