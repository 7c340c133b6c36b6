/*
 * Posts an account name to the request-password URL and reports the reply as a TaskEvent. fetch
 * sends only the service version and the name, retrying while shouldRetry accepts the UserHandler.
 * It then copies the handler's status, message and item into the event. When the URL is null
 * nothing is sent and the event carries index 1.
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

public class RequestPasswordTask extends RetryingTask {
	private String name;
	
	public RequestPasswordTask(String name) {
		this.name = name;
	}
	
	@Override
	protected Resettable runTask(Void... params) {
		return fetch(params);
	}
	
	protected TaskEvent fetch(Void... params) {
		TaskEvent event = new TaskEvent(this);
		event.setCount(super.getRetries());
		
		String url = Bibimbap.getInstance().getServiceUrls().getRequestPasswordUrl();
		if (url != null) {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("version", Bibimbap.getInstance().getServiceUrls().getVersion()));
			// The account is identified only by the name given to the constructor, so no stored
			// profile is read here.
			list.add(new BasicNameValuePair("name", name));
			
			UserHandler handler;
			do {
				handler = XmlRequester.postXml(url, list, new UserHandler());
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
