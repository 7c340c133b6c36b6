/*
 * Wraps Android's MediaPlayer: play builds a player, registers this package's listeners and
 * prepares it asynchronously, and PreparedListener then sizes the surface and starts playback. The
 * listeners call back into startPlayback, updateVideoSize, stop and the notify methods, and read
 * surfaceView and retryCount directly. attachView must run before play for video to be shown.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base.BasePlayer;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentExtra;

/**
 * Using current system media player<br/>
 *
 * @see MediaPlayer
 */
public class VideoPlayer extends BasePlayer {
    private SurfaceHolder holder;
    /**
     * Package-visible so that PreparedListener can check it; null means audio only.
     */
    SurfaceView surfaceView;
    private MediaPlayer player;

    /**
     * Counts delayed video-size retries; PreparedListener resets it to 0 when a surface is
     * attached.
     */
    int retryCount;

    public VideoPlayer(Context context, int type) {
        super(context, type);
    }

    /**
     * Scales the video by the smaller of the two screen-to-video ratios so it fits without
     * cropping. For example, a 640x360 video on a 1080x1920 screen gets ratio min(1.6875, 5.33) =
     * 1.6875 and a 1080x607 surface.
     */
    private void fitToScreen(int videoWidth, int videoHeight) {
        int screenWidth = getScreenWidth();
        int screenHeight = getScreenHeight();

        float ratio = Math.min((float) screenWidth / (float) videoWidth, (float) screenHeight / (float) videoHeight);
        setSurfaceSize((int) (videoWidth * ratio), (int) (videoHeight * ratio));
    }

    private void setSurfaceSize(int width, int height) {
        // Requires attachView to have run and the view's layout params to be RelativeLayout
        // params, or the cast fails.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        surfaceView.setLayoutParams(layoutParams);
        holder.setFixedSize(width, height);
    }

    private boolean createPlayer() {
        boolean success = true;
        stop(false);

        player = new MediaPlayer();
        player.setScreenOnWhilePlaying(true);
        player.setOnErrorListener(new ErrorListener(this));
        player.setOnInfoListener(new InfoListener(this));
        player.setOnBufferingUpdateListener(new BufferingListener(this));
        player.setOnCompletionListener(new CompletionListener(this));
        player.setOnPreparedListener(new PreparedListener(this));

        try {
            player.setDataSource(getMediaUrl());
            if (surfaceView != null) {
                player.setDisplay(holder);
            }
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            // A failed data source or display setup returns false; the new player stays assigned.
            success = false;
        }

        return success;
    }

    /**
     * Starts the player, which is already prepared (by prepareAsync) or paused.
     */
    final void startPlayback() {
        player.start();

        notifyMessage("EXTRA_STATE", 1);

        // The timer runs only for content ids 3, 4 and 12.
        if (getContentId() == 3 || getContentId() == 4
                || getContentId() == 12) {
            startTimer();
        }
    }

    private void resetSurfaceSize() {
        if (surfaceView != null) {
            setSurfaceSize(0, 0);
        }
    }

    final void updateVideoSize() {
        if (player != null) {
            int videoWidth = player.getVideoWidth();
            int videoHeight = player.getVideoHeight();
            // Both dimensions stay 0 until the player knows them. Meanwhile the surface fills the
            // screen (ratio 1), and the size check is retried every 2000 ms, at most 30 times,
            // which is about one minute.
            if (videoWidth == 0 || videoHeight == 0) {
                fitToScreen(getScreenWidth(), getScreenHeight());

                if (retryCount < 30) {
                    retryCount++;
                    // The Handler binds to the calling thread's Looper, so this must run on a
                    // thread that has one.
                    new Handler().postDelayed(new VideoSizeRetry(this), 2000);
                }
            } else {
                fitToScreen(videoWidth, videoHeight);
            }
        }
    }

    @Override
    public void attachView(View view) {
        surfaceView = (SurfaceView) view;
        holder = surfaceView.getHolder();
        holder.addCallback(new VideoSurfaceCallback(this));
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public boolean play(boolean restart) {
        boolean success = false;

        try {
            if (restart || player == null) {
                if (createPlayer()) {
                    // Preparation finishes asynchronously in PreparedListener, which starts
                    // playback; success here only means that preparation began.
                    player.prepareAsync();

                    notifyMessage("EXTRA_STATE", 0);

                    success = true;
                }
            } else {
                // Resumes the existing player; reports false without an error
                startPlayback();
                return success;
            }
        } catch (Exception e) {
            // ignore
        }

        if (!success) {
            notifyMessage("EXTRA_STATE", 6, new IntentExtra("EXTRA_ERROR",
                    R.string.player_error_unknown));
        }

        return success;
    }

    @Override
    public void stop(boolean uiState) {
        if (player != null) {
            player.stop();
            player.release();
            player = null;

            if (uiState) {
                notifyMessage("EXTRA_STATE", 3);
            }

            notifyStop();
            stopTimer();
            resetSurfaceSize();
        }
    }

    @Override
    public void seekTo(int progress) {
        if (player != null) {
            player.seekTo(progress);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
            notifyMessage("EXTRA_STATE", 2);
            notifyStop();
            stopTimer();
        }
    }

    /**
     * Returns the duration and current position in milliseconds, not video dimensions, and also
     * broadcasts them with state code 5; returns null when not playing.
     */
    @Override
    public int[] getVideoSize() {
        int[] progress = null;
        if (isPlaying()) {
            notifyMessage("EXTRA_STATE", 5, new IntentExtra("EXTRA_DURATION", player.getDuration()),
                    new IntentExtra("EXTRA_PROGRESS", player.getCurrentPosition()));

            progress = new int[] { player.getDuration(), player.getCurrentPosition() };
        }
        return progress;
    }

    @Override
    public boolean isPlaying() {
        boolean playing = false;
        try {
            // MediaPlayer.isPlaying can throw in some states; any exception is treated as not
            // playing.
            playing = !(player == null || !player.isPlaying());
        } catch (Exception e) {
            // ignore
        }
        return playing;
    }

    @Override
    public int getState() {
        if (isPlaying()) {
            return 1;
        } else {
            // When not playing, the result is 2 if the player has a position past zero, and 3
            // otherwise.
            return player == null || player.getCurrentPosition() <= 0 ? 3
                    : 2;
        }
    }
}
