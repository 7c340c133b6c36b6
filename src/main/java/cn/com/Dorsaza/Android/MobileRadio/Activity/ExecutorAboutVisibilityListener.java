/*
 * Shows the about edit area while aboutCheckBox is checked and hides it otherwise, moving focus
 * into aboutEdit only when the area opens.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;
import android.widget.CompoundButton;

class ExecutorAboutVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final ExecutorActivity activity;
    ExecutorAboutVisibilityListener(ExecutorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // GONE rather than INVISIBLE, so the closed area takes no layout space.
        activity.aboutExpandLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (isChecked) activity.aboutEdit.requestFocus();
    }
}
