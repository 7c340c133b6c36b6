/*
 * Fetches client settings as XML and returns them in a TextEvent, using its title for the client
 * version and its body for the update site. runTask delegates to fetchSettings, which repeats the
 * fetch with a new SettingsHandler while shouldRetry asks.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.SettingsHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TextEvent;

public class SettingsTask extends RetryingTask {

    protected TextEvent fetchSettings(Void... args) {
        // Unlike the other retrying tasks here, this one copies no retry count into its event.
        TextEvent event = new TextEvent(this);
        String url = Bibimbap.getInstance().getServiceUrls().getSettingsUrl();

        if (url != null) {
            SettingsHandler result = null;
            // repeat the request while the task asks for a retry
            do {
                result = XmlRequester.fetchXml(url, new SettingsHandler());
            } while (shouldRetry(result));

            event.setIndex(result.getStatus());
            event.setName(result.getMessage());
            event.setTitle(result.getClientVersion());
            event.setBody(result.getUpdateSite());
        } else {
            // Without a URL the event holds only index 1.
            event.setIndex(1);
        }

        return event;
    }

    @Override
    protected Resettable runTask(Void... arg0) {
        return fetchSettings(arg0);
    }

}
