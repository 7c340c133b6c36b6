/*
 * Clicking the greeting row inverts greetingCheckBox, which hands the visible change to that
 * checkbox's own listener.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ExecutorGreetingToggleListener implements View.OnClickListener {
    final ExecutorActivity activity;
    ExecutorGreetingToggleListener(ExecutorActivity activity){
        this.activity = activity;
    }

    @Override
        public void onClick(View v) {
            activity.greetingCheckBox.setChecked(!activity.greetingCheckBox.isChecked());
        }
    }
