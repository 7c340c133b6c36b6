/*
 * Callback receiving the list position of a row treated as tapped.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

public interface ItemClickListener {
	public void onItemClick(int position);
}
