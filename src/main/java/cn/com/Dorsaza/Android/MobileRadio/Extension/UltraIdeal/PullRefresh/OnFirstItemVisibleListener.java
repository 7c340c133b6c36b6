package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.PullRefresh;

/**
 * Called when scrolling brings the first item into view.
 */
public interface OnFirstItemVisibleListener {
	/**
	 * This may arrive on every scroll event while the top is showing.
	 */
	void onFirstItemVisible();
}
