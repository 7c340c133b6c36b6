/*
 * Shows the loaded emcee once its request succeeds.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.model.NewsItem;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;

class EmceeSuccessCallback implements ResultListener {
    final EmceeActivity activity;

    EmceeSuccessCallback(EmceeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent event) {
        // The response is read from loadingDialog, not from the event, and cast to NewsItem; any
        // other response type would throw ClassCastException.
        this.activity.showEmcee((NewsItem) this.activity.loadingDialog.getResponse());
    }
}
