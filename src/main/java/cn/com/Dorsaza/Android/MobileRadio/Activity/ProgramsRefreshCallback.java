package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.OnReloadListener;

/**
 * Reload callback for the programs screen; a reload request loads the next page.
 */
class ProgramsRefreshCallback implements OnReloadListener {
    final ProgramsActivity activity;

    ProgramsRefreshCallback(ProgramsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.loadNextPage();
    }
}
