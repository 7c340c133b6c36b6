package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.widget.ProtoListView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultListener;

/**
 * The list inside a PullToRefreshListView. It asks its reload listener for data when it is reset
 * and when the end of the list comes into view while the model holds fewer items than its total;
 * it shows a "loading" footer meanwhile and an empty note when there is nothing to show.
 */
public class RefreshableView extends ProtoListView {

	private int footerLayout = R.layout.list_item_footer;
	private View footerView;
	private TextView emptyView;
	private ResultListener reloadListener;
	private boolean loadingMore;
	private boolean footerShown;
	private boolean emptyShown;
	// item count when more was last asked for: more is asked for once per page that arrives
	private int requestedCount = -1;

	public RefreshableView(Context context) {
		super(context);
	}

	public RefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFooterLayout(int layout) {
		// Removed while footerView still refers to the old footer, which removeFooterView needs.
		removeFooter();
		footerLayout = layout;
		// The new layout is inflated lazily by the next showFooter.
		footerView = null;
	}

	public void setReloadListener(ResultListener listener) {
		reloadListener = listener;
	}

	/**
	 * Empties the list and asks for the first page.
	 */
	public void resetList() {
		removeFooter();
		hideEmptyView();
		if (getProtoAdapter() != null) {
			// Total is zeroed with the items, so hasMore stays false until a new page sets it.
			getProtoAdapter().setTotal(0);
			getProtoAdapter().clear();
			getProtoAdapter().notifyDataSetChanged();
		}
		// -1 lets the next end of list ask again, whatever the count.
		requestedCount = -1;
		// loadingMore stays true until removeFooter is called, so no further page is asked for
		// until then.
		requestData();
	}

	/** the pull-up gesture at the end of the list */
	public void onLoadMore() {
		loadMoreIfNeeded();
	}

	public void onLastItemVisible() {
		loadMoreIfNeeded();
	}

	public void onFirstItemVisible() {
	}

	private void loadMoreIfNeeded() {
		// For example, with a total of 50 and 20 loaded, a request records 20. Reaching the end
		// again with still 20 items asks nothing; once 40 arrive, it asks again.
		if (!loadingMore && hasMore() && getProtoAdapter().getItemCount() != requestedCount) {
			requestedCount = getProtoAdapter().getItemCount();
			showFooter();
			requestData();
		}
	}

	private void requestData() {
		if (reloadListener != null) {
			loadingMore = true;
			// Without a listener nothing is asked and loadingMore stays as it was.
			reloadListener.onEvent(null);
		}
	}

	private boolean hasMore() {
		// An empty list never has more. Only resetList asks for the first page.
		return getProtoAdapter() != null && getProtoAdapter().getItemCount() > 0
				&& getProtoAdapter().getItemCount() < getProtoAdapter().getTotal();
	}

	private void showFooter() {
		if (footerView == null) {
			footerView = View.inflate(getContext(), footerLayout, null);
		}
		if (!footerShown) {
			// Passing false makes the footer row unselectable.
			addFooterView(footerView, null, false);
			footerShown = true;
		}
	}

	/**
	 * Removes the loading footer; a later end of list may ask for more again.
	 */
	public void removeFooter() {
		loadingMore = false;
		if (footerShown) {
			removeFooterView(footerView);
			footerShown = false;
		}
	}

	/**
	 * Shows the empty note when the list holds no items.
	 */
	public void showEmptyView() {
		// A null adapter counts as empty; a non-empty list never shows the note.
		if (getProtoAdapter() != null && getProtoAdapter().getItemCount() > 0) {
			return;
		}
		if (emptyView == null) {
			emptyView = new TextView(getContext());
			emptyView.setText(R.string.list_empty);
			emptyView.setGravity(Gravity.CENTER);
			int padding = getResources().getDimensionPixelSize(R.dimen.list_empty_padding);
			emptyView.setPadding(padding, padding, padding, padding);
		}
		if (!emptyShown) {
			// The note is a footer too, so it counts in getFooterViewsCount.
			addFooterView(emptyView, null, false);
			emptyShown = true;
		}
	}

	public void hideEmptyView() {
		if (emptyShown) {
			removeFooterView(emptyView);
			emptyShown = false;
		}
	}

	/**
	 * The item at a list position (header rows counted, as in click callbacks).
	 */
	public ListItem getItem(int position) {
		// The cast throws if the entry is not a ListItem.
		return (ListItem) getProtoAdapter().getEntry(position);
	}

	/**
	 * True for a position that holds a row of the adapter (marker rows included), not a header or
	 * footer row.
	 */
	public boolean isPositionLoaded(int position) {
		// For example, with 1 header, 10 rows and a footer, getCount is 12, so positions 1 to 10
		// count.
		return getProtoAdapter() != null && position >= getHeaderViewsCount()
				&& position < getCount() - getFooterViewsCount();
	}
}
