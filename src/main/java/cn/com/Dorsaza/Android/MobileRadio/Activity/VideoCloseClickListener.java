/*
 * Closes the video screen when the close control is clicked, by finishing the activity.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class VideoCloseClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoCloseClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
