/*
 * Clicking the edition row inverts editionCheckBox; the checkbox's change listener then shows or
 * hides the matching area.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ExecutorEditionToggleListener implements View.OnClickListener {
    final ExecutorActivity activity;

        ExecutorEditionToggleListener(ExecutorActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.editionCheckBox.setChecked(!activity.editionCheckBox.isChecked());
        }
    }
