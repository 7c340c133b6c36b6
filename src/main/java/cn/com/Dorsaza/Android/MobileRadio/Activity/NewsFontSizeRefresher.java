/*
 * Syncs the three size marker icons on the font size screen with the stored font size. The size is
 * read once from Bibimbap's preferences, and only the icon whose constant matches is shown.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.Application.AppConfig;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;

class NewsFontSizeRefresher implements Runnable {

    private final NewsFontSizeActivity activity;

    NewsFontSizeRefresher(NewsFontSizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If the stored value matches none of the three constants, all three icons end up GONE.
        int size = Bibimbap.getInstance().getPreferences().getFontSize();
        // GONE rather than INVISIBLE, so hidden markers take no layout space.
        activity.largeIcon.setVisibility(size == AppConfig.FONT_SIZE_LARGE ? View.VISIBLE : View.GONE);
        activity.normalIcon.setVisibility(size == AppConfig.FONT_SIZE_NORMAL ? View.VISIBLE : View.GONE);
        activity.smallIcon.setVisibility(size == AppConfig.FONT_SIZE_SMALL ? View.VISIBLE : View.GONE);
    }
}
