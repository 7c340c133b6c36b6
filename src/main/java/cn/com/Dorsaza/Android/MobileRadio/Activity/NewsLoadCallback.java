package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;

/**
 * Result handler that ignores the event and shows the loaded news item.
 */
class NewsLoadCallback implements ResultListener {

    private final NewsActivity activity;

    NewsLoadCallback(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent result) {
        activity.showNews();
    }
}
