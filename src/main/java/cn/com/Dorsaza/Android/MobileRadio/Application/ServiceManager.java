/*
 * Keeps references to the message, media and download services, which are handed in through the
 * setters. A service counts as running only while its reference is non-null, and the onXxx
 * callbacks clear the references again. Starting a service sends an Intent through the application
 * context. Queries on a service that is not registered fall back to -1, null or false instead of
 * failing.
 */
package cn.com.Dorsaza.Android.MobileRadio.Application;

import android.content.Intent;

import cn.com.Dorsaza.Android.MobileRadio.Service.DownloadService;
import cn.com.Dorsaza.Android.MobileRadio.Service.MediaService;
import cn.com.Dorsaza.Android.MobileRadio.Service.MessageService;
import cn.com.Dorsaza.Android.MobileRadio.model.DownloadBase;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

import java.util.Collection;

/**
 * @description 服务管理类
 */
public class ServiceManager {
	private Bibimbap context;
	// 保存了消息、媒体和下载Service
	private MessageService messageService;
	private MediaService mediaService;
	private DownloadService downloadService;

	public ServiceManager(Bibimbap context) {
		this.context = context;
	}

	/**
	 * 验证消息服务是否在运行
	 * @return
	 */
	private boolean isMessageServiceRunning() {
		// 检查消息服务是否存在,存在返回true
		if (messageService != null) {
			// This is only a reference check: it turns true after setMessageService and false
			// after onMessageServiceDestroyed or stop.
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 提交服务项
	 * @param lstItems
	 * @return 第一个服务项，没有时返回新的空项
	 */
	public DownloadBase addMessages(Collection lstItems) {

		// 集合类转型为数组
		ListItem[] items = (ListItem[]) lstItems.toArray(new ListItem[0]);

		// Each non-null element is cast to DownloadBase and added to the message store, so an
		// element of another ListItem subtype throws ClassCastException. For example, with three
		// items all three are stored and the first is returned, while an empty collection returns
		// a new blank DownloadBase.
		int count = items.length;

		for (int i = 0; i < count; i++) {
			DownloadBase item = (DownloadBase) items[i];
			if (item != null)
				Bibimbap.getInstance().getServiceHub().getMessageStore().addItem(item);
		}

		if (count > 0) {
			return (DownloadBase) items[0];
		} else {
			return new DownloadBase();
		}
	}

	/**
	 * 启动下载服务
	 */
	public void startDownloadService() {
		Intent intent = new Intent(context, DownloadService.class);
		context.startService(intent);
	}

	/*
	 * Service system
	 */
	public void setDownloadService(DownloadService service) {
		downloadService = service;
	}

	public void setMediaService(MediaService service) {
		mediaService = service;
	}

	public void setMessageService(MessageService service) {
		messageService = service;
	}

	public void setDownloadsEnabled(boolean enabled) {
		if (downloadService != null) {
			// Disabling pauses the downloads, and nothing happens while no download service is set.
			downloadService.setDownloadPaused(!enabled);
		}
	}

	// 设置媒体的一些属性关系
	public void pauseOrStopMedia(boolean pause, boolean exit) {
		if (mediaService != null) {
			mediaService.pauseOrStop(pause, exit);
		}
	}

	/**
	 * 启动用户登陆后的消息服务（服务未运行时）
	 * 
	 * @param routine
	 *            消息服务的状态
	 */
	public boolean startMessageService(int routine) {

		// While a message service reference is held, no intent is sent and false is returned.
		if (!isMessageServiceRunning()) {
			Intent intent = new Intent(context, MessageService.class);
			// The routine value goes to the service in the EXTRA_STATE extra, with 0 used by
			// start and 2 by checkUpdate.
			intent.putExtra("EXTRA_STATE", routine);
			context.startService(intent);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * -1 means no download service is registered.
	 */
	public int getCurrentId() {
		// 如果用户在下载的过程中
		if (downloadService != null) {
			return downloadService.getCurrentTaskId();
		} else {
			return -1;
		}
	}

	public boolean start() {
		return startMessageService(0);
	}

	/**
	 * The reference is cleared even when no service was running, so the next start always sends a
	 * fresh intent.
	 */
	public void stop() {
		// 强制退出
		if (isMessageServiceRunning()) {
			context.stopService(new Intent(context, MessageService.class));
		}
		onMessageServiceDestroyed();
	}

	public void checkUpdate() {
		// The boolean result is dropped, so a call made while the service is registered does
		// nothing and reports nothing.
		startMessageService(2);
	}

	public void resumeMessagesIfNeeded() {
		// 用户已登录且推送开启时才启动
		if (isUserLoggedIn() && context.getPreferences().isPushEnabled()) {
			start();
		}
	}

	public boolean isUserLoggedIn() {
		return context.getProfileHolder().hasAccount();
	}

	/**
	 * 媒体服务是否在运行
	 */
	public boolean isActive() {
		return mediaService != null;
	}

	/**
	 * Unlike isActive, this also needs the registered media service to report itself active.
	 */
	public boolean isPlaying() {
		return mediaService != null && mediaService.isActive();
	}

	public int getPlayingId() {
		if (mediaService != null) {
			return mediaService.getId();
		} else {
			return -1;
		}
	}

	/**
	 * Callers get null whenever no media service is registered and must check for it.
	 */
	public Intent getPlayerIntent() {
		if (mediaService != null) {
			return mediaService.buildIntent();
		} else {
			return null;
		}
	}

	public void onMessageServiceDestroyed() {
		messageService = null;
	}

	public void onMediaServiceStopped() {
		mediaService = null;
	}
}
