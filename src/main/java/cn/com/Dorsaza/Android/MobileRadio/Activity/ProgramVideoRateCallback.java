package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.adapter.OnHeaderActionListener;

/**
 * Header action handler for the program video screen; each header action opens the rate popup.
 */
class ProgramVideoRateCallback implements OnHeaderActionListener {
    final ProgramVideoActivity activity;

    ProgramVideoRateCallback(ProgramVideoActivity activity) {
        this.activity = activity;
    }

    @Override public void onAction() {
        // The popup is shown on every action. Nothing here checks whether it is already showing.
        activity.ratePopup.show();
    }
}
