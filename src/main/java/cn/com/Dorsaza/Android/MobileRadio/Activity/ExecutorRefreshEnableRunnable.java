package cn.com.Dorsaza.Android.MobileRadio.Activity;

/**
 * Re-enables the backup button after the delay.
 */
class ExecutorRefreshEnableRunnable implements Runnable {
    final ExecutorRefreshClickListener listener;

    ExecutorRefreshEnableRunnable(ExecutorRefreshClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.backupLayout.setEnabled(true);
    }
}
