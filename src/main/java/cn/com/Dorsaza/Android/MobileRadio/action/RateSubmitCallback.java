/*
 * Result callback for a rating submission that shows the message given at construction. The event
 * is not inspected, so the same text appears whatever the result.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

class RateSubmitCallback implements ResultListener {
    final RatePopup ratePopup;
    private final String text;

    RateSubmitCallback(RatePopup ratePopup, String text) {
        this.ratePopup = ratePopup;
        this.text = text;
    }

    @Override
    public void onResult(StateEvent event) {
        Bibimbap.getInstance().getToastHelper().showMessage(this.text);
    }
}
