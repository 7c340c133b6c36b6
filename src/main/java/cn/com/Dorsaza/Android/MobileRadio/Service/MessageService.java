/*
 * Keeps remote messages in sync on a HeartbeatThread, which onCreate creates and onStartCommand
 * starts when it is not alive. When the network is up, syncMessages logs in with the stored
 * account if the profile is not logged in, then loads the remote config. It saves the config's
 * position and label to preferences and hands any returned items to the service manager, with one
 * notification for them. onDestroy sets destroyed and clears that notification.
 */
package cn.com.Dorsaza.Android.MobileRadio.Service;

import android.content.Intent;
import android.os.IBinder;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.Service.base.ServiceBase;
import cn.com.Dorsaza.Android.MobileRadio.model.DownloadBase;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;
import cn.com.Dorsaza.Android.MobileRadio.model.UserInfo;
import cn.com.Dorsaza.Android.MobileRadio.remote.RemoteRequests;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.LabeledEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;

public class MessageService extends ServiceBase {
  private MessageBinder binder;
  private Thread syncThread;
  /**
   * Set to true in onDestroy, after super.onDestroy. It is package-visible so other classes in
   * this package can check it.
   */
  boolean destroyed;

  public MessageService() {
    super();
    binder = new MessageBinder(this);
  }

  private void createThread() {
    syncThread = new HeartbeatThread(this);
  }

  private void startThread() {
    syncThread.start();
  }

  final void syncMessages() {
    if (ActivityHelper.isNetworkAvailable()) {
      if (!Bibimbap.getInstance().getProfileHolder().isLoggedIn()) {
        // The login result is not checked, so the config is loaded whether or not login succeeded.
        this.ensureLoggedIn();
      }

      final LabeledEvent loadConfig = RemoteRequests.loadConfig(this);
      // Index 0 is treated as success; any other index leaves preferences and notifications
      // untouched.
      if (loadConfig.getIndex() == 0) {
        final int position = loadConfig.getPosition();
        final String label = loadConfig.getLabel();
        Bibimbap.getInstance().getPreferences().setValidId(position);
        Bibimbap.getInstance().getPreferences().setRemindTime(label);

        if (loadConfig.getItems() != null) {
          final int size = loadConfig.getItems().size();
          if (size > 0) {
            // The notification shows the item count. Its text and the intent it opens are built
            // from the DownloadBase that addMessages returns.
            final DownloadBase downloadBase = Bibimbap.getInstance().getServiceManager().addMessages(loadConfig.getItems());
            Bibimbap.getInstance().getNotificationHelper().showMessageNotification(size, String.format(this.getApplicationContext().getString(R.string.notification_message), downloadBase.getTitle()), IntentHelper.createIntent(this.getApplicationContext(), downloadBase.getType(), downloadBase.getId(), downloadBase.getTitle()));
          }
        }
      }
    }
  }

  /**
   * Returns false when no account is stored. Otherwise it returns true only if the remote login
   * response has index 0 and the profile accepts the returned UserInfo.
   */
  private boolean ensureLoggedIn() {
    boolean login;
    if (!Bibimbap.getInstance().getProfileHolder().hasAccount()) {
      login = false;
    } else {
      final UserInfo account = Bibimbap.getInstance().getProfileHolder().getAccount();
      final TaskEvent response = RemoteRequests.login(this, account.getName(), account.getPassword());
      login = (response.getIndex() == 0 && Bibimbap.getInstance().getProfileHolder().login((UserInfo) response.getTask()));
    }
    return login;
  }

  @Override
  public IBinder onBind(final Intent intent) {
    return binder;
  }

  @Override
  public void onCreate() {
    super.setup(true);
    this.createThread();
    // onDestroy undoes this registration through onMessageServiceDestroyed.
    Bibimbap.getInstance().getServiceManager().setMessageService(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    destroyed = true;
    Bibimbap.getInstance().getNotificationHelper().cancelMessageNotification();
    Bibimbap.getInstance().getServiceManager().onMessageServiceDestroyed();
  }

  @Override
  public int onStartCommand(final Intent intent, final int flags, final int startId) {
    if (syncThread == null || !syncThread.isAlive()) {
      this.startThread();
    }
    return super.onStartCommand(intent, flags, startId);
  }
}
