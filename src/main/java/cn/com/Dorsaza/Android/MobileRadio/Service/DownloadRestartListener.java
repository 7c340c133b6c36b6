/*
 * Completion callback set on each DownloadThread. It calls startDownload again, which starts the
 * queue's current task, or stops the service when there is no task or downloading is disabled.
 */
package cn.com.Dorsaza.Android.MobileRadio.Service;

import cn.com.Dorsaza.Android.MobileRadio.Extension.DownloadCallback;

class DownloadRestartListener implements DownloadCallback {
  final DownloadService service;

  DownloadRestartListener(final DownloadService service) {
    this.service = service;
  }

  @Override
  public void onComplete() {
    service.startDownload();
  }
}
