package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.Application.AppConfig;

/**
 * Picks the large font size and closes the picker straight away.
 */
class NewsFontSizeOption1Listener implements View.OnClickListener {

    private final NewsFontSizeActivity activity;

    NewsFontSizeOption1Listener(NewsFontSizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveFontSize(AppConfig.FONT_SIZE_LARGE);
        activity.finish();
    }
}
