package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

/**
 * Saves preferences once the device registration succeeded, so it is not sent again.
 */
class MainRefreshCallback implements ResultListener{
    final MainActivity activity;
    MainRefreshCallback(MainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onResult(StateEvent event) {
        Bibimbap.getInstance().getPreferences().save();
    }
}
