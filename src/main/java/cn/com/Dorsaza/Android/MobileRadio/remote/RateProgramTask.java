/*
 * Posts a rating for one program and reports the server's answer as a StateEvent. fetch sends the
 * service version, the program id and the rate as form fields to the rate URL. It repeats the post
 * while shouldRetry accepts the handler, then copies the handler's status and message into the
 * event. When the rate URL is null no request is made and the event carries index 1.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.ReturnHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RateProgramTask extends RetryingTask {
	private int programId;
	private int rate;
	
	public RateProgramTask(int programId, int rate) {
		this.programId = programId;
		this.rate = rate;
	}
	
	@Override
	protected Resettable runTask(Void... params) {
		return fetch(params);
	}
	
	protected StateEvent fetch(Void... params) {
		StateEvent event = new StateEvent(this);
		event.setCount(super.getRetries());
		
		String url = Bibimbap.getInstance().getServiceUrls().getRateProgramUrl();
		if (url != null) {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("version", Bibimbap.getInstance().getServiceUrls().getVersion()));
			// Only the version, program id and rate are sent; no user id or password is included,
			// unlike the tasks that act on the stored profile.
			list.add(new BasicNameValuePair("programid", String.valueOf(programId)));
			list.add(new BasicNameValuePair("rate", String.valueOf(rate)));
			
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
