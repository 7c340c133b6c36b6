/*
 * Reload button handler for TabHomeActivity that asks its list presenter to try a refresh.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class TabHomeReloadClickListener implements View.OnClickListener {
    final TabHomeActivity activity;

    TabHomeReloadClickListener(TabHomeActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(final View v) {
        // A click before the presenter is created does nothing.
        if (activity.listPresenter != null) {
            activity.listPresenter.tryRefresh();
        }
    }
}
