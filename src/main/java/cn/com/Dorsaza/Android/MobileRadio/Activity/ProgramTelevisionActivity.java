/*
 * Shows a live television program and plays its stream. onCreate reads the id and title, builds
 * the layout, and returns early for id 0. Otherwise it creates a ProgramView of type 2 and runs a
 * TelevisionDetailTask through programListPresenter, which has progress, result, retry and cancel
 * listeners. onProgramLoaded binds the LiveItem, starts an emcee lookup and creates the play bar.
 * playVideo later reads the same stored response to start VideoActivity, so a play needs a
 * completed load.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.EmceeInfoView;
import cn.com.Dorsaza.Android.MobileRadio.action.PlayerControls;
import cn.com.Dorsaza.Android.MobileRadio.action.ProgramView;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.model.LiveItem;
import cn.com.Dorsaza.Android.MobileRadio.model.NewsItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.TelevisionDetailTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.EmceeDetailTask;

public class ProgramTelevisionActivity extends DialogActivity {

    private int programId;
    private String programTitle;
    private RequestDialogController programListPresenter;
    private PlayerControls playerBarPresenter;
    private ProgramView programView;
    private EmceeInfoView emceeView;
    /**
     * This is created only when loadEmcee receives a positive user id, so it stays null for
     * programs with user id 0 or below.
     */
    RequestDialogController emceeLoader;

    /**
     * The emcee lookup runs silently, with dialogs and progress off, so a failure here shows no
     * dialog over the loaded program. Its result goes to ProgramTelevisionInfoCallback.
     */
    private void loadEmcee(final int userId) {
        if (userId > 0) {
            emceeLoader = new RequestDialogController(this, 0);
            emceeLoader.setDialogsEnabled(false);
            emceeLoader.setProgressEnabled(false);
            emceeLoader.setResultListener(new ProgramTelevisionInfoCallback(this));
            emceeLoader.execute(new EmceeDetailTask(userId));
        }
    }

    /**
     * A new EmceeInfoView is made on each call, so showing a second emcee builds a fresh view over
     * the activity.
     */
    void showEmcee(NewsItem newsItem) {
        emceeView = new EmceeInfoView(this);
        emceeView.showEmcee(newsItem);
    }

    /**
     * Order matters here: the program is bound first, then the emcee request starts, and the play
     * bar is created last. Play clicks can therefore only happen once a LiveItem is present.
     */
    void onProgramLoaded(LiveItem liveItem) {
        setProgram(liveItem);
        loadEmcee(liveItem.getUserId());
        initPlayerBar();
    }

    private void setProgram(LiveItem liveItem) {
        programView.bind(liveItem);
    }

    private void initProgramView() {
        programView = new ProgramView(this,
                2, programId, programTitle);
    }

    /**
     * This sends a fresh detail request through the shared presenter. The response is kept there,
     * and playVideo reads it.
     */
    final void loadProgram() {
        programListPresenter.execute(new TelevisionDetailTask(programId));
    }

    /**
     * The result, retry and cancel listeners each get this activity. Progress is enabled here,
     * unlike the emcee loader.
     */
    private void initProgramList() {
        programListPresenter = new RequestDialogController(this, 0);
        programListPresenter.setProgressEnabled(true);
        programListPresenter.setResultListener(new ProgramTelevisionDataCallback(this));
        programListPresenter.setRetryListener(new ProgramTelevisionReloadCallback(this));
        programListPresenter.setCancelListener(new ProgramTelevisionFinishCallback(this));
    }

    private void initPlayerBar() {
        playerBarPresenter = new PlayerControls(this, 1);
        playerBarPresenter.setPlayClickListener(new ProgramTelevisionPlayListener(this));
    }

    /**
     * The stored response is cast to LiveItem. The program id is sent both as EXTRA_ID and as
     * EXTRA_CONTENT, together with type 2.
     */
    final void playVideo() {
        LiveItem liveItem = (LiveItem) programListPresenter.getResponse();
        Intent intent = new Intent();
        intent.setClass(ProgramTelevisionActivity.this, VideoActivity.class);
        intent.putExtra("EXTRA_SOURCE", liveItem.getStreamUrl());
        intent.putExtra("EXTRA_TITLE", liveItem.getTitle());
        intent.putExtra("EXTRA_TYPE", 2);
        intent.putExtra("EXTRA_ID", programId);
        intent.putExtra("EXTRA_CONTENT", programId);
        startActivity(intent);
    }

    private void readIntentExtras() {
        programId = getIntent().getIntExtra("EXTRA_ID", 0);
        programTitle = getIntent().getStringExtra("EXTRA_TITLE");

        // A missing EXTRA_ID reads as 0. finish() does not stop onCreate, which returns after the
        // layout for id 0.
        if (programId == 0)
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        readIntentExtras();
        super.createLayout(savedInstanceState, R.layout.activity_program_television);
        if (programId == 0)
            return;
        initProgramView();
        initProgramList();
        loadProgram();
    }
}
