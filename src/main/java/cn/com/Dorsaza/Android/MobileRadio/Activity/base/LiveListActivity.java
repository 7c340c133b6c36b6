/*
 * Live channel list for one tab of a TabLiveActivity parent: onCreate builds the layout, wires a
 * ListController to an EpisodeAdapter and starts the first LiveListTask load at once. Each data
 * change rewrites the parent's tab title with the item total, and a tap opens the item by its
 * type.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import android.content.Intent;
import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.Activity.TabLiveActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.ListController;
import cn.com.Dorsaza.Android.MobileRadio.adapter.EpisodeAdapter;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;
import cn.com.Dorsaza.Android.MobileRadio.model.LiveItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.LiveListTask;

public abstract class LiveListActivity extends SimpleActivity {

	ListController listController;

	/**
	 * Video items open with type 2, audio items with type 1.
	 */
	protected void openLiveItem(LiveItem item) {
		Intent intent = IntentHelper.createIntent(this,
				item.isVideo()? 2 : 1,
				item.getId(), item.getTitle());
		startActivity(intent);
	}

	/**
	 * The parent must be a TabLiveActivity; the tab index comes from EXTRA_TAB_ID, or 0 when it is
	 * absent, and the text is live_tab_title_format filled with the title and the total.
	 */
	final void updateTabTitle() {
		((TabLiveActivity) getParent()).setTabTitle(
				getIntent().getIntExtra("EXTRA_TAB_ID", 0),
				String.format(getString(R.string.live_tab_title_format),
					getTabTitle(), Integer.valueOf(listController.getItemTotal())));
	}

	protected void initList() {
		listController = new ListController(this, R.id.listView);
		listController.setReloadListener(new LiveReloadListener(this));
		listController.setDataChangedListener(new LiveTabTitleListener(this));
		listController.setOnItemClickListener(new LiveItemClickListener(this));
		listController.setRefreshing(true);
		listController.setModel(new EpisodeAdapter(
			this, listController.getRefreshableView()));
		listController.setParentActivity(getParent());
	}

	protected abstract int getTabId();
	protected abstract String getTabTitle();

	/**
	 * Unlike the other lists, this task takes only the tab id and no offset.
	 */
	protected void reloadList() {
		listController.load(new LiveListTask(getTabId()));
		listController.loadNextPage();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.createLayout(bundle, R.layout.live_listview);
		initList();
		reloadList();
	}
}
