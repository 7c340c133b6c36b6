/*
 * Cancel callback for the theme screen that finishes ThemeActivity.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class ThemeFinishListener implements cn.com.Dorsaza.Android.MobileRadio.action.OnCancelListener {
    final ThemeActivity activity;

    ThemeFinishListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
