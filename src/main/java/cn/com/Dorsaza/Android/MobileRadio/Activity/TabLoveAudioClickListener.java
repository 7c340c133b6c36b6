package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.R;

class TabLoveAudioClickListener implements View.OnClickListener {
    final TabLoveActivity activity;

    TabLoveAudioClickListener(TabLoveActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the programs list with type 3 and id 29 under the love title; the video button uses
     * type 4 and id 30 instead.
     */
    @Override public void onClick(final View v) {
        Intent intent = new Intent();
        intent.setClass(activity, ProgramsActivity.class);
        // The three extras travel under literal string keys. Renaming a key here must be matched
        // wherever ProgramsActivity reads it.
        intent.putExtra("EXTRA_TYPE", 3);
        intent.putExtra("EXTRA_TITLE", activity.getString(R.string.navigation_title_love));
        intent.putExtra("EXTRA_ID", 29);
        activity.startActivity(intent);
    }
}
