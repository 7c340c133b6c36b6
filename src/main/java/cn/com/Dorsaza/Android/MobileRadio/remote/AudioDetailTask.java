/*
 * Downloads the detail of one audio program as XML and wraps it in a TaskEvent. runTask hands off
 * to runRequest, which asks the shared service URL registry for the program's address. It then
 * repeats the GET while shouldRetry accepts the latest parser and copies that parser's status,
 * message and single item into the event.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.ProgramDetailParser;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.BaseEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;

/**
 * 获取主题任务
 * 
 */
public class AudioDetailTask extends RetryingTask {
  /**
   * Set once in the constructor and used only to build the request URL.
   */
  private int programId;

  public AudioDetailTask(int programId) {
    this.programId = programId;
  }

  @Override
  protected BaseEvent runTask(Void... unused) {
    return this.runRequest(unused);
  }

  /**
   * Fetches the detail for one audio program id, retrying while shouldRetry accepts the parser.
   */
  protected TaskEvent runRequest(Void... unused) {
    TaskEvent that = new TaskEvent(this);
    // getRetries is read before the first request of this run, so the count is the value held when
    // the run starts.
    that.setCount(this.getRetries());

    // 取得服务器地址
    String url = Bibimbap.getInstance().getServiceUrls()
        .getAudioUrl(this.programId);
    if (url != null) {
      // 从网络上下载XML
      ProgramDetailParser p;
      do {
        p = XmlRequester.fetchXml(url, new ProgramDetailParser());
      } while (this.shouldRetry(p));

      // 抽取返回结果
      that.setIndex(p.getStatus());
      that.setName(p.getMessage());
      that.setTask(p.getItem());
    } else {
      // Without a URL no request is made, and the event carries status 1 with no name or item.
      that.setIndex(1);
    }
    return that;
  }
}
