/*
 * Loads one theme by id and returns its items, total and the theme itself in a single event.
 * runTask delegates to fetchTheme, which repeats the fetch with a fresh ThemeHandler while
 * shouldRetry asks and then fills the event.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.ThemeHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.CollectionEvent;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ModelEvent;

/**
 * Fetches a theme's items, total and model.
 */
public class ThemeDetailTask extends RetryingTask {

    private int themeId;

    public ThemeDetailTask(int themeId) {
        this.themeId = themeId;
    }

    /**
     * The method is declared to return CollectionEvent but builds a ModelEvent, which also carries
     * the theme through setItem; callers that need the theme must cast to ModelEvent.
     */
    protected CollectionEvent fetchTheme(Void... args) {
        ModelEvent event = new ModelEvent(this);
        // The retry count is captured before the first request.
        event.setCount(super.getRetries());
        String url = Bibimbap.getInstance().getServiceUrls().getThemeUrl(themeId);

        if (url != null) {
            ThemeHandler result = null;
            // repeat the request while the task asks for a retry
            do {
                result = XmlRequester.fetchXml(url, new ThemeHandler());
            } while (shouldRetry(result));

            event.setIndex(result.getStatus());
            event.setName(result.getMessage());
            event.setItems(result.getItems());
            event.setTotal(result.getTotal());
            event.setItem(result.getTheme());
        } else {
            // Without a URL only index 1 and the count are set.
            event.setIndex(1);
        }

        return event;
    }

    @Override
    protected Resettable runTask(Void... arg0) {
        return fetchTheme(arg0);
    }

}
