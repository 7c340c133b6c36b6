/*
 * Keyboard action handler for the search input that calls onTabShown only for the search action
 * and only when validateInput accepts the text.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // Because && short-circuits, validateInput runs only for the search action.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) && activity.validateInput()) {
            activity.onTabShown();
        }

        // Returns true for every action, so the event counts as handled even when nothing was
        // done.
        return true;
    }
}
