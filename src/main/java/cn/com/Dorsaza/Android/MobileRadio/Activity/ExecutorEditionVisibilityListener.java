/*
 * Opens the edition edit area while editionCheckBox is checked and removes it from the layout when
 * unchecked, focusing editionEdit only when the area opens.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;
import android.widget.CompoundButton;

class ExecutorEditionVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final ExecutorActivity activity;
        ExecutorEditionVisibilityListener(ExecutorActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // GONE frees the layout space of the closed area.
            activity.editionExpandLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (isChecked) activity.editionEdit.requestFocus();
        }
    }
