/*
 * Clear button handler: it empties the search input, then calls the activity's onTabHidden, so
 * onTabHidden runs with the field already empty.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClearClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.searchInput.setText("");
        activity.onTabHidden();
    }
}
