/*
 * Wraps the app-private SharedPreferences file "settings". Every setter opens a new editor, writes
 * its keys and commits them before returning. Getters fall back to 0 or an empty string when a key
 * is missing. The one exception is the last activity time, which falls back to the string "0".
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * @description 配置项存储管理者</br>
 * 				提供对配置的基本操作：重置用户信息，返回键用户名、密码、设备，获取键名、字体大小，设置字符串、消息权限（也就是字符串都包括：用户的名称、密码、设备、消息权限）
 */
public class SettingsStore {
	private Bibimbap context;

	private SharedPreferences prefs;
	/**
	 * Each setter overwrites this field, so it only ever holds the most recent editor.
	 */
	private Editor editor;

	// 首选项文件名
	private final String prefsName = "settings";

	// 首选项定义
	private final String keyUserId = "settingUserID";
	private final String keyUserName = "settingUserName";
	private final String keyUserPassword = "settingUserPassword";
	private final String keyMessagePower = "settingMessagePower";
	private final String keyDeviceLast = "settingDeviceLast";
	private final String keyNewsFontSize = "settingNewsFontSize";
	private final String keyLastNewsId = "settingLastNewsID";
	private final String keyLastActivityTime = "settingLastActivityTime";

	// 默认值定义
	private final int defaultNumber = 0;
	private final String defaultString = "";

	public SettingsStore(Bibimbap context) {
		this.context = context;
		initPrefs();
	}

	/**
	 * 取得共享偏好设置，主要有这些：用户ID，用户名称，用户密码，用户消息权限，用户设备，新闻字体大小，最后新闻ID，最后活动时间
	 */
	private void initPrefs() {
		// MODE_PRIVATE limits the file to this application.
		prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}

	public void resetUser() {
		// resetUser writes 0 and empty strings instead of removing the keys, so the getters
		// afterwards return the same values as for an account that was never saved.
		saveUser(defaultNumber, defaultString, defaultString);
	}

	public void setNewsFontSize(int point) {
		editor = prefs.edit();
		editor.putInt(keyNewsFontSize, point);
		// commit writes to disk synchronously on the calling thread.
		editor.commit();
	}

	public void saveUser(int id, String userName, String userPassword) {
		editor = prefs.edit();
		editor.putInt(keyUserId, id);
		editor.putString(keyUserName, userName);
		editor.putString(keyUserPassword, userPassword);
		// Id, name and password go out in one commit, so they are stored together.
		editor.commit();
	}

	public void setDeviceLast(String url) {
		editor = prefs.edit();
		editor.putString(keyDeviceLast, url);
		editor.commit();
	}

	/**
	 * Writes under any key the caller names; getString reads the value back with a caller-supplied
	 * default.
	 */
	public void putString(String key, String value) {
		editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public void setMessagePower(boolean power) {
		editor = prefs.edit();
		editor.putBoolean(keyMessagePower, power);
		editor.commit();
	}

	public int getUserId() {
		return prefs.getInt(keyUserId, defaultNumber);
	}

	public String getString(String key, String def) {
		return prefs.getString(key, def);
	}

	public void setLastNewsId(int lastId) {
		editor = prefs.edit();
		editor.putInt(keyLastNewsId, lastId);
		editor.commit();
	}

	public void setLastActivityTime(String lastTime) {
		editor = prefs.edit();
		editor.putString(keyLastActivityTime, lastTime);
		editor.commit();
	}

	/**
	 * The default applies only while setMessagePower has never been called.
	 */
	public boolean getMessagePower(boolean def) {
		return prefs.getBoolean(keyMessagePower, def);
	}

	public String getUserName() {
		return prefs.getString(keyUserName, defaultString);
	}

	public String getUserPassword() {
		return prefs.getString(keyUserPassword, defaultString);
	}

	public String getDeviceLast() {
		return prefs.getString(keyDeviceLast, defaultString);
	}

	/**
	 * 取得新闻字体大小设置
	 */
	public int getNewsFontSize() {
		return prefs.getInt(keyNewsFontSize, defaultNumber);
	}

	public int getLastNewsId() {
		return prefs.getInt(keyLastNewsId, defaultNumber);
	}

	public String getLastActivityTime() {
		// The fallback is the string "0", not the empty default used by the other string getters.
		return prefs.getString(keyLastActivityTime, String.valueOf(0));
	}
}
