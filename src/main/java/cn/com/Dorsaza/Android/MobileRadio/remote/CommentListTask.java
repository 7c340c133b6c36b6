package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.CommentParser;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.BaseEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.CollectionEvent;

/**
 * 读取评论任务
 * 
 * 有两种评论获取方法，
 * 
 * 一是根据类型、内容ID 取得评论列表，
 * 
 * 二是取得当前用户的评论列表。
 * 
 */
public class CommentListTask extends RetryingTask {
  /**
   * 0 selects the comments on one content of a type; 1 selects the current user's comments.
   */
  private int mode;
  private int type;
  private int contentId;
  private int offset;

  public CommentListTask(int type, int contentId, int offset) {
    // The mode is set only by the constructors, so a task keeps one mode for its whole life.
    this.mode = 0;
    this.type = type;
    this.contentId = contentId;
    this.offset = offset;
  }

  /**
   * In mode 1 the type and content id fields keep their default of 0 and are not used.
   */
  public CommentListTask(int offset) {
    this.mode = 1;
    // The offset is the only input used in mode 1.
    this.offset = offset;
  }

  @Override
  protected BaseEvent runTask(Void... unused) {
    return this.runRequest(unused);
  }

  /**
   * Mode 0 builds the URL from type, content id and offset; any other mode builds the user
   * comments URL from the offset alone.
   */
  protected CollectionEvent runRequest(Void... unused) {
    CollectionEvent that = new CollectionEvent(this);
    that.setCount(this.getRetries());

    // 取得服务器地址
    String url = (this.mode == 0) ? Bibimbap.getInstance()
        .getServiceUrls().getCommentListUrl(this.type, this.contentId,
            this.offset) : Bibimbap.getInstance()
        .getServiceUrls().getUserCommentsUrl(this.offset);
    // With no url the event has index 1 and no items.
    if (url != null) {
      // 从网络上下载XML
      CommentParser p;
      // Each attempt uses a new parser.
      do {
        p = XmlRequester.fetchXml(url, new CommentParser());
      } while (this.shouldRetry(p));

      // 抽取返回结果
      that.setIndex(p.getStatus());
      that.setName(p.getMessage());
      that.setItems(p.getItems());
      // The total comes from the reply, so callers can page beyond this offset.
      that.setTotal(p.getTotal());
    } else {
      // Items and total stay unset when there is no URL.
      that.setIndex(1);
    }
    return that;
  }
}
