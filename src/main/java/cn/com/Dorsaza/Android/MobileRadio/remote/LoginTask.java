/*
 * Runs a login through RemoteRequests.login with the stored name and password, then stamps the
 * result with this task's retry count; the login call itself posts once and does not loop on
 * shouldRetry.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.remote.core.BaseEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;

/**
 * 登陆任务
 * 
 */
public class LoginTask extends RetryingTask {
  private String username;
  private String password;

  public LoginTask(String username, String password) {
    this.username = username;
    this.password = password;
  }

  @Override
  protected BaseEvent runTask(Void... unused) {
    return this.runRequest(unused);
  }

  protected TaskEvent runRequest(Void... unused) {
    TaskEvent that = RemoteRequests.login(this, this.username, this.password);
    that.setCount(this.getRetries());
    return that;
  }
}
