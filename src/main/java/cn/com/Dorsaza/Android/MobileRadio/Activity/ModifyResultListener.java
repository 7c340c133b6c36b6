/*
 * Answers any result event, without reading it, by having the modify screen request its dictionary
 * data.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

class ModifyResultListener implements ResultListener {
    final UserModifyActivity activity;

    ModifyResultListener(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent stateEvent) {
        this.activity.requestDictionary();
    }
}
