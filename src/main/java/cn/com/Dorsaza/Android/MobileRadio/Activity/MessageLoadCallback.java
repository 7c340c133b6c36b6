package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Handler;

import cn.com.Dorsaza.Android.MobileRadio.adapter.base.TimeChangeListener;

/**
 * Answers adapter time changes by refreshing the list and title half a second later.
 */
class MessageLoadCallback implements TimeChangeListener {
    final MessageLoader loader;

    MessageLoadCallback(MessageLoader messageLoader) {
        this.loader = messageLoader;
    }

    @Override
    public void onTimeChanged(long j) {
        // The value received here is passed on as the count shown in the title.
        new Handler().postDelayed(new MessageCountUpdater(this, j), 500);
    }
}
