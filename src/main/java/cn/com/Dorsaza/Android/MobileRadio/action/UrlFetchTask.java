/*
 * Fetches the text at the resolver's url with a plain GET and wraps the outcome in an ObjectEvent.
 * A handled flag of true marks failure, and on success the body text becomes the payload.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 以 GET 方式拉取解析器地址的内容
 */
class UrlFetchTask extends ResultTask {
    final HlsUrlResolver resolver;

    UrlFetchTask(HlsUrlResolver hlsUrlResolver) {
        this.resolver = hlsUrlResolver;
    }

    @Override
    protected ObjectEvent createResult(Void... voidArr) {
        ObjectEvent objectEvent = new ObjectEvent(this);
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(this.resolver.url).openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setDoInput(true);
            // Connect and read are each capped at 10000 ms.
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(10000);
            // Only status 200 counts as success; any other code, e.g. 404, sets handled and leaves
            // no payload.
            if (httpURLConnection.getResponseCode() == 200) {
                InputStream inputStream = httpURLConnection.getInputStream();
                String content = TextCodec.readString(inputStream);
                inputStream.close();
                objectEvent.setHandled(false);
                objectEvent.setPayload(content);
            } else {
                objectEvent.setHandled(true);
            }
            httpURLConnection.disconnect();
        } catch (Exception exception) {
            objectEvent.setHandled(true);
        }
        return objectEvent;
    }
}
