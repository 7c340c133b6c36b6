/*
 * Sets up the registration form from a dictionary result: it binds the form, then gives the
 * pickers the result's two lists.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ListEvent;

class RegisterResultListener implements ResultListener {
    final UserRegisterActivity activity;

    RegisterResultListener(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent stateEvent) {
        // The cast requires a ListEvent; any other event type throws ClassCastException.
        ListEvent listEvent = (ListEvent) stateEvent;
        // The form is bound before the pickers get their lists, the reverse of the modify screen's
        // order.
        this.activity.bindForm();
        this.activity.showPickers(listEvent.getPrimary(), listEvent.getSecondary());
    }
}
