/*
 * Sets up the TabHost of an activity group and adds tabs whose content is an activity Intent, each
 * with an indicator inflated from one shared layout showing an image or text. Each added tab's
 * Intent carries an EXTRA_TAB_ID extra, numbered from 0 in the order the tabs are added. The
 * constructor must run after the group's layout is set, since it finds the TabHost by
 * android.R.id.tabhost.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.BaseActivityGroup;
import cn.com.Dorsaza.Android.MobileRadio.R;

/**
 * 选项卡控制器，用于打开多个Activity
 */
public class TabHelper {

    private BaseActivityGroup activityHost;
    private TabHost host;
    private int tabLayoutRes;
    /**
     * Holds the next id to hand out; it starts at 0 and rises by one per added tab, so the third
     * tab gets 2.
     */
    private int nextTabId;

    public TabHelper(BaseActivityGroup activityHost, int tabLayoutRes) {
        this.activityHost = activityHost;
        this.tabLayoutRes = tabLayoutRes;

        // 初始化选项卡控件
        setupTabHost();
    }

    private View createImageIndicator(int drawableResId) {

        // The shared tab layout must contain a tabsImage view for the image to be set.
        View tabIndicator = LayoutInflater.from(host.getContext()).inflate(tabLayoutRes, null);
        ((ImageView)tabIndicator.findViewById(R.id.tabsImage)).setImageResource(drawableResId);
        return tabIndicator;

    }

    private View createTextIndicator(String text) {

        // The shared tab layout must contain a tabsText view for the text to be set.
        View tabIndicator = LayoutInflater.from(host.getContext()).inflate(tabLayoutRes, null);
        ((TextView)tabIndicator.findViewById(R.id.tabsText)).setText(text);
        return tabIndicator;

    }

    private int getNextTabId() {
        // The post-increment returns the current value, then advances it.
        return nextTabId++;
    }

    private void addTabInternal(String tabTag, Intent content, View tabIndicator) {

        // 分配唯一的int值为tabId
        host.addTab(host.newTabSpec(tabTag).
                setIndicator(tabIndicator).setContent(
                content.putExtra("EXTRA_TAB_ID", getNextTabId())));

    }

    private void setupTabHost() {

        host = (TabHost)activityHost.findViewById(android.R.id.tabhost);
        // Setup with the group's LocalActivityManager must happen before any tab with Intent
        // content is added.
        host.setup(activityHost.getLocalActivityManager());
        nextTabId = 0;

    }

    // 获取Tab中的Activity
    public Activity getActivity() {
        // Delegates to the group, so the result is whatever activity the group reports as current.
        return activityHost.getCurrentActivity();
    }

    public void setDividerDrawable(int resource) {
        host.getTabWidget().setDividerDrawable(resource);
    }

    public void setTabText(int tabIndex, String text) {
        // tabIndex is the tab's position in the widget; when its view has no tabsText view,
        // nothing changes.
        View tabView = host.getTabWidget().getChildTabViewAt(tabIndex);
        TextView tabText = (TextView)tabView.findViewById(R.id.tabsText);

        if(tabText != null) {
            tabText.setText(text);
        }
    }

    public void addImageTab(String tabTag, Intent content, int drawableResId) {
        addTabInternal(tabTag, content, createImageIndicator(drawableResId));
    }

    public void addTextTab(String tabTag, Intent content, String text) {
        addTabInternal(tabTag, content, createTextIndicator(text));
    }

    public void focusTabHost() {
        host.requestFocus();
    }

}
