/*
 * Favorites list backed by a cursor; it gives BaseCursorAdapter the item count, the count label
 * text and removal by id, using the favorite manager reached from Bibimbap.getInstance().
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;

/**
 * 收藏列表适配器
 */
public class FavoriteCursorAdapter extends BaseCursorAdapter {

    public FavoriteCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }

    @Override
    protected long countItems() {
        // The host context must be an Activity.
        return Bibimbap.getInstance().getServiceHub().getFavoriteManager().countFavorites((Activity) getHostContext());
    }

    @Override
    protected String getCountLabel() {
        return getHostContext().getString(R.string.list_item_favorite_count);
    }

    @Override
    protected boolean removeItem(int id) {
        // Returns the manager's boolean result as is.
        return Bibimbap.getInstance().getServiceHub().getFavoriteManager()
                .removeFavorite(id);
    }
}
