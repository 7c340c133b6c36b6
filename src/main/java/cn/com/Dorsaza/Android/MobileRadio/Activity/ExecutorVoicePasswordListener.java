/*
 * Starts voice recognition with false; ExecutorResultListener's first pass later starts it again
 * with true for the confirming entry.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ExecutorVoicePasswordListener implements View.OnClickListener {
    final ExecutorActivity activity;
        ExecutorVoicePasswordListener(ExecutorActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.startVoiceRecognition(false);
        }
    }
