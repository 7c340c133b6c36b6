/*
 * SAX handler that reads comment elements into Detail items in the base list. The comments element
 * starts the list and supplies the total from its count. Items are created at the start tag and
 * added at the end tag while status is 0; an attribute failure sets status 2 with a format error.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.Detail;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.ListResponseParser;

import org.xml.sax.Attributes;

public class CommentParser extends ListResponseParser {

    private Detail comment;

    @Override
    public void endDocument() {
        comment = null;
    }

    @Override
    public void endElement(String uri, String localName, String name) {
        if (getStatus() == 0) {
            if (localName.equalsIgnoreCase("comment")) {
                if (comment != null) {
                    addItem(comment);
                }
            }
        }
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attrs) {
        if (!handleError(localName, attrs)) {
            try {
                if (localName.equalsIgnoreCase("comments")) {
                    initItems();
                    setTotal(getIntAttribute(attrs, "count"));
                } else if (localName.equalsIgnoreCase("comment")) {
                    comment = new Detail();
                    // Attributes land in differently named fields: body in name, image in code,
                    // user in summary, avatar in cover, quote in author, date in source, contentid
                    // in rank and type in score.
                    comment.setId(getIntAttribute(attrs, "id"));
                    comment.setName(getStringAttribute(attrs, "body"));
                    comment.setCode(getStringAttribute(attrs, "image"));
                    comment.setSummary(getStringAttribute(attrs, "user"));
                    comment.setCover(getStringAttribute(attrs, "avatar"));
                    comment.setAuthor(getStringAttribute(attrs, "quote"));
                    comment.setSource(getStringAttribute(attrs, "date"));
                    comment.setRank(getIntAttribute(attrs, "contentid"));
                    comment.setScore(getIntAttribute(attrs, "type"));
                }
            } catch (Exception e) {
                setMessageFromRes(R.string.xml_error_format);
                setStatus(2);
            }
        }
    }
}
