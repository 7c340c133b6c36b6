/*
 * Background result task that clears the cache and wraps the boolean outcome in an ObjectEvent,
 * which CacheClearDoneListener reads.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;

class CacheClearTask extends cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultTask {
    final TabMoreActivity activity;

    CacheClearTask(TabMoreActivity tabmoreactivity) {
        activity = tabmoreactivity;
    }

    @Override
    protected cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent createResult(Void... params) {
        cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent event = new cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent(this);
        // The result is boxed as a Boolean so it can travel as the event payload.
        event.setPayload(Boolean.valueOf(Bibimbap.getInstance().getCacheManager().clearCache()));
        return event;
    }
}
