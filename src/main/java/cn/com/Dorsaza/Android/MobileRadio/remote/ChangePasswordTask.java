/*
 * Posts a password change for the signed-in user and reports the server's answer as a TaskEvent.
 * runTask hands straight to fetch. fetch looks up the change-password URL and sends the version,
 * the stored user id and both passwords as form fields. It repeats the post while shouldRetry
 * accepts the handler. The handler's status and message become the event's index and name; with no
 * URL the event carries index 1 and no request is made.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.ReturnHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChangePasswordTask extends RetryingTask {
	private String password;
	private String newPassword;
	
	public ChangePasswordTask(String password, String newPassword) {
		this.password = password;
		this.newPassword = newPassword;
	}
	
	@Override
	protected Resettable runTask(Void... params) {
		return fetch(params);
	}
	
	protected TaskEvent fetch(Void... params) {
		TaskEvent event = new TaskEvent(this);
		// The retry count is captured before any request in this call and is not refreshed after
		// the loop.
		event.setCount(super.getRetries());
		
		String url = Bibimbap.getInstance().getServiceUrls().getChangePasswordUrl();
		if (url != null) {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("version", Bibimbap.getInstance().getServiceUrls().getVersion()));
			list.add(new BasicNameValuePair("userid", String.valueOf(Bibimbap.getInstance().getProfileHolder().getUser().getId())));
			list.add(new BasicNameValuePair("password", password));
			list.add(new BasicNameValuePair("newpassword", newPassword));
			
			ReturnHandler handler;
			do {
				handler = XmlRequester.postXml(url, list, new ReturnHandler());
			} while(shouldRetry(handler));
			event.setIndex(handler.getStatus());
			event.setName(handler.getMessage());
			
			list.clear();
		} else {
			event.setIndex(1);
		}
		
		return event;
	}
}
