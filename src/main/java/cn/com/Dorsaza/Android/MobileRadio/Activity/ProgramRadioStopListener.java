package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class ProgramRadioStopListener implements View.OnClickListener {

    private final ProgramRadioActivity activity;

    ProgramRadioStopListener(ProgramRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The stop button only opens the error dialog.
        activity.errorDialog.show();
    }
}
