/*
 * Click handler for the small option: it passes AppConfig.FONT_SIZE_SMALL to the activity's
 * saveFontSize, then finishes the activity to close the font size screen.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.Application.AppConfig;

class NewsFontSizeSmallListener implements View.OnClickListener {

    private final NewsFontSizeActivity activity;

    NewsFontSizeSmallListener(NewsFontSizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveFontSize(AppConfig.FONT_SIZE_SMALL);
        activity.finish();
    }
}
