/*
 * Stand-in for the WeChat SDK's send-message request (com.tencent.mm.sdk.openapi.d): transaction id,
 * message and scene (0 chat, 1 timeline), as action/WeChatShare fills them.
 */
package com.tencent.mm.sdk.openapi;

public class d {
    public String a;
    public WXMediaMessage b;
    public int c;
}
