/*
 * Shows a video program with its list of episodes and plays the selected one. onCreate reads the
 * id and title, builds the layout, and stops for id 0. Otherwise it creates a ProgramView of type
 * 4 and runs a VideoDetailTask through dialogPresenter. onProgramLoaded then binds the program,
 * builds the episode list, rate popup and navigator, and adds the play bar. Each of these later
 * reads the AudioProgram that dialogPresenter keeps as its response, through getCurrentProgram.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.ProgramDetailAdapter;
import cn.com.Dorsaza.Android.MobileRadio.action.ListController;
import cn.com.Dorsaza.Android.MobileRadio.action.PlayerControls;
import cn.com.Dorsaza.Android.MobileRadio.action.PlaylistNavigator;
import cn.com.Dorsaza.Android.MobileRadio.action.ProgramView;
import cn.com.Dorsaza.Android.MobileRadio.action.RatePopup;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import cn.com.Dorsaza.Android.MobileRadio.model.ListSerializer;
import cn.com.Dorsaza.Android.MobileRadio.model.VideoItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.VideoDetailTask;

public class ProgramVideoActivity extends DialogActivity {

    int programId;
    private String programTitle;
    ListController episodeList;
    private RequestDialogController dialogPresenter;
    private PlayerControls playerBarPresenter;
    private ProgramView programPresenter;
    /**
     * The navigator and the rate popup are created in initEpisodeList, so both stay null until a
     * program has loaded.
     */
    PlaylistNavigator episodeNavigator;
    RatePopup ratePopup;

    /**
     * This runs once the video detail arrives. The list, the rate popup and the navigator all
     * read the response stored in dialogPresenter.
     */
    final void onProgramLoaded(AudioProgram audioProgram) {
        bindProgram(audioProgram);
        initEpisodeList(audioProgram);
        initPlayerBar();
    }

    private void bindProgram(AudioProgram audioProgram) {
        programPresenter.bind(audioProgram);
    }

    /**
     * Pull-to-refresh is turned off because the whole list comes from this one program response.
     * Item clicks, list reloads and load-finished events go to listener objects that hold this
     * activity.
     */
    private void initEpisodeList(AudioProgram program) {
        episodeList = new ListController(this, R.id.listView);
        episodeList.setPullToRefreshEnabled(false);
        episodeList.setReloadListener(new ProgramVideoQueueCallback(this));
        episodeList.setLoadFinishedListener(new ProgramVideoPlaylistCallback(this));
        episodeList.setOnItemClickListener(new ProgramVideoItemListener(this));
        episodeList.getRefreshableView().setFooterLayout(R.layout.list_item_footer_episode);

        // The adapter uses mode 4, the same number used for the ProgramView type and the
        // EXTRA_TYPE of the video. Its header listener handles rating.
        ProgramDetailAdapter videoAdapter = new ProgramDetailAdapter(this, episodeList.getRefreshableView(), 4);
        videoAdapter.setHeaderListener(new ProgramVideoRateCallback(this));
        episodeList.setModel(videoAdapter);

        // The episode total is set before the program is added.
        episodeList.getModel().setTotal(program.getEpisodeCount());
        episodeList.getModel().add(program);

        // The rate popup is anchored to the content layout and the cover view, and it rates this
        // program id.
        ratePopup = new RatePopup(this,
                findViewById(R.id.layoutContent), findViewById(R.id.viewProgramCover));
        ratePopup.setTargetId(programId);

        // The navigator takes getCurrentProgram(), so it must be built after the response is
        // stored. It then scrolls the list to the current episode.
        episodeNavigator = new PlaylistNavigator(this, getCurrentProgram(), episodeList.getRefreshableView());
        episodeNavigator.scrollToCurrent();
    }

    private void initProgramView() {
        programPresenter = new ProgramView(this,
                4, programId, programTitle);
    }

    private void initLoader() {
        dialogPresenter = new RequestDialogController(this, 0);
        dialogPresenter.setProgressEnabled(true);
        dialogPresenter.setResultListener(new ProgramVideoDataCallback(this));
        dialogPresenter.setRetryListener(new ProgramVideoReloadCallback(this));
        dialogPresenter.setCancelListener(new ProgramVideoFinishCallback(this));
    }

    final void loadData() {
        dialogPresenter.execute(new VideoDetailTask(programId));
    }

    private void initPlayerBar() {
        playerBarPresenter = new PlayerControls(this, 3);
        playerBarPresenter.setPlayClickListener(new ProgramVideoClickListener(this));
    }

    /**
     * The episode may be an empty VideoItem when nothing is current. The whole episode list is
     * serialized into EXTRA_LIST, and EXTRA_CONTENT carries the episode's content id rather than
     * the program id.
     */
    final void playVideo() {
        VideoItem video = getCurrentEpisode();
        Intent intent = new Intent();
        intent.setClass(this, VideoActivity.class);
        intent.putExtra("EXTRA_SOURCE", video.getSource());
        intent.putExtra("EXTRA_TITLE", video.getTitle());
        intent.putExtra("EXTRA_TYPE", 4);
        intent.putExtra("EXTRA_ID", programId);
        intent.putExtra("EXTRA_CONTENT", video.getContentId());
        intent.putExtra("EXTRA_LIST", ListSerializer.serialize(getCurrentProgram().getEpisodeList()));
        startActivity(intent);
    }

    /**
     * When there is no program, or no current item, this returns a new empty VideoItem instead of
     * null, so playVideo can read fields without a null check.
     */
    private VideoItem getCurrentEpisode() {
        return getCurrentProgram() != null && getCurrentProgram().getCurrentItem() != null ?
                (VideoItem) getCurrentProgram().getCurrentItem() : new VideoItem();
    }

    /**
     * This returns the stored response of dialogPresenter, cast to AudioProgram. It is shared by
     * the list setup, the navigator and playback.
     */
    final AudioProgram getCurrentProgram() {
        return (AudioProgram) dialogPresenter.getResponse();
    }

    private void readIntentExtras() {
        programId = getIntent().getIntExtra("EXTRA_ID", 0);
        programTitle = getIntent().getStringExtra("EXTRA_TITLE");

        // A missing EXTRA_ID reads as 0.
        if (programId == 0)
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        readIntentExtras();
        super.createLayout(savedInstanceState, R.layout.activity_program_video);
        // finish() does not end onCreate, so this return keeps the loader from being built or run
        // for id 0.
        if (programId == 0)
            return;
        initProgramView();
        initLoader();
        loadData();
    }
}
