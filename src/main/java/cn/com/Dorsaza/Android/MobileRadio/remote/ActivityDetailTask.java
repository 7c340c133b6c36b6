/*
 * Requests one page of one activity's detail as XML and packs the outcome into a TaskEvent.
 * runTask delegates to fetchActivity, which builds the URL from the activity id and page, repeats
 * the fetch while shouldRetry asks, and then copies status, message and parsed item into the
 * event.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.ActivityParser;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;

/**
 * Fetches one activity with its contents, infos and questions.
 */
public class ActivityDetailTask extends RetryingTask {

    private int activityId;
    private int page;

    public ActivityDetailTask(int activityId, int page) {
        this.activityId = activityId;
        this.page = page;
    }

    protected TaskEvent fetchActivity(Void... args) {
        TaskEvent event = new TaskEvent(this);
        // The retry count is taken once, before any request is made.
        event.setCount(super.getRetries());
        String url = Bibimbap.getInstance().getServiceUrls().getActivityUrl(activityId, page);

        if (url != null) {
            ActivityParser result = null;
            // repeat the request while the task asks for a retry
            do {
                // Each attempt gets a new ActivityParser, so a retry never reuses the state of an
                // earlier parse.
                result = XmlRequester.fetchXml(url, new ActivityParser());
            } while (shouldRetry(result));

            event.setIndex(result.getStatus());
            event.setName(result.getMessage());
            event.setTask(result.getItem());
        } else {
            // Without a URL no request is sent, and only index 1 and the count are set.
            event.setIndex(1);
        }

        return event;
    }

    @Override
    protected Resettable runTask(Void... arg0) {
        return fetchActivity(arg0);
    }

}
