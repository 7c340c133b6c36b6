/*
 * Loads one page of channels for a channel type and returns it as a CollectionEvent. The type and
 * offset select the page through the URL registry. The GET repeats while shouldRetry accepts the
 * ChannelParser, then status, message, items and the server's total are copied out.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.ChannelParser;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.BaseEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.CollectionEvent;

/**
 * 读取频道列表任务
 * 
 */
public class CategoryChannelsTask extends RetryingTask {
  private int type;
  /**
   * Start position of the page, placed into the URL unchanged.
   */
  private int offset;

  public CategoryChannelsTask(int type, int offset) {
    this.type = type;
    this.offset = offset;
  }

  @Override
  protected BaseEvent runTask(Void... unused) {
    return this.runRequest(unused);
  }

  /**
   * Loads one page of channels of a type; the total is kept so callers can page on.
   */
  protected CollectionEvent runRequest(Void... unused) {
    CollectionEvent that = new CollectionEvent(this);
    that.setCount(this.getRetries());

    // 取得服务器地址
    String url = Bibimbap.getInstance().getServiceUrls()
        .getChannelListUrl(this.type, this.offset);
    if (url != null) {
      // 从网络上下载XML
      ChannelParser p;
      do {
        // A new parser on each attempt keeps items from a failed pass out of the result.
        p = XmlRequester.fetchXml(url, new ChannelParser());
      } while (this.shouldRetry(p));

      // 抽取返回结果
      that.setIndex(p.getStatus());
      that.setName(p.getMessage());
      that.setItems(p.getItems());
      that.setTotal(p.getTotal());
    } else {
      // With no URL no request is made; status 1 is set, and items and total stay at the event's
      // defaults.
      that.setIndex(1);
    }
    return that;
  }

}
