package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.CancelListener;

/**
 * Cancel handler for the news screen: reloads the data, then closes the activity.
 */
class NewsFinishCallback implements CancelListener {

    private final NewsActivity activity;

    NewsFinishCallback(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // Reload runs before finish, so the reload is already under way when the activity starts
        // to close.
        activity.reloadData();
        activity.finish();
    }
}
