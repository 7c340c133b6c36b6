/*
 * Background task that counts favorite, download and history rows. It returns the three counts as
 * a long array payload for CacheStatsUpdater.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;

class CacheStatsLoader extends cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultTask {
    final TabMoreActivity activity;

    CacheStatsLoader(TabMoreActivity tabmoreactivity) {
        activity = tabmoreactivity;
    }

    @Override
    protected cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent createResult(Void... params) {
        // The index order is fixed: 0 is favorites, 1 is downloads and 2 is history.
        // CacheStatsUpdater reads the same indices.
        long counts[] = new long[3];
        // Each table count is taken with the activity passed as its context.
        counts[0] = Bibimbap.getInstance().getServiceHub().getFavoriteTable().count(activity);
        counts[1] = Bibimbap.getInstance().getServiceHub().getDownloadTable().count(activity);
        counts[2] = Bibimbap.getInstance().getServiceHub().getHistoryTable().count(activity);
        cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent event = new cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent(this);
        event.setPayload(counts);
        return event;
    }
}
