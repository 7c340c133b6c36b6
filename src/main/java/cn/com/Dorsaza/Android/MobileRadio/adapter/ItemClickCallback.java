/*
 * Receives the index of a clicked item. GridPagerAdapter passes the value stored in the clicked
 * view's tag.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

public interface ItemClickCallback {
	void onItemClick(int position);
}
