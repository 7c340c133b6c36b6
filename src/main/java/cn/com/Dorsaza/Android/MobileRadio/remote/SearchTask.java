/*
 * Runs a keyword search on one result tab, starting at an offset, and returns the hits as a
 * CollectionEvent. runTask delegates to fetchSearchResults, which gets the URL from the service
 * config, repeats the fetch while shouldRetry asks, then copies status, message, items and total
 * into the event.
 */
package cn.com.Dorsaza.Android.MobileRadio.remote;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.xml.MixedItemsHandler;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.XmlRequester;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.RetryingTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.CollectionEvent;

/**
 * Fetches one page of one search tab's results for the keyword.
 */
public class SearchTask extends RetryingTask {

    private int tab;
    /**
     * The start position of the page, passed straight into the search URL along with the keyword
     * and tab.
     */
    private int offset;
    private String keyword;

    public SearchTask(String keyword, int tab, int offset) {
        this.keyword = keyword;
        this.tab = tab;
        this.offset = offset;
    }

    protected CollectionEvent fetchSearchResults(Void... args) {
        CollectionEvent event = new CollectionEvent(this);
        // The retry count is captured before the first request.
        event.setCount(super.getRetries());
        String url = Bibimbap.getInstance().getServiceUrls().getSearchUrl(keyword, tab, offset);

        if (url != null) {
            MixedItemsHandler result = null;
            // repeat the request while the task asks for a retry
            do {
                // A new MixedItemsHandler is made for each attempt.
                result = XmlRequester.fetchXml(url, new MixedItemsHandler());
            } while (shouldRetry(result));

            event.setIndex(result.getStatus());
            event.setName(result.getMessage());
            event.setItems(result.getItems());
            event.setTotal(result.getTotal());
        } else {
            // Without a URL no request is made, and only index 1 and the count are set.
            event.setIndex(1);
        }

        return event;
    }

    @Override
    protected Resettable runTask(Void... arg0) {
        return fetchSearchResults(arg0);
    }

}
