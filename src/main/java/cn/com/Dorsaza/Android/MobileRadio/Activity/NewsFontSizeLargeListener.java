/*
 * Click handler for the large option: it passes AppConfig.FONT_SIZE_LARGE to the activity's
 * saveFontSize, then finishes the activity to close the font size screen.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.Application.AppConfig;

class NewsFontSizeLargeListener implements View.OnClickListener {

    private final NewsFontSizeActivity activity;

    NewsFontSizeLargeListener(NewsFontSizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveFontSize(AppConfig.FONT_SIZE_LARGE);
        activity.finish();
    }
}
