/*
 * Live button handler for the love tab: when updateLiveState returns true it starts the intent
 * built by IntentHelper with EXTRA_AUTOPLAY set to true; otherwise, if love data exists, it shows
 * a toast naming that data.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;

class TabLoveLiveClickListener implements View.OnClickListener {
    final TabLoveActivity activity;

    TabLoveLiveClickListener(TabLoveActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(final View v) {
        if (activity.updateLiveState()) {
            Intent intent = IntentHelper.createIntent(activity, 1, 11, "");
            intent.putExtra("EXTRA_AUTOPLAY", true);
            activity.startActivity(intent);
        }
        else if (activity.loveData != null) {
            // The love data's name fills the format string; with no love data the click does
            // nothing.
            Bibimbap.getInstance().getToastHelper().showMessage(String.format(activity.getString(R.string.love_demand_error), activity.loveData.getName()));
        }
    }
}
