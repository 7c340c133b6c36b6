/*
 * Flips voiceStatusCheckBox only while settings report availability; otherwise the checkbox stays
 * unchanged and a decoded toast message is shown.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;

class ExecutorVoiceToggleListener implements View.OnClickListener {
    final ExecutorActivity activity;
        ExecutorVoiceToggleListener(ExecutorActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Availability is checked on every click, so a click can be refused even if an earlier
            // one was allowed.
            if (activity.settings.isAvailable()) {
                activity.voiceStatusCheckBox.setChecked(!activity.voiceStatusCheckBox.isChecked());
            } else {
                Bibimbap.getInstance().getToastHelper().showMessage(TextCodec.decode("6ZyA6KaB5a6J6KOF6LC35q2M6K+t6Z+z5pCc57Si5pyN5Yqh5ZCO5omN6IO95ZCv55So77yB"));
            }
        }
    }
