/*
 * Holds a program and category and, only when a user is logged in, starts a SyncTask that passes
 * them to the sync service; no listener is attached, so completion is not reported back.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.model.MediaItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultTask;

/**
 * 同步喜欢标记
 */
public class FavoriteSyncer {	
	MediaItem program;
	int category;

	public FavoriteSyncer(MediaItem program, int category) {
		this.program = program;
		this.category = category;
	}

	private void startSync() {
		ResultTask task = new SyncTask(this);
		task.executeTask();
	}

	/**
	 * 如果用户正常登录状态则开始同步
	 */
	public void syncIfLoggedIn() {
		if (Bibimbap.getInstance().getProfileHolder().isLoggedIn()) {
			startSync();
		}
	}
}
