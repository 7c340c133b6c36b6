/*
 * Deferred step that gives the search input focus and then opens the soft keyboard for it, in that
 * order.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;

class SearchFocusRunnable implements Runnable {
    final SearchActivity activity;

    SearchFocusRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.searchInput.requestFocus();
        ActivityHelper.showKeyboard(activity.searchInput);
    }
}
