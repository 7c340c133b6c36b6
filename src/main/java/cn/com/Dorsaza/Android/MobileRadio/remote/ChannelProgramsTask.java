package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.ActivityParser;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.TaskEvent;

/**
 * Fetches one page of programs for a channel.
 */
public class ChannelProgramsTask extends RetryingTask {

    private int channelId;
    private int page;

    public ChannelProgramsTask(int channelId, int page) {
        this.channelId = channelId;
        this.page = page;
    }

    protected TaskEvent fetchPrograms(Void... args) {
        TaskEvent event = new TaskEvent(this);
        event.setCount(super.getRetries());
        // A null URL skips the request and reports status 1.
        String url = Bibimbap.getInstance().getServiceUrls().getChannelProgramsUrl(channelId, page);

        if (url != null) {
            ActivityParser result = null;
            // repeat the request while the task asks for a retry
            do {
                // A fresh parser is used on each attempt, so no state carries over between
                // retries.
                result = XmlRequester.fetchXml(url, new ActivityParser());
            } while (shouldRetry(result));

            // The result is assumed non-null once retries stop.
            event.setIndex(result.getStatus());
            event.setName(result.getMessage());
            event.setTask(result.getItem());
        } else {
            event.setIndex(1);
        }

        return event;
    }

    @Override
    protected Resettable runTask(Void... arg0) {
        return fetchPrograms(arg0);
    }

}
