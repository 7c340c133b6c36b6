package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh;

/**
 * Called when the user pulls up past the end of the list.
 */
public interface OnPullLoadMoreListener {
	/**
	 * Sent only on ACTION_UP after a pull of at least the threshold.
	 */
	void onLoadMore();
}
