/*
 * Marks a type as refreshable by a refresh call that takes no arguments and returns nothing.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity.base;

/**
 * <p>名称：刷新接口类</p>
 * <p>描述：刷新类实现该接口表示可以进行刷新</p>
 */
public interface Refreshable {
	public void refresh();
}
