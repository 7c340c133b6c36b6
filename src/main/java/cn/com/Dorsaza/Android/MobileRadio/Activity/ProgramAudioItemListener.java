/*
 * Item click handler for the audio screen's episode list: it looks up the clicked item by position
 * and starts playback only for accepted VideoItem entries.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;
import android.widget.AdapterView;

import cn.com.Dorsaza.Android.MobileRadio.model.VideoItem;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

class ProgramAudioItemListener implements AdapterView.OnItemClickListener {

    private final ProgramAudioActivity activity;

    ProgramAudioItemListener(ProgramAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListItem item = activity.episodeList.getItem(position);

        // Items of other ListItem types never reach selectItem; if selectItem returns false,
        // playback is left untouched.
        if (item instanceof VideoItem && activity.episodeController.selectItem((VideoItem) item))
            activity.play(true);
    }
}
