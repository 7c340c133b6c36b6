/*
 * Result task that reads the saved font size preference and stores it as the payload of a new
 * ObjectEvent created with this task.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent;

class TabMoreFontSizeLoadTask extends ResultTask {
    final TabMoreActivity activity;

    TabMoreFontSizeLoadTask(TabMoreActivity activity) {
        this.activity = activity;
    }

    @Override protected ObjectEvent createResult(final Void... params) {
        ObjectEvent event = new ObjectEvent(this);
        // The int is boxed into the payload; TabMoreFontSizeResultTask unboxes it as an Integer.
        event.setPayload(Bibimbap.getInstance().getPreferences().getFontSize());
        return event;
    }
}
