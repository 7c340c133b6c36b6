/*
 * Stand-in for the WeChat SDK's web page object: the link that a shared message carries.
 */
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {
    public String webpageUrl;
}
