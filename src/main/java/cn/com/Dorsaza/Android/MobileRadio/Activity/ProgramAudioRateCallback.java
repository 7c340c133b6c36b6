/*
 * Header action listener bound to one audio program activity, whose ratePopup field it uses on
 * each action.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.adapter.OnHeaderActionListener;

class ProgramAudioRateCallback implements OnHeaderActionListener {

    private final ProgramAudioActivity activity;

    ProgramAudioRateCallback(ProgramAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The header action opens the rate popup.
        activity.ratePopup.show();
    }
}
