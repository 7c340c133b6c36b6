package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.adapter.OnHeaderActionListener;

class ProgramAudioUpdateCallback implements OnHeaderActionListener {

    private final ProgramAudioActivity activity;

    ProgramAudioUpdateCallback(ProgramAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The header action opens the rate popup.
        activity.coverView.show();
    }
}
