/*
 * Queues a video download for a logged-in user. download looks the video up in the download
 * manager under this handler's category. Only when none is found does it run a DownloadAsyncTask,
 * whose DownloadCallback carries the prepared added message.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.app.Activity;
import android.content.Intent;

import cn.com.Dorsaza.Android.MobileRadio.Activity.UserLoginActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.VideoItem;

public class DownloadHandler {

	private Activity activity;
	int categoryId;


	private long findDownloadId(int videoId) {
		return Bibimbap.getInstance().getServiceHub()
				.getDownloadManager().findId(this.activity, this.categoryId, videoId);
	}

	private void startDownload(VideoItem item) {
		final String startMessage = this.activity
				.getString(R.string.download_added);

		DownloadAsyncTask task = new DownloadAsyncTask(this, item);
		task.addListener(new DownloadCallback(this, startMessage));
		task.executeTask();
	}

	public void download(VideoItem item) {
		if (Bibimbap.getInstance().getProfileHolder().isLoggedIn()) {
			final long downloadId = findDownloadId(item.getVideoId());
			// -1 means there is no entry for this video in this category; any other id means it is
			// already there, and only a toast is shown.
			if (downloadId == -1) {
				startDownload(item);
			} else {
				Bibimbap.getInstance().getToastHelper().showMessage(
						this.activity.getString(R.string.download_exist));
			}
		} else {
			// Without a login nothing is queued; the user is sent to UserLoginActivity.
			this.activity.startActivity(new Intent(this.activity,
					UserLoginActivity.class));
		}
	}

	public DownloadHandler(Activity activity, int categoryId) {
		this.activity = activity;
		this.categoryId = categoryId;
	}
}
