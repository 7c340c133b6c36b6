package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;

/**
 * After a download is queued, this starts the download service and then shows the prepared message.
 */
class DownloadCallback extends ResultListener {
	final DownloadHandler owner;
	private final String message;

	@Override
	public void onEvent(Resettable event) {
		Bibimbap.getInstance().getServiceManager().startDownloadService();
		Bibimbap.getInstance().getToastHelper().showMessage(message);
	}

	DownloadCallback(DownloadHandler owner, String message) {
		this.owner = owner;
		this.message = message;
	}
}
