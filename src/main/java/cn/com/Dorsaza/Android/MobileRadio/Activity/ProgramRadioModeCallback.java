package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.PageSelectListener;

class ProgramRadioModeCallback implements PageSelectListener {

    private final ProgramRadioActivity activity;

    ProgramRadioModeCallback(ProgramRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int index) {
        // Only page index 1 refreshes the emcee; other pages do nothing.
        if (index == 1)
            activity.refreshEmcee();
    }
}
