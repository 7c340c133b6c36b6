/*
 * Turns a video program id into a TaskEvent that holds the parsed program detail. runTask
 * delegates to fetchVideo, which builds the URL from the id, repeats the fetch with a fresh
 * ProgramDetailParser while shouldRetry asks, and copies status, message and parsed item into the
 * event.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.ProgramDetailParser;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;

/**
 * Fetches the detail items of one video program.
 */
public class VideoDetailTask extends RetryingTask {

    private int programId;

    public VideoDetailTask(int programId) {
        this.programId = programId;
    }

    protected TaskEvent fetchVideo(Void... args) {
        TaskEvent event = new TaskEvent(this);
        // The retry count is captured before the first request.
        event.setCount(super.getRetries());
        String url = Bibimbap.getInstance().getServiceUrls().getVideoUrl(programId);

        if (url != null) {
            ProgramDetailParser result = null;
            // repeat the request while the task asks for a retry
            do {
                result = XmlRequester.fetchXml(url, new ProgramDetailParser());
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
        return fetchVideo(arg0);
    }

}
