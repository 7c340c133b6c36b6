/*
 * When an episode page finishes loading, it appends each VideoItem from the episode list task's
 * CollectionEvent result to the current program's episodes, skipping other item types.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import java.util.Collection;

import cn.com.Dorsaza.Android.MobileRadio.model.VideoItem;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.CollectionEvent;
import cn.com.Dorsaza.Android.MobileRadio.action.OnLoadFinishedListener;

class ProgramAudioPlaylistCallback implements OnLoadFinishedListener {

    private final ProgramAudioActivity activity;

    ProgramAudioPlaylistCallback(ProgramAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFinished() {
        // Unchecked casts to CollectionEvent and Collection<ListItem>. Items are added without
        // clearing the list first, so pages of 20 and then 20 leave 40 episodes.
        for (ListItem item : (Collection<ListItem>) ((CollectionEvent) activity.episodeList.getTask().getResult()).getItems())
            if (item instanceof VideoItem)
                activity.currentProgram().getEpisodes().add((VideoItem) item);
    }
}
