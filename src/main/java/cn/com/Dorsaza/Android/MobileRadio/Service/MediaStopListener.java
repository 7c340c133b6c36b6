/*
 * Stop callback that removes the play notification through MediaService when the player reports
 * that it stopped.
 */
package cn.com.Dorsaza.Android.MobileRadio.Service;

import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base.StopListener;

class MediaStopListener implements StopListener {
  final MediaService service;

  MediaStopListener(final MediaService ms) {
    service = ms;
  }

  @Override
  public void onStop() {
    service.cancelNotification();
  }
}
