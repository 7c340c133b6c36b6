/*
 * Reports one user action on a piece of content, with its title and start and end times, and
 * returns the server's reply as a StateEvent. Five values captured at construction, plus the app
 * version and the current user id, are posted as form fields. The post repeats while shouldRetry
 * accepts the ReturnHandler, and only the handler's status and message are kept.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.ReturnHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.BaseEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class BehaviorReportTask extends RetryingTask {
  /**
   * Sent unchanged as text in the "behavior" field.
   */
  private int behavior;
  private int contentId;
  private String title;
  /**
   * Both times are passed through as the given strings; no format is checked here.
   */
  private String startTime;
  private String endTime;

  public BehaviorReportTask(int behavior, int contentId, String title,
      String startTime, String endTime) {
    this.behavior = behavior;
    this.contentId = contentId;
    this.title = title;
    this.startTime = startTime;
    this.endTime = endTime;
  }

  @Override
  protected BaseEvent runTask(Void... unused) {
    return this.runRequest(unused);
  }

  protected StateEvent runRequest(Void... unused) {
    StateEvent se = new StateEvent(this);
    se.setCount(this.getRetries());

    String url = Bibimbap.getInstance().getServiceUrls().getBehaviorReportUrl();
    if (url != null) {
      // 从网络上下载XML
      ReturnHandler rh;

      // This form carries the user id but no password, unlike the avatar, signup and topic posts.
      List<BasicNameValuePair> data = new ArrayList<BasicNameValuePair>();
      data.add(new BasicNameValuePair("version", Bibimbap.getInstance()
          .getServiceUrls().getVersion()));
       data.add(new BasicNameValuePair("userid", String.valueOf(Bibimbap
       .getInstance().getProfileHolder().getUser().getId())));
      data.add(new BasicNameValuePair("behavior", String.valueOf(this.behavior)));
      data.add(new BasicNameValuePair("contentid", String
          .valueOf(this.contentId)));
      // Title and the two times go into the form as raw strings, exactly as the constructor
      // received them.
      data.add(new BasicNameValuePair("title", this.title));
      data.add(new BasicNameValuePair("starttime", this.startTime));
      data.add(new BasicNameValuePair("endtime", this.endTime));
      do {
        rh = XmlRequester.postXml(url, data, new ReturnHandler());
      } while (this.shouldRetry(rh));
      se.setIndex(rh.getStatus());
      se.setName(rh.getMessage());

      data.clear();
    } else {
      // With no URL nothing is posted and the event gets status 1.
      se.setIndex(1);
    }
    return se;
  }
}
