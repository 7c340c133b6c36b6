/*
 * Posted 500 ms after a restore click, it re-enables the restore row that the click disabled.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class ExecutorRestoreEnableRunnable implements Runnable {
    final ExecutorRestoreClickListener listener;

    ExecutorRestoreEnableRunnable(ExecutorRestoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.restoreLayout.setEnabled(true);
    }
}
