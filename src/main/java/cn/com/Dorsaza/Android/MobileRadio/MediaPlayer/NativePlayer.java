/*
 * Plays a media URL through a NativePlayback engine chosen by API level, and draws video onto a
 * SurfaceView if attachView ran before play. Each play tears down any current engine, opens a
 * fresh one and starts it at time zero, so pause just stops and nothing resumes. Outcomes reach
 * listeners through the BasePlayer notify methods.
 */
package cn.com.Dorsaza.Android.MobileRadio.MediaPlayer;

import android.content.Context;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.NativeCore.NativeCoreEcliar;
import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.NativeCore.NativeCoreFroyo;
import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.NativeCore.NativeCoreGingerbread;
import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.NativeCore.NativePlayback;
import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base.BasePlayer;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentExtra;

/**
 * Plays streams through a native playback core chosen by API level<br/>
 * 
 * @see cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.NativeCore.NativeCoreEcliar
 * @see cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.NativeCore.NativeCoreFroyo
 * @see cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.NativeCore.NativeCoreGingerbread
 */
public class NativePlayer extends BasePlayer {
    /**
     * Set by attachView; a null view means audio only, so the surface attach and the video mode
     * are skipped.
     */
    private SurfaceView surfaceView;
    private NativePlayback engine;
    private SurfaceHolder holder;
    private NativeSurfaceCallback surfaceCallback;

    /**
     * True only after engine.play returned 0; stop clears it, and isPlaying also requires a
     * non-null engine.
     */
    private boolean playing;
    /**
     * Records whether engine.attach succeeded, so that stop knows to detach and reset the surface
     * before closing.
     */
    private boolean surfaceAttached;

    public NativePlayer(Context context, int type) {
        super(context, type);
    }

    private boolean prepareEngine() {
        boolean success = false;
        // Releases any previous engine first, so repeated play calls never leave two engines open.
        stop(false);

        // The three branches cover every API level: 7 and below, exactly 8, and 9 or above.
        if (Build.VERSION.SDK_INT <= 7) {
            engine = new NativeCoreEcliar();
        } else if (Build.VERSION.SDK_INT <= 8) {
            engine = new NativeCoreFroyo();
        } else if (Build.VERSION.SDK_INT >= 9) {
            engine = new NativeCoreGingerbread();
        }

        if (surfaceView != null) {
            holder = surfaceView.getHolder();
            surfaceCallback = new NativeSurfaceCallback(this);
            holder.addCallback(surfaceCallback);
            // An attach result of -1 counts as failure; the engine is still opened and played,
            // just without a surface.
            surfaceAttached = engine.attach(holder.getSurface()) != -1;
        }

        try {
            // An open result of 0 is success; any other value or an exception falls through to the
            // error report below.
            if (engine.open(getMediaUrl()) == 0) {
                if (surfaceView != null) {
                    engine.setVideoMode(2);
                }

                notifyMessage("EXTRA_STATE", 0);
                notifyEnd();

                success = true;
            }
        } catch (Exception e) {
            // ignore
        }

        if (!success) {
            notifyMessage("EXTRA_STATE", 6, new IntentExtra("EXTRA_ERROR",
                    R.string.player_error_unknown));
            notifyBuffering(R.string.player_error_unknown);
        }

        return success;
    }

    @Override
    public void attachView(View view) {
        surfaceView = (SurfaceView) view;
    }

    @Override
    public boolean play(boolean restart) {
        boolean success = false;
        try {
            if (prepareEngine()) {
                // Starts at time 0.0; a non-zero result leaves playing false and reports the error
                // below.
                if (engine.play(0.0, 0, 0, -1) == 0) {
                    playing = true;
                    notifyMessage("EXTRA_STATE", 1);
                    success = true;
                }
            }
        } catch (Exception e) {
            // ignore
        }

        if (!success) {
            notifyMessage("EXTRA_STATE", 6, new IntentExtra("EXTRA_ERROR",
                    R.string.player_error_unknown));
            notifyBuffering(R.string.player_error_unknown);
        }
        return success;
    }

    @Override
    public void stop(boolean uiState) {
        if (engine != null) {
            playing = false;

            if (uiState) {
                notifyMessage("EXTRA_STATE", 3);
            }

            notifyStop();

            if (holder != null) {
                holder.removeCallback(surfaceCallback);
            }

            // With an attached surface the order is detach, close, then attach(null); otherwise
            // only close is needed.
            if (surfaceAttached) {
                surfaceAttached = false;
                engine.detach();
                engine.close();
                engine.attach(null);
            } else {
                engine.close();
            }

            // Once the engine is null, later stop and seekTo calls do nothing and isPlaying
            // returns false.
            engine = null;
        }
    }

    @Override
    public void seekTo(int progress) {
        if (engine != null) {
            engine.seek(progress);
        }
    }

    @Override
    public void pause() {
        stop(false);
    }

    /**
     * Returns the engine's duration and current time as ints, not video dimensions, or null when
     * not playing.
     */
    @Override
    public int[] getVideoSize() {
        if (this.isPlaying()) {
            return new int[] { engine.getDuration(), (int) engine.getCurrentTime() };
        } else {
            return null;
        }
    }

    @Override
    public boolean isPlaying() {
        return engine != null && playing;
    }

    /**
     * Yields 1 while playing, -4 when an engine exists with a current time above zero, and 3
     * otherwise.
     */
    @Override
    public int getState() {
        if (engine != null) {
            if (playing) {
                return 1;
            } else if (engine.getCurrentTime() > 0.0) {
                return -4;
            }
        }

        return 3;
    }
}
