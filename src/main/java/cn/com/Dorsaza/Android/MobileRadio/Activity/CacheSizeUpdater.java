/*
 * Shows a computed cache size. The event payload is formatted into the more_button_cache_current
 * string on cacheText, whose tag then becomes 2.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.R;

class CacheSizeUpdater extends cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultListener {
    final TabMoreActivity activity;

    CacheSizeUpdater(TabMoreActivity tabmoreactivity) {
        activity = tabmoreactivity;
    }

    @Override
    public void onEvent(cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable resettable) {
        cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent event = (cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent) resettable;
        // The payload is passed as the only format argument, so the string resource's placeholder
        // decides how it is rendered.
        activity.cacheText.setText(String.format(activity.getString(R.string.more_button_cache_current), new Object[] {
            event.getPayload()
        }));
        activity.cacheText.setTag(Integer.valueOf(2));
    }
}
