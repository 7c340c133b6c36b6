/*
 * SAX handler that builds one Catalog from an activity element and the content, info and question
 * elements under it, with option elements under each question. startElement creates each object
 * from its attributes, and endElement appends the finished object to the list of its parent. The
 * fields therefore hold the element being built and the lists opened by the enclosing element.
 * Collection stops once the status is no longer 0, for instance after an attribute fails to read,
 * and endDocument clears the per-document fields.
 */
package cn.com.Dorsaza.Android.MobileRadio.xml;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.Catalog;
import cn.com.Dorsaza.Android.MobileRadio.model.ObjectItem;
import cn.com.Dorsaza.Android.MobileRadio.model.Option;
import cn.com.Dorsaza.Android.MobileRadio.model.Question;
import cn.com.Dorsaza.Android.MobileRadio.model.Record;
import cn.com.Dorsaza.Android.MobileRadio.xml.parser.SingleResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xml.sax.Attributes;

public class ActivityParser extends SingleResponseParser {

    private Catalog activity;
    private ObjectItem content;
    private Record link;

    /**
     * Created fresh at each activity start, so content, info and question elements must follow an
     * activity element.
     */
    private List<ObjectItem> contents;
    private NameValuePair info;
    private List<NameValuePair> infos;

    private Question question;
    private List<Question> questions;
    private Option option;
    /**
     * Replaced at each question start, so options belong to the most recently opened question.
     */
    private List<Option> options;

    private String kind;

    @Override
    public void endDocument() {
        activity = null;
        content = null;
        contents = null;
        info = null;
        infos = null;
        question = null;
        questions = null;
        option = null;
        options = null;
        kind = null;
    }

    @Override
    public void endElement(String uri, String localName, String name) {
        if (getStatus() == 0) {
            // An option, question, info or content is appended only if its start element created
            // it.
            if (localName.equalsIgnoreCase("option")) {
                if (option != null) {
                    options.add(option);
                }
            } else if (localName.equalsIgnoreCase("question")) {
                if (question != null) {
                    // Hands over the options list itself; the next question start makes a new list
                    // instead of clearing this one.
                    question.setOptions(options);
                    questions.add(question);
                }
            } else if (localName.equalsIgnoreCase("info")) {
                if (info != null) {
                    infos.add(info);
                }
            } else if (localName.equalsIgnoreCase("content")) {
                if (content != null) {
                    contents.add(content);
                }
            } else if (localName.equalsIgnoreCase("activity")) {
                // The lists are attached at the close tag, so the item holds everything nested
                // inside it.
                if (activity != null) {
                    activity.setContents(contents);
                    activity.setInfos(infos);
                    activity.setQuestions(questions);
                    setItem(activity);
                }
            }
        }
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attrs) {
        // When handleError returns true, the element is not parsed here.
        if (!handleError(localName, attrs)) {
            try {
                if (localName.equalsIgnoreCase("activity")) {
                    activity = new Catalog();
                    activity.setId(getIntAttribute(attrs, "id"));
                    // Attribute names and model fields differ: organizer goes to title, title to
                    // name, start to subtitle and end to region.
                    activity.setTitle(getStringAttribute(attrs, "organizer"));
                    activity.setName(getStringAttribute(attrs, "title"));
                    activity.setDate(getStringAttribute(attrs, "date"));
                    activity.setSubtitle(getStringAttribute(attrs, "start"));
                    activity.setRegion(getStringAttribute(attrs, "end"));
                    contents = new ArrayList<ObjectItem>();
                    infos = new ArrayList<NameValuePair>();
                    questions = new ArrayList<Question>();
                } else if (localName.equalsIgnoreCase("content")) {
                    content = new ObjectItem();
                    // The kind picks the index stored on the content: text 0, image 1, link 2. Any
                    // other kind leaves index and data unset, but the content is still added at
                    // its close tag.
                    kind = getStringAttribute(attrs, "kind");
                    if (kind.equalsIgnoreCase("text")) {
                        content.setIndex(0);
                        content.setData(getStringAttribute(attrs, "value"));
                    } else if (kind.equalsIgnoreCase("image")) {
                        content.setIndex(1);
                        content.setData(getStringAttribute(attrs, "value"));
                    } else if (kind.equalsIgnoreCase("link")) {
                        content.setIndex(2);
                        // A link's data is a Record with id in count, type in rank and value in
                        // name.
                        link = new Record();
                        link.setCount(getIntAttribute(attrs, "id"));
                        link.setRank(getIntAttribute(attrs, "type"));
                        link.setName(getStringAttribute(attrs, "value"));
                        content.setData(link);
                    }
                } else if (localName.equalsIgnoreCase("info")) {
                    info = new BasicNameValuePair(getStringAttribute(attrs, "key"), getStringAttribute(attrs, "value"));
                } else if (localName.equalsIgnoreCase("question")) {
                    question = new Question();
                    question.setId(getIntAttribute(attrs, "id"));
                    question.setContent(getStringAttribute(attrs, "content"));
                    question.setMultiple(getBooleanAttribute(attrs, "ismultiple"));
                    options = new ArrayList<Option>();
                } else if (localName.equalsIgnoreCase("option")) {
                    option = new Option();
                    option.setId(getIntAttribute(attrs, "id"));
                    option.setText(getStringAttribute(attrs, "text"));
                    option.setImage(getStringAttribute(attrs, "image"));
                    option.setCustom(getBooleanAttribute(attrs, "iscustom"));
                }
            } catch (Exception e) {
                // Any exception while reading attributes becomes a format error with status 2,
                // which stops endElement from adding anything further.
                setMessageFromRes(R.string.xml_error_format);
                setStatus(2);
            }
        }
    }
}
