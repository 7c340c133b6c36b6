package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TextEvent;

/**
 * Opens the title as a URL, with the body as extra text, only if the title is a valid URL.
 */
class MainPlaybackCallback implements ResultListener{
    final MainActivity activity;
    MainPlaybackCallback(MainActivity activity){
        this.activity=activity;
    }

    @Override
    public void onResult(StateEvent result) {
        // The event must be a TextEvent, or the cast throws.
        TextEvent textEvent = (TextEvent) result;
        if (ActivityHelper.isValidUrl(textEvent.getTitle())) {
            ActivityHelper.openUrl(activity, textEvent.getTitle(), textEvent.getBody());
        }
    }
}
