/*
 * Full-screen player for one clip, optionally with a playlist of neighbours taken from the
 * launching intent. onCreate reads the extras before building views, because initViews uses type,
 * title and source. For type 2 the source goes through HlsUrlResolver and a VideoResultCallback is
 * attached; for other types the URL is set directly and playback starts 2 s later. Each started
 * playback opens a period in playStartTime. recordPlayHistory closes that period and reports it
 * when another play starts, on a clip switch and in finish. The control bars hide 5 s after they
 * are last shown, the volume bar 2.5 s after it is last used.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.BaseActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base.BasePlayer;
import cn.com.Dorsaza.Android.MobileRadio.MediaPlayer.base.Player;
import cn.com.Dorsaza.Android.MobileRadio.action.HlsUrlResolver;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.remote.BehaviorReportTask;
import cn.com.Dorsaza.Android.MobileRadio.dialog.MessageDialog;
import cn.com.Dorsaza.Android.MobileRadio.dialog.base.BaseDialog;
import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;
import cn.com.Dorsaza.Android.MobileRadio.model.ListSerializer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoActivity extends BaseActivity {
    private String      title;
    private String      source;
    /**
     * Start of the open playback period; null means no period is open, so recordPlayHistory
     * reports nothing.
     */
    private Date        playStartTime;
    /**
     * id goes into play reports; content identifies the current clip when playAdjacent searches
     * the playlist.
     */
    private int         id, content;
    /**
     * From EXTRA_TYPE, -1 when missing; 2 selects URL resolution, a disabled seek bar and no
     * loading text in setPlaying.
     */
    int type;
    /**
     * playing holds the last return value of mediaPlayer.play, which need not match isPlaying.
     */
    boolean active, playing, touching;
    /**
     * Raw list of ListSerializer entries from EXTRA_LIST; null when the extra is absent.
     */
    private List        playlist;

    private RelativeLayout rootLayout;
    private RelativeLayout returnLayout, playLayout, previousLayout, nextLayout, volumeLayout;
    LinearLayout controlBar, statusBar, progressBar, volumeBar;
    TextView stateText, durationCurrentText, durationTotalText, volumeText;
    ImageView volumeButton;
    private ImageView playButton;
    private View surfaceView;
    private TextView titleText;
    SeekBar durationSeekBar, volumeSeekBar;

    /**
     * Each reschedule builds a new handler and runnable after cancelling the previous pair, so
     * only the latest pending hide runs.
     */
    private Handler hideControlsHandler, hideVolumeHandler;
    private Runnable hideControlsRunnable, hideVolumeRunnable;
    Player mediaPlayer;
    private HlsUrlResolver streamLoader;
    MessageDialog exitDialog, promptDialog;
    private RequestDialogController playRecorder;

    /**
     * Keeps content, title and source in step; playAdjacent depends on content matching the clip
     * being played.
     */
    private void setMediaInfo(int content, String title, String source) {
        this.source = source;
        this.title  = title;
        this.content = content;
    }

    /**
     * The player's return value, not the requested flag, becomes the playing state; the start time
     * is recorded only when playback actually started, after the period of an earlier start mark
     * is reported.
     */
    void setPlaying(boolean flag) {
        playing = mediaPlayer.play(flag);
        // A resumed player reports false from play but is playing.
        updatePlayButton(playing || isPlaying());
        if (playing) {
            // Loading state
            if (type != 2) {
                showLoadingState();
            }
            // Report the period of any earlier start mark, then record play start time
            recordPlayHistory();
            markPlayStart();
        }
    }

    /**
     * true shows the pause image with the play-state text, false the play image with the
     * pause-state text.
     */
    final void updatePlayButton(boolean showDesc) {
        if (showDesc) {
            playButton.setImageResource(R.drawable.player_button_pause_selector);
            stateText.setText(R.string.player_state_play);
        } else {
            playButton.setImageResource(R.drawable.player_button_play_selector);
            stateText.setText(R.string.player_state_pause);
        }
    }

    /**
     * Scans the playlist for the first entry whose content equals the current clip and which has a
     * neighbour in the chosen direction. For example, with three clips and the current one at
     * index 2, asking for the next finds no match and shows the next-over toast. A null or empty
     * list returns without any toast.
     */
    final void playAdjacent(boolean playPrevious) {
        if (playlist == null || playlist.size() <= 0) {
            return;
        }

        // Find adjacent clip
        int listSize = playlist.size();
        for (int i = 0; i < listSize; i++) {
            ListSerializer clip = (ListSerializer) playlist.get(i);
            if (clip.getContent() == content && (
                    playPrevious && i > 0 || !playPrevious && i < listSize - 1)) {
                clip = (ListSerializer) playlist.get(playPrevious ? i - 1 : i + 1);

                // Stop media, report the clip played so far and reset progress
                mediaPlayer.stop(false);
                // Closes the old clip's period before the new clip starts; setPlaying then opens a
                // fresh one.
                recordPlayHistory();
                resetDurationViews();

                // Load clip info
                setMediaInfo(clip.getContent(), clip.getTitle(), clip.getSource());
                titleText.setText(title);
                // The URL must be set before setPlaying, which plays whatever the player currently
                // holds.
                mediaPlayer.setMediaUrl(source);
                setPlaying(true);
                return;
            }
        }

        // Show message
        Bibimbap.getInstance().getToastHelper().showMessage(playPrevious ? getString(R.string.player_previous_over) : getString(R.string.player_next_over));
    }

    /**
     * false once onDestroy has cleared the player.
     */
    final boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Needs readIntentExtras to have run, since the title text, seek bar state, player kind and
     * source all come from those fields.
     */
    private void initViews() {
        // Add FLAG_KEEP_SCREEN_ON flag
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Bind UI references
        rootLayout = findViewById(R.id.layoutMediaPlayerRoot);
        surfaceView = findViewById(R.id.surfaceMediaPlayer);
        titleText = findViewById(R.id.textMediaPlayerTitle);
        stateText = findViewById(R.id.textMediaPlayerBuffering);
        durationCurrentText = findViewById(R.id.textMediaPlayerDurationCurrent);
        durationTotalText = findViewById(R.id.textMediaPlayerDurationTotal);
        volumeText = findViewById(R.id.textMediaPlayerVolume);

        // Set initial values
        titleText.setText(title);

        // Bind bars and buttons
        controlBar = findViewById(R.id.layoutMediaPlayerControlBar);
        statusBar = findViewById(R.id.layoutMediaPlayerStatusBar);
        progressBar = findViewById(R.id.layoutMediaPlayerProgressBar);
        volumeBar = findViewById(R.id.layoutMediaPlayerVolumeBar);
        returnLayout = findViewById(R.id.layoutMediaPlayerReturn);
        playLayout = findViewById(R.id.layoutMediaPlayerPlay);
        previousLayout = findViewById(R.id.layoutMediaPlayerPrevious);
        nextLayout = findViewById(R.id.layoutMediaPlayerNext);
        volumeLayout = findViewById(R.id.layoutMediaPlayerVolume);
        playButton = findViewById(R.id.buttonMediaPlayerPlay);
        volumeButton = findViewById(R.id.buttonMediaPlayerVolume);

        // Bind click events
        statusBar.setOnClickListener(new VideoStatusBarClickListener(this));
        returnLayout.setOnClickListener(new VideoToggleClickListener(this));
        volumeLayout.setOnClickListener(new VideoVolumeClickListener(this));
        surfaceView.setOnClickListener(new VideoLockClickListener(this));
        rootLayout.setOnClickListener(new VideoUnlockClickListener(this));

        // Bind SeekBar
        durationSeekBar = findViewById(R.id.seekMediaPlayerDuration);
        // The seek bar stays disabled when type is 2.
        durationSeekBar.setEnabled(type != 2);
        volumeSeekBar = findViewById(R.id.seekMediaPlayerVolume);

        // Initialize Player
        mediaPlayer = BasePlayer.createPlayer(this, type);
        mediaPlayer.attachView(surfaceView);
        mediaPlayer.setTimeListener(new VideoBufferingCallback(this));
        mediaPlayer.setTickListener(new VideoProgressCallback(this));
        mediaPlayer.setPrepareListener(new VideoPrepareCallback(this));
        mediaPlayer.setEndListener(new VideoEndCallback(this));
        mediaPlayer.setBufferListener(new VideoErrorCallback(this));
        // initViews does not call bindControlListeners on this path, so play, previous, next and
        // both seek bars get no listeners here.
        if (type == 2) {
            // Show loading message
            showLoadingState();

            // Resolve stream URL
            streamLoader = new HlsUrlResolver(type);
            streamLoader.setListener(new VideoResultCallback(this));
            streamLoader.resolve(source);
        } else {
            // Bind control events
            bindControlListeners();

            // Set media source
            mediaPlayer.setMediaUrl(source);

            // Playback starts 2000 ms after a non-stream clip loads.
            new Handler().postDelayed(new VideoDelayedPlayRunnable(this), 2000);
        }
    }

    /**
     * Each call installs fresh listener instances, replacing any bound earlier.
     */
    final void bindControlListeners() {
        playLayout.setOnClickListener(new VideoPlayPauseClickListener(this));
        previousLayout.setOnClickListener(new VideoRewindClickListener(this));
        nextLayout.setOnClickListener(new VideoForwardClickListener(this));
        durationSeekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(this));
        volumeSeekBar.setOnSeekBarChangeListener(new VideoVolumeSeekBarListener(this));
    }

    private void showLoadingState() {
        stateText.setText(R.string.player_state_loading);
    }

    /**
     * A prompt appears only while the player reports playing; otherwise finish() closes the screen
     * and reports the open period.
     */
    final void handleBack() {
        if (isPlaying()) {
            showExitDialog();
        } else {
            finish();
        }
    }

    /**
     * Both bars follow statusBar's visibility. Showing them starts the 5 s auto-hide, and hiding
     * them leaves any pending hide in place.
     */
    final void toggleControls() {
        if (statusBar.getVisibility() == View.VISIBLE) {
            statusBar.setVisibility(View.INVISIBLE);
            controlBar.setVisibility(View.INVISIBLE);
        } else {
            statusBar.setVisibility(View.VISIBLE);
            controlBar.setVisibility(View.VISIBLE);
            scheduleHideControls();
        }
    }

    /**
     * The control lock, toggled by a tap on the picture: locked, the bars are hidden and take no
     * taps; unlocked, they show until the auto-hide.
     */
    final void toggleLock() {
        toggleControls();
    }

    /**
     * Each call restarts the timer; taps at 0 s and 3 s hide the bars at 8 s, not 5 s.
     */
    final void scheduleHideControls() {
        if (hideControlsHandler != null && hideControlsRunnable != null) {
            hideControlsHandler.removeCallbacks(hideControlsRunnable);
        }
        hideControlsHandler = new Handler();
        hideControlsRunnable = new VideoHideControlsRunnable(this);
        hideControlsHandler.postDelayed(hideControlsRunnable, 5000);
    }

    /**
     * Changes visibility only from INVISIBLE but always restarts the 5 s timer.
     */
    private void showControls() {
        if (statusBar.getVisibility() == View.INVISIBLE) {
            statusBar.setVisibility(View.VISIBLE);
            controlBar.setVisibility(View.VISIBLE);
        }
        scheduleHideControls();
    }

    /**
     * The progress bar and volume bar share one slot, one VISIBLE and the other INVISIBLE; opening
     * the volume bar refreshes its values and starts its 2.5 s hide.
     */
    final void toggleVolumeBar() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.INVISIBLE);
            volumeBar.setVisibility(View.VISIBLE);
            updateVolumeDisplay();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            volumeBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads the volume percentage into both the seek bar and the label, then restarts the volume
     * hide timer.
     */
    private void updateVolumeDisplay() {
        volumeSeekBar.setProgress(mediaPlayer.getVolumePercent());
        volumeText.setText(String.format(getString(R.string.player_volume_percent), mediaPlayer.getVolumePercent()));
        scheduleHideVolume();
    }

    /**
     * Same cancel-and-replace pattern as scheduleHideControls, with a 2500 ms delay.
     */
    final void scheduleHideVolume() {
        if (hideVolumeHandler != null && hideVolumeRunnable != null) {
            hideVolumeHandler.removeCallbacks(hideVolumeRunnable);
        }
        hideVolumeHandler = new Handler();
        hideVolumeRunnable = new VideoHideVolumeRunnable(this);
        hideVolumeHandler.postDelayed(hideVolumeRunnable, 2500);
    }

    /**
     * Shows the control bars and restarts their timer first, then swaps the volume bar in if it is
     * hidden.
     */
    private void showVolumeBar() {
        showControls();
        if (volumeBar.getVisibility() == View.INVISIBLE) {
            progressBar.setVisibility(View.INVISIBLE);
            volumeBar.setVisibility(View.VISIBLE);
        }
        scheduleHideVolume();
    }

    /**
     * Max 0 leaves the seek bar with no range until a new duration is set.
     */
    final void resetDurationViews() {
        durationCurrentText.setText(getString(R.string.player_duration_default));
        durationTotalText.setText(getString(R.string.player_duration_default));
        stateText.setText(getString(R.string.player_state_stop));
        playButton.setImageResource(R.drawable.player_button_play_selector);
        durationSeekBar.setMax(0);
        durationSeekBar.setProgress(0);
        durationSeekBar.setSecondaryProgress(0);
    }

    /**
     * Play reports go through this controller with its dialogs and progress display turned off.
     */
    private void initStatistics() {
        playRecorder = new RequestDialogController(this, 1);
        playRecorder.setDialogsEnabled(false);
        playRecorder.setProgressEnabled(false);
    }

    /**
     * With a start at time T and a call five minutes later, one report covers T to now and clears
     * the start, so a second call reports nothing until markPlayStart runs again.
     */
    final void recordPlayHistory() {
        if (playStartTime != null) {
            String startTime = TextCodec.format(playStartTime);
            String stopTime = TextCodec.format(new Date());
            playRecorder.execute(new BehaviorReportTask(type, id, title, startTime, stopTime));
            playStartTime = null;
        }
    }

    private void markPlayStart() {
        playStartTime = new Date();
    }

    /**
     * Quit prompt dialog
     */
    public void showExitDialog() {
        // The old dialog is dismissed before the field is replaced, so at most one exit dialog is
        // showing.
        BaseDialog.dismissIfShowing(exitDialog);
        exitDialog = new MessageDialog(this, getString(R.string.dialog_body_player_exit));
        exitDialog.setWidthRatio(0.66f);
        exitDialog.setCancelListener(new VideoExitCancelListener(this));
        exitDialog.setConfirmListener(new VideoCloseClickListener(this));
        exitDialog.show();
    }

    /**
     * Message prompt dialog
     *
     * @param msg Message text
     */
    public void showErrorDialog(String msg) {
        // Same single-dialog rule as showExitDialog, applied to promptDialog.
        BaseDialog.dismissIfShowing(promptDialog);
        promptDialog = new MessageDialog(this, msg);
        promptDialog.setWidthRatio(0.66f);
        promptDialog.setConfirmListener(new VideoErrorConfirmListener(this));
        promptDialog.show();
    }

    /**
     * Read intent value
     */
    public void readIntentExtras() {
        // Missing extras give id 0, content 0, null title and source, and type -1.
        id = getIntent().getIntExtra("EXTRA_ID", 0);
        setMediaInfo(getIntent().getIntExtra("EXTRA_CONTENT", 0),
                getIntent().getStringExtra("EXTRA_TITLE"), getIntent().getStringExtra("EXTRA_SOURCE"));
        type = getIntent().getIntExtra("EXTRA_TYPE", -1);
        playlist = (ArrayList) getIntent().getSerializableExtra("EXTRA_LIST");

        // finish() only asks for the screen to close; onCreate still runs its remaining steps
        // afterwards.
        if (type < 0) {
            // Finish activity if type invalid
            finish();
        }
    }

    /**
     * Closes the screen itself, after the play period has been reported.
     */
    final void closeActivity() {
        // Calls super.finish directly, so the report in the overridden finish runs only once.
        super.finish();
    }

    /**
     * Every exit through finish reports the open period before the screen closes.
     */
    @Override
    public void finish() {
        // Record play history
        recordPlayHistory();

        // Close activity
        closeActivity();
    }

    /**
     * Order matters: extras first, then the layout, then views and player, then the report
     * controller.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read intent value
        readIntentExtras();

        // Calls the service manager's pauseOrStopMedia with (true, false) before this screen's own
        // player is created.
        Bibimbap.getInstance().getServiceManager().pauseOrStopMedia(true, false);

        // Call parent method
        super.createLayout(savedInstanceState, R.layout.activity_player, true);

        // Initialize views
        initViews();

        // Initialize statistics
        initStatistics();
    }

    /**
     * Stopping and clearing the player makes isPlaying and the volume keys see null afterwards.
     */
    @Override
    protected void onDestroy() {
        // Remove player
        if (mediaPlayer != null) {
            mediaPlayer.stop(false);
            mediaPlayer = null;
        }

        // Call parent method
        super.onDestroy();
    }

    /**
     * Back, menu and both volume keys are consumed and return true even when the player is null;
     * all other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Handle back key
            handleBack();
        }  else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Handle menu key
            toggleControls();
        }  else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (mediaPlayer != null) {
                mediaPlayer.volumeDown();
                // updateVolumeDisplay and showVolumeBar both restart the 2.5 s volume timer; the
                // later call's timer is the one that runs.
                updateVolumeDisplay();
                showVolumeBar();
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (mediaPlayer != null) {
                mediaPlayer.volumeUp();
                updateVolumeDisplay();
                showVolumeBar();
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onPause() {
        // Leaving the screen stops playback with stop(false).
        if (mediaPlayer != null) {
            mediaPlayer.stop(false);
        }
        super.onPause();
    }
}
