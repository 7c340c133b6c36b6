/*
 * Creates the WifiManager and a WifiLock tagged "BibimbapLock" lazily, on the first call to
 * isWifiEnabled or acquireLock. isActive and deactivate never create them, so before that first
 * call they report false or do nothing.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiManager.WifiLock;

/**
 * @description Wifi锁管理类，主要功能是使用wifi管理器、wifi锁类，检查wifi是否可用，Wifi锁管理
 */
public class WifiLockHelper {
	private Bibimbap context;

	private static String lockTag = "BibimbapLock";

	private WifiLock wifiLock;
	private WifiManager wifiManager;

	public WifiLockHelper(Bibimbap context) {
		this.context = context;
	}

	// 取得wifi系统服务
	private void initWifi() {
		wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		wifiLock = wifiManager.createWifiLock(lockTag);

		// With reference counting off, one release frees the lock however many times it was
		// acquired.
		wifiLock.setReferenceCounted(false);
	}

	// 如果服务管理器、锁为空则初始化,并返回wifi服务管理器是否可用
	public boolean isWifiEnabled() {
		if (wifiManager == null || wifiLock == null)
			initWifi();

		return (wifiManager.isWifiEnabled());
	}

	/**
	 * 初始化Wifi锁、并请求Wifi锁
	 */
	public void acquireLock() {
		if (wifiManager == null || wifiLock == null)
			initWifi();

		wifiLock.acquire();
	}

	/**
	 * Wifi锁是否被持有
	 */
	public boolean isActive() {
		return wifiLock != null && wifiLock.isHeld();
	}

	/**
	 * 释放Wifi锁
	 */
	public void deactivate() {
		// The check means a call before any acquire, or a repeated call, does nothing.
		if (isActive())
			wifiLock.release();
	}

}
