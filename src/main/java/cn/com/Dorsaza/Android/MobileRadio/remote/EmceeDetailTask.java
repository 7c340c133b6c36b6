/*
 * Fetches one emcee's profile as XML and returns it inside a TaskEvent. runTask delegates to
 * runRequest, which builds the URL from the emcee id and reissues the GET with a new EmceeParser
 * while shouldRetry accepts the last one. It then stores the status, message and single parsed
 * item; a missing URL yields status 1 only.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.EmceeParser;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.BaseEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;

/**
 * 获取参与人任务
 * 
 */
public class EmceeDetailTask extends RetryingTask {
	private int emceeId;

	public EmceeDetailTask(int emceeId) {
		this.emceeId = emceeId;
	}

	@Override
	protected BaseEvent runTask(Void... unused) {
		return this.runRequest(unused);
	}

	/**
	 * Fetches the profile for one emcee id.
	 */
	protected TaskEvent runRequest(Void... unused) {
		TaskEvent that = new TaskEvent(this);
		// The retry count is read before any request of this run is sent.
		that.setCount(this.getRetries());

		// 取得服务器地址
		String url = Bibimbap.getInstance().getServiceUrls()
				.getEmceeUrl(this.emceeId);
		if (url != null) {
			// 从网络上下载XML
			EmceeParser p;
			do {
				p = XmlRequester.fetchXml(url, new EmceeParser());
			} while (this.shouldRetry(p));

			// 抽取返回结果
			that.setIndex(p.getStatus());
			that.setName(p.getMessage());
			that.setTask(p.getItem());
		} else {
			that.setIndex(1);
		}
		return that;
	}

}
