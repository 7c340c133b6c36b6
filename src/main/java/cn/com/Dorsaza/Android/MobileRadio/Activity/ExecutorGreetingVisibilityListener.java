/*
 * Shows the greeting edit area while greetingCheckBox is checked and removes it from the layout
 * when unchecked, moving focus into greetingEdit only on opening.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;
import android.widget.CompoundButton;

class ExecutorGreetingVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final ExecutorActivity activity;
    ExecutorGreetingVisibilityListener(ExecutorActivity activity) {
        this.activity = activity;
    }

    @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            activity.greetingExpandLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            // Closing does not move focus.
            if (isChecked) activity.greetingEdit.requestFocus();
        }
    }
