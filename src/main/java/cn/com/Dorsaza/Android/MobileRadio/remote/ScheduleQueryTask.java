/*
 * Fetches one page of a channel's programmes and returns it as a CollectionEvent. Type, sort,
 * channel id and offset fill the URL. The GET repeats with a new ProgramParser while shouldRetry
 * accepts the last one, and then status, message, items and total are copied into the event.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.ProgramParser;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.BaseEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.CollectionEvent;

/**
 * 读取节目完整列表任务
 * 
 */
public class ScheduleQueryTask extends RetryingTask {
  private int type;
  /**
   * Passed into the URL unchanged; its meaning is left to the URL builder.
   */
  private int sort;
  private int channelId;
  /**
   * Start position of the page, also passed through unchanged.
   */
  private int offset;

  public ScheduleQueryTask(int type, int sort, int channelId,
      int offset) {
    this.type = type;
    this.sort = sort;
    this.channelId = channelId;
    this.offset = offset;
  }

  @Override
  protected BaseEvent runTask(Void... unused) {
    return this.runRequest(unused);
  }

  /**
   * Fetches one page of a channel's programmes of one type, in the given sort, from the offset.
   */
  protected CollectionEvent runRequest(Void... unused) {
    CollectionEvent that = new CollectionEvent(this);
    // The count is the retry value read before this run's first request.
    that.setCount(this.getRetries());

    // 取得服务器地址
    String url = Bibimbap.getInstance().getServiceUrls()
        .getProgramListUrl(this.type, this.sort,
            this.channelId, this.offset);
    if (url != null) {
      // 从网络上下载XML
      ProgramParser p;
      do {
        p = XmlRequester.fetchXml(url, new ProgramParser());
      } while (this.shouldRetry(p));

      // 抽取返回结果
      that.setIndex(p.getStatus());
      that.setName(p.getMessage());
      that.setItems(p.getItems());
      that.setTotal(p.getTotal());
    } else {
      // No URL: no request is made, status is 1, and items and total are left unset.
      that.setIndex(1);
    }
    return that;
  }
}
