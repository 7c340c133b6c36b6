/*
 * Restores the backed-up settings into the views when a backup exists, with the restore row
 * disabled for 500 ms around the action.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ExecutorRestoreClickListener implements View.OnClickListener {
    final ExecutorActivity activity;
        ExecutorRestoreClickListener(ExecutorActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.restoreLayout.setEnabled(false);
            // Without a restorable backup the click only disables the row for 500 ms.
            if (activity.settings.canRestore()) {
                activity.settings.restore();
                // Views are reloaded after restore so they show the restored values.
                activity.loadSettingsToViews();
            }
            activity.restoreLayout.postDelayed(new ExecutorRestoreEnableRunnable(this), 500);
        }
    }
