/*
 * SAX handler that collects program elements into the base list as AudioPrograms. The programs
 * element starts the list and gives the total from its count attribute. Each program takes its id,
 * title, channel, views, comments, rate and thumbnail at its start tag and is added at its end tag
 * while status is 0; a failed read sets status 2 with a format error.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.ListResponseParser;

import org.xml.sax.Attributes;

public class ProgramParser extends ListResponseParser {

    private AudioProgram program;

    @Override
    public void endDocument() {
        program = null;
    }

    @Override
    public void endElement(String uri, String localName, String name) {
        if (getStatus() == 0) {
            if (localName.equalsIgnoreCase("program")) {
                if (program != null) {
                    addItem(program);
                }
            }
        }
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attrs) {
        if (!handleError(localName, attrs)) {
            try {
                if (localName.equalsIgnoreCase("programs")) {
                    initItems();
                    setTotal(getIntAttribute(attrs, "count"));
                } else if (localName.equalsIgnoreCase("program")) {
                    program = new AudioProgram();
                    program.setId(getIntAttribute(attrs, "id"));
                    program.setTitle(getStringAttribute(attrs, "title"));
                    program.setChannel(getStringAttribute(attrs, "channel"));
                    program.setViews(getIntAttribute(attrs, "views"));
                    program.setComments(getIntAttribute(attrs, "comments"));
                    // Rate is parsed as a float and the counts as integers; unlike
                    // ProgramDetailParser, this one reads channel but not description, shares or
                    // emcee.
                    program.setRate(getFloatAttribute(attrs, "rate"));
                    program.setThumbnail(getStringAttribute(attrs, "thumbnail"));
                }
            } catch (Exception e) {
                setMessageFromRes(R.string.xml_error_format);
                setStatus(2);
            }
        }
    }
}
