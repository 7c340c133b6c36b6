package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Despite its name, the click only shows the prompt dialog.
 */
class VideoPreviousClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoPreviousClickListener(VideoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.promptDialog.show();
    }
}
