/*
 * Handles a finished update check on the about screen. The title of the returned text event
 * decides the outcome: ActivityHelper.hasUpdate either opens the update dialog with title and
 * body, or a toast says there is no update. Either way the button is then reset, as
 * AboutResetCallback does on cancel.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TextEvent;
import cn.com.Dorsaza.Android.MobileRadio.action.ResultListener;

class AboutUpdateCallback implements ResultListener {

    private final AboutActivity activity;

    AboutUpdateCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StateEvent result) {
        // The cast assumes the check delivers a TextEvent; any other StateEvent throws
        // ClassCastException here.
        TextEvent textEvent = (TextEvent) result;

        if (ActivityHelper.hasUpdate(textEvent.getTitle()))
            ActivityHelper.showUpdateDialog(activity,
                    textEvent.getTitle(), textEvent.getBody());
        else
            Bibimbap.getInstance().getToastHelper().showMessage(
                    activity.getString(R.string.about_update_none));
        // The reset runs after both branches, so the button is clickable again whatever the
        // outcome.
        activity.checkUpdateText.setText(activity.getString(R.string.about_button_update));
        activity.checkUpdateLayout.setClickable(true);
    }
}
