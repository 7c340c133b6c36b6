package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Confirming the error prompt only shows it again.
 */
class VideoErrorConfirmListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoErrorConfirmListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing else runs. Playback state and the other dialogs are left as they are.
        this.activity.promptDialog.show();
    }
}
