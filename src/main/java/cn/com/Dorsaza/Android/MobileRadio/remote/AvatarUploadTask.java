/*
 * Posts the chosen avatar id for the logged-in user and reports the server's answer in a
 * StateEvent. runRequest builds a form of version, user id, password and avatar id from the
 * application singleton. It posts the form again while shouldRetry accepts the ReturnHandler, then
 * copies the handler's status and message into the event.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.ReturnHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.BaseEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 上传图像任务
 * 
 */
public class AvatarUploadTask extends RetryingTask {
	/**
	 * Sent as text in the "avatar" form field through String.valueOf.
	 */
	private int avatarId;

	public AvatarUploadTask(int avatarId) {
		this.avatarId = avatarId;
	}

	@Override
	protected BaseEvent runTask(Void... unused) {
		return this.runRequest(unused);
	}

	protected StateEvent runRequest(Void... unused) {
		StateEvent se = new StateEvent(this);
		se.setCount(this.getRetries());

		String url = Bibimbap.getInstance().getServiceUrls()
				.getAvatarUploadUrl();
		if (url != null) {
			// 从网络上下载XML
			ReturnHandler rh;

			// The form is built once before the loop, so every attempt posts the same values;
			// getUser() is dereferenced here, so a user must already be held by the profile
			// holder.
			List<BasicNameValuePair> data = new ArrayList<BasicNameValuePair>();
			data.add(new BasicNameValuePair("version", Bibimbap.getInstance()
					.getServiceUrls().getVersion()));
			data.add(new BasicNameValuePair("userid", String.valueOf(Bibimbap
					.getInstance().getProfileHolder().getUser().getId())));
			data.add(new BasicNameValuePair("password", String
					.valueOf(Bibimbap.getInstance().getProfileHolder().getUser().getPassword())));
			data.add(new BasicNameValuePair("avatar", String
					.valueOf(this.avatarId)));
			do {
				rh = XmlRequester.postXml(url, data, new ReturnHandler());
			} while (this.shouldRetry(rh));
			se.setIndex(rh.getStatus());
			se.setName(rh.getMessage());

			// Emptied after the last reply is read; the event keeps only status and message.
			data.clear();
		} else {
			// Without a URL nothing is posted and the status is 1.
			se.setIndex(1);
		}
		return se;
	}

}
