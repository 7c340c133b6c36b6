/*
 * Clicking the VIP row inverts vipVisibleCheckBox, so the row acts as a larger tap target for the
 * checkbox.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ExecutorVipToggleListener implements View.OnClickListener {
    final ExecutorActivity activity;
        ExecutorVipToggleListener(ExecutorActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.vipVisibleCheckBox.setChecked(!activity.vipVisibleCheckBox.isChecked());
        }
    }
