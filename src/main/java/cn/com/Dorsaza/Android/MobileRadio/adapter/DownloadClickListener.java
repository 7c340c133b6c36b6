/*
 * Per-episode click handler built in ProgramDetailAdapter.getView; it hands its episode to the
 * adapter's DownloadHandler.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.model.VideoItem;

class DownloadClickListener implements View.OnClickListener {

    private final VideoItem item;

    final ProgramDetailAdapter owner;

    DownloadClickListener(ProgramDetailAdapter adapter, VideoItem episode) {
        super();
        owner = adapter;
        item = episode;
    }

    @Override
    public void onClick(View v) {
        // download is assigned only in bindHeader, so it stays null until a program has been
        // added.
        owner.download.download(item);
    }
}
