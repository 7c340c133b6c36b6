package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.adapter.OnHeaderActionListener;

/**
 * Header action handler for the program video screen; each header action opens the rate popup.
 */
class ProgramVideoRefreshCallback implements OnHeaderActionListener {
    final ProgramVideoActivity activity;

    ProgramVideoRefreshCallback(ProgramVideoActivity activity) {
        this.activity = activity;
    }

    @Override public void onAction() {
        activity.layoutPresenter.show();
    }
}
