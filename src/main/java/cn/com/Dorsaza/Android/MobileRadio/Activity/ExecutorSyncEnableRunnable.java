package cn.com.Dorsaza.Android.MobileRadio.Activity;

/**
 * Re-enables the restore button after the delay.
 */
class ExecutorSyncEnableRunnable implements Runnable {
    final ExecutorSyncClickListener listener;

    ExecutorSyncEnableRunnable(ExecutorSyncClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.restoreLayout.setEnabled(true);
    }
}
