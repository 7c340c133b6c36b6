package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Click handler that starts the update check on the about screen.
 */
class AboutClickListener implements View.OnClickListener {
    final AboutActivity activity;
    AboutClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkUpdate();
    }
}
