/*
 * Asks the server for the current user's modifiable data and returns it in a TaskEvent. The task
 * has no fields of its own: fetch authenticates with the version plus the id and password from the
 * profile holder, posting them to the request-modify URL. It repeats while shouldRetry accepts the
 * UserHandler, then copies status, message and parsed item into the event. With no URL only index
 * 1 is set.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.UserHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RequestModifyTask extends RetryingTask {
	@Override
	protected Resettable runTask(Void... params) {
		return fetch(params);
	}
	
	protected TaskEvent fetch(Void... params) {
		TaskEvent event = new TaskEvent(this);
		event.setCount(super.getRetries());
		
		String url = Bibimbap.getInstance().getServiceUrls().getRequestModifyUrl();
		if (url != null) {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("version", Bibimbap.getInstance().getServiceUrls().getVersion()));
			list.add(new BasicNameValuePair("userid", String.valueOf(Bibimbap.getInstance().getProfileHolder().getUser().getId())));
			list.add(new BasicNameValuePair("password", Bibimbap.getInstance().getProfileHolder().getUser().getPassword()));
			
			UserHandler handler;
			do {
				handler = XmlRequester.postXml(url, list, new UserHandler());
			} while(shouldRetry(handler));
			event.setIndex(handler.getStatus());
			event.setName(handler.getMessage());
			// The handler's parsed item is attached as the event's task, so listeners read the
			// result from the event rather than from the handler.
			event.setTask(handler.getItem());
			
			list.clear();
		} else {
			event.setIndex(1);
		}
		
		return event;
	}
}
