/*
 * Builds the favorites list. It queries the favorite table, wraps the cursor in a
 * FavoriteCursorAdapter with a FavoriteLoadedCallback, and binds it to favoriteList.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.database.Cursor;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.adapter.FavoriteCursorAdapter;

class FavoriteLoader implements Runnable {
    final UserFavoriteActivity activity;

    FavoriteLoader(UserFavoriteActivity userfavoriteactivity) {
        activity = userfavoriteactivity;
    }

    @Override
    public void run() {
        Cursor cursor = Bibimbap.getInstance().getServiceHub().getFavoriteTable().query(activity);
        // Unlike the download and feedback loaders, this keeps the adapter only in a local
        // variable, not on the activity.
        FavoriteCursorAdapter adapter = new FavoriteCursorAdapter(activity, cursor);
        adapter.setCountChangeListener(new FavoriteLoadedCallback(this));
        activity.favoriteList.setModel(adapter);
        activity.favoriteList.updateFooter();
    }
}
