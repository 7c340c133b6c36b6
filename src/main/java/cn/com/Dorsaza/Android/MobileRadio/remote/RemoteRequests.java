/*
 * Static helpers that each make one server call and wrap the reply in an event for a given target.
 * loadConfig reads the saved valid id and remind time from preferences, fetches messages for them
 * and fills a LabeledEvent. login posts the name and password and, on status 0, stores the
 * password on the returned user. Neither method loops on a retry check; each sends a single
 * request.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.MessagesHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.UserHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.model.UserInfo;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.LabeledEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 远程任务分派类
 * 
 */
public class RemoteRequests {
  /**
   * 加载配置信息
   */
  public static LabeledEvent loadConfig(Object target) {
    // The target is only handed to the event constructor and is not read here.
    LabeledEvent that = new LabeledEvent(target);
    MessagesHandler handler = null;

    // Both preference values are sent in the URL and also decide the enabled flag below.
    int valid_id = Bibimbap.getInstance().getPreferences().getValidId();
    String remind_time = Bibimbap.getInstance().getPreferences().getRemindTime();

    String url = Bibimbap.getInstance().getServiceUrls()
        .getMessagesUrl(valid_id, remind_time);
    if (url != null) {
      // This relies on fetchXml returning the handler it was given.
      handler = XmlRequester.fetchXml(url, new MessagesHandler());

      // 抽取返回结果
      that.setIndex(handler.getStatus());
      that.setName(handler.getMessage());
      that.setItems(handler.getItems());
      that.setTotal(handler.getTotal());
      // The news id goes into the event's position and the activity time into its label, reusing
      // those generic slots.
      that.setPosition(handler.getNewsId());
      that.setLabel(handler.getActivityTime());
      // Enabled is true when the stored id is 0 or the stored remind time is the string "0". For
      // example, id 0 with time "1" gives true, and id 5 with time "1" gives false.
      that.setEnabled(valid_id == 0 || remind_time.equals("0"));
    } else {
      that.setIndex(1);
    }
    return that;
  }

  /**
   * 登陆到服务器
   */
  public static TaskEvent login(Object target, String userName,
      String password) {
    TaskEvent that = new TaskEvent(target);

    String url = Bibimbap.getInstance().getServiceUrls().getLoginUrl();
    if (url != null) {
      // 从网络上下载XML
      UserHandler handler;

      List<BasicNameValuePair> data = new ArrayList<BasicNameValuePair>();
      data.add(new BasicNameValuePair("version", Bibimbap.getInstance().getServiceUrls().getVersion()));
      data.add(new BasicNameValuePair("name", userName));
      data.add(new BasicNameValuePair("password", password));

      // On status 0 the parsed item is cast to UserInfo and given the password that was typed in;
      // other statuses leave the item as parsed.
      handler = XmlRequester.postXml(url, data, new UserHandler());

      // 抽取返回结果
      if (handler.getStatus() == 0) {
        ((UserInfo) handler.getItem()).setPassword(password);
      }
      that.setIndex(handler.getStatus());
      that.setName(handler.getMessage());
      that.setTask(handler.getItem());
      // The form is emptied after the reply is read; the event keeps only status, message and
      // item.
      data.clear();
    } else {
      // Without a URL nothing is posted and the status is 1.
      that.setIndex(1);
    }
    return that;
  }
}
