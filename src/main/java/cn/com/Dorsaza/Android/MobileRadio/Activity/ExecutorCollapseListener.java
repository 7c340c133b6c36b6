package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Starts voice recognition for the first phrase.
 */
class ExecutorCollapseListener implements View.OnClickListener {
    final ExecutorActivity activity;
        ExecutorCollapseListener(ExecutorActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.startVoiceRecognition(false);
        }
    }
