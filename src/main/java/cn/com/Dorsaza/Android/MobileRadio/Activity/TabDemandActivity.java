/*
 * On-demand section with two tabs, audio and video, built as child activities by a TabHelper.
 * onCreate creates the layout, looks up the popup layout and adds the tabs, then focuses the tab
 * host. Child lists can change a tab label through setTabTitle, and refresh passes through to the
 * controller.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.BaseActivityGroup;
import cn.com.Dorsaza.Android.MobileRadio.Activity.base.Refreshable;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.TabHelper;

public class TabDemandActivity extends BaseActivityGroup implements Refreshable {

    private TabHelper tabHost;
    private final String TAB_AUDIO = "TAB_AUDIO";
    private final String TAB_VIDEO = "TAB_VIDEO";
    private LinearLayout popupLayout;

    private void setupTabs() {
        tabHost = new TabHelper(this, R.layout.live_tab_button);
        tabHost.setDividerDrawable(R.drawable.no_2x1);
        tabHost.addTextTab(TAB_AUDIO, new Intent().setClass(this,
                TabDemandAudioActivity.class), getString(R.string.demand_tab_audio));
        tabHost.addTextTab(TAB_VIDEO, new Intent().setClass(this,
                TabDemandVideoActivity.class), getString(R.string.demand_tab_video));
        tabHost.focusTabHost();
    }

    private void bindViews() {
        popupLayout = (LinearLayout) findViewById(R.id.layoutDemandPopup);
    }

    /**
     * The index follows the order tabs were added: 0 is audio and 1 is video.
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
        super.createLayout(savedInstanceState, R.layout.activity_tab_demand);
        bindViews();
        setupTabs();
    }

    /**
     * Every key returns false without reaching super, so this group handles no keys itself.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
