package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

/**
 * Saves preferences once the device registration succeeded, so it is not sent again.
 */
class MainRegisterCallback implements ResultListener{
    final MainActivity activity;
    MainRegisterCallback(MainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onResult(StateEvent event) {
        // Only a successful result sets the flag. A failed registration leaves it unset, so the
        // registration can be sent again.
        Bibimbap.getInstance().getPreferences().markDeviceRegistered();
    }
}
