/*
 * Flips whether episode download buttons show in ProgramDetailAdapter, updates the header to
 * match, and rebinds rows because getView reads downloadVisible for each episode.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.view.View;

class DownloadToggleListener implements View.OnClickListener {

    final ProgramDetailAdapter owner;

    DownloadToggleListener(ProgramDetailAdapter adapter) {
        super();
        owner = adapter;
    }

    @Override
    public void onClick(View v) {
        owner.downloadVisible = !owner.downloadVisible;
        owner.header.setDownloadStatus(owner.downloadVisible);
        owner.notifyDataSetChanged();
    }
}
