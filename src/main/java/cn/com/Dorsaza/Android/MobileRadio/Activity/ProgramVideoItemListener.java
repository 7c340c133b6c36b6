/*
 * Item click handler for the video screen's episode list: it fetches the clicked item by position
 * and passes only VideoItem entries to episodeNavigator.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;
import android.widget.AdapterView;

import cn.com.Dorsaza.Android.MobileRadio.model.VideoItem;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

class ProgramVideoItemListener implements AdapterView.OnItemClickListener {

    private final ProgramVideoActivity activity;

    ProgramVideoItemListener(ProgramVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items of other ListItem types are ignored, with no selection and no playback.
        ListItem item = activity.episodeList.getItem(position);

        // Video plays only when episodeNavigator accepts the selected item.
        if (item instanceof VideoItem && activity.episodeNavigator.selectItem((VideoItem) item))
            activity.playVideo();
    }
}
