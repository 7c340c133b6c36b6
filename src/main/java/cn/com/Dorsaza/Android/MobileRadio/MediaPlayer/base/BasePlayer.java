/*
 * Holds the state that concrete players share: the context, a content id, the screen size captured
 * at construction, the media URL and one slot for each listener type. Subclasses report events
 * through the notify methods, and each of these does nothing while its listener is unset. Volume
 * is controlled on the music stream through AudioManager, and levels are clamped to the stream's
 * range. startTimer schedules a ProgressTimerTask that calls the tick listener once a second until
 * stopTimer cancels it.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.util.DisplayMetrics;

import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.NativePlayer;
import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.VideoPlayer;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentExtra;

import java.util.Timer;

public abstract class BasePlayer implements Player {
    private AudioManager audioManager;
    private MessageListener messageListener;
    private PrepareListener prepareListener;
    private TimeListener timeListener;
    private BufferListener bufferListener;
    private StopListener stopListener;
    private Timer timer;
    /**
     * Package-private so that ProgressTimerTask can read it. It is read on the Timer thread at
     * each tick, so a change takes effect on the next tick.
     */
    TickListener tickListener;
    private EndListener endListener;
    private String mediaUrl;
    private Context context;
    private int contentId;
    private int screenWidth;
    private int screenHeight;

    /**
     * Screen width and height are read only here, so they keep their construction-time values even
     * if the display changes later.
     */
    public BasePlayer(final Context context, final int contentId) {
        super();
        this.context = context;
        this.contentId = contentId;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
    }

    public static Player createPlayer(final Context context, final int type) {
        Player player;
        // NativePlayer is chosen only below API level 15, and only for types other than 3, 4 and
        // 12; every other case gets VideoPlayer. For example, type 1 on API 10 gives NativePlayer,
        // while type 3 on API 10 or type 1 on API 16 gives VideoPlayer.
        if (type != 4 && type != 3 && type != 12 && Build.VERSION.SDK_INT < 15) {
            player = new NativePlayer(context, type);
        } else {
            player = new VideoPlayer(context, type);
        }
        return player;
    }

    private void setSystemVolume(int volume) {
        // The level is clamped to the range 0..max of the music stream, so volumeUp at the top or
        // volumeDown at zero leaves the level where it is.
        volume = Math.max(Math.min(volume, this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), 0);
        // With flags 0, no volume panel or sound is requested when the level changes.
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public int getScreenWidth() {
        return this.screenWidth;
    }

    public void notifyBuffering(final int value) {
        if (this.bufferListener != null) {
            this.bufferListener.onBuffer(value);
        }
    }

    @Override
    public void setTimeListener(final TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    @Override
    public void setStopListener(final StopListener stopListener) {
        this.stopListener = stopListener;
    }

    @Override
    public void setPrepareListener(final PrepareListener prepareListener) {
        this.prepareListener = prepareListener;
    }

    @Override
    public void setBufferListener(final BufferListener bufferListener) {
        this.bufferListener = bufferListener;
    }

    @Override
    public void setEndListener(final EndListener endListener) {
        this.endListener = endListener;
    }

    @Override
    public void setMessageListener(final MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    @Override
    public void setTickListener(final TickListener tickListener) {
        this.tickListener = tickListener;
    }

    @Override
    public void setMediaUrl(final String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void notifyMessage(final String name, final int value, final IntentExtra... extras) {
        if (this.messageListener != null) {
            this.messageListener.onMessage(name, value, extras);
        }
    }

    public int getScreenHeight() {
        return this.screenHeight;
    }

    public void notifyPosition(final int position) {
        if (this.timeListener != null) {
            this.timeListener.onTime(position);
        }
    }

    public int getContentId() {
        return this.contentId;
    }

    @Override
    public void setVolumePercent(final int percent) {
        if (this.audioManager != null) {
            final int streamVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // The percent is mapped onto the stream's step count with rounding. With a max of 15,
            // 50 percent gives round(7.5) = 8 and 33 percent gives round(4.95) = 5. Values outside
            // 0..100 are clamped later by setSystemVolume.
            final int round = Math.round(this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * (percent / 100.0f));
            if (streamVolume != round) {
                this.setSystemVolume(round);
            }
        }
    }

    public String getMediaUrl() {
        return this.mediaUrl;
    }

    protected void notifyStop() {
        if (this.stopListener != null) {
            this.stopListener.onStop();
        }
    }

    protected void startTimer() {
        // Any earlier timer is cancelled first, so repeated calls don't stack tick tasks.
        this.stopTimer();
        this.timer = new Timer();
        // The first tick fires at once, then every 1000 ms, on the Timer's own background thread
        // rather than the main thread.
        this.timer.schedule(new ProgressTimerTask(this), 0L, 1000L);
    }

    protected void stopTimer() {
        if (this.timer != null) {
            // A cancelled Timer cannot be rescheduled, which is why startTimer creates a new one
            // each time.
            this.timer.cancel();
        }
        this.timer = null;
    }

    public void notifyPrepare() {
        if (this.prepareListener != null) {
            this.prepareListener.onPrepare();
        }
    }

    public void notifyEnd() {
        if (this.endListener != null) {
            this.endListener.onEnd();
        }
    }

    @Override
    public void volumeUp() {
        if (this.audioManager != null) {
            this.setSystemVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + 1);
        }
    }

    @Override
    public void volumeDown() {
        if (this.audioManager != null) {
            this.setSystemVolume(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - 1);
        }
    }

    @Override
    public int getVolumePercent() {
        int percent;
        if (this.audioManager != null) {
            // Integer division truncates, so the value may not match what was set: at level 8 of
            // 15 this gives 800 / 15 = 53, not the 50 that setVolumePercent(50) asked for. The
            // result is 0 when no AudioManager was obtained.
            percent = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        } else {
            percent = 0;
        }
        return percent;
    }

}
