package cn.com.Dorsaza.Android.MobileRadio.Activity;

/**
 * A reload request on the theme screen loads the next page.
 */
class ThemeRefreshListener implements cn.com.Dorsaza.Android.MobileRadio.action.OnReloadListener {
    final ThemeActivity activity;

    ThemeRefreshListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.loadNextPage();
    }
}
