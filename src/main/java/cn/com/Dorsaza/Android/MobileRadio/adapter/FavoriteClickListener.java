/*
 * Toggles the program's favorite state through the adapter's FavoriteToggle and shows the value
 * toggleFavorite returns on the header.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {

    final ProgramDetailAdapter owner;

    FavoriteClickListener(ProgramDetailAdapter adapter) {
        super();
        owner = adapter;
    }

    @Override
    public void onClick(View v) {
        owner.header.setFavoriteStatus(owner.favorite.toggleFavorite());
    }
}
