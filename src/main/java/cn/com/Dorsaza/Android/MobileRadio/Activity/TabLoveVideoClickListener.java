package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.R;

class TabLoveVideoClickListener implements View.OnClickListener {
    final TabLoveActivity activity;

    TabLoveVideoClickListener(TabLoveActivity activity) {
        this.activity = activity;
    }

    /**
     * Same as the audio button but with type 4 and id 30, under the same love title.
     */
    @Override public void onClick(final View v) {
        Intent intent = new Intent();
        intent.setClass(activity, ProgramsActivity.class);
        // Only the type and id differ from the audio button. Keep the title and extra keys in step
        // with that listener.
        intent.putExtra("EXTRA_TYPE", 4);
        intent.putExtra("EXTRA_TITLE", activity.getString(R.string.navigation_title_love));
        intent.putExtra("EXTRA_ID", 30);
        activity.startActivity(intent);
    }
}
