package cn.com.Dorsaza.Android.MobileRadio.Activity;

/**
 * A reload request on the theme screen loads the next page.
 */
class ThemeRefreshListener implements cn.com.Dorsaza.Android.MobileRadio.action.OnReloadListener {
    final ThemeActivity activity;

    ThemeRefreshListener(ThemeActivity themeactivity) {
        activity = themeactivity;
    }

    @Override
    public void onReload() {
        activity.loadNextPage();
    }
}
