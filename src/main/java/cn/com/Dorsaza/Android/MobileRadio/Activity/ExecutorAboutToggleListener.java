/*
 * Clicking the about row inverts aboutCheckBox, so the row and the checkbox share one checked
 * state; the checkbox's own change listener then does the showing or hiding.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ExecutorAboutToggleListener implements View.OnClickListener {
    final ExecutorActivity activity;
        ExecutorAboutToggleListener(ExecutorActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.aboutCheckBox.setChecked(!activity.aboutCheckBox.isChecked());
        }
    }
