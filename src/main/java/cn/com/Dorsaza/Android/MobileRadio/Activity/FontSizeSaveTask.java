/*
 * Task that writes the font size given at construction to the preferences held by Bibimbap, then
 * reports an ObjectEvent built on the task itself.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent;

class FontSizeSaveTask extends ResultTask {

    private final NewsFontSizeActivity activity;
    private final int size;

    FontSizeSaveTask(NewsFontSizeActivity activity, int size) {
        this.activity = activity;
        this.size = size;
    }

    @Override
    protected ObjectEvent createResult(Void... params) {
        // The size is stored before the event is created, so any receiver of the result can read
        // the new value back.
        Bibimbap.getInstance().getPreferences().setFontSize(size);
        return new ObjectEvent(this);
    }
}
