/*
 * On reload, it gives the episode list a new ProgramListTask for the program id, starting at the
 * current item count, and then asks for the next page; for example, with 20 items shown the offset
 * is 20.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.remote.ProgramListTask;
import cn.com.Dorsaza.Android.MobileRadio.action.OnReloadListener;

class ProgramAudioQueueCallback implements OnReloadListener {

    private final ProgramAudioActivity activity;

    ProgramAudioQueueCallback(ProgramAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        // The episodes already shown are the offset of the next page.
        activity.episodeList.load(new ProgramListTask(activity.programId, activity.episodeList.getItemCount()));
        activity.episodeList.loadNextPage();
    }
}
