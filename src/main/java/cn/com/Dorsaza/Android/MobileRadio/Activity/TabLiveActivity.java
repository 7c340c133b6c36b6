/*
 * Live section with three tabs, all, radio and television, built as child activities by a
 * TabHelper. onCreate creates the layout and adds the tabs in that order. Children can relabel a
 * tab by index through setTabTitle, and refresh passes through to the controller.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.BaseActivityGroup;
import cn.com.Dorsaza.Android.MobileRadio.Activity.base.Refreshable;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.TabHelper;

public class TabLiveActivity extends BaseActivityGroup implements Refreshable {

    private TabHelper tabHost;
    /**
     * TAB_NEWS is the tag given to the TabLiveAllActivity tab.
     */
    private final String TAB_NEWS = "TAB_NEWS";
    private final String TAB_RADIO = "TAB_RADIO";
    private final String TAB_TELEVISION = "TAB_TELEVISION";

    private void setupTabs() {
        tabHost = new TabHelper(this, R.layout.live_tab_button);
        tabHost.setDividerDrawable(R.drawable.no_2x1);
        tabHost.addTextTab(TAB_NEWS, new Intent().setClass(this,
                TabLiveAllActivity.class), getString(R.string.live_tab_all));
        tabHost.addTextTab(TAB_RADIO, new Intent().setClass(this,
                TabLiveRadioActivity.class), getString(R.string.live_tab_radio));
        tabHost.addTextTab(TAB_TELEVISION, new Intent().setClass(this,
                TabLiveTelevisionActivity.class), getString(R.string.live_tab_television));
        tabHost.focusTabHost();
    }

    /**
     * Indexes follow the add order: 0 all, 1 radio, 2 television.
     */
    public void setTabTitle(int index, String text) {
        tabHost.setTabText(index, text);
    }

    @Override
    public void refresh() {
        getController().refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.createLayout(savedInstanceState, R.layout.activity_tab_live);
        setupTabs();
    }

    /**
     * Every key returns false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
