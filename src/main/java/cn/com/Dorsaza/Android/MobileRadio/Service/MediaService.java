/*
 * Runs the app's one media player from start intents. onStartCommand reads EXTRA_OPERATION: 0
 * loads an item and plays it, 1 pauses, 2 stops, 3 seeks, 4 broadcasts the play state, 5 refreshes
 * the play notification and 6 removes it. prepareController creates or swaps the player and wires
 * listener classes from this package, which call back into its package-private methods. Each play
 * start opens a listening session, and saveHistory reports it on pause, stop or item change. A
 * phone-state listener lives from onCreate to onDestroy.
 */
package cn.com.Dorsaza.Android.MobileRadio.Service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import cn.com.Dorsaza.Android.MobileRadio.Activity.ProgramAudioActivity;
import cn.com.Dorsaza.Android.MobileRadio.Activity.ProgramRadioActivity;
import cn.com.Dorsaza.Android.MobileRadio.Activity.UserDownloadActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;
import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.NativePlayer;
import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.VideoPlayer;
import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base.BasePlayer;
import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base.Player;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.Service.base.ServiceBase;
import cn.com.Dorsaza.Android.MobileRadio.action.HlsUrlResolver;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentExtra;
import cn.com.Dorsaza.Android.MobileRadio.model.ListSerializer;
import cn.com.Dorsaza.Android.MobileRadio.remote.BehaviorReportTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MediaService extends ServiceBase {
  private static String TAG = "MediaService";

  /**
   * 当前使用播放器
   */
  Player player;

  /**
   * 放音项目 ID
   */
  private int id;

  /**
   * 媒体内容 ID
   */
  private int contentId;

  /**
   * 标题
   */
  private String title;

  /**
   * 放音地址
   */
  private String sourceUrl;

  /**
   * Raw list of ListSerializer items from EXTRA_LIST, or null when the intent had none. playNext
   * searches it by content id.
   */
  @SuppressWarnings("rawtypes")
  private List playlist;

  /**
   * 当前放音类型
   */
  int mediaType;

  private TelephonyManager telephonyManager;
  private PhoneStateListener phoneListener;
  private MediaBinder binder;
  private RequestDialogController historyStore;
  /**
   * Set when pauseOrStop handled a pause request while the player was playing, or when
   * PlaybackStartListener ran. Pause and stop commands clear it, and isActive still counts the
   * service as active while it is true.
   */
  boolean pausedByCall = false;
  private final Handler timeoutHandler = new Handler();
  private StopTimerTask timeoutTimer;
  /**
   * Start of the open listening session. Null means no session is open, so saveHistory reports
   * each session only once.
   */
  private Date lastPlayTime;

  public MediaService() {
    super();
    binder = new MediaBinder(this);
  }

  /**
   * The stop timeout is cancelled only when the player is playing; seeking a paused player leaves
   * it armed.
   */
  private void seekTo(final int position) {
    if (player != null) {
      if (player.isPlaying()) {
        this.cancelTimeout();
      }
      player.seekTo(position);
    }
  }

  private void setPlayInfo(final int contentId, final String title, final String sourceUrl) {
    this.sourceUrl = sourceUrl;
    this.title = title;
    this.contentId = contentId;
  }

  void broadcastMessage(final String name, final int value, final IntentExtra... extras) {
    sendBroadcast(this.buildMessageIntent(name, value, extras));
  }

  private Intent buildMessageIntent(final String name, final int value, final IntentExtra... extras) {
    final Intent intent = new Intent();
    // The current id, type and content id are written first, so a named value or extra with one of
    // those keys replaces them.
    intent.putExtra("EXTRA_ID", id);
    intent.putExtra("EXTRA_TYPE", mediaType);
    intent.putExtra("EXTRA_CONTENT", contentId);
    intent.putExtra(name, value);
    if (extras != null) {
      for (final IntentExtra intentExtra : extras) {
        intent.putExtra(intentExtra.getKey(), intentExtra.getValue());
      }
    }
    intent.setAction("android.intent.action.MR2_MEDIA_STATE");
    return intent;
  }

  private void notifyPlayState(final int playState) {
    Bibimbap.getInstance().getNotificationHelper().showPlayNotification(playState, this.title, this.buildIntent());
  }

  private void startPlayback(final boolean force) {
    // Type 12 skips the network check. For any other type while offline, state 6 is broadcast with
    // the network error text and nothing is played.
    final boolean offline = !ActivityHelper.isNetworkAvailable() & this.mediaType != 12;
    if (offline) {
      this.broadcastMessage("EXTRA_STATE", 6, new IntentExtra("EXTRA_ERROR", R.string.dialog_body_network));
    } else {
      this.prepareController();
      // Type 1 hands the source URL to HlsUrlResolver, whose listener is a PlayUrlCallback
      // carrying force; other types set the URL on the player and play directly. Without force, a
      // type 1 player that is already playing is left alone.
      if (this.mediaType == 1) {
        if (force || !this.isPlaying()) {
          final HlsUrlResolver resolve = new HlsUrlResolver(this.mediaType);
          resolve.setListener(new PlayUrlCallback(this, force));
          resolve.resolve(this.sourceUrl);
        }
      } else {
        player.setMediaUrl(this.sourceUrl);
        this.playAfterPrepare(force);
      }
    }
  }

  /**
   * Expects the player's URL to be set already. Only after play succeeds are locks taken. The
   * previous session is reported before the new one is marked, so saveHistory must come before
   * markPlayStart. The notification is shown only while the app is in the background.
   */
  final void playAfterPrepare(final boolean restart) {
    if (player.play(restart)) {
      acquireLocks();
      this.saveHistory();
      this.markPlayStart();
      if (!ActivityHelper.isForeground()) {
        this.notifyPlayState(R.string.player_state_play);
      }
      this.cancelTimeout();
    }
  }

  /**
   * Does nothing without a player. Otherwise it closes the listening session and releases locks,
   * but keeps the player object so prepareController can reuse it.
   */
  private void stopPlayer(final boolean uiState) {
    if (player != null) {
      player.stop(uiState);
      this.saveHistory();
      releaseLocks();
    }
  }

  final void stopService(final boolean force) {
    // Without force, the service stops only when nothing is playing; for example,
    // stopService(false) during playback does nothing.
    if (force || !this.isPlaying()) {
      this.stopPlayer(false);
      Bibimbap.getInstance().getServiceManager().onMediaServiceStopped();
      this.stopSelf();
    }
  }

  private void prepareController() {
    if (player != null) {
      // Below API 15, the player class is kept in line with what createPlayer would pick: type 1
      // needs NativePlayer, and types 3 and 12 need VideoPlayer. A player that does not match is
      // stopped and dropped. For example, type 3 followed by type 1 on API 10 replaces a
      // VideoPlayer with a NativePlayer. Other types keep whatever player exists.
      if (Build.VERSION.SDK_INT < 15) {
        if (mediaType == 1 && !(player instanceof NativePlayer)) {
          player.stop(false);
          player = null;
        } else if (mediaType == 3 && !(player instanceof VideoPlayer)) {
          player.stop(false);
          player = null;
        } else if (mediaType == 12 && !(player instanceof VideoPlayer)) {
          player.stop(false);
          player = null;
        }
      }
    }

    if (player == null) {
      // Time and end listeners are not set here; only prepare, message, stop, tick and buffer
      // listeners are wired to the service.
      player = BasePlayer.createPlayer(this.getApplicationContext(), this.mediaType);
      player.setPrepareListener(new PlaybackStartListener(this));
      player.setMessageListener(new MediaMessageListener(this));
      player.setStopListener(new MediaStopListener(this));
      player.setTickListener(new ServicePlaybackListener(this));
      player.setBufferListener(new ServicePlayerListener(this));
    }
  }

  private void initTelephony() {
    this.telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
    this.phoneListener = new PhoneCallListener(this);
    // releaseTelephony undoes this by listening again with LISTEN_NONE.
    this.telephonyManager.listen(this.phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
  }

  private void releaseTelephony() {
    if (this.telephonyManager != null && this.phoneListener != null) {
      this.telephonyManager.listen(this.phoneListener, PhoneStateListener.LISTEN_NONE);
      this.phoneListener = null;
      this.telephonyManager = null;
    }
  }

  final void pause() {
    // Pausing also closes the listening session, so a later successful play opens a new one
    // through playAfterPrepare.
    if (player != null) {
      player.pause();
      this.saveHistory();
      releaseLocks();
    }
  }

  final void stopPlayback() {
    this.stopPlayer(true);
  }

  final void resumePlayer() {
    if (this.isPlaying()) {
      player.getVideoSize();
    }
  }

  private int getPlayState() {
    int state;
    if (player != null) {
      state = player.getState();
    } else {
      // State 3 is reported when no player has been created yet.
      state = 3;
    }
    return state;
  }

  final void cancelNotification() {
    Bibimbap.getInstance().getNotificationHelper().cancelPlayNotification();
  }

  private boolean isPlaying() {
    return player != null && player.isPlaying();
  }

  private void initHistory() {
    this.historyStore = new RequestDialogController(this.getApplicationContext(), 1);
    // Dialogs and progress are switched off so that history reports run without any UI.
    this.historyStore.setDialogsEnabled(false);
    this.historyStore.setProgressEnabled(false);
  }

  /**
   * Plays the entry after the one whose content id matches the current one, forcing a restart; the
   * id and media type stay unchanged. For example, with content ids [5, 8, 9] and current 8, entry
   * 9 plays. With current 9, an unknown id or an empty list, nothing plays.
   */
  @SuppressWarnings("unchecked")
  final void playNext() {
    if (playlist != null && playlist.size() > 0) {
      final int size = playlist.size();
      for (int i = 0; i < size; ++i) {
        if (((ListSerializer) playlist.get(i)).getContentId() == contentId && i < size - 1) {
          final ListSerializer listSerializer = (ListSerializer) playlist.get(i + 1);
          this.setPlayInfo(listSerializer.getContentId(), listSerializer.getTitle(), listSerializer.getSource());
          this.startPlayback(true);
          break;
        }
      }
    }
  }

  /**
   * Reports the span from lastPlayTime to now, then clears lastPlayTime, so a pause followed by a
   * stop sends one report, not two.
   */
  final void saveHistory() {
    if (lastPlayTime != null && historyStore != null) {
      final String startTime = TextCodec.formatDate(lastPlayTime);
      final String stopTime = TextCodec.formatDate(new Date());
      historyStore.execute(new BehaviorReportTask(mediaType, id, title, startTime, stopTime));
      lastPlayTime = null;
    }
  }

  private void markPlayStart() {
    lastPlayTime = new Date();
  }

  /**
   * Stops the service after 300000 ms, which is five minutes, on the service's own thread. Any
   * earlier timeout is replaced.
   */
  final void startTimeout() {
    this.cancelTimeout();
    timeoutTimer = new StopTimerTask(this);
    timeoutHandler.postDelayed(timeoutTimer, 300000L);
  }

  private void cancelTimeout() {
    if (timeoutTimer != null) {
      timeoutHandler.removeCallbacks(timeoutTimer);
    }
    timeoutTimer = null;
  }

  public void pauseOrStop(final boolean pause, final boolean exit) {
    boolean paused = false;
    // When exit is true, the service stops at once. Otherwise only types 3 and 12 pause, and only if
    // they were playing; every other case stops the player.
    if (exit) {
      // The timeout is cancelled first so it cannot fire after the forced stop.
      this.cancelTimeout();
      this.stopService(true);
    } else {
      // The timeout is armed before pausing or stopping, so an idle service ends later. For
      // example, pause=true while type 3 plays sets pausedByCall and pauses the player. The same
      // call for type 1 also sets pausedByCall, but stops the player.
      this.startTimeout();
      if (pause && this.isPlaying()) {
        paused = true;
      }
      this.pausedByCall = paused;
      if (this.pausedByCall && (mediaType == 3 || mediaType == 12)) {
        this.pause();
      } else {
        this.stopPlayer(false);
      }
    }
  }

  public int getId() {
    return id;
  }

  public Intent buildIntent() {
    final Intent intent = new Intent("android.intent.action.MAIN");
    // Types 1 and 3 open their program screens with the id, title and EXTRA_NATIVE set. Every
    // other type opens the download screen with no extras.
    if (mediaType == 1) {
      intent.setClass(this.getApplicationContext(), ProgramRadioActivity.class);
      intent.putExtra("EXTRA_ID", id);
      intent.putExtra("EXTRA_TITLE", title);
      intent.putExtra("EXTRA_NATIVE", true);
    } else if (mediaType == 3) {
      intent.setClass(this.getApplicationContext(), ProgramAudioActivity.class);
      intent.putExtra("EXTRA_ID", id);
      intent.putExtra("EXTRA_TITLE", title);
      intent.putExtra("EXTRA_NATIVE", true);
    } else {
      intent.setClass(this.getApplicationContext(), UserDownloadActivity.class);
    }
    return intent;
  }

  public boolean isActive() {
    // A player paused through pauseOrStop still counts as active.
    return this.isPlaying() || this.pausedByCall;
  }

  @Override
  public IBinder onBind(final Intent intent) {
    return binder;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    initTelephony();
    initHistory();
    Bibimbap.getInstance().getServiceManager().setMediaService(this);
  }

  @Override
  public void onDestroy() {
    // The pending stop is removed first so it does not run against a destroyed service.
    this.cancelTimeout();
    this.releaseTelephony();
    super.onDestroy();
  }

  @Override
  @SuppressWarnings("unchecked")
  public int onStartCommand(final Intent intent, final int flags, final int startId) {
    if (intent != null) {
      final int intExtra = intent.getIntExtra("EXTRA_OPERATION", -1);
      // Every intent re-arms the timeout, even one with an unknown or missing operation. Only a
      // successful play cancels it again.
      this.startTimeout();
      switch (intExtra) {
        case 0: {
          // The old content id is kept so that playback is forced only when the item changes. For
          // example, with current 42, EXTRA_CONTENT 42 gives false and 43 gives true.
          final int contentId = this.contentId;
          // Missing extras default to type 0, id -1 and content id -1.
          mediaType = intent.getIntExtra("EXTRA_TYPE", 0);
          id = intent.getIntExtra("EXTRA_ID", -1);
          this.setPlayInfo(intent.getIntExtra("EXTRA_CONTENT", -1), intent.getStringExtra("EXTRA_TITLE"), intent.getStringExtra("EXTRA_SOURCE"));
          playlist = (ArrayList) intent.getSerializableExtra("EXTRA_LIST");
          this.startPlayback(contentId != this.contentId);
          break;
        }
        case 1: {
          // An explicit pause or stop clears pausedByCall, so isActive no longer counts the
          // service as call-paused.
          pausedByCall = false;
          pause();
          break;
        }
        case 2: {
          pausedByCall = false;
          stopPlayback();
          break;
        }
        case 3: {
          this.seekTo(intent.getIntExtra("EXTRA_SEEK", 0));
          break;
        }
        case 4: {
          this.broadcastMessage("EXTRA_STATE", this.getPlayState());
          break;
        }
        case 5: {
          if (this.isPlaying()) {
            this.notifyPlayState(R.string.player_state_play);
            break;
          }
          break;
        }
        case 6: {
          this.cancelNotification();
          break;
        }
      }
    }
    return super.onStartCommand(intent, flags, startId);
  }
}
