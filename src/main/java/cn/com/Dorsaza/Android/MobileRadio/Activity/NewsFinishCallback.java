package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.CancelListener;

/**
 * Cancel handler for the news screen: releases the loaded data, then closes the activity.
 */
class NewsFinishCallback implements CancelListener {

    private final NewsActivity activity;

    NewsFinishCallback(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // The data is released before finish, so it is freed even if the closing screen lingers.
        activity.releaseResources();
        activity.finish();
    }
}
