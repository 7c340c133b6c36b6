/*
 * SAX handler that collects episode elements into the base list as VideoItems. The episodes
 * element starts the list and gives the total from its count attribute. Each episode is built at
 * its start tag and added at its end tag while status is 0; a failed attribute read sets status 2
 * with a format error.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.VideoItem;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.ListResponseParser;

import org.xml.sax.Attributes;

public class EpisodeParser extends ListResponseParser {

    private VideoItem episode;

    @Override
    public void endDocument() {
        episode = null;
    }

    @Override
    public void endElement(String uri, String localName, String name) {
        if (getStatus() == 0) {
            if (localName.equalsIgnoreCase("episode")) {
                if (episode != null) {
                    addItem(episode);
                }
            }
        }
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attrs) {
        if (!handleError(localName, attrs)) {
            try {
                if (localName.equalsIgnoreCase("episodes")) {
                    initItems();
                    setTotal(getIntAttribute(attrs, "count"));
                } else if (localName.equalsIgnoreCase("episode")) {
                    episode = new VideoItem();
                    episode.setId(getIntAttribute(attrs, "id"));
                    episode.setTitle(getStringAttribute(attrs, "title"));
                    // The source attribute becomes the video url, and the length attribute is
                    // stored as the cover url.
                    episode.setVideoUrl(getStringAttribute(attrs, "source"));
                    episode.setCoverUrl(getStringAttribute(attrs, "length"));
                }
            } catch (Exception e) {
                setMessageFromRes(R.string.xml_error_format);
                setStatus(2);
            }
        }
    }
}
