/*
 * Callback receiving the list position of a row whose delete button was pressed.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

public interface ItemDeleteListener {
	public void onItemDelete(int position);
}
