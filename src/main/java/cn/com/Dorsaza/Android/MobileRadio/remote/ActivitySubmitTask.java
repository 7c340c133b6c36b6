/*
 * Posts a user's answer for one activity and reports the service reply as a StateEvent.
 * submitActivity builds form parameters from the shared service config and the current profile
 * user, repeats the post while shouldRetry asks, and copies the returned status and message into
 * the event; runTask only delegates to it.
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

public class ActivitySubmitTask extends RetryingTask {

    private int activityId;
    private String info;

    public ActivitySubmitTask(int activityId, String info) {
        this.activityId = activityId;
        this.info = info;
    }

    protected StateEvent submitActivity(Void... args) {
        StateEvent e = new StateEvent(this);
        // The retry count is read once, before the first post.
        e.setCount(super.getRetries());
        String url = Bibimbap.getInstance().getServiceUrls().getSubmitVoteUrl();

        if (url != null) {
            ReturnHandler result = null;
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("version", Bibimbap.getInstance().getServiceUrls().getVersion()));
            // The profile holder's user is dereferenced here for its id and password, so it must
            // be set before the task runs.
            params.add(new BasicNameValuePair("userid", String.valueOf(Bibimbap.getInstance().getProfileHolder().getUser().getId())));
            params.add(new BasicNameValuePair("password", String.valueOf(Bibimbap.getInstance().getProfileHolder().getUser().getPassword())));

            params.add(new BasicNameValuePair("activityid", String.valueOf(activityId)));
            params.add(new BasicNameValuePair("info", info));
            // repeat the request while the task asks for a retry
            do {
                // Each attempt parses into a new ReturnHandler but resends the same parameter
                // list.
                result = XmlRequester.postXml(url, params, new ReturnHandler());
            } while (shouldRetry(result));

            e.setIndex(result.getStatus());
            e.setName(result.getMessage());
            // The list is emptied only after the loop, once no further attempt needs it.
            params.clear();
        } else {
            // Without a URL nothing is posted, and the event holds only index 1 and the count.
            e.setIndex(1);
        }

        return e;
    }

    @Override
    protected Resettable runTask(Void... arg0) {
        return submitActivity(arg0);
    }

}
