/*
 * Downloads the list of avatar images as XML and returns it as a CollectionEvent. runRequest takes
 * a URL that needs no arguments and fetches into a new AvatarParser on each pass while shouldRetry
 * accepts the last one. It then copies status, message and items into the event; with no URL only
 * status 1 is set.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.AvatarParser;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.BaseEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.CollectionEvent;

/**
 * 获取图像列表任务
 * 
 */
public class AvatarListTask extends RetryingTask {

	@Override
	protected BaseEvent runTask(Void... unused) {
		return this.runRequest(unused);
	}

	protected CollectionEvent runRequest(Void... unused) {
		CollectionEvent that = new CollectionEvent(this);

		// 取得服务器地址
		String url = Bibimbap.getInstance().getServiceUrls()
				.getAvatarListUrl();
		if (url != null) {
			// 从网络上下载XML
			AvatarParser p;
			// Each pass gets a new parser, so a repeated attempt never sees values left by an
			// earlier one.
			do {
				p = XmlRequester.fetchXml(url, new AvatarParser());
			} while (this.shouldRetry(p));

			// 抽取返回结果
			that.setIndex(p.getStatus());
			that.setName(p.getMessage());
			that.setItems(p.getItems());
		} else {
			that.setIndex(1);
		}
		return that;
	}

}
