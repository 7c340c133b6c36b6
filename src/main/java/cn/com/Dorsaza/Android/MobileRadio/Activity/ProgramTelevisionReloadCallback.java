/*
 * Retry listener holding the television activity it was built for; each retry calls loadProgram
 * directly and keeps no state between retries.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

class ProgramTelevisionReloadCallback implements RetryListener {

    private final ProgramTelevisionActivity activity;

    ProgramTelevisionReloadCallback(ProgramTelevisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // Retry on the television screen loads the program again.
        activity.loadProgram();
    }
}
