/*
 * On-demand audio tab: it supplies tab id 3 and the audio title to DemandListActivity. onCreate
 * builds the layout, then calls initList before reloadList.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DemandListActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;

public class TabDemandAudioActivity extends DemandListActivity {

    @Override
    protected int getTabId() {
        return 3;
    }

    @Override
    protected String getTabTitle() {
        return getString(R.string.demand_tab_audio);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.createLayout(savedInstanceState, R.layout.activity_tab_demand_audio);
        initList();
        reloadList();
    }
}
