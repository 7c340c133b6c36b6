/*
 * Sync button for the theme screen. It asks the theme controller to refresh, and does nothing
 * while the controller is still null.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ThemeSyncClickListener implements android.view.View.OnClickListener {
    final ThemeActivity activity;

    ThemeSyncClickListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.themeController != null)
        {
            activity.themeController.tryRefresh();
        }
    }
}
