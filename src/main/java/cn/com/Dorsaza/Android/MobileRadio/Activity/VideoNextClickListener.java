package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Despite its name, the click only shows the exit dialog.
 */
class VideoNextClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoNextClickListener(VideoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.exitDialog.show();
    }
}
