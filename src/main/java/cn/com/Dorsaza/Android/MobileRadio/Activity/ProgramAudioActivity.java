/*
 * Plays the episodes of an on-demand audio program through MediaService and reflects the service's
 * broadcast state in the player controls and episode list. On creation it either reuses the static
 * cachedProgram after a short delay or loads the program with AudioDetailTask. bindProgram then
 * builds the header, list, controls and broadcast receiver in that order and asks the service for
 * its state. Every command to the service is an intent carrying the program id, the current
 * episode and the serialized episode list. When the activity is destroyed while playing, the
 * program is kept in cachedProgram for a later launch.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.BroadcastReceiver.DownloadListener;
import cn.com.Dorsaza.Android.MobileRadio.BroadcastReceiver.DownloadReceiver;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.Service.MediaService;
import cn.com.Dorsaza.Android.MobileRadio.action.ListController;
import cn.com.Dorsaza.Android.MobileRadio.action.PlayerControls;
import cn.com.Dorsaza.Android.MobileRadio.action.PlaylistNavigator;
import cn.com.Dorsaza.Android.MobileRadio.action.ProgramView;
import cn.com.Dorsaza.Android.MobileRadio.action.RatePopup;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.adapter.ProgramDetailAdapter;
import cn.com.Dorsaza.Android.MobileRadio.dialog.MessageDialog;
import cn.com.Dorsaza.Android.MobileRadio.dialog.base.BaseDialog;
import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentExtra;
import cn.com.Dorsaza.Android.MobileRadio.model.ListSerializer;
import cn.com.Dorsaza.Android.MobileRadio.model.VideoItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.AudioDetailTask;

public class ProgramAudioActivity extends DialogActivity implements DownloadListener
{
	/**
	 * Package-visible, like the other unprefixed fields, so helper classes given this activity can
	 * read it.
	 */
	int								programId;
	private String					programTitle;
	private boolean					nativeLaunch;

	/**
	 * Static, so it outlives each activity instance; onDestroy writes it and readIntent reads it.
	 */
	static AudioProgram				cachedProgram;

	private ProgramView				infoView;
	ListController					episodeList;
	RatePopup						ratePopup;
	PlaylistNavigator				episodeController;
	PlayerControls					player;

	private RequestDialogController	mediaLoader;
	private DownloadReceiver		mediaReceiver;
	MessageDialog					errorDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		readIntent();
		super.createLayout(savedInstanceState, R.layout.activity_program_audio);
		// For id 0 readIntent has already called finish, so nothing else is set up.
		if (programId == 0)
			return;
		initInfo();
		startPlayback();
	}

	private void readIntent()
	{
		programId = getIntent().getIntExtra("EXTRA_ID", 0);
		programTitle = getIntent().getStringExtra("EXTRA_TITLE");
		// The cache is reused only when it holds this program; otherwise the program is loaded.
		nativeLaunch = getIntent().getBooleanExtra("EXTRA_NATIVE", false) && cachedProgram != null && cachedProgram.getId() == programId;
		// reuse the cached program when it is the one currently being played
		if (!nativeLaunch && cachedProgram != null && cachedProgram.getId() == programId &&
				cachedProgram.getId() == Bibimbap.getInstance().getServiceManager().getPlayingId())
			nativeLaunch = true;
		// finish() does not stop onCreate, which returns after the layout for id 0.
		if (programId == 0)
			finish();
	}

	private void showErrorDialog(String message)
	{
		BaseDialog.dismissIfShowing(errorDialog);
		errorDialog = new MessageDialog(this, message);
		errorDialog.setConfirmListener(new ProgramAudioErrorConfirmListener(this));
		errorDialog.show();
	}

	private void initInfo()
	{
		infoView = new ProgramView(this, 3, programId, programTitle);
	}

	private void startPlayback()
	{
		// The cached path never creates mediaLoader, so loadEpisode works only after initMedia has
		// run.
		if (nativeLaunch)
			delayedStart();
		else
		{
			initMedia();
			loadEpisode();
		}
	}

	final void loadEpisode()
	{
		mediaLoader.execute(new AudioDetailTask(programId));
	}

	private void initMedia()
	{
		mediaLoader = new RequestDialogController(this, 0);
		mediaLoader.setProgressEnabled(true);
		mediaLoader.setResultListener(new ProgramAudioDataCallback(this));
		mediaLoader.setRetryListener(new ProgramAudioReloadCallback(this));
		mediaLoader.setCancelListener(new ProgramAudioFinishCallback(this));
	}

	private void delayedStart()
	{
		new Handler().postDelayed(new ProgramAudioRefreshTask(this), 500);
	}

	private void setupList(AudioProgram items)
	{
		episodeList = new ListController(this, R.id.listView);
		// Pull-to-refresh is off; the list is filled from the program passed to setupList.
		episodeList.setPullToRefreshEnabled(false);
		episodeList.setReloadListener(new ProgramAudioQueueCallback(this));
		episodeList.setLoadFinishedListener(new ProgramAudioPlaylistCallback(this));
		episodeList.setOnItemClickListener(new ProgramAudioItemListener(this));
		episodeList.getRefreshableView().setFooterLayout(R.layout.list_item_footer_episode);

		ProgramDetailAdapter pa = new ProgramDetailAdapter(this, episodeList.getRefreshableView(), 3);
		pa.setHeaderListener(new ProgramAudioRateCallback(this));
		episodeList.setModel(pa);
		episodeList.getModel().setTotal(items.getEpisodeTotal());
		episodeList.getModel().add(items);
		ratePopup = new RatePopup(this, findViewById(R.id.layoutContent), findViewById(R.id.viewProgramCover));
		ratePopup.setTargetId(programId);

		// The navigator is built on whatever currentProgram returns, so cached and loaded launches
		// share one path.
		episodeController = new PlaylistNavigator(this, currentProgram(), episodeList.getRefreshableView());

		delayedCheck();
	}

	final AudioProgram currentProgram()
	{
		// nativeLaunch is set only when the cache holds this program, so mediaLoader exists otherwise.
		return nativeLaunch && cachedProgram != null ? cachedProgram : (AudioProgram) mediaLoader.getResponse();
	}

	final void delayedCheck()
	{
		new Handler().postDelayed(new ProgramAudioScrollRunnable(this), 500);
	}

	private void initControls()
	{
		player = new PlayerControls(this, 2);
		player.setPlayClickListener(new ProgramAudioPlayButtonListener(this));
		player.setPreviousClickListener(new ProgramAudioPreviousListener(this));
		player.setNextClickListener(new ProgramAudioNextListener(this));
		player.setSeekListener(new ProgramAudioSeekListener(this));
	}

	void bindProgram(AudioProgram program)
	{
		// Order matters: the receiver is registered only after the controls and navigator exist,
		// because the broadcast callbacks use player and episodeController directly, and the
		// play-state request goes out last so any broadcast answering it finds them ready.
		bindInfo(program);
		setupList(program);
		initControls();
		registerMediaReceiver();
		requestPlayState();
	}

	private void bindInfo(AudioProgram program)
	{
		infoView.bind(program);
	}

	private void registerMediaReceiver()
	{
		mediaReceiver = new DownloadReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.MR2_MEDIA_STATE");
		registerReceiver(mediaReceiver, filter);
	}

	private VideoItem currentEpisode()
	{
		// Falls back to a new VideoItem when there is no program or no current episode, so
		// sendMediaCommand can read its fields without null checks.
		return currentProgram() != null && currentProgram().getCurrent() != null ? (VideoItem) currentProgram().getCurrent() : new VideoItem();
	}

	@Override
	public void onDestroy()
	{
		try
		{
			// unregisterReceiver throws if the receiver was never registered, as when the activity
			// closes before bindProgram runs; that exception is ignored.
			unregisterReceiver(mediaReceiver);
		}
		catch (Exception e)
		{
		}

		// Only a program still playing is stored; otherwise the cache keeps whatever it held
		// before.
		if (player != null && player.isPlaying())
			cachedProgram = currentProgram();
		super.onDestroy();
	}

	private void requestPlayState()
	{
		// Command 4 asks the media service for its play state; play sends command 0.
		sendMediaCommand(4);
	}

	void play(boolean clearProgress)
	{
		// The controls switch to the pause state before the service reports anything; with
		// clearProgress true the progress bar is reset too.
		player.showPauseState();
		if (clearProgress)
			player.clearProgress();
		sendMediaCommand(0);
	}

	void sendMediaCommand(int command, IntentExtra... values)
	{
		Intent i = new Intent(this, MediaService.class);
		VideoItem episode = currentEpisode();

		i.putExtra("EXTRA_ID", programId);
		i.putExtra("EXTRA_CONTENT", episode.getContent());
		i.putExtra("EXTRA_TITLE", episode.getTitle());
		i.putExtra("EXTRA_SOURCE", episode.getSource());
		i.putExtra("EXTRA_TYPE", 3);
		i.putExtra("EXTRA_OPERATION", command);
		// The whole episode list goes with every command, serialized by ListSerializer.
		i.putExtra("EXTRA_LIST", ListSerializer.serialize(currentProgram().getEntries()));
		// A varargs array is null only when a caller passes null explicitly; each given extra is
		// added by name and replaces a fixed extra above if the names match.
		if (values != null)
			for (IntentExtra x : values)
				i.putExtra(x.getName(), x.getValue());
		startService(i);
	}

	@Override
	public void sendMediaOperation(int id)
	{
		player.showPauseState();
		episodeController.selectById(id);
	}

	@Override
	public void onDurationChanged(int maxSeconds, int progressSeconds)
	{
		player.setDurationAndPosition(maxSeconds, progressSeconds);
	}

	@Override
	public void onStarted(int id)
	{
		// onStarted, onPaused and onCompleted each move the selection to the reported episode id,
		// then set the selected flag to true only when playback has started.
		player.showPauseState();
		episodeController.selectById(id);
		episodeController.setCurrentSelected(true);
	}

	@Override
	public void onPaused(int id)
	{
		player.showPlayState();
		episodeController.selectById(id);
		episodeController.setCurrentSelected(false);
	}

	@Override
	public int getDownloadId()
	{
		// Returns the program id, the same value sent as EXTRA_ID with each command.
		return programId;
	}

	@Override
	public void onCompleted(int id)
	{
		player.resetPlayback();
		episodeController.selectById(id);
		episodeController.setCurrentSelected(false);
	}

	@Override
	public void onProgress(int percent)
	{
		player.setBufferPercent(percent);
	}

	@Override
	public void onError(int resource)
	{
		// The resource id from the broadcast becomes text in a dialog that replaces any earlier
		// error dialog.
		showErrorDialog(getString(resource));
	}
}
