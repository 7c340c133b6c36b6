/*
 * Puts a RefreshableView under the pull-to-refresh header and registers itself as that list's
 * scroll listener. isAtTop and isAtBottom read the list's laid-out child rows to decide whether a
 * pull may start. onScroll turns scroll updates into first-item and last-item callbacks, and
 * reports the last item once per list length.
 */
package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

/**
 * A RefreshableView under a pull-to-refresh header; reports when its first or last item comes
 * into view.
 */
public class PullToRefreshListView extends PullRefreshLayout implements AbsListView.OnScrollListener {

	private RefreshableView listView;
	private OnFirstItemVisibleListener firstItemVisibleListener;
	private OnLastItemVisibleListener lastItemVisibleListener;
	/**
	 * Item total at which the last item was last reported; -1 means none, so the next arrival at
	 * the end is reported.
	 */
	private int lastReportedTotal = -1;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	View createContent(Context context) {
		// Called from the superclass constructor, which is why the field gets its value here
		// rather than in this class's constructor.
		listView = new RefreshableView(context);
		listView.setOnScrollListener(this);
		return listView;
	}

	public RefreshableView getRefreshableView() {
		return listView;
	}

	public void setOnLoadMoreListener(OnPullLoadMoreListener listener) {
		loadMoreListener = listener;
	}

	public void setOnFirstItemVisibleListener(OnFirstItemVisibleListener listener) {
		firstItemVisibleListener = listener;
	}

	public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
		lastItemVisibleListener = listener;
	}

	@Override
	boolean isAtTop() {
		// An empty list counts as at the top; otherwise row 0 must be first and its top must not
		// sit above the top padding.
		return listView.getChildCount() == 0
				|| (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop());
	}

	@Override
	boolean isAtBottom() {
		int count = listView.getChildCount();
		// An empty list never counts as at the end; the last adapter row must be in view, with its
		// bottom inside the bottom padding.
		return count > 0 && listView.getLastVisiblePosition() == listView.getCount() - 1
				&& listView.getChildAt(count - 1).getBottom() <= listView.getHeight() - listView.getPaddingBottom();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Reports the last item once per list length, and the first item whenever the list is at its
	 * top.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// For example, first 15, visible 5, total 20: 20 >= 20 reports once, and later updates
		// with the same total stay quiet. Scrolling away resets the mark to -1; a new page making
		// 40 items reports again.
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
			if (totalItemCount != lastReportedTotal) {
				lastReportedTotal = totalItemCount;
				if (lastItemVisibleListener != null) {
					lastItemVisibleListener.onLastItemVisible();
				}
			}
		} else {
			lastReportedTotal = -1;
		}
		// Fires on every scroll update while row 0 is the first visible one, not once.
		if (firstVisibleItem == 0 && firstItemVisibleListener != null) {
			firstItemVisibleListener.onFirstItemVisible();
		}
	}
}
