/*
 * Cache row handler that always selects navigator item 6 but clears the cache only when the cache
 * text's tag holds 2.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class TabMoreCacheClickListener implements View.OnClickListener {
    final TabMoreActivity activity;

    TabMoreCacheClickListener(TabMoreActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(final View v) {
        activity.navigator.select(6);
        
        // The tag must be a non-null Integer; the (int) cast unboxes it and throws otherwise.
        if ((int) activity.cacheText.getTag() == 2) {
            activity.clearCache();
        }
    }
}
