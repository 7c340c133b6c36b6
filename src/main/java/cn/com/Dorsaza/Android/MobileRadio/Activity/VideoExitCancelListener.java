package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Cancelling the exit dialog only shows it again.
 */
class VideoExitCancelListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoExitCancelListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity is not finished here. Only the exit dialog is shown again.
        this.activity.exitDialog.show();
    }
}
