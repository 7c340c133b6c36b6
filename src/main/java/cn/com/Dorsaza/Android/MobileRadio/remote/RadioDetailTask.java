/*
 * runTask delegates to fetch, which builds the radio URL from the program id and GETs it through a
 * new ProgramDetailHandler each attempt while shouldRetry accepts the result. The final handler's
 * status, message and item fill the event; a null URL gives index 1 with no item.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.ProgramDetailHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;

/**
 * Fetches one radio program by its id with a GET and reports the parsed detail data in a TaskEvent.
 */
public class RadioDetailTask extends RetryingTask {
	private int programId;
	
	public RadioDetailTask(int programId) {
		this.programId = programId;
	}
	
	@Override
	protected Resettable runTask(Void... params) {
		return fetch(params);
	}
	
	protected TaskEvent fetch(Void... params) {
		TaskEvent event = new TaskEvent(this);
		event.setCount(super.getRetries());
		
		String url = Bibimbap.getInstance().getServiceUrls().getRadioUrl(programId);
		if (url != null) {
			ProgramDetailHandler handler;
			do {
				// Each pass replaces the handler, so only the last attempt's parse reaches the
				// event.
				handler = XmlRequester.fetchXml(url, new ProgramDetailHandler());
			} while(shouldRetry(handler));
			event.setIndex(handler.getStatus());
			event.setName(handler.getMessage());
			event.setTask(handler.getItem());
		} else {
			event.setIndex(1);
		}
		
		return event;
	}
}
