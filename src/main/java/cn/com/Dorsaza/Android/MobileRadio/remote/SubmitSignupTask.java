/*
 * Submits the current user's entry for one activity and reports the reply as a StateEvent. The
 * form carries the app version, the user id and password from the profile holder, the activity id
 * and the free-text info. It is posted again while shouldRetry accepts the ReturnHandler, and only
 * the handler's status and message are kept.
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
 * 提交互动结果任务
 * 
 */
public class SubmitSignupTask extends RetryingTask {
	private int activityId;
	/**
	 * Free text sent unchanged in the "info" field.
	 */
	private String info;

	public SubmitSignupTask(int activityid, String info) {
		this.activityId = activityid;
		this.info = info;
	}

	@Override
	protected BaseEvent runTask(Void... unused) {
		return this.runRequest(unused);
	}

	protected StateEvent runRequest(Void... unused) {
		StateEvent se = new StateEvent(this);
		se.setCount(this.getRetries());

		String url = Bibimbap.getInstance().getServiceUrls()
				.getSubmitSignupUrl();
		if (url != null) {
			// 从网络上下载XML
			ReturnHandler rh;

			// Built once before the loop, so every attempt posts the same user id and password
			// read at this point.
			List<BasicNameValuePair> data = new ArrayList<BasicNameValuePair>();
			data.add(new BasicNameValuePair("version", Bibimbap.getInstance()
					.getServiceUrls().getVersion()));
			data.add(new BasicNameValuePair("userid", String.valueOf(Bibimbap
					.getInstance().getProfileHolder().getUser().getId())));
			data.add(new BasicNameValuePair("password", String
					.valueOf(Bibimbap.getInstance().getProfileHolder().getUser().getPassword())));
			data.add(new BasicNameValuePair("activityid", String
					.valueOf(this.activityId)));
			data.add(new BasicNameValuePair("info", this.info));
			do {
				rh = XmlRequester.postXml(url, data, new ReturnHandler());
			} while (this.shouldRetry(rh));
			se.setIndex(rh.getStatus());
			se.setName(rh.getMessage());

			// Cleared after the last reply; nothing in the event refers to the form.
			data.clear();
		} else {
			// Without a URL nothing is posted and the status is 1.
			se.setIndex(1);
		}
		return se;
	}

}
