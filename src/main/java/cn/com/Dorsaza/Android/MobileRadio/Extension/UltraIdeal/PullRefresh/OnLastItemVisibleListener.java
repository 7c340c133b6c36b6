package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh;

/**
 * Called when scrolling brings the last item into view.
 */
public interface OnLastItemVisibleListener {
	/**
	 * PullToRefreshListView sends this once per list length.
	 */
	void onLastItemVisible();
}
