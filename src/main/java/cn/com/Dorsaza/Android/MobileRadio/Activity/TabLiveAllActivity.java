/*
 * Live tab showing all channels: it supplies tab id 0 and the "all" title string to
 * LiveListActivity.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.LiveListActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;

public class TabLiveAllActivity extends LiveListActivity {

    @Override
    protected int getTabId() {
        return 0;
    }

    @Override
    protected String getTabTitle() {
        return getString(R.string.live_tab_all);
    }
}
