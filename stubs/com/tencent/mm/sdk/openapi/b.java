/*
 * Stand-in for the WeChat SDK's API handle (com.tencent.mm.sdk.openapi.b). The WeChat app is a host
 * program that is not on this machine, so this handle answers that WeChat is not installed and sends
 * nothing. Only the members that action/WeChatShare calls.
 */
package com.tencent.mm.sdk.openapi;

public interface b {
    /** Registers the app id with WeChat. */
    boolean a(String appId);

    /** Whether the WeChat app is installed. */
    boolean a();

    /** Whether the installed WeChat supports this API. */
    boolean b();

    /** The installed WeChat's API level. */
    int c();

    /** Sends a request to WeChat. */
    boolean a(d request);
}
