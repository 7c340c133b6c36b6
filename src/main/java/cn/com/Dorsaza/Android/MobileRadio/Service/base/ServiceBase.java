/*
 * Base Android service that can hold a partial CPU wake lock and, when Wi-Fi is on, a Wi-Fi lock
 * while it runs. setup(true) acquires both locks, and onDestroy releases them if the locked flag
 * is still set. Each lock is created on first acquire and set to null on release, so the next
 * acquire builds a fresh lock.
 */
package cn.com.Dorsaza.Android.MobileRadio.Service.base;

import android.app.Service;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

public abstract class ServiceBase extends Service {
	private PowerManager powerManager;
	private PowerManager.WakeLock wakeLock;
	private WifiManager.WifiLock wifiLock;
	private WifiManager wifiManager;
	private boolean locked;

	private void acquireWakeLock() {
		if (powerManager == null || wakeLock == null) {
			initWakeLock();
		}
		wakeLock.acquire();
	}

	private void acquireWifiLock() {
		if (wifiManager == null || wifiLock == null) {
			initWifiLock();
		}
		// The Wi-Fi lock is taken only if Wi-Fi is on at this moment. Turning Wi-Fi on later does
		// not acquire it.
		if (isWifiEnabled()) {
			wifiLock.acquire();
		}
	}

	private void releaseWakeLock() {
		if (powerManager != null && wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
	}

	private void releaseWifiLock() {
		if (wifiManager != null && wifiLock != null) {
			wifiLock.release();
			wifiLock = null;
		}
	}

	private void initWifiLock() {
		wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		wifiLock = wifiManager.createWifiLock("Bibimbap" + WifiManager.WifiLock.class.getName());
		// Not reference counted, so a single release frees it however many times it was acquired.
		wifiLock.setReferenceCounted(false);
	}

	private void initWakeLock() {
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Bibimbap" + PowerManager.WakeLock.class.getName());
	}

	private boolean isWifiEnabled() {
		return wifiManager.isWifiEnabled();
	}

	protected void acquireLocks() {
		acquireWakeLock();
		acquireWifiLock();
		locked = true;
	}

	/**
	 * setup service status, acquire locks on demand
	 * 
	 * @param locked
	 *            if <code>true</code>, request locks
	 */
	public void setup(final boolean locked) {
		// Runs the base Service onCreate before it applies the lock flag.
		super.onCreate();
		this.locked = locked;
		if (this.locked) {
			acquireLocks();
		}
	}

	protected void releaseLocks() {
		releaseWakeLock();
		releaseWifiLock();
		locked = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// locked records the last acquireLocks or releaseLocks call, so a service whose locks are
		// already released does not release them again.
		if (locked) {
			releaseLocks();
		}
	}
}
