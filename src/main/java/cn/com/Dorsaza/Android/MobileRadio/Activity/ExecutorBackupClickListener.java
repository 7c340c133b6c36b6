/*
 * On a click, saves the current settings, backs them up, and keeps the backup row disabled for 500
 * ms so repeated taps cannot start overlapping backups.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ExecutorBackupClickListener implements View.OnClickListener {
    final ExecutorActivity activity;
        ExecutorBackupClickListener(ExecutorActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.backupLayout.setEnabled(false);
            // Settings are saved before backup() runs, so the backup covers what is on screen.
            activity.saveSettings();
            activity.settings.backup();
            activity.backupLayout.postDelayed(new ExecutorBackupEnableRunnable(this), 500);
        }
    }
