/*
 * Runnable posted by FavoriteLoadedCallback that refreshes the favorites list footer when the
 * delay expires.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class DelayedFavoriteRefresh implements Runnable {
    final FavoriteLoadedCallback callback;

    DelayedFavoriteRefresh(FavoriteLoadedCallback favoriteloadedcallback) {
        callback = favoriteloadedcallback;
    }

    @Override
    public void run() {
        callback.loader.activity.favoriteList.updateFooter();
    }
}
