/*
 * Count listener on the favorites adapter. The new count is not read; it only triggers
 * DelayedFavoriteRefresh.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Handler;

/**
 * Each count change queues one favorites refresh 500 ms later.
 */
class FavoriteLoadedCallback implements cn.com.Dorsaza.Android.MobileRadio.adapter.base.CountChangeListener {
    final FavoriteLoader loader;

    FavoriteLoadedCallback(FavoriteLoader favoriteloader) {
        loader = favoriteloader;
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be called on a
     * thread that has one.
     */
    @Override
    public void onCountChanged(long count) {
        (new Handler()).postDelayed(new DelayedFavoriteRefresh(this), 500L);
    }
}
