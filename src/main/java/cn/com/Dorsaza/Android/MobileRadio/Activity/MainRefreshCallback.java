package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.action.RetryListener;

/**
 * Saves preferences when the device registration asks to be retried.
 */
class MainRefreshCallback implements RetryListener{
    final MainActivity activity;
    MainRefreshCallback(MainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onRetry() {
        Bibimbap.getInstance().getPreferences().save();
    }
}
