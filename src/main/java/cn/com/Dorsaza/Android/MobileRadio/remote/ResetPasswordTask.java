/*
 * Sets a new password for a given user id after answering the password question, and reports the
 * server's reply as a TaskEvent. fetch posts the version, that user id, the answer and the new
 * password to the reset URL. It posts again while shouldRetry accepts the ReturnHandler. The final
 * handler's status and message become the event's index and name. A null reset URL skips the
 * request and leaves index 1 on the event.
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

public class ResetPasswordTask extends RetryingTask {
	private int userId;
	private String passwordAnswer;
	private String newPassword;
	
	public ResetPasswordTask(int userId, String passwordAnswer, String newPassword) {
		this.userId = userId;
		this.passwordAnswer = passwordAnswer;
		this.newPassword = newPassword;
	}
	
	@Override
	protected Resettable runTask(Void... params) {
		return fetch(params);
	}
	
	protected TaskEvent fetch(Void... params) {
		TaskEvent event = new TaskEvent(this);
		event.setCount(super.getRetries());
		
		String url = Bibimbap.getInstance().getServiceUrls().getResetPasswordUrl();
		if (url != null) {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("version", Bibimbap.getInstance().getServiceUrls().getVersion()));
			// The user id comes from the constructor rather than from the stored profile, so this
			// can run without a signed-in user.
			list.add(new BasicNameValuePair("userid", String.valueOf(userId)));
			list.add(new BasicNameValuePair("passwordanswer", passwordAnswer));
			list.add(new BasicNameValuePair("newpassword", newPassword));
			
			ReturnHandler handler;
			do {
				handler = XmlRequester.postXml(url, list, new ReturnHandler());
			} while(shouldRetry(handler));
			// Only status and message are copied; no item is set on this event, unlike the tasks
			// that use a UserHandler.
			event.setIndex(handler.getStatus());
			event.setName(handler.getMessage());
			
			list.clear();
		} else {
			event.setIndex(1);
		}
		
		return event;
	}
}
