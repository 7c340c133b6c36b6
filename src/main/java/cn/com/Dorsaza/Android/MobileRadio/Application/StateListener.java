/*
 * Callback that receives one boolean each time a watched state changes.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

/**
 * @description 检测状态改变的接口，即当状态改变时，调用的接口
 */
public interface StateListener {
	void onStateChanged(boolean state);
}
