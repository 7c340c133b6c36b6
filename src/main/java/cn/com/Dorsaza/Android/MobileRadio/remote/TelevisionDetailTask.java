/*
 * Wraps a lookup by program id in a TaskEvent. runTask delegates to fetchProgram, which builds the
 * URL from the id, repeats the fetch with a fresh ProgramHandler while shouldRetry asks, and then
 * copies status, message and parsed item into the event.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.ProgramHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;

/**
 * Fetches one television program by its id.
 */
public class TelevisionDetailTask extends RetryingTask {

    private int programId;

    public TelevisionDetailTask(int programId) {
        this.programId = programId;
    }

    protected TaskEvent fetchProgram(Void... args) {
        TaskEvent event = new TaskEvent(this);
        // The retry count is captured before the first request.
        event.setCount(super.getRetries());
        String url = Bibimbap.getInstance().getServiceUrls().getTelevisionUrl(programId);

        if (url != null) {
            ProgramHandler result = null;
            // repeat the request while the task asks for a retry
            do {
                result = XmlRequester.fetchXml(url, new ProgramHandler());
            } while (shouldRetry(result));

            event.setIndex(result.getStatus());
            event.setName(result.getMessage());
            event.setTask(result.getItem());
        } else {
            // Without a URL no request is made, and only index 1 and the count are set.
            event.setIndex(1);
        }

        return event;
    }

    @Override
    protected Resettable runTask(Void... arg0) {
        return fetchProgram(arg0);
    }

}
