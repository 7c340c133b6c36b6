/*
 * Plays one live radio program through MediaService and shows its schedule, the current emcee and
 * the player state. It either reuses the static cachedProgram after half a second or loads the
 * program with RadioDetailTask. bindProgram then wires the header, a pager with the schedule list
 * and an optional emcee page, the controls and the broadcast receiver, requests the play state,
 * arms a one-minute refresh and, when the intent asks for it, starts playback a second later.
 * Commands to the service carry the program's stream URL and no episode list. onDestroy cancels
 * the refresh, unregisters the receiver and caches the program if it is still playing.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.BroadcastReceiver.DownloadListener;
import cn.com.Dorsaza.Android.MobileRadio.BroadcastReceiver.DownloadReceiver;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.Service.MediaService;
import cn.com.Dorsaza.Android.MobileRadio.action.BatchListAdapter;
import cn.com.Dorsaza.Android.MobileRadio.action.EmceeInfoView;
import cn.com.Dorsaza.Android.MobileRadio.action.PagerIndicator;
import cn.com.Dorsaza.Android.MobileRadio.action.PlayerControls;
import cn.com.Dorsaza.Android.MobileRadio.action.PlaylistNavigator;
import cn.com.Dorsaza.Android.MobileRadio.action.ProgramView;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.adapter.TrackAdapter;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.SimplePagerAdapter;
import cn.com.Dorsaza.Android.MobileRadio.dialog.MessageDialog;
import cn.com.Dorsaza.Android.MobileRadio.dialog.base.BaseDialog;
import cn.com.Dorsaza.Android.MobileRadio.model.LiveItem;
import cn.com.Dorsaza.Android.MobileRadio.model.NewsItem;
import cn.com.Dorsaza.Android.MobileRadio.model.ProgramSchedule;
import cn.com.Dorsaza.Android.MobileRadio.remote.RadioDetailTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.EmceeDetailTask;

import java.util.ArrayList;
import java.util.List;

public class ProgramRadioActivity extends DialogActivity implements DownloadListener
{
	private int						programId;
	private String					programTitle;
	private boolean					nativeLaunch, autoPlay;

	/**
	 * Static cache shared across instances; written by onDestroy, read by readIntent and
	 * currentProgram.
	 */
	static LiveItem					cachedProgram;

	private BatchListAdapter		listLoader;
	private RequestDialogController	infoLoader;
	private PagerIndicator			pagerController;
	private ProgramView				infoView;
	RequestDialogController			emceeLoader;
	private EmceeInfoView			emceeView;
	PlaylistNavigator				itemController;
	PlayerControls					player;

	private Runnable				refreshTask;
	private Handler					refreshHandler;

	private DownloadReceiver		mediaReceiver;
	MessageDialog					errorDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		readIntent();
		super.createLayout(savedInstanceState, R.layout.activity_program_radio);
		if (programId == 0)
			return;
		initInfo();
		start();
	}

	private void readIntent()
	{
		programId = getIntent().getIntExtra("EXTRA_ID", 0);
		programTitle = getIntent().getStringExtra("EXTRA_TITLE");
		// The cache is reused only when it holds this program; otherwise the program is loaded.
		nativeLaunch = getIntent().getBooleanExtra("EXTRA_NATIVE", false) && cachedProgram != null && cachedProgram.getId() == programId;
		// Read here but acted on only in delayedAutoPlay, once the program is bound.
		autoPlay = getIntent().getBooleanExtra("EXTRA_AUTOPLAY", false);
		// finish() does not stop onCreate, which returns after the layout for id 0.
		if (programId == 0)
			finish();
	}

	private void showErrorDialog(String message)
	{
		BaseDialog.dismissIfShowing(errorDialog);
		errorDialog = new MessageDialog(this, message);
		errorDialog.setConfirmListener(new ProgramRadioErrorConfirmListener(this));
		errorDialog.show();
	}

	private void initInfo()
	{
		infoView = new ProgramView(this, 1, programId, programTitle);
	}

	private void start()
	{
		// With a cached program infoLoader is never created; readIntent sets nativeLaunch only
		// when cachedProgram holds this program.
		if (nativeLaunch)
			delayedStart();
		else
		{
			initLoader();
			loadLive();
		}
	}

	final void loadLive()
	{
		infoLoader.execute(new RadioDetailTask(programId));
	}

	private void delayedStart()
	{
		new Handler().postDelayed(new ProgramRadioRefresher(this), 500);
	}

	final void scheduleRefresh()
	{
		// 1 * 60 * 1000 = 60000 ms; each call posts the task once, so any repetition has to come
		// from calling scheduleRefresh again.
		refreshHandler.postDelayed(refreshTask, 1 * 60 * 1000);
	}

	private void initLoader()
	{
		infoLoader = new RequestDialogController(this, 0);
		infoLoader.setProgressEnabled(true);
		infoLoader.setResultListener(new ProgramRadioDataCallback(this));
		infoLoader.setRetryListener(new ProgramRadioReloadCallback(this));
		infoLoader.setCancelListener(new ProgramRadioFinishCallback(this));
	}

	private void initRefresh()
	{
		refreshTask = new ProgramRadioResumeTask(this);
		refreshHandler = new Handler();
	}

	private void setupPager(int emceeCount)
	{
		List<View> views = new ArrayList<View>();
		views.add(View.inflate(this, R.layout.program_live_episode_list, null));
		// The second page is added only when the list passed in is non-empty; for a single page
		// the indicator is told to hide through setHideWhenSingle.
		if (emceeCount > 0)
			views.add(View.inflate(this, R.layout.program_emcee, null));
		SimplePagerAdapter pa = new SimplePagerAdapter(this, views);

		pagerController = new PagerIndicator(this);
		pagerController.setPager((ViewPager) findViewById(R.id.pagerProgramRadio));
		pagerController.setIndicatorContainer((LinearLayout) findViewById(R.id.layoutProgramRadioPoints), R.layout.list_item_topic_point);
		pagerController.setHideWhenSingle(true);
		pagerController.setPageListener(new ProgramRadioModeCallback(this));
		pagerController.setPagerAdapter(pa);
	}

	private LiveItem currentProgram()
	{
		return nativeLaunch && cachedProgram != null ? cachedProgram : (LiveItem) infoLoader.getResponse();
	}

	final void refreshEmcee()
	{
		ProgramSchedule s = (ProgramSchedule) currentProgram().getCurrent();
		// The emcee is fetched again only when none has been loaded or the loaded emcee's id
		// differs from the current schedule index; for example index 7 with emcee 7 already loaded
		// sends nothing, while a switch to index 8 starts a new request.
		if (emceeLoader == null || emceeLoader.getResponse() == null || ((NewsItem) emceeLoader.getResponse()).getId() != s.getIndex())
			loadEmcee(s);
	}

	private void setupList(List items)
	{
		listLoader = new BatchListAdapter(this, R.id.listView);
		listLoader.setModel(new TrackAdapter(this, listLoader.getListView()));
		listLoader.setItems(items);

		itemController = new PlaylistNavigator(this, currentProgram(), listLoader.getListView());

		// new Handler() uses the UI thread's looper, so the scroll runnable runs there half a
		// second after the list is filled.
		new Handler().postDelayed(new ProgramRadioScrollRunnable(this), 500);
	}

	private void loadEmcee(ProgramSchedule emcee)
	{
		// A null schedule or an index of zero or below starts no request and keeps any earlier
		// emceeLoader, which refreshEmcee then compares against.
		if (emcee != null && emcee.getIndex() > 0)
		{
			emceeLoader = new RequestDialogController(this, 0);
			emceeLoader.setDialogsEnabled(false);
			emceeLoader.setProgressEnabled(false);
			emceeLoader.setResultListener(new ProgramRadioInfoCallback(this));
			emceeLoader.execute(new EmceeDetailTask(emcee.getIndex()));
		}
	}

	void showEmcee(NewsItem emcee)
	{
		emceeView = new EmceeInfoView(this);
		emceeView.showEmcee(emcee);
	}

	private void initControls()
	{
		player = new PlayerControls(this, 0);
		player.setPlayClickListener(new ProgramRadioPlayListener(this));
	}

	void bindProgram(LiveItem program)
	{
		// As on the audio screen, the controls, navigator and receiver exist before
		// requestPlayState, so broadcast callbacks find player and itemController set.
		bindProgramHeader(program);
		setupPager(program.getList().size());
		setupList(program.getList());
		loadEmcee((ProgramSchedule) program.getCurrent());
		initControls();
		registerMediaReceiver();
		requestPlayState();
		// initRefresh must come before scheduleRefresh, which posts on refreshHandler.
		initRefresh();
		scheduleRefresh();
		delayedAutoPlay();
	}

	private void bindProgramHeader(LiveItem program)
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

	private void requestPlayState()
	{
		sendServiceIntent(4);
	}

	private void delayedAutoPlay()
	{
		// The start task is posted 1000 ms after binding, by which time requestPlayState has
		// already been sent.
		if (autoPlay)
			new Handler().postDelayed(new ProgramRadioStartTask(this), 1000);
	}

	private void stopRefresh()
	{
		// The null check lets onDestroy call this even when bindProgram never ran; nulling both
		// fields makes a second call do nothing.
		if (refreshTask != null && refreshHandler != null)
		{
			refreshHandler.removeCallbacks(refreshTask);
			refreshTask = null;
			refreshHandler = null;
		}
	}

	@Override
	public void onDestroy()
	{
		// The refresh is cancelled first so no pending task runs against a destroyed activity.
		stopRefresh();
		try
		{
			// unregisterReceiver throws when the receiver was never registered, such as when the
			// program never loaded; that is ignored.
			unregisterReceiver(mediaReceiver);
		}
		catch (Exception e)
		{
		}
		if (player != null && player.isPlaying())
			cachedProgram = currentProgram();
		super.onDestroy();
	}

	final void sendServiceIntent(int command)
	{
		Intent i = new Intent(ProgramRadioActivity.this, MediaService.class);
		LiveItem item = currentProgram();
		// EXTRA_ID and EXTRA_CONTENT both carry the live program's id and EXTRA_SOURCE its stream
		// URL; unlike the audio screen, no episode list is sent.
		i.putExtra("EXTRA_ID", item.getId());
		i.putExtra("EXTRA_CONTENT", item.getId());
		i.putExtra("EXTRA_TITLE", item.getTitle());
		i.putExtra("EXTRA_SOURCE", item.getStreamUrl());
		i.putExtra("EXTRA_TYPE", 1);
		i.putExtra("EXTRA_OPERATION", command);
		startService(i);
	}

	@Override
	public void sendMediaOperation(int id)
	{
		// do nothing
	}

	@Override
	public void onDurationChanged(int maxSeconds, int progressSeconds)
	{
		// do nothing
	}

	@Override
	public void onStarted(int id)
	{
		// Only the highlight of the current item changes here; the id from the broadcast is not
		// used to move the selection.
		player.showPauseState();
		itemController.setCurrentSelected(true);
	}

	@Override
	public void onPaused(int id)
	{
		player.showPlayState();
		itemController.setCurrentSelected(false);
	}

	@Override
	public int getDownloadId()
	{
		return programId;
	}

	@Override
	public void onCompleted(int id)
	{
		player.resetPlayback();
		itemController.setCurrentSelected(false);
	}

	@Override
	public void onProgress(int percent)
	{
		// do nothing
	}

	@Override
	public void onError(int resource)
	{
		// The error text comes from the broadcast resource id and replaces any earlier error
		// dialog.
		showErrorDialog(getString(resource));
	}
}
