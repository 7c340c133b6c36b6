/*
 * SAX handler that produces a single NewsItem from an emcee element and sets it as the result when
 * that element closes while the status is 0.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.NewsItem;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.SingleResponseParser;

import org.xml.sax.Attributes;

public class EmceeParser extends SingleResponseParser {

    private NewsItem emcee;

    @Override
    public void endDocument() {
        emcee = null;
    }

    @Override
    public void endElement(String uri, String localName, String name) {
        if (getStatus() == 0) {
            if (localName.equalsIgnoreCase("emcee")) {
                // A failed start tag sets status 2, which skips this branch, so no half-built item
                // is set.
                setItem(emcee);
            }
        }
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attrs) {
        if (!handleError(localName, attrs)) {
            try {
                if (localName.equalsIgnoreCase("emcee")) {
                    emcee = new NewsItem();
                    emcee.setId(getIntAttribute(attrs, "id"));
                    // name goes to title, program to date, introduction to source and avatar to
                    // the image url.
                    emcee.setTitle(getStringAttribute(attrs, "name"));
                    emcee.setDate(getStringAttribute(attrs, "program"));
                    emcee.setSource(getStringAttribute(attrs, "introduction"));
                    emcee.setImageUrl(getStringAttribute(attrs, "avatar"));
                }
            } catch (Exception e) {
                setMessageFromRes(R.string.xml_error_format);
                setStatus(2);
            }
        }
    }
}
