package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Handler;

import cn.com.Dorsaza.Android.MobileRadio.adapter.base.CountChangeListener;

/**
 * Answers adapter count changes by refreshing the list and title half a second later.
 */
class MessageLoadCallback implements CountChangeListener {
    final MessageLoader loader;

    MessageLoadCallback(MessageLoader messageLoader) {
        this.loader = messageLoader;
    }

    @Override
    public void onCountChanged(long count) {
        // The value received here is passed on as the count shown in the title.
        new Handler().postDelayed(new MessageCountUpdater(this, count), 500);
    }
}
