/*
 * Search result list for one tab of a SearchActivity parent: a ListController with a mixed adapter
 * loads SearchTask pages for the parent's query text, and the listener classes route reload,
 * load-finished and click events back here. Loaded items are also collected in items, so tab 0 can
 * size its request from them.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

import android.content.Intent;
import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.Activity.SearchActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.ListController;
import cn.com.Dorsaza.Android.MobileRadio.adapter.MixedItemAdapter;
import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import cn.com.Dorsaza.Android.MobileRadio.model.Comment;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.SearchTask;

import java.util.ArrayList;
import java.util.Collection;

public abstract class BaseListActivity extends SimpleActivity {

	ListController listController;
	/**
	 * Query used by the last reloadList; onResume compares it with the parent's current text.
	 */
	private String lastQuery = "";
	/**
	 * Holds every item appended by ItemsLoadedListener; only clearAndReload empties it.
	 */
	Collection items = new ArrayList();

	/**
	 * Returns the largest count of any one kind. For example, 3 videos, 5 audios and 2 news items
	 * give 5. Items of other types are ignored.
	 */
	private int getMaxItemCount() {		
		int count = 0;

		if (items != null && items.size() > 0) {
			int newsCount = 0, 
				videoCount = 0, 
				audioCount = 0;

			Iterable<ListItem> listItems = (Iterable<ListItem>) items;

			for (ListItem item : listItems) {
				if (item instanceof AudioProgram) {
					if (((AudioProgram)item).isVideo()) {
						videoCount ++;
					} else {
						audioCount ++;
					}
				} else if (item instanceof Comment) {
					newsCount ++;
				}
			}

			count = Math.max(Math.max(audioCount, videoCount), newsCount);
		}

		return count;
	}

	private boolean queryChanged() {
		return !lastQuery.equals(getSearchKeyword());
	}

	/**
	 * Assumes the parent activity is a SearchActivity; any other parent makes this cast throw.
	 */
	private String getSearchKeyword() {
		return ((SearchActivity)getParent()).getQueryText();
	}

	protected void initList() {
		listController = new ListController(this, R.id.listView);
		listController.setPullToRefreshEnabled(false);
		listController.setReloadListener(new ListReloadListener(this));
		listController.setLoadFinishedListener(new ItemsLoadedListener(this));
		listController.setOnItemClickListener(new ItemClickListener(this));

		listController.setRefreshing(true);
		listController.setModel(new MixedItemAdapter(this, 
				listController.getRefreshableView()));
		listController.setParentActivity(getParent());
	}

	protected void openNewsItem(Comment item) {
		Intent intent = IntentHelper.createIntent(this, 
				5, item.getId(), 
				item.getTitle());
		if (intent != null) {
			startActivity(intent);
		}
	}

	protected void openAudioItem(AudioProgram item) {
		Intent intent = IntentHelper.createIntent(this, 
				item.isVideo()? 4 : 3, 
						item.getId(),	item.getTitle());
		if (intent != null) {
			startActivity(intent);
		}
	}

	protected abstract int getTabId();

	/**
	 * Tab 0 passes the largest per-kind count of collected items as the last SearchTask argument,
	 * and other tabs pass the controller's item count; for example, tab 0 holding 4 audios and 1
	 * news item passes 4.
	 */
	protected void reloadList() {
		lastQuery = getSearchKeyword();
		listController.load(new SearchTask(lastQuery, getTabId(),
				getTabId() == 0?
						getMaxItemCount() : listController.getItemCount()));
		listController.loadNextPage();
	}

	/**
	 * Empties the collected items before refreshing, whereas refreshList leaves items as they are.
	 */
	public void clearAndReload() {
		items.clear();		
		listController.tryRefresh();
	}

	public void refreshList() {
		listController.clearAndReload();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.createLayout(bundle, R.layout.live_listview);
		initList();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Example: query "ab" after a load of "a" clears and reloads; query "a" with 12 items
		// loaded does nothing; an empty query always refreshes.
		if (getSearchKeyword().length() >= 2 && queryChanged()) {
			clearAndReload();
		} else if (getSearchKeyword().length() == 0 || listController.getItemCount() == 0) {
			refreshList();
		}
	}
}
