/*
 * Live radio tab: it supplies tab id 1 and the radio title string to LiveListActivity.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.LiveListActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;

public class TabLiveRadioActivity extends LiveListActivity {

    @Override
    protected int getTabId() {
        return 1;
    }

    @Override
    protected String getTabTitle() {
        return getString(R.string.live_tab_radio);
    }

}
