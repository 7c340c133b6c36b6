/*
 * Lists the user's messages in the message tab of UserInfoActivity, loaded by MessageLoader 500 ms
 * after onCreate. updateTitle puts a total count into the parent tab's label, and each resume
 * refreshes the list footer once a model exists.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;
import android.os.Handler;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.SimpleActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.BatchListAdapter;

public class UserInfoMessageActivity extends SimpleActivity {

	BatchListAdapter messageList;

	private void initList() {
		getController().setMode(1);
		this.messageList = new BatchListAdapter(this, R.id.listView);
		this.messageList.getListView().setFooterLayout(
				R.layout.list_item_footer_episode);
	}

	/**
	 * Takes the count from the caller instead of reading it from the list, and formats it as a
	 * Long into live_tab_title_format. The parent must be a UserInfoActivity.
	 */
	final void updateTitle(long totalCount) {
		UserInfoActivity userInfoActivity = ((UserInfoActivity) getParent());
		userInfoActivity.setTabTitle(getIntent().getIntExtra(
				"EXTRA_TAB_ID", 0), String.format(
				getString(R.string.live_tab_title_format),
				getString(R.string.more_info_tab_message),
				Long.valueOf(totalCount)));
	}

	/**
	 * The delay lets the tab content appear before MessageLoader runs on the main thread.
	 */
	private void delayLoad() {
		Handler handler = new Handler();
		handler.postDelayed(new MessageLoader(this), 500);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.createLayout(savedInstanceState, R.layout.activity_user_info_message);
		initList();
		delayLoad();
	}

	@Override
	public void onResume() {
		if ((this.messageList != null) && (this.messageList.getModel() != null)) {
			this.messageList.updateFooter();
		}
		super.onResume();
	}
}
