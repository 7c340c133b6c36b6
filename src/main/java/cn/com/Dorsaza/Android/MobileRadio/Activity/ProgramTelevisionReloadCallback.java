package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

class ProgramTelevisionReloadCallback implements RetryListener {

    private final ProgramTelevisionActivity activity;

    ProgramTelevisionReloadCallback(ProgramTelevisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // Retry on the television screen shows the exit dialog instead of reloading.
        activity.showExitDialog();
    }
}
