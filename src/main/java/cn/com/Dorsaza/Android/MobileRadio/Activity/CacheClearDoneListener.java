/*
 * Runs after CacheClearTask. It toasts success when the cache manager reported true, then resets
 * the cache label's tag and recomputes the size.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;

class CacheClearDoneListener extends cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultListener {
    final TabMoreActivity activity;

    CacheClearDoneListener(TabMoreActivity tabmoreactivity) {
        activity = tabmoreactivity;
    }

    @Override
    public void onEvent(cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable resettable) {
        // The payload is the Boolean from clearCache. A false value skips only the toast; the
        // reset below still happens.
        if (((Boolean)((cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent)resettable).getPayload()).booleanValue())
        {
            Bibimbap.getInstance().getToastHelper().showMessage(activity.getString(R.string.more_button_cache_success));
        }
        // Tag 0 is set before the recompute; CacheSizeUpdater sets the tag to 2 once the new size
        // is shown.
        activity.cacheText.setTag(Integer.valueOf(0));
        activity.computeCacheSize();
    }
}
