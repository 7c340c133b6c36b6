/*
 * Holds app-wide constants and storage directories, and wraps the settings store for a few
 * preferences. The constructor resolves the storage root and creates the cache, audio, video and
 * temp directories. It publishes their paths in static fields, so these paths are set only after
 * an instance exists. The instance methods forward to the application's settings store.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import java.io.File;

import cn.com.Dorsaza.Android.MobileRadio.Extension.config.StoragePaths;

/**
 * @description 应用配置：常量（字体大小、客户端版本）、存储目录，以及保存在 SettingsStore 中的偏好
 *              （新闻字体大小、消息的有效ID与提醒时间、设备登记、推送开关）
 */
public class AppConfig {
	// 新闻字体大小；未保存过时 SettingsStore 返回 0，即正常大小
	public static final int FONT_SIZE_NORMAL = 0;
	public static final int FONT_SIZE_LARGE = 1;
	public static final int FONT_SIZE_SMALL = 2;

	// 客户端版本，与服务器设置中的 clientversion 比较
	public static final String CLIENT_VERSION = "1.0.0";

	// 存储目录，以分隔符结尾
	public static String cacheDirectory;
	public static String audioDir;
	public static String videoDir;

	private Bibimbap context;

	public AppConfig(Bibimbap context) {
		this.context = context;
		initDirectories();
	}

	private void initDirectories() {
		// getExternalFilesDir returns null when external storage is unavailable; internal files
		// are used then.
		File root = context.getExternalFilesDir(null);
		if (root == null) {
			root = context.getFilesDir();
		}
		String base = root.getAbsolutePath() + File.separator;
		cacheDirectory = makeDirectory(base + "cache");
		audioDir = makeDirectory(base + "audio");
		videoDir = makeDirectory(base + "video");
		StoragePaths.tempImagePath = makeDirectory(base + "temp");
	}

	/**
	 * The returned path ends with a separator, so base plus "cache" becomes ".../cache/" and
	 * callers can append a file name.
	 */
	private static String makeDirectory(String path) {
		new File(path).mkdirs();
		return path + File.separator;
	}

	public int getFontSize() {
		return context.getSettingsStore().getNewsFontSize();
	}

	public void setFontSize(int size) {
		context.getSettingsStore().setNewsFontSize(size);
	}

	/**
	 * 最后收到的消息ID，拉取消息时只取其后的
	 */
	public int getValidId() {
		return context.getSettingsStore().getLastNewsId();
	}

	public void setValidId(int newsId) {
		context.getSettingsStore().setLastNewsId(newsId);
	}

	/**
	 * 最后收到的活动时间，拉取消息时只取其后的
	 */
	public String getRemindTime() {
		return context.getSettingsStore().getLastActivityTime();
	}

	public void setRemindTime(String activityTime) {
		context.getSettingsStore().setLastActivityTime(activityTime);
	}

	/**
	 * 本版本的设备还未向服务器登记时为 true
	 */
	public boolean isDeviceUnregistered() {
		// A stored "1.0.0" equals CLIENT_VERSION, so this returns false. Nothing stored, or an
		// older version stored, returns true, so each new client version registers once.
		return !CLIENT_VERSION.equals(context.getSettingsStore().getDeviceLast());
	}

	/**
	 * 记下本版本的设备已经登记
	 */
	public void markDeviceRegistered() {
		context.getSettingsStore().setDeviceLast(CLIENT_VERSION);
	}

	public boolean isPushEnabled() {
		// Push is on by default until a value has been saved.
		return context.getSettingsStore().getMessagePower(true);
	}

	public void setPushEnabled(boolean enabled) {
		context.getSettingsStore().setMessagePower(enabled);
	}
}
