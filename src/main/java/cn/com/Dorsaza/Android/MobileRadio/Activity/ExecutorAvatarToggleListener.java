/*
 * Clicking the avatar row inverts avatarCheckBox, leaving the visible change to that checkbox's
 * own checked-change listener.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ExecutorAvatarToggleListener implements View.OnClickListener {
    final ExecutorActivity activity;
    ExecutorAvatarToggleListener(ExecutorActivity activity) {
        this.activity = activity;
    }

    @Override
        public void onClick(View v) {
            activity.avatarCheckBox.setChecked(!activity.avatarCheckBox.isChecked());
        }
    }
