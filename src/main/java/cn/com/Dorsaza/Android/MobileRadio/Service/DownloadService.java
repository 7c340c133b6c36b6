/*
 * Downloads queued tasks one at a time, each on its own DownloadThread. onStartCommand enables
 * downloading and starts a thread when none is alive. Each thread's completion callback calls
 * startDownload again, which takes the queue's current task or stops the service when there is
 * none or downloading is disabled.
 */
package cn.com.Dorsaza.Android.MobileRadio.Service;

import android.content.Intent;
import android.os.IBinder;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.DownloadThread;
import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;
import cn.com.Dorsaza.Android.MobileRadio.Service.base.ServiceBase;
import cn.com.Dorsaza.Android.MobileRadio.model.DownloadTask;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;

public class DownloadService extends ServiceBase {
  private DownloadBinder binder;
  private DownloadThread downloadThread;

  private boolean downloadEnabled;

  public DownloadService() {
    super();
    binder = new DownloadBinder(this);
  }

  public void setDownloadPaused(final boolean paused) {
    // A live thread is cancelled whether the call pauses or resumes. While the flag is false,
    // startDownload will not begin a new thread.
    downloadEnabled = !paused;
    if (downloadThread != null && downloadThread.isAlive()) {
      downloadThread.cancel();
    }
  }

  public int getCurrentTaskId() {
    // A value of -1 means no download thread is alive.
    int taskId = -1;
    if (downloadThread != null && downloadThread.isAlive()) {
      taskId = downloadThread.getTaskId();
    }
    return taskId;
  }

  final void startDownload() {
    // The file name is derived from the URL through TextCodec, and the subfolder comes from the
    // label of the task's type.
    final DownloadTask task = Bibimbap.getInstance().getServiceHub().getDownloadQueue().getCurrentTask();
    if (task != null && downloadEnabled) {
      final String url = task.getUrl();
      final String name = TextCodec.toFileName(url);
      final String subfolder = IntentHelper.getTypeLabel(task.getType());
      downloadThread = new DownloadThread(url, subfolder, name, task.getId(), task.getTitle());
      downloadThread.setCallback(new DownloadRestartListener(this));
      downloadThread.start();
      return;
    }
    stopSelf();
  }

  @Override
  public IBinder onBind(final Intent intent) {
    return binder;
  }

  @Override
  public void onCreate() {
    super.setup(true);
    Bibimbap.getInstance().getServiceManager().setDownloadService(this);
  }

  @Override
  public int onStartCommand(final Intent intent, final int flags, final int startId) {
    // Any start command re-enables downloading, which undoes an earlier setDownloadPaused(true).
    downloadEnabled = true;
    // A null intent starts nothing, and a thread that is still alive is left running rather than
    // replaced.
    if (intent != null && (downloadThread == null || !downloadThread.isAlive())) {
      this.startDownload();
    }
    return super.onStartCommand(intent, flags, startId);
  }
}
