package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TextEvent;

/**
 * Offers the update site (body) when the server's client version (title) is newer than this one.
 */
class MainUpdateCallback implements ResultListener{
    final MainActivity activity;
    MainUpdateCallback(MainActivity activity){
        this.activity=activity;
    }

    @Override
    public void onResult(StateEvent result) {
        // The event must be a TextEvent, or the cast throws.
        TextEvent textEvent = (TextEvent) result;
        // The title is used twice: as the version that hasUpdate checks, and as the dialog's
        // heading, with the body passed as the site.
        if (ActivityHelper.hasUpdate(textEvent.getTitle())) {
            ActivityHelper.showUpdateDialog(activity, textEvent.getTitle(), textEvent.getBody());
        }
    }
}
