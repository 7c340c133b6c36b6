/*
 * Task with no inputs of its own that returns a ListEvent. Its URL comes only from the shared
 * service config, and each attempt parses into a new ItemsHandler until shouldRetry stops asking.
 * The status and message are copied into the event together with both lists.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.ItemsHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ListEvent;

public class RegistrationOptionsTask extends RetryingTask {

    /**
     * Fetches the registration options (emcees and lives) as primary and secondary item lists.
     */
    protected ListEvent fetchRegistrationOptions(Void... args) {
        ListEvent event = new ListEvent(this);
        // The retry count is captured before the first request.
        event.setCount(super.getRetries());
        String url = Bibimbap.getInstance().getServiceUrls().getRegistrationUrl();

        if (url != null) {
            ItemsHandler result = null;
            // repeat the request while the task asks for a retry
            do {
                result = XmlRequester.fetchXml(url, new ItemsHandler());
            } while (shouldRetry(result));

            event.setIndex(result.getStatus());
            event.setName(result.getMessage());
            event.setPrimary(result.getEmcees());
            event.setSecondary(result.getLives());
        } else {
            // Without a URL nothing is fetched, and the event gets only index 1 and the count,
            // with no lists set.
            event.setIndex(1);
        }

        return event;
    }

    @Override
    protected Resettable runTask(Void... arg0) {
        return fetchRegistrationOptions(arg0);
    }

}
