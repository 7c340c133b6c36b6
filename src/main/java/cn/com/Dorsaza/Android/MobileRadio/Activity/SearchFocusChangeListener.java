/*
 * Focus listener for SearchActivity: when focus is lost it hides the soft keyboard through
 * ActivityHelper, using searchInput as the target view; gaining focus changes nothing.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;

class SearchFocusChangeListener implements View.OnFocusChangeListener {
    final SearchActivity activity;

    SearchFocusChangeListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        if (!hasFocus) {
            ActivityHelper.hideKeyboard(activity.searchInput);
        }
    }
}
