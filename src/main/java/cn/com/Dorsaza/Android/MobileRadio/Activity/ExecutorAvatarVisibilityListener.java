/*
 * Opens the avatar edit area while avatarCheckBox is checked and removes it from the layout when
 * unchecked, focusing avatarEdit on opening.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;
import android.widget.CompoundButton;

class ExecutorAvatarVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final ExecutorActivity activity;
    ExecutorAvatarVisibilityListener(ExecutorActivity activity) {
        this.activity = activity;
    }

    @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            activity.avatarExpandLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            // Focus moves only when the area opens; closing leaves focus where it was.
            if (isChecked) activity.avatarEdit.requestFocus();
        }
    }
