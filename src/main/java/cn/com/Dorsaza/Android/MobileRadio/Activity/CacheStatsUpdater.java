/*
 * Writes the counts from CacheStatsLoader into the three count labels, each as its label string
 * followed by the number.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.R;

class CacheStatsUpdater extends cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultListener {
    final TabMoreActivity activity;

    CacheStatsUpdater(TabMoreActivity tabmoreactivity) {
        activity = tabmoreactivity;
    }

    @Override
    public void onEvent(cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable resettable) {
        // The payload must be the three-element long array, with index 0 for favorites, 1 for
        // downloads and 2 for history.
        long counts[] = (long[])((cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent)resettable).getPayload();
        // For example, a favorites count of 5 gives the favorite label text with 5 appended
        // directly; no separator is added here.
        activity.favoriteCountText.setText((new StringBuilder(String.valueOf(activity.getString(R.string.more_text_count_favorite)))).append(String.valueOf(counts[0])).toString());
        activity.downloadCountText.setText((new StringBuilder(String.valueOf(activity.getString(R.string.more_text_count_download)))).append(String.valueOf(counts[1])).toString());
        activity.historyCountText.setText((new StringBuilder(String.valueOf(activity.getString(R.string.more_text_count_history)))).append(String.valueOf(counts[2])).toString());
    }
}
