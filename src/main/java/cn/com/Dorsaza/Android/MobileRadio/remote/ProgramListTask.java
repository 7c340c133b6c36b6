/*
 * Loads one page of episodes of a program and returns it as a CollectionEvent. The program id and
 * offset go into the URL, and the GET repeats with a new EpisodeParser while shouldRetry accepts
 * the last one. Status, message, items and total are then copied into the event.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.EpisodeParser;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.BaseEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.CollectionEvent;

/**
 * 获取点播列表任务
 * 
 */
public class ProgramListTask extends RetryingTask {
  private int programId;
  /**
   * Start position of the requested page, passed into the URL unchanged.
   */
  private int offset;

  public ProgramListTask(int programId, int offset) {
    this.programId = programId;
    this.offset = offset;
  }

  @Override
  protected BaseEvent runTask(Void... unused) {
    return this.runRequest(unused);
  }

  /**
   * Loads one page of episodes for a program.
   */
  protected CollectionEvent runRequest(Void... unused) {
    CollectionEvent that = new CollectionEvent(this);
    // The count is the retry value read before this run sends anything.
    that.setCount(this.getRetries());

    // 取得服务器地址
    String url = Bibimbap.getInstance().getServiceUrls()
        .getEpisodesUrl(this.programId, this.offset);
    if (url != null) {
      // 从网络上下载XML
      EpisodeParser p;
      do {
        p = XmlRequester.fetchXml(url, new EpisodeParser());
      } while (this.shouldRetry(p));

      // 抽取返回结果
      that.setIndex(p.getStatus());
      that.setName(p.getMessage());
      that.setItems(p.getItems());
      that.setTotal(p.getTotal());
    } else {
      // With no URL no request is made, and only status 1 is set.
      that.setIndex(1);
    }
    return that;
  }

}
