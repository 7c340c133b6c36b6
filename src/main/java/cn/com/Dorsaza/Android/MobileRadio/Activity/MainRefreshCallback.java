package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

/**
 * Saves preferences whenever the request finishes, whatever the event holds.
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
