/*
 * Posts one program id with the client version to the share URL and reports the service reply as a
 * StateEvent. fetchProgramInfo builds these two form parameters, repeats the post while
 * shouldRetry asks, and copies status and message into the event; runTask delegates to it.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.ReturnHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

/**
 * post the program id to the service
 */
public class SubmitShareTask extends RetryingTask {

    private int programId;

    public SubmitShareTask(int programId) {
        this.programId = programId;
    }

    protected StateEvent fetchProgramInfo(Void... args) {
        StateEvent event = new StateEvent(this);
        // The retry count is captured before the first post.
        event.setCount(super.getRetries());
        String url = Bibimbap.getInstance().getServiceUrls().getSubmitShareUrl();

        if (url != null) {
            ReturnHandler result = null;
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("version", Bibimbap.getInstance().getServiceUrls().getVersion()));
            params.add(new BasicNameValuePair("programid", String.valueOf(programId)));
            // repeat the request while the task asks for a retry
            do {
                // Each attempt parses with a new ReturnHandler but resends the same parameter
                // list.
                result = XmlRequester.postXml(url, params, new ReturnHandler());
            } while (shouldRetry(result));

            event.setIndex(result.getStatus());
            event.setName(result.getMessage());
            // The parameters are cleared only after the loop ends, since every retry needs them.
            params.clear();
        } else {
            // Without a URL no post is made, and only index 1 and the count are set.
            event.setIndex(1);
        }

        return event;
    }

    @Override
    protected Resettable runTask(Void... arg0) {
        return fetchProgramInfo(arg0);
    }

}
