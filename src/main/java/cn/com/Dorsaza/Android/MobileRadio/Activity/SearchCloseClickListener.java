/*
 * Close button handler for SearchActivity; any click finishes the activity, with no check of the
 * input or its state.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class SearchCloseClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchCloseClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.finish();
    }
}
