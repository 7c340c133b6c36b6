/*
 * Registers this device with the server by posting its name, id, platform, system version and
 * client version, and returns the reply as a StateEvent. No constructor state is needed, because
 * every value comes from ActivityHelper, AppConfig or the service URL registry at run time. The
 * post repeats while shouldRetry accepts the ReturnHandler, and only status and message are kept.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.AppConfig;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.xml.ReturnHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.BaseEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 注册设备任务
 * 
 */
public class RegisterDeviceTask extends RetryingTask {
  @Override
  protected BaseEvent runTask(Void... unused) {
    return this.runRequest(unused);
  }

  protected StateEvent runRequest(Void... unused) {
    StateEvent se = new StateEvent(this);
    se.setCount(this.getRetries());

    String url = Bibimbap.getInstance().getServiceUrls().getRegisterDeviceUrl();
    if (url != null) {
      // 从网络上下载XML
      ReturnHandler rh;

      // This form reads nothing from the profile holder, so no user or password is needed to build
      // it.
      List<BasicNameValuePair> data = new ArrayList<BasicNameValuePair>();
      data.add(new BasicNameValuePair("version", Bibimbap.getInstance()
          .getServiceUrls().getVersion()));
      data.add(new BasicNameValuePair("devicename", ActivityHelper.getDeviceName()));
      data.add(new BasicNameValuePair("deviceid", ActivityHelper.getDeviceId()));
      data.add(new BasicNameValuePair("platform", ActivityHelper
          .getPlatform()));
      data.add(new BasicNameValuePair("systemversion", ActivityHelper
          .getSystemVersion()));
      // The client version comes from a constant, while the "version" field above comes from the
      // URL registry; both are sent.
      data
          .add(new BasicNameValuePair("clientversion", AppConfig.CLIENT_VERSION));
      // The same list is posted on every attempt, because the device values are read only once
      // above.
      do {
        rh = XmlRequester.postXml(url, data, new ReturnHandler());
      } while (this.shouldRetry(rh));
      se.setIndex(rh.getStatus());
      se.setName(rh.getMessage());

      data.clear();
    } else {
      // Missing URL: nothing is posted and the status is 1.
      se.setIndex(1);
    }
    return se;
  }
}
