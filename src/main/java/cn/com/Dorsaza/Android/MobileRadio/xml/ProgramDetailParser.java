/*
 * SAX handler that builds one AudioProgram from a program element, including the episodes nested
 * in an episodes element inside it. Start tags create the program, the list and each VideoItem.
 * End tags append each episode, attach the list to the program and finally set the program as the
 * result, all only while the status is 0. The program field is shared across these steps, so the
 * episodes element must come inside an opened program.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import cn.com.Dorsaza.Android.MobileRadio.model.VideoItem;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.SingleResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ProgramDetailParser extends SingleResponseParser {

    private AudioProgram program;
    private VideoItem episode;
    private List<VideoItem> episodes;

    @Override
    public void endDocument() {
        program = null;
        episode = null;
        episodes = null;
    }

    @Override
    public void endElement(String uri, String localName, String name) {
        if (getStatus() == 0) {
            if (localName.equalsIgnoreCase("episode")) {
                if (episode != null) {
                    episodes.add(episode);
                }
            } else if (localName.equalsIgnoreCase("episodes")) {
                // Attaches the list when episodes closes, before program closes and becomes the
                // result.
                program.setEpisodes(episodes);
            } else if (localName.equalsIgnoreCase("program")) {
                if (program != null) {
                    setItem(program);
                }
            }
        }
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attrs) {
        if (!handleError(localName, attrs)) {
            try {
                if (localName.equalsIgnoreCase("program")) {
                    program = new AudioProgram();
                    program.setId(getIntAttribute(attrs, "id"));
                    program.setTitle(getStringAttribute(attrs, "title"));
                    program.setDescription(getStringAttribute(attrs, "description"));
                    program.setViews(getIntAttribute(attrs, "views"));
                    program.setComments(getIntAttribute(attrs, "comments"));
                    program.setShares(getIntAttribute(attrs, "shares"));
                    // Rate is read as a float; views, comments and shares are read as integers.
                    program.setRate(getFloatAttribute(attrs, "rate"));
                    program.setThumbnail(getStringAttribute(attrs, "thumbnail"));
                    program.setEmcee(getStringAttribute(attrs, "emcee"));
                } else if (localName.equalsIgnoreCase("episodes")) {
                    episodes = new ArrayList<VideoItem>();
                    // The program's count comes from the episodes element, not the program
                    // element; with no program opened yet, this line throws and the catch reports
                    // a format error.
                    program.setCount(getIntAttribute(attrs, "count"));
                } else if (localName.equalsIgnoreCase("episode")) {
                    episode = new VideoItem();
                    episode.setId(getIntAttribute(attrs, "id"));
                    episode.setTitle(getStringAttribute(attrs, "title"));
                    // As in EpisodeParser, source becomes the video url and length the cover url.
                    episode.setVideoUrl(getStringAttribute(attrs, "source"));
                    episode.setCoverUrl(getStringAttribute(attrs, "length"));
                }
            } catch (Exception e) {
                // Status 2 stops endElement, so neither the episodes nor the program is handed on.
                setMessageFromRes(R.string.xml_error_format);
                setStatus(2);
            }
        }
    }
}
