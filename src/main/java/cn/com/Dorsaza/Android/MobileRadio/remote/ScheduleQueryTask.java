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
  private int channelId;
  private int pageIndex;
  private int dayIndex;
  private int pageSize;

  public ScheduleQueryTask(int channelId, int pageIndex, int dayIndex,
      int pageSize) {
    this.channelId = channelId;
    this.pageIndex = pageIndex;
    this.dayIndex = dayIndex;
    this.pageSize = pageSize;
  }

  @Override
  protected BaseEvent runTask(Void... unused) {
    return this.runRequest(unused);
  }

  /**
   * Fetches one page of a channel's schedule for a given day, with the caller's page size.
   */
  protected CollectionEvent runRequest(Void... unused) {
    CollectionEvent that = new CollectionEvent(this);
    that.setCount(this.getRetries());

    // 取得服务器地址
    String url = Bibimbap.getInstance().getServiceUrls()
        .getProgramListUrl(this.channelId, this.pageIndex,
            this.dayIndex, this.pageSize);
    // With no url the event has index 1 and no items.
    if (url != null) {
      // 从网络上下载XML
      ProgramParser p;
      // Each attempt uses a new parser.
      do {
        p = XmlRequester.fetchXml(url, new ProgramParser());
      } while (this.shouldRetry(p));

      // 抽取返回结果
      that.setIndex(p.getStatus());
      that.setName(p.getMessage());
      that.setItems(p.getItems());
      that.setTotal(p.getTotal());
    } else {
      that.setIndex(1);
    }
    return that;
  }
}
