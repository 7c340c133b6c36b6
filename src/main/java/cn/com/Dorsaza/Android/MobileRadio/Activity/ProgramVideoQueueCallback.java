package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.remote.ProgramListTask;
import cn.com.Dorsaza.Android.MobileRadio.action.OnReloadListener;

class ProgramVideoQueueCallback implements OnReloadListener {

    private final ProgramVideoActivity activity;

    ProgramVideoQueueCallback(ProgramVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        // Builds a new task for the same program and keeps the current page.
        activity.episodeList.load(new ProgramListTask(activity.programId, activity.episodeList.getTask().getRetries()));
        activity.episodeList.loadNextPage();
    }
}
