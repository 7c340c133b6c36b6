/*
 * Static helpers shared by the screens: starting the main screen, theme, keyboard, connectivity
 * and foreground checks, and device details. It also covers recursive directory size and deletion,
 * readable byte sizes, and an update check that compares dotted version numbers and offers a
 * dialog. Calls that take no Activity use the application context from Bibimbap.
 */
package cn.com.Dorsaza.Android.MobileRadio.Extension;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.com.Dorsaza.Android.MobileRadio.Activity.MainActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.AppConfig;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.dialog.MessageDialog;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * @description 界面与系统的公共操作：启动主界面、键盘、网络、设备信息、目录大小与清理、版本更新
 */
public class ActivityHelper {

	private ActivityHelper() {
	}

	private static Context appContext() {
		return Bibimbap.getInstance().getApplicationContext();
	}

	/**
	 * 打开主界面
	 */
	public static void startMain(Activity activity) {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * 回到主界面，清除其上的界面
	 */
	public static void finishToRoot(Activity activity) {
		Intent intent = new Intent(activity, MainActivity.class);
		// CLEAR_TOP finishes every screen above an existing MainActivity in the task. SINGLE_TOP
		// lets that instance receive the intent through onNewIntent instead of being recreated.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
	}

	public static boolean isRootTask(Activity activity) {
		return activity.isTaskRoot();
	}

	/**
	 * Tab views take the light theme without a title bar; runs before setContentView.
	 */
	public static void applyTheme(Activity activity) {
		activity.setTheme(android.R.style.Theme_Holo_Light_NoActionBar);
	}

	public static DisplayMetrics getDisplayMetrics(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		// getMetrics fills the object passed in, so a new DisplayMetrics is made on each call.
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	/*
	 * 键盘
	 */
	public static void showKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT marks this as an implicit request rather than one the user made
		// explicitly.
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	public static void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/*
	 * 网络
	 */
	public static boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) appContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no connectivity service or no active network the answer is false; an active network
		// that is still connecting also gives false.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void openNetworkSettings(Activity activity) {
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}

	/**
	 * 打开系统的图片选择，选中的图片地址随结果返回
	 */
	public static void openImagePicker(Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
	}

	/**
	 * 应用是否在前台（有界面可见）
	 */
	public static boolean isForeground() {
		ActivityManager am = (ActivityManager) appContext().getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			String packageName = appContext().getPackageName();
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				// Only a process named exactly after the package counts, so a separate
				// ":"-suffixed process of the app does not match, and the first match decides.
				if (process.processName.equals(packageName)) {
					return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		}
		// Reached when the process list is null or has no entry for this package.
		return false;
	}

	/*
	 * 设备信息
	 */
	public static String getDeviceId() {
		return Settings.Secure.getString(appContext().getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getDeviceName() {
		return Build.MODEL;
	}

	public static String getPlatform() {
		return appContext().getString(R.string.dataservice_platform);
	}

	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	/*
	 * 文件与目录
	 */
	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 目录中所有文件的字节数（含子目录）
	 */
	public static long getDirectorySize(File dir) {
		long size = 0;
		// listFiles is null for a plain file or an unreadable directory, so such a path adds 0. A
		// file passed directly here yields 0, not its length.
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				// Recursion sums subdirectories; for example, a.txt of 100 bytes plus sub/b.txt of
				// 50 bytes gives 150. Directory entries themselves add nothing.
				size += file.isDirectory() ? getDirectorySize(file) : file.length();
			}
		}
		return size;
	}

	/**
	 * 删除目录中的内容；deleteSelf 为 true 时连目录本身一起删除
	 */
	public static void clearDirectory(String path, boolean deleteSelf) {
		deleteFile(new File(path), deleteSelf);
	}

	/**
	 * 删除文件或目录；目录时先删除其内容，deleteSelf 为 false 时保留目录本身
	 */
	public static void deleteFile(String path, boolean deleteSelf) {
		if (path != null) {
			deleteFile(new File(path), deleteSelf);
		}
	}

	private static void deleteFile(File file, boolean deleteSelf) {
		File[] files = file.listFiles();
		if (files != null) {
			for (File child : files) {
				// Children are always removed in full, whatever deleteSelf says; deleteSelf only
				// decides the top entry.
				deleteFile(child, true);
			}
		}
		if (deleteSelf) {
			// The result of delete is ignored, so a file that cannot be removed stays silently,
			// and so does its parent directory, which is no longer empty.
			file.delete();
		}
	}

	/**
	 * 字节数格式化为 B、KB、MB、GB，例如 1536 → "1.50KB"
	 */
	public static String formatSize(long size) {
		if (size < 1024) {
			return size + "B";
		}
		String[] units = { "KB", "MB", "GB" };
		double value = size;
		// Starts at -1 so the first pass lands on KB, then divides until the value is under 1024
		// or the unit is GB. For example, 2097152 goes to 2048 KB and then to "2.00MB", and 2 TB
		// stays "2048.00GB".
		int unit = -1;
		do {
			value /= 1024;
			unit++;
		} while (value >= 1024 && unit < units.length - 1);
		// Locale.US keeps the decimal point a dot whatever the device locale.
		return String.format(Locale.US, "%.2f%s", value, units[unit]);
	}

	/*
	 * 版本更新
	 */
	/**
	 * 服务器的客户端版本是否比本机的 AppConfig.CLIENT_VERSION 新；按点分的数字逐段比较
	 */
	public static boolean hasUpdate(String serverVersion) {
		if (serverVersion == null || serverVersion.trim().length() == 0) {
			return false;
		}
		String[] server = serverVersion.trim().split("\\.");
		String[] local = AppConfig.CLIENT_VERSION.split("\\.");
		// Runs over the longer of the two segment lists, and missing segments count as 0. So "1.2"
		// against "1.2.0" gives false, and "1.10" against "1.9" is newer because 10 > 9. The first
		// differing segment decides.
		for (int i = 0; i < Math.max(server.length, local.length); i++) {
			int serverPart = i < server.length ? parseNumber(server[i]) : 0;
			int localPart = i < local.length ? parseNumber(local[i]) : 0;
			if (serverPart != localPart) {
				return serverPart > localPart;
			}
		}
		return false;
	}

	private static int parseNumber(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			// A segment that is not a plain integer, such as "2b", counts as 0.
			return 0;
		}
	}

	/**
	 * 提示有新版本；确认后用浏览器打开更新地址
	 */
	public static void showUpdateDialog(Activity activity, String version, String updateUrl) {
		MessageDialog dialog = new MessageDialog(activity,
				activity.getString(R.string.update_dialog_body, version));
		dialog.setConfirmButton(activity.getString(R.string.update_dialog_confirm),
				new DialogActionListener(activity, updateUrl, dialog));
		dialog.setCancelListener(new DismissListener(dialog));
		dialog.show();
	}

	/**
	 * 打开网址
	 */
	static void openUrl(Activity activity, String url) {
		if (url != null && url.length() > 0) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}
}
