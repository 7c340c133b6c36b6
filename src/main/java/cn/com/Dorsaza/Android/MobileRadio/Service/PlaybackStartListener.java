/*
 * Runs when the player calls its prepare listener. It sets pausedByCall, reports the listening
 * session, arms the stop timeout and moves on to the next playlist entry.
 */
package cn.com.Dorsaza.Android.MobileRadio.Service;

import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base.PrepareListener;

class PlaybackStartListener implements PrepareListener {
  final MediaService service;

  PlaybackStartListener(final MediaService ms) {
    service = ms;
  }

  @Override
  public void onPrepare() {
    service.pausedByCall = true;
    service.saveHistory();
    service.startTimeout();
    service.playNext();
  }
}
