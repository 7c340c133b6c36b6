/*
 * Result task that reads the cache manager's current size and stores it as the payload of a new
 * ObjectEvent created with this task.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent;

class TabMoreCacheLoadTask extends ResultTask {
    final TabMoreActivity activity;

    TabMoreCacheLoadTask(TabMoreActivity activity) {
        this.activity = activity;
    }

    @Override protected ObjectEvent createResult(final Void... params) {
        ObjectEvent event = new ObjectEvent(this);
        // The size is stored exactly as getSize returns it, with no formatting.
        event.setPayload(Bibimbap.getInstance().getCacheManager().getSize());
        return event;
    }
}
