/*
 * Theme button handler that opens ThemeActivity with the love data's id and title as extras.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.view.View;

class TabLoveThemeClickListener implements View.OnClickListener {
    final TabLoveActivity activity;

    TabLoveThemeClickListener(TabLoveActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(final View v) {
        Intent intent = new Intent();
        intent.setClass(activity, ThemeActivity.class);
        // loveData must be set before this click; it is read here without the null check the live
        // button uses.
        intent.putExtra("EXTRA_ID", activity.loveData.getId());
        intent.putExtra("EXTRA_TITLE", activity.loveData.getTitle());
        activity.startActivity(intent);
    }
}
