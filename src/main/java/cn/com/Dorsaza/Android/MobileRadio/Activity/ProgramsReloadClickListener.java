/*
 * Reload button handler for ProgramsActivity that asks its list presenter to try a refresh.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ProgramsReloadClickListener implements View.OnClickListener {
    final ProgramsActivity activity;

    ProgramsReloadClickListener(ProgramsActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(final View v) {
        // A click before the presenter is created does nothing.
        if (activity.listPresenter != null) {
            activity.listPresenter.tryRefresh();
        }
    }
}
