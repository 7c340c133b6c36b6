package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.ProgramsHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.CollectionEvent;

/**
 * Fetches the live channels of one type (0 all, 1 radio, 2 television) and reports them as a
 * CollectionEvent of items plus a total.
 */
public class LiveListTask extends RetryingTask {
	private int type;
	
	/**
	 * The type is passed to the URL builder as given, and no range check is made here.
	 */
	public LiveListTask(int type) {
		this.type = type;
	}
	
	@Override
	protected Resettable runTask(Void... params) {
		// The returned CollectionEvent serves as the Resettable result.
		return fetch(params);
	}
	
	protected CollectionEvent fetch(Void... params) {
		CollectionEvent event = new CollectionEvent(this);
		// The retry count is recorded before the first request is made.
		event.setCount(super.getRetries());
		
		String url = Bibimbap.getInstance().getServiceUrls().getLiveListUrl(type);
		if (url != null) {
			ProgramsHandler handler;
			// A new ProgramsHandler per attempt keeps each parse separate; the loop ends when
			// shouldRetry declines.
			do {
				handler = XmlRequester.fetchXml(url, new ProgramsHandler());
			} while(shouldRetry(handler));
			event.setIndex(handler.getStatus());
			event.setName(handler.getMessage());
			// Items hold only this reply's channels.
			event.setItems(handler.getItems());
			// Items and total are taken from the final handler only.
			event.setTotal(handler.getTotal());
		} else {
			// Without a URL nothing is fetched and status 1 is reported.
			event.setIndex(1);
		}
		
		return event;
	}
}
