/*
 * runTask delegates to fetch, which asks the service URL table for a links URL built from the
 * theme id and offset. fetch GETs that URL with a fresh LinksHandler per attempt, looping while
 * shouldRetry accepts the handler. The last handler's status, message, items and total are copied
 * into the event; with no URL, index 1 is set and items and total stay unset.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.LinksHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.CollectionEvent;

/**
 * Fetches one page of a theme's program links, from the offset, and reports the items and
 * total count in a CollectionEvent.
 */
public class ProgramPageTask extends RetryingTask {
	private int themeId;
	private int offset;
	
	public ProgramPageTask(int themeId, int offset) {
		this.themeId = themeId;
		this.offset = offset;
	}
	
	@Override
	protected Resettable runTask(Void... params) {
		return fetch(params);
	}
	
	protected CollectionEvent fetch(Void... params) {
		CollectionEvent event = new CollectionEvent(this);
		event.setCount(super.getRetries());
		
		// A null URL here, not a failed request, is what sends control to the index-1 branch.
		String url = Bibimbap.getInstance().getServiceUrls().getLinksUrl(themeId, offset);
		if (url != null) {
			LinksHandler handler;
			do {
				handler = XmlRequester.fetchXml(url, new LinksHandler());
			} while(shouldRetry(handler));
			event.setIndex(handler.getStatus());
			event.setName(handler.getMessage());
			event.setItems(handler.getItems());
			event.setTotal(handler.getTotal());
		} else {
			event.setIndex(1);
		}
		
		return event;
	}
}
