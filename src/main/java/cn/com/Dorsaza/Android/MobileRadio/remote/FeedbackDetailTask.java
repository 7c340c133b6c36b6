/*
 * Fetches a single feedback entry by id and returns it inside a TaskEvent. The id becomes part of
 * the URL, and the GET repeats with a new FeedbackHandler while shouldRetry accepts it. The
 * handler's status, message and item are then copied into the event; without a URL only status 1
 * is set.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.FeedbackHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.BaseEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;

/**
 * 提交反馈任务
 * 
 */
public class FeedbackDetailTask extends RetryingTask {
	/**
	 * Set once in the constructor and used only to build the URL.
	 */
	private int feedbackId;

	public FeedbackDetailTask(int feedbackId) {
		this.feedbackId = feedbackId;
	}

	@Override
	protected BaseEvent runTask(Void... unused) {
		return this.runRequest(unused);
	}

	/**
	 * Fetches the feedback for one feedback id with a GET.
	 */
	protected TaskEvent runRequest(Void... unused) {
		TaskEvent se = new TaskEvent(this);
		se.setCount(this.getRetries());

		String url = Bibimbap.getInstance().getServiceUrls()
				.getFeedbackUrl(this.feedbackId);
		if (url != null) {
			// 从网络上下载XML
			FeedbackHandler rh;
			do {
				rh = XmlRequester.fetchXml(url, new FeedbackHandler());
			} while (this.shouldRetry(rh));

			// 抽取返回结果
			se.setIndex(rh.getStatus());
			se.setName(rh.getMessage());
			se.setTask(rh.getItem());
		} else {
			// No URL means no request, so the event holds status 1 and no item.
			se.setIndex(1);
		}
		return se;
	}

}
