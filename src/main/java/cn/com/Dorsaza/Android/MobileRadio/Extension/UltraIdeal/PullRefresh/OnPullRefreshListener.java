package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh;

/**
 * Called when the user pulls the list down far enough and lets go.
 */
public interface OnPullRefreshListener {
	/**
	 * Sent after the header has already switched to its refreshing text.
	 */
	void onRefresh();
}
