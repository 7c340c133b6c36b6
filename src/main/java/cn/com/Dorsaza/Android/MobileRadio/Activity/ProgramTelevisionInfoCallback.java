/*
 * Result handler for the television screen that passes the emcee loader's response, cast to
 * NewsItem, to showEmcee; any other response type throws ClassCastException.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.model.NewsItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;

class ProgramTelevisionInfoCallback implements ResultListener {

    private final ProgramTelevisionActivity activity;

    ProgramTelevisionInfoCallback(ProgramTelevisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent result) {
        // Reads the emcee from emceeLoader, not from the event it is given.
        activity.showEmcee((NewsItem) activity.emceeLoader.getResponse());
    }
}
