/*
 * Posts and cancels two notifications through the system NotificationManager. The main message
 * notification uses id 101, plays the default sound, blinks a red LED and clears itself when
 * tapped. The playback notification uses id 102, is ongoing and cannot be cleared by the user.
 * Each Notification is built lazily on its first show and then reused, and only its text and
 * launch intent are refreshed. The cancel methods drop the cached object, so the next show builds
 * it again.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import cn.com.Dorsaza.Android.MobileRadio.R;

/**
 * @description 通知器助手类，声明了常数，用于存储通知器以及通知器管理（通知器管理分为主，次通知器管理）
 */
public class NotificationHelper {
	private Bibimbap context;

	private NotificationManager notificationManager;
	// 主通知器与次通知器
	private Notification mainNotification;
	private Notification secondaryNotification;

	// 主通知器ID与次通知器ID
	private final int mainId = 101;
	private final int secondaryId = 102;
	// LED亮灯时长
	private int defaultTimeout = 1000;

	// 只提供1个构造函数
	public NotificationHelper(Bibimbap context) {
		this.context = context;
		// The manager is fetched once here, and every show and cancel method calls it directly, so
		// it must exist before any of them runs.
		initManager();
	}

	// 初始化通知器管理者,主要是用于实例化通知器
	public void initManager() {
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}
	
	/**
	 * 主通知提示信息展示
	 * @param type
	 * @param message
	 * @param intent
	 */
	public synchronized void showMessageNotification(int type, String message,
			Intent intent) {
		if (mainNotification == null) {
			mainNotification = new Notification();
			// 设置图标
			mainNotification.icon = R.drawable.service_media;

			// 设置默认声音
			mainNotification.defaults |= Notification.DEFAULT_SOUND;

			// 设置LED灯
			mainNotification.ledARGB = Color.RED;
			// With the timeout of 1000 this gives 1000 ms on and 2000 ms off per blink cycle.
			mainNotification.ledOnMS = defaultTimeout;
			mainNotification.ledOffMS = (defaultTimeout * 2);

			mainNotification.flags |= Notification.FLAG_AUTO_CANCEL;

			mainNotification.flags |= Notification.FLAG_SHOW_LIGHTS;
		}

		mainNotification.tickerText = message;
		// The caller's type value is shown as the notification's count badge.
		mainNotification.number = type;

		// 点击该条通知后的调用显示对应的activity
		intent.putExtra("EXTRA_SELF", true);
		// Together these flags reuse an existing instance of the target activity and bring it to
		// the top, instead of stacking a new copy; note that the caller's own intent object is
		// changed here.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// FLAG_ONE_SHOT lets the pending intent fire only once, and FLAG_CANCEL_CURRENT makes a new
		// one on every show.
		PendingIntent launchIntent = PendingIntent.getActivity(context,
				mainId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		mainNotification.setLatestEventInfo(context,
				context.getString(R.string.app_name), message, launchIntent);

		// Posting again under the same id replaces the earlier main notification rather than
		// adding a second one.
		notificationManager.notify(mainId, mainNotification);
	}

	public synchronized void cancelMessageNotification() {
		notificationManager.cancel(mainId);
		// Dropping the object means the next show rebuilds it with its sound, light and flag
		// defaults.
		mainNotification = null;
	}

	
	public synchronized void showPlayNotification(int title,
			String message, Intent intent) {
		if (secondaryNotification == null) {
			secondaryNotification = new Notification();
			// 设置图标
			secondaryNotification.icon = R.drawable.service_media;
			// 一直存放到按下这条通知时
			secondaryNotification.flags |= Notification.FLAG_NO_CLEAR;
			secondaryNotification.flags |= Notification.FLAG_ONGOING_EVENT;
		}

		secondaryNotification.tickerText = message;

		// 点击该条通知后的调用显示对应的activity
		intent.putExtra("EXTRA_SELF", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// FLAG_UPDATE_CURRENT keeps the existing pending intent for id 102 and only replaces its
		// extras with the new intent's.
		PendingIntent launchIntent = PendingIntent.getActivity(context,
				secondaryId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		secondaryNotification.setLatestEventInfo(context,
				context.getString(title), message, launchIntent);

		notificationManager.notify(secondaryId, secondaryNotification);
	}

	public void cancelPlayNotification() {
		notificationManager.cancel(secondaryId);
		secondaryNotification = null;
	}
}
