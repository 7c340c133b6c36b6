/*
 * Hosts the user's messages and comments as two tabs, each running its own child activity, inside
 * a BaseActivityGroup. The children update their tab labels through setTabTitle. Both the return
 * listener and the back key close the screen through finishActivity.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.BaseActivityGroup;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.TabHelper;

public class UserInfoActivity extends BaseActivityGroup {
	
	private TabHelper tabHost;
    /**
     * Tab tags tell the two tabs apart when addTextTab registers them.
     */
    private final String messageTabTag = "TAB_MESSAGE";

    private final String commentTabTag = "TAB_COMMENT";
	private void initReturnListener() {
        getController().setReturnListener(new UserInfoCloseListener(this));
    }
	/**
	 * The message tab is added before the comment tab, and focusTabHost runs only after both
	 * exist.
	 */
	private void createTabs() {
        tabHost = new TabHelper(this, R.layout.live_tab_button);
        tabHost.setDividerDrawable(R.drawable.no_2x1);
        tabHost.addTextTab(messageTabTag, new Intent().setClass(this, UserInfoMessageActivity.class),
                getString(R.string.more_info_tab_message));
        tabHost.addTextTab(commentTabTag, new Intent().setClass(this, UserInfoCommentActivity.class),
                getString(R.string.more_info_tab_comment));
        tabHost.focusTabHost();
    }
	/**
	 * Children call this through getParent() to show their item counts in the tab label.
	 */
	public void setTabTitle(int tabId, String title) {
        tabHost.setTabText(tabId, title);
    }
	@Override
    public void finish() {
        finishActivity();
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.createLayout(savedInstanceState, R.layout.activity_user_info);
		initReturnListener();
        createTabs();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
}
