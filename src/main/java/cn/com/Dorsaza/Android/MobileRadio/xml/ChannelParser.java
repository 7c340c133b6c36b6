/*
 * SAX handler that turns channel elements into TextItems in the base list. The channels element
 * starts the list and records its count attribute as the total. Each channel's id becomes the code
 * and its title the text, and the item is added at the close tag while the status is 0.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.TextItem;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.ListResponseParser;

import org.xml.sax.Attributes;

public class ChannelParser extends ListResponseParser {

    private TextItem channel;

    @Override
    public void endDocument() {
        channel = null;
    }

    @Override
    public void endElement(String uri, String localName, String name) {
        if (getStatus() == 0) {
            if (localName.equalsIgnoreCase("channel")) {
                if (channel != null) {
                    addItem(channel);
                }
            }
        }
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attrs) {
        if (!handleError(localName, attrs)) {
            try {
                if (localName.equalsIgnoreCase("channels")) {
                    initItems();
                    setTotal(getIntAttribute(attrs, "count"));
                } else if (localName.equalsIgnoreCase("channel")) {
                    channel = new TextItem();
                    channel.setCode(getIntAttribute(attrs, "id"));
                    channel.setText(getStringAttribute(attrs, "title"));
                }
            } catch (Exception e) {
                setMessageFromRes(R.string.xml_error_format);
                // A failed attribute read sets status 2 with a format error, after which no
                // further channels are added.
                setStatus(2);
            }
        }
    }
}
