package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.model.NewsItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;

class ProgramRadioInfoCallback implements ResultListener {

    private final ProgramRadioActivity activity;

    ProgramRadioInfoCallback(ProgramRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent result) {
        // Reads the emcee from the loader, not from the event it is given.
        activity.showEmcee((NewsItem) activity.emceeLoader.getResponse());
    }
}
