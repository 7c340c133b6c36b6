/*
 * Background step that adds one video to the download manager under the owning DownloadHandler's
 * category id, then returns an ObjectEvent wrapping this task for its listeners.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.model.VideoItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent;

class DownloadAsyncTask extends ResultTask {
	final DownloadHandler owner;
	private final VideoItem item;

	@Override
	protected ObjectEvent createResult(Void... params) {
		Bibimbap.getInstance().getServiceHub().getDownloadManager()
				.add(this.item, this.owner.categoryId);

		return new ObjectEvent(this);
	}

	DownloadAsyncTask(DownloadHandler owner, VideoItem item) {
		this.owner = owner;
		this.item = item;
	}
}
