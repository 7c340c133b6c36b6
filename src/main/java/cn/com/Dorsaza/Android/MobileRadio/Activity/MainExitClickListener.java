/*
 * Exit button of the main exit dialog: dismisses it, pauses or stops media, disables downloads,
 * stops the service and finishes the activity.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;

class MainExitClickListener implements View.OnClickListener {
        final MainActivity activity;
    MainExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
        public void onClick(View v) {
        activity.exitDialog.dismiss();
        // Media and downloads are shut down before stop(), and finish() comes last.
        Bibimbap.getInstance().getServiceManager().pauseOrStopMedia(false, true);
        Bibimbap.getInstance().getServiceManager().setDownloadsEnabled(false);
        Bibimbap.getInstance().getServiceManager().stop();
        activity.finish();
    }
}
