/*
 * Posts a comment body and image text for a typed content item, with a quote id, on behalf of the
 * current user, and returns the reply as a StateEvent. The constructor values, plus the app
 * version, user id and password, make up the form. The post repeats while shouldRetry accepts the
 * ReturnHandler, and only status and message are kept.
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

public class TopicPublishTask extends RetryingTask {
  private String body;
  /**
   * Sent as the raw string in the "image" field; nothing here loads or encodes an image.
   */
  private String image;
  private int type;
  private int contentId;
  /**
   * Sent as text in "quoteid"; every value, including 0, is handled the same way here.
   */
  private int quoteId;

  public TopicPublishTask(String body, String image, int type, int contentId,
      int quoteId) {
    this.body = body;
    this.image = image;
    this.type = type;
    this.contentId = contentId;
    this.quoteId = quoteId;
  }

  @Override
  protected BaseEvent runTask(Void... unused) {
    return this.runRequest(unused);
  }

  protected StateEvent runRequest(Void... unused) {
    StateEvent se = new StateEvent(this);
    se.setCount(this.getRetries());

    // The address comes from getSubmitCommentUrl; this task has no address of its own.
    String url = Bibimbap.getInstance().getServiceUrls().getSubmitCommentUrl();
    if (url != null) {
      // 从网络上下载XML
      ReturnHandler rh;

      // All eight fields are fixed before the loop, so each attempt sends an identical form.
      List<BasicNameValuePair> data = new ArrayList<BasicNameValuePair>();
      data.add(new BasicNameValuePair("version", Bibimbap.getInstance()
          .getServiceUrls().getVersion()));
      data.add(new BasicNameValuePair("userid", String.valueOf(Bibimbap
          .getInstance().getProfileHolder().getUser().getId())));
      data.add(new BasicNameValuePair("password", String
          .valueOf(Bibimbap.getInstance().getProfileHolder().getUser().getPassword())));
      data.add(new BasicNameValuePair("body", this.body));
      data.add(new BasicNameValuePair("image", this.image));
      data.add(new BasicNameValuePair("type", String.valueOf(this.type)));
      data.add(new BasicNameValuePair("contentid", String
          .valueOf(this.contentId)));
      data.add(new BasicNameValuePair("quoteid", String.valueOf(this.quoteId)));
      do {
        rh = XmlRequester.postXml(url, data, new ReturnHandler());
      } while (this.shouldRetry(rh));
      se.setIndex(rh.getStatus());
      se.setName(rh.getMessage());

      data.clear();
    } else {
      // No URL: nothing is posted and the status is 1.
      se.setIndex(1);
    }
    return se;
  }
}
