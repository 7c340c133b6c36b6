/*
 * On-demand video tab: it supplies tab id 4 and the video title to DemandListActivity. onCreate
 * builds the layout, then calls initList before reloadList.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DemandListActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;

public class TabDemandVideoActivity extends DemandListActivity {

    @Override
    protected int getTabId() {
        return 4;
    }

    @Override
    protected String getTabTitle() {
        return getString(R.string.demand_tab_video);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.createLayout(savedInstanceState, R.layout.activity_tab_demand_video);
        initList();
        reloadList();
    }
}
