package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Confirming the error prompt only shows it again.
 */
class VideoErrorConfirmListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoErrorConfirmListener(VideoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.promptDialog.show();
    }
}
