/*
 * Single-method callback with no arguments and no result, run through onAction.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

public interface ActionListener {
	void onAction();
}
