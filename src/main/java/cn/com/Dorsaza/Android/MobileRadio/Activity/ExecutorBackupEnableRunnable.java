/*
 * Posted 500 ms after a backup click, it re-enables the backup row that the click disabled.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

class ExecutorBackupEnableRunnable implements Runnable {
    final ExecutorBackupClickListener listener;

    ExecutorBackupEnableRunnable(ExecutorBackupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.backupLayout.setEnabled(true);
    }
}
