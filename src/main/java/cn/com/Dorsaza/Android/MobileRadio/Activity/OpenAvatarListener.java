/*
 * Opens the avatar chooser from the More tab, after telling the navigator that entry 0 was opened.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.view.View;

class OpenAvatarListener implements android.view.View.OnClickListener {
    final TabMoreActivity activity;

    OpenAvatarListener(TabMoreActivity tabmoreactivity) {
        activity = tabmoreactivity;
    }

    @Override
    public void onClick(View view) {
        // This calls markOpened, while the other More-tab entries call markRead.
        activity.navigator.markOpened(0);
        Intent intent = new Intent(activity, UserAvatarActivity.class);
        activity.startActivity(intent);
    }
}
