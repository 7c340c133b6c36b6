/*
 * On-demand program list for one tab of a TabDemandActivity parent: initList wires a
 * ListController to a ProgramAdapter and a DemandFilterPopup, and reloadList loads
 * ScheduleQueryTask pages built from the popup's sort type and selected channel and the count
 * already loaded. The filter buttons are disabled when more items are requested and re-enabled on
 * a result, on load finish or on a data change. Subclasses supply the tab id and title.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import android.content.Intent;

import cn.com.Dorsaza.Android.MobileRadio.Activity.TabDemandActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.DemandFilterPopup;
import cn.com.Dorsaza.Android.MobileRadio.action.ListController;
import cn.com.Dorsaza.Android.MobileRadio.adapter.ProgramAdapter;
import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;
import cn.com.Dorsaza.Android.MobileRadio.remote.ScheduleQueryTask;

public abstract class DemandListActivity extends SimpleActivity {

	ListController listController;
	DemandFilterPopup filter;

	/**
	 * The tab id itself is passed through as the IntentHelper type.
	 */
	final void openDemandItem(AudioProgram item) {
		Intent intent = IntentHelper.createIntent(this,
				getTabId(), item.getId(), item.getTitle());
		startActivity(intent);
	}

	/**
	 * Formats the subclass title and the controller's item total with demand_tab_title_format and
	 * sets the text on the parent's tab at EXTRA_TAB_ID, or 0 when it is absent; the parent must
	 * be a TabDemandActivity.
	 */
	final void updateTabTitle() {
		((TabDemandActivity) getParent()).setTabTitle(
				getIntent().getIntExtra("EXTRA_TAB_ID", 0),
				String.format(getString(
					R.string.demand_tab_title_format), 
					getTabTitle(),
					Integer.valueOf(listController.getItemTotal())));
	}

	protected void initList() {
		listController = new ListController(this, R.id.listView);
		listController.setReloadListener(new DemandReloadListener(this));
		listController.setDataChangedListener(
				new DemandFilterChangedListener(this));
		listController.setLoadMoreRequestListener(
				new DemandLoadMoreListener(this));
		listController.setLoadFinishedListener(
				new DemandFilterResetListener(this));
		listController.setResultListener(new DemandResultListener(this));
		listController.setOnItemClickListener(new DemandItemClickListener(this));
		listController.setRefreshing(true);
		listController.setModel(new ProgramAdapter(this, 
				listController.getRefreshableView()));
		listController.setParentActivity(getParent());
		filter = new DemandFilterPopup(this, getTabId());
		filter.setFilterText(getString(R.string.demand_filter_title_all));
		filter.setChannelListener(new DemandChannelChangeListener(this));
		filter.setTabListener(new DemandFilterOptionListener(this));
	}

	protected abstract int getTabId();
	protected abstract String getTabTitle();

	/**
	 * The last argument is the controller's current item count.
	 */
	protected void reloadList() {
		listController.load(new ScheduleQueryTask(
				getTabId(), filter.getSortType(), 
				filter.getSelectedChannel(), 
				listController.getItemCount()));
		listController.loadNextPage();
	}
}
