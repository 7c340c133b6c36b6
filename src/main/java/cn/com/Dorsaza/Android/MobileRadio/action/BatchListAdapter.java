/*
 * Wraps a BatchListView so callers can replace its contents and keep its footer in step: the
 * list's own proto adapter is the model, setItems refills it, and updateFooter shows an
 * empty-state footer whenever it holds no items.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.BatchListView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.ManagedAdapter;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

import java.util.Collection;

/**
 * 批量加载数据的列表适配器
 */
public class BatchListAdapter {
	private Activity activity;
	private BatchListView list;

	/**
	 * The activity's content view must already be set, because the view is found by id and used at
	 * once to apply the footer layout.
	 */
	public BatchListAdapter(Activity activity, int viewId) {
		this.activity = activity;
		initViews(viewId);
		applyFooterLayout(0);
	}

	public BatchListAdapter(Activity activity, View view) {
		this.activity = activity;
		list = (BatchListView) view;
		applyFooterLayout(0);
	}

	private void initViews(int viewId) {
		list = (BatchListView) activity.findViewById(viewId);
	}

	/**
	 * A layoutId of 0 selects the default footer layout; any other value is used as given.
	 */
	private void applyFooterLayout(int layoutId) {
		int resource = layoutId == 0 ? R.layout.list_item_footer : layoutId;
		list.setFooterLayout(resource);
	}

	/**
	 * Returns the number of items supplied, or 0 when content is null; for example, 12 items give
	 * 12.
	 */
	public int setItems(Collection content) {
		getModel().clear();

		int size = content == null ? 0 : content.size();
		getModel().addAll(content);

		updateFooter();
		return size;
	}

	public BatchListView getListView() {
		return list;
	}

	public ListItem getItem(int position) {
		return list.getItemAt(position);
	}

	public void setItemClickListener(
			AdapterView.OnItemClickListener clickListener) {
		list.setOnItemClickListener(clickListener);
	}

	public void setModel(ManagedAdapter managedAdapter) {
		list.setModel(managedAdapter);
	}

	public ManagedAdapter getModel() {
		return list.getProtoAdapter();
	}

	public int getCount() {
		return getModel().getItemCount();
	}

	/**
	 * The empty footer is shown or hidden from the adapter's current count, and the footer is
	 * refreshed in both cases.
	 */
	public void updateFooter() {
		if (getCount() == 0) {
			list.showEmptyFooter();
		} else {
			list.hideEmptyFooter();
		}

		list.refreshFooter();
	}
}
