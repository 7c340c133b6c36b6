/*
 * Each click flips coreExpandLayout between GONE and VISIBLE; any other state, INVISIBLE included,
 * counts as not GONE and becomes GONE.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ExecutorPanelToggleListener implements View.OnClickListener {
    final ExecutorActivity activity;
    ExecutorPanelToggleListener(ExecutorActivity activity) {
        this.activity = activity;
    }
        @Override
        public void onClick(View v) {
            activity.coreExpandLayout.setVisibility(activity.coreExpandLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            // Focus is requested on every click, also right after the panel was hidden.
            activity.corePasswordEdit.requestFocus();
        }
    }
