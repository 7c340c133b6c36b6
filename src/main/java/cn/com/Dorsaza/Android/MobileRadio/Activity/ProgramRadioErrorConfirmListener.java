package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

/**
 * Confirm handler for the error dialog on the radio program screen. The clicked view is ignored.
 */
class ProgramRadioErrorConfirmListener implements View.OnClickListener {

    private final ProgramRadioActivity activity;

    ProgramRadioErrorConfirmListener(ProgramRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Confirming the error dialog only calls its show again.
        activity.errorDialog.show();
    }
}
