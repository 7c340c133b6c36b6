package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.NewsHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;

/**
 * Fetches one news item for the given news id with a GET and reports its data in a
 * TaskEvent.
 */
public class NewsTask extends RetryingTask {
	private int newsId;
	
	public NewsTask(int newsId) {
		// This id is passed in by the caller.
		this.newsId = newsId;
	}
	
	@Override
	protected Resettable runTask(Void... params) {
		return fetch(params);
	}
	
	protected TaskEvent fetch(Void... params) {
		// The event is created before the URL lookup, so it is returned even when no request is
		// made.
		TaskEvent event = new TaskEvent(this);
		event.setCount(super.getRetries());
		
		// The news id is the only input used to build the URL.
		String url = Bibimbap.getInstance().getServiceUrls().getNewsUrl(newsId);
		if (url != null) {
			NewsHandler handler;
			do {
				// Each attempt parses into a new NewsHandler; only the final one is reported.
				handler = XmlRequester.fetchXml(url, new NewsHandler());
			} while(shouldRetry(handler));
			event.setIndex(handler.getStatus());
			event.setName(handler.getMessage());
			// The item comes from the handler that ended the loop.
			event.setTask(handler.getItem());
		} else {
			// Status 1 means no URL was produced, so no request was made.
			event.setIndex(1);
		}
		
		return event;
	}
}
