/*
 * Sends feedback text and a contact string to the feedback service and reports the result in a
 * TaskEvent. fetch builds the form from the service version, the current user's id, the body and
 * the contact. It posts the form until shouldRetry stops asking for another try, then copies the
 * handler's status, message and parsed item into the event. A missing URL yields an event with
 * index 1 and nothing sent.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.FeedbackHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FeedbackTask extends RetryingTask {
	private String body;
	private String contact;
	
	public FeedbackTask(String body, String contact) {
		this.body = body;
		this.contact = contact;
	}
	
	@Override
	protected Resettable runTask(Void... params) {
		return fetch(params);
	}
	
	protected TaskEvent fetch(Void... params) {
		TaskEvent event = new TaskEvent(this);
		event.setCount(super.getRetries());
		
		String url = Bibimbap.getInstance().getServiceUrls().getSubmitFeedbackUrl();
		if (url != null) {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("version", Bibimbap.getInstance().getServiceUrls().getVersion()));
			list.add(new BasicNameValuePair("userid", String.valueOf(Bibimbap.getInstance().getProfileHolder().getUser().getId())));
			list.add(new BasicNameValuePair("body", body));
			list.add(new BasicNameValuePair("contact", contact));
			
			FeedbackHandler handler;
			do {
				// A new FeedbackHandler on each pass keeps parsed data from a failed attempt out
				// of the next one.
				handler = XmlRequester.postXml(url, list, new FeedbackHandler());
			} while(shouldRetry(handler));
			event.setIndex(handler.getStatus());
			event.setName(handler.getMessage());
			event.setTask(handler.getItem());
			
			list.clear();
		} else {
			event.setIndex(1);
		}
		
		return event;
	}
}
