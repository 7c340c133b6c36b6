/*
 * SAX handler that collects avatar elements into the base list as ContentItems, marking as
 * selected the one whose url matches the current user's avatar. The avatars element starts the
 * list; each avatar is created at its start tag and added at its end tag while the status is 0. An
 * attribute failure sets status 2 with a format error message.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.ContentItem;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.ListResponseParser;

import org.xml.sax.Attributes;

public class AvatarParser extends ListResponseParser {

    private ContentItem avatar;

    @Override
    public void endDocument() {
        avatar = null;
    }

    @Override
    public void endElement(String uri, String localName, String name) {
        if (getStatus() == 0) {
            if (localName.equalsIgnoreCase("avatar")) {
                if (avatar != null) {
                    addItem(avatar);
                }
            }
        }
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attrs) {
        if (!handleError(localName, attrs)) {
            try {
                if (localName.equalsIgnoreCase("avatars")) {
                    initItems();
                } else if (localName.equalsIgnoreCase("avatar")) {
                    avatar = new ContentItem();
                    // The avatar's id is stored as its kind and its url as its name.
                    avatar.setKind(getIntAttribute(attrs, "id"));
                    avatar.setName(getStringAttribute(attrs, "url"));
                    // The avatar whose url is the current user's avatar is the selected one. A missing
                    // current user throws, and the catch reports it as a format error.
                    avatar.setSelected(Bibimbap.getInstance().getProfileHolder().getUser().getAvatar().equalsIgnoreCase(avatar.getName()));
                }
            } catch (Exception e) {
                setMessageFromRes(R.string.xml_error_format);
                setStatus(2);
            }
        }
    }
}
