/*
 * Binder that DownloadService returns from onBind. It holds a reference to the service that
 * created it.
 */
package cn.com.Dorsaza.Android.MobileRadio.Service;

import android.os.Binder;

public class DownloadBinder extends Binder {
  final DownloadService service;

  public DownloadBinder(final DownloadService ds) {
    super();
    this.service = ds;
  }
}
