package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.OnReloadListener;

/**
 * Reload callback for the programs screen; a reload request here opens the exit dialog and does
 * not reload anything.
 */
class ProgramsRefreshCallback implements OnReloadListener {
    final ProgramsActivity activity;

    ProgramsRefreshCallback(ProgramsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.showExitDialog();
    }
}
