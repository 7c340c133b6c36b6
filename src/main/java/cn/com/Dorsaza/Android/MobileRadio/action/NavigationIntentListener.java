/*
 * Click handler that starts an intent fixed when the bar's play button was shown; each later
 * showPlayButton installs a new handler.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.content.Intent;
import android.view.View;

class NavigationIntentListener implements View.OnClickListener {
    final NavigationBar bar;
    private final Intent intent;

    NavigationIntentListener(NavigationBar navigationBar, Intent intent) {
        this.bar = navigationBar;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        this.bar.activity.startActivity(this.intent);
    }
}
