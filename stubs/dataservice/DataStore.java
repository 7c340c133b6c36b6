/*
 * Stand-in for the MobileRadio XML data service (the broadcaster's server, which cannot be had):
 * answers the GET and POST paths of res/values/dataservice.xml with the XML the client handlers in
 * xml/ read. Content comes from data.xml; accounts, comments, feedback, ratings, shares, sign-ups,
 * votes, behaviour reports and devices are kept in memory. Used by DataServer; one lock guards all.
 */
package dataservice;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class DataStore {
    private static final String[] USER_FIELDS = {"id", "name", "islocked", "avatar", "passwordquestion",
            "telephone", "realname", "emcee", "live", "idcard", "profession", "education", "income", "hobby",
            "email"};
    private static final String[] PROFILE_FIELDS = {"idcard", "telephone", "emcee", "live", "profession",
            "education", "income", "hobby", "email"};

    private final String host;
    private final Element root;
    private final int pageSize;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    private final List<Map<String, String>> users = new ArrayList<>();
    private final List<Map<String, String>> comments = new ArrayList<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private final List<Map<String, String>> behaviors = new ArrayList<>();
    private final Map<String, Map<String, String>> devices = new HashMap<>();
    /** Sign-up info and vote strings by "activityid/userid". */
    private final Map<String, String> signups = new HashMap<>();
    private final Map<String, String> votes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    DataStore(String host, InputStream data) throws Exception {
        this.host = host;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setIgnoringComments(true);
        root = factory.newDocumentBuilder().parse(data).getDocumentElement();
        pageSize = num(root, "pagesize");
        for (Element c : kids(root, "comment")) {
            Map<String, String> m = new HashMap<>();
            copyAttrs(c, m);
            m.put("id", String.valueOf(comments.size() + 1));
            m.put("userid", "0");
            comments.add(m);
        }
    }

    // ---- data access

    private static List<Element> kids(Element parent, String name) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).getTagName().equals(name)) list.add((Element) n);
        }
        return list;
    }

    private List<Element> all(String name, Predicate<Element> filter) {
        List<Element> list = kids(root, name);
        list.removeIf(filter.negate());
        return list;
    }

    private Element find(String name, int id) {
        for (Element e : kids(root, name)) {
            if (num(e, "id") == id) return e;
        }
        return null;
    }

    private static int num(Element e, String name) {
        try {
            return Integer.parseInt(e.getAttribute(name));
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static void copyAttrs(Element e, Map<String, String> m) {
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) m.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
    }

    private static void bump(Element e, String name) {
        e.setAttribute(name, String.valueOf(num(e, name) + 1));
    }

    private String url(String value) {
        return value.startsWith("/") ? host + value : value;
    }

    private String now() {
        return dateFormat.format(new Date());
    }

    private static int num(Map<String, String> m, String key) {
        try {
            return Integer.parseInt(m.getOrDefault(key, "").trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private int commentCount(int type, int id) {
        int n = 0;
        for (Map<String, String> c : comments) {
            if (num(c, "type") == type && num(c, "contentid") == id) n++;
        }
        return n;
    }

    /** Minutes of an "HH:mm" text; "23:59" closes the day. */
    private static int minutes(String hhmm) {
        String[] p = hhmm.trim().split(":");
        int m = Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
        return m == 23 * 60 + 59 ? 24 * 60 : m;
    }

    /** The schedule slot of a live channel on air now (local time), or null. */
    private static Element onAir(Element live) {
        Calendar c = Calendar.getInstance();
        int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        for (Element ep : kids(live, "episode")) {
            String[] t = ep.getAttribute("time").split("-");
            if (minutes(t[0]) <= now && now < minutes(t[1])) return ep;
        }
        return null;
    }

    private String liveSource(Element live) {
        int id = num(live, "id");
        return "true".equals(live.getAttribute("isvideo")) ? host + "/live/" + id + ".isml"
                : host + "/live/" + id + "/index.m3u8";
    }

    /** Tells the HLS and media handlers of DataServer what exists. */
    synchronized Element live(int id) {
        return find("live", id);
    }

    synchronized int episodeSeconds(int episodeId) {
        for (Element p : kids(root, "program")) {
            for (Element ep : kids(p, "episode")) {
                if (num(ep, "id") == episodeId) return minutes(ep.getAttribute("length"));
            }
        }
        return -1;
    }

    synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    synchronized String setting(String key) {
        for (Element s : kids(root, "setting")) {
            if (s.getAttribute("key").equals(key)) return s.getAttribute("value");
        }
        return "";
    }

    // ---- XML writing

    static final class X {
        final StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");

        X open(String name, Object... kv) {
            tag(name, kv);
            sb.append('>');
            return this;
        }

        X el(String name, Object... kv) {
            tag(name, kv);
            sb.append("/>");
            return this;
        }

        X end(String name) {
            sb.append("</").append(name).append('>');
            return this;
        }

        private void tag(String name, Object[] kv) {
            sb.append('<').append(name);
            for (int i = 0; i + 1 < kv.length; i += 2) {
                sb.append(' ').append(kv[i]).append("=\"").append(esc(String.valueOf(kv[i + 1]))).append('"');
            }
        }

        static String esc(String s) {
            return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                    .replace("\n", "&#10;");
        }

        @Override
        public String toString() {
            return sb.toString();
        }
    }

    private static String error(String message) {
        return new X().el("error", "message", message).toString();
    }

    private static String ok(Object value) {
        return new X().el("return", "value", value).toString();
    }

    /** Writes an element of data.xml as it stands (paths made absolute), with its children. */
    private void copy(X x, Element e) {
        x.sb.append('<').append(e.getTagName());
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            x.sb.append(' ').append(attrs.item(i).getNodeName()).append("=\"")
                    .append(X.esc(url(attrs.item(i).getNodeValue()))).append('"');
        }
        List<Element> children = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) children.add((Element) n);
        }
        if (children.isEmpty()) {
            x.sb.append("/>");
            return;
        }
        x.sb.append('>');
        for (Element c : children) copy(x, c);
        x.end(e.getTagName());
    }

    private static <T> List<T> page(List<T> list, int offset, int size) {
        int from = Math.max(0, Math.min(offset, list.size()));
        return list.subList(from, Math.min(list.size(), from + size));
    }

    // ---- GET

    synchronized String get(String op, Map<String, String> q) {
        int id = num(q, "id");
        int offset = num(q, "offset");
        X x = new X();
        switch (op) {
        case "lives": {
            int type = num(q, "type");
            List<Element> lives = all("live", e -> type == 0 || (type == 2) == "true".equals(e.getAttribute("isvideo")));
            x.open("programs", "count", lives.size());
            for (Element e : lives) {
                Element ep = onAir(e);
                x.el("program", "id", num(e, "id"), "title", e.getAttribute("title"), "episode",
                        ep == null ? "" : ep.getAttribute("title"), "views", num(e, "views"), "time",
                        ep == null ? "" : ep.getAttribute("time"), "isvideo", e.getAttribute("isvideo"),
                        "thumbnail", url(e.getAttribute("thumbnail")));
            }
            return x.end("programs").toString();
        }
        case "radio":
        case "television": {
            Element e = find("live", id);
            if (e == null) return error("The channel does not exist.");
            bump(e, "views");
            Element now = onAir(e);
            boolean video = "true".equals(e.getAttribute("isvideo"));
            Object[] attrs = {"id", id, "title", e.getAttribute("title"), "description", e.getAttribute("description"),
                    "views", num(e, "views"), "comments", commentCount(video ? 2 : 1, id), "shares", num(e, "shares"),
                    "source", liveSource(e), "thumbnail", url(e.getAttribute("thumbnail")), "emcee",
                    now == null ? 0 : num(now, "emcee")};
            if (op.equals("television")) return x.el("program", attrs).toString();
            x.open("program", attrs).open("episodes", "current", now == null ? 0 : num(now, "emcee"));
            for (Element ep : kids(e, "episode")) {
                x.el("episode", "id", num(ep, "id"), "title", ep.getAttribute("title"), "time", ep.getAttribute("time"),
                        "tel", ep.getAttribute("tel"), "sms", ep.getAttribute("sms"), "emcee", num(ep, "emcee"));
            }
            return x.end("episodes").end("program").toString();
        }
        case "audiochannels":
        case "videochannels": {
            String kind = op.startsWith("audio") ? "3" : "4";
            List<Element> list = all("channel", e -> e.getAttribute("kind").equals(kind));
            x.open("channels", "count", list.size());
            for (Element e : page(list, offset, pageSize)) x.el("channel", "id", num(e, "id"), "title", e.getAttribute("title"));
            return x.end("channels").toString();
        }
        case "audios":
        case "videos": {
            String kind = op.startsWith("audio") ? "3" : "4";
            int channel = num(q, "channel");
            List<Element> list = all("program", e -> e.getAttribute("kind").equals(kind)
                    && (channel == 0 || num(e, "channel") == channel));
            list.sort(order(num(q, "sort")));
            x.open("programs", "count", list.size());
            for (Element e : page(list, offset, pageSize)) item(x, "program", e);
            return x.end("programs").toString();
        }
        case "audio":
        case "video": {
            Element e = program(op, id);
            if (e == null) return error("The programme does not exist.");
            bump(e, "views");
            x.open("program", "id", id, "title", e.getAttribute("title"), "description", e.getAttribute("description"),
                    "views", num(e, "views"), "comments", commentCount(num(e, "kind"), id), "shares", num(e, "shares"),
                    "rate", e.getAttribute("rate"), "thumbnail", url(e.getAttribute("thumbnail")), "emcee",
                    e.getAttribute("emcee"));
            return episodes(x, e, 0).end("program").toString();
        }
        case "episodes": {
            Element e = find("program", num(q, "program"));
            if (e == null) return error("The programme does not exist.");
            return episodes(x, e, offset).toString();
        }
        case "emcee": {
            Element e = find("emcee", id);
            if (e == null) return error("The host does not exist.");
            return x.el("emcee", "id", id, "name", e.getAttribute("name"), "program", e.getAttribute("program"),
                    "introduction", e.getAttribute("introduction"), "avatar", url(e.getAttribute("avatar"))).toString();
        }
        case "theme": {
            Element e = find("theme", id);
            if (e == null) return error("The theme does not exist.");
            x.open("theme", "id", id, "title", e.getAttribute("title"), "description", e.getAttribute("description"),
                    "image", url(e.getAttribute("image")), "start", e.getAttribute("start"), "end", e.getAttribute("end"));
            links(x, e, 0).open("emcees");
            for (Element ref : kids(e, "emcee")) {
                Element m = find("emcee", num(ref, "ref"));
                if (m != null) x.el("emcee", "id", num(m, "id"), "name", m.getAttribute("name"), "avatar", url(m.getAttribute("avatar")));
            }
            return x.end("emcees").end("theme").toString();
        }
        case "links": {
            Element e = find("theme", num(q, "theme"));
            if (e == null) return error("The theme does not exist.");
            return links(x, e, offset).toString();
        }
        case "ad": {
            List<Element[]> ads = new ArrayList<>();
            for (Element t : kids(root, "theme")) {
                for (Element l : kids(t, "link")) if (num(l, "type") == 9) ads.add(new Element[] {t, l});
            }
            x.open("links", "count", ads.size());
            for (Element[] a : ads) link(x, a[0], a[1]);
            return x.end("links").toString();
        }
        case "news": {
            Element e = find("news", id);
            if (e == null) return error("The news item does not exist.");
            bump(e, "views");
            x.open("news", "id", id, "title", e.getAttribute("title"), "views", num(e, "views"), "comments",
                    commentCount(5, id), "date", e.getAttribute("date"));
            for (Element c : kids(e, "content")) copy(x, c);
            return x.end("news").toString();
        }
        case "activity": {
            Element e = find("activity", id);
            if (e == null) return error("The activity does not exist.");
            x.open("activity", "id", id, "organizer", e.getAttribute("organizer"), "title", e.getAttribute("title"),
                    "date", e.getAttribute("date"), "start", e.getAttribute("start"), "end", e.getAttribute("end"));
            for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) copy(x, (Element) n);
            }
            // <info> pairs are the event's details and form fields; the sign-up and vote counts go in
            // <tally> elements, which the client skips.
            if (num(e, "type") == 7) x.el("tally", "key", "Signed up", "value", count(signups, id));
            if (num(e, "type") == 8) {
                x.el("tally", "key", "Votes", "value", count(votes, id));
                for (Element question : kids(e, "question")) {
                    for (Element o : kids(question, "option")) {
                        x.el("tally", "key", o.getAttribute("text"), "value", tally(id, num(o, "id")));
                    }
                }
            }
            return x.end("activity").toString();
        }
        case "comments":
        case "usercomments": {
            int type = num(q, "type"), content = num(q, "contentid"), user = num(q, "userid");
            List<Map<String, String>> list = new ArrayList<>();
            for (Map<String, String> c : comments) {
                Map<String, String> quoted = quoted(c);
                boolean mine = user > 0 && (num(c, "userid") == user || quoted != null && num(quoted, "userid") == user);
                if (op.equals("usercomments") ? mine : num(c, "type") == type && num(c, "contentid") == content) list.add(0, c);
            }
            x.open("comments", "count", list.size());
            for (Map<String, String> c : page(list, offset, pageSize)) {
                Map<String, String> quoted = quoted(c);
                x.el("comment", "id", c.get("id"), "body", c.get("body"), "image", c.getOrDefault("image", ""), "user",
                        c.get("user"), "avatar", url(c.getOrDefault("avatar", firstAvatar())), "quote",
                        quoted == null ? "" : quoted.get("user") + ": " + quoted.get("body"), "date", c.get("date"),
                        "contentid", c.get("contentid"), "type", c.get("type"));
            }
            return x.end("comments").toString();
        }
        case "messages":
            return messages(x, num(q, "newsid"), q.getOrDefault("activitytime", "0"));
        case "search":
            return search(x, q.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT), num(q, "tab"), offset);
        case "registration": {
            x.open("items");
            for (Element e : kids(root, "emcee")) x.el("emcee", "id", num(e, "id"), "name", e.getAttribute("name"));
            for (Element e : kids(root, "live")) x.el("live", "id", num(e, "id"), "title", e.getAttribute("title"));
            return x.end("items").toString();
        }
        case "avatars": {
            x.open("avatars");
            for (Element e : kids(root, "avatar")) x.el("avatar", "id", num(e, "id"), "url", url(e.getAttribute("url")));
            return x.end("avatars").toString();
        }
        case "settings": {
            x.open("settings");
            for (Element e : kids(root, "setting")) x.el("setting", "key", e.getAttribute("key"), "value", url(e.getAttribute("value")));
            return x.end("settings").toString();
        }
        case "feedback": {
            for (Map<String, String> f : feedbacks) {
                if (num(f, "id") == id) return feedback(f);
            }
            return error("The feedback does not exist.");
        }
        default:
            return null;
        }
    }

    private Element program(String kind, int id) {
        Element e = find("program", id);
        return e != null && num(e, "kind") == (kind.startsWith("audio") ? 3 : 4) ? e : null;
    }

    private Comparator<Element> order(int sort) {
        Comparator<Element> c;
        switch (sort) {
        case 1: c = Comparator.comparing(e -> e.getAttribute("date")); break;
        case 2: c = Comparator.comparingInt(e -> commentCount(num(e, "kind"), num(e, "id"))); break;
        case 4: c = Comparator.comparingDouble(DataStore::rating); break;
        default: c = Comparator.comparingInt(e -> num(e, "views"));
        }
        return c.reversed().thenComparingInt(e -> num(e, "id"));
    }

    /** A programme as list and search rows read it (ProgramParser, MixedItemsHandler). */
    private void item(X x, String tag, Element e) {
        Element channel = find("channel", num(e, "channel"));
        x.el(tag, "id", num(e, "id"), "title", e.getAttribute("title"), "channel",
                channel == null ? "" : channel.getAttribute("title"), "views", num(e, "views"), "comments",
                commentCount(num(e, "kind"), num(e, "id")), "rate", e.getAttribute("rate"), "thumbnail",
                url(e.getAttribute("thumbnail")));
    }

    private X episodes(X x, Element program, int offset) {
        List<Element> list = kids(program, "episode");
        x.open("episodes", "count", list.size());
        for (Element ep : page(list, offset, pageSize)) {
            x.el("episode", "id", num(ep, "id"), "title", ep.getAttribute("title"), "source",
                    host + "/media/" + num(ep, "id") + ".mp3", "length", ep.getAttribute("length"));
        }
        return x.end("episodes");
    }

    private X links(X x, Element theme, int offset) {
        List<Element> list = kids(theme, "link");
        x.open("links", "count", list.size());
        for (Element l : page(list, offset, pageSize)) link(x, theme, l);
        return x.end("links");
    }

    /** A theme link, filled from the item it points at. */
    private void link(X x, Element theme, Element l) {
        int type = num(l, "type"), ref = num(l, "ref");
        String[] kinds = {"", "live", "live", "program", "program", "news", "activity", "activity", "activity", "", "theme"};
        Element t = type > 0 && type < kinds.length && !kinds[type].isEmpty() ? find(kinds[type], ref) : null;
        String subtitle = "", image = "";
        if (t != null) {
            Element now = type <= 2 ? onAir(t) : null;
            subtitle = now != null ? "Now: " + now.getAttribute("title")
                    : t.hasAttribute("description") ? t.getAttribute("description") : t.getAttribute("date");
            image = t.hasAttribute("thumbnail") ? t.getAttribute("thumbnail") : t.getAttribute("image");
            for (Element c : kids(t, "content")) {
                if (image.isEmpty() && c.getAttribute("kind").equals("image")) image = c.getAttribute("value");
            }
        }
        x.el("link", "id", num(theme, "id") * 100 + kids(theme, "link").indexOf(l) + 1, "title",
                t == null ? "" : t.getAttribute("title"), "subtitle", subtitle, "image", url(image), "icon", "",
                "linkid", ref, "type", type, "position", num(l, "position"));
    }

    private String messages(X x, int newsId, String activityTime) {
        int maxNews = 0;
        String maxTime = "0";
        List<Object[]> list = new ArrayList<>();
        for (Element e : kids(root, "news")) {
            maxNews = Math.max(maxNews, num(e, "id"));
            if (newsId > 0 && num(e, "id") > newsId) list.add(new Object[] {e, 5});
        }
        for (Element e : kids(root, "activity")) {
            String time = e.getAttribute("date").replaceAll("[^0-9]", "");
            if (time.compareTo(maxTime) > 0) maxTime = time;
            if (!activityTime.equals("0") && time.compareTo(activityTime) > 0) list.add(new Object[] {e, num(e, "type")});
        }
        x.open("messages", "count", list.size(), "newsid", maxNews, "activitytime", maxTime);
        for (Object[] m : list) {
            Element e = (Element) m[0];
            x.el("message", "id", num(e, "id"), "title", e.getAttribute("title"), "type", m[1], "date", e.getAttribute("date"));
        }
        return x.end("messages").toString();
    }

    private String search(X x, String keyword, int tab, int offset) {
        List<Element> audios = all("program", e -> num(e, "kind") == 3 && matches(e, keyword));
        List<Element> videos = all("program", e -> num(e, "kind") == 4 && matches(e, keyword));
        List<Element> news = all("news", e -> matches(e, keyword));
        int count = tab == 3 ? audios.size() : tab == 4 ? videos.size() : tab == 5 ? news.size()
                : Math.max(audios.size(), Math.max(videos.size(), news.size()));
        x.open("items", "count", count);
        if (tab == 0 || tab == 3) for (Element e : page(audios, offset, pageSize)) item(x, "audio", e);
        if (tab == 0 || tab == 4) for (Element e : page(videos, offset, pageSize)) item(x, "video", e);
        if (tab == 0 || tab == 5) {
            for (Element e : page(news, offset, pageSize)) {
                x.el("news", "id", num(e, "id"), "title", e.getAttribute("title"), "comments",
                        commentCount(5, num(e, "id")), "thumbnail", url(e.getAttribute("thumbnail")));
            }
        }
        return x.end("items").toString();
    }

    private static boolean matches(Element e, String keyword) {
        StringBuilder text = new StringBuilder(e.getAttribute("title")).append('\n').append(e.getAttribute("description"))
                .append('\n').append(e.getAttribute("emcee"));
        for (Element c : kids(e, "content")) {
            if (c.getAttribute("kind").equals("text")) text.append('\n').append(c.getAttribute("value"));
        }
        return text.toString().toLowerCase(Locale.ROOT).contains(keyword);
    }

    private Map<String, String> quoted(Map<String, String> c) {
        int quote = num(c, "quoteid");
        return quote > 0 && quote <= comments.size() ? comments.get(quote - 1) : null;
    }

    private String firstAvatar() {
        List<Element> avatars = kids(root, "avatar");
        return avatars.isEmpty() ? "" : avatars.get(0).getAttribute("url");
    }

    private static int count(Map<String, String> answers, int activityId) {
        int n = 0;
        for (String key : answers.keySet()) if (key.startsWith(activityId + "/")) n++;
        return n;
    }

    /** Votes for one option: the vote strings are "id" or "id|text" entries joined by commas. */
    private int tally(int activityId, int optionId) {
        int n = 0;
        for (Map.Entry<String, String> v : votes.entrySet()) {
            if (!v.getKey().startsWith(activityId + "/")) continue;
            for (String entry : v.getValue().split(",")) {
                if (entry.split("\\|")[0].trim().equals(String.valueOf(optionId))) n++;
            }
        }
        return n;
    }

    private String feedback(Map<String, String> f) {
        return new X().el("feedback", "id", f.get("id"), "body", f.get("body"), "senddate", f.get("senddate"), "reply",
                f.get("reply"), "replydate", f.get("replydate")).toString();
    }

    private String user(Map<String, String> u) {
        Object[] kv = new Object[USER_FIELDS.length * 2];
        for (int i = 0; i < USER_FIELDS.length; i++) {
            kv[2 * i] = USER_FIELDS[i];
            kv[2 * i + 1] = USER_FIELDS[i].equals("avatar") ? url(u.getOrDefault("avatar", ""))
                    : u.getOrDefault(USER_FIELDS[i], "");
        }
        return new X().el("user", kv).toString();
    }

    // ---- POST

    private Map<String, String> byName(String name) {
        for (Map<String, String> u : users) {
            if (u.get("name").equalsIgnoreCase(name.trim())) return u;
        }
        return null;
    }

    private Map<String, String> byId(int id) {
        return id > 0 && id <= users.size() ? users.get(id - 1) : null;
    }

    /** The user whose userid and (already encoded) password the form carries, or null. */
    private Map<String, String> signedIn(Map<String, String> f) {
        Map<String, String> u = byId(num(f, "userid"));
        return u != null && u.get("password").equals(f.getOrDefault("password", "")) ? u : null;
    }

    synchronized String post(String op, Map<String, String> f) {
        String name = f.getOrDefault("name", "");
        switch (op) {
        case "register": {
            if (name.trim().isEmpty() || f.getOrDefault("password", "").isEmpty()) {
                return error("Please enter a user name and a password.");
            }
            if (byName(name) != null) return error("The user name is already taken.");
            Map<String, String> u = new HashMap<>();
            for (String k : new String[] {"password", "realname", "passwordquestion", "passwordanswer", "telephone", "emcee", "live"}) {
                u.put(k, f.getOrDefault(k, ""));
            }
            u.put("id", String.valueOf(users.size() + 1));
            u.put("name", name.trim());
            u.put("islocked", "false");
            u.put("avatar", firstAvatar());
            users.add(u);
            return ok(u.get("id"));
        }
        case "authenticate": {
            Map<String, String> u = byName(name);
            if (u == null || !u.get("password").equals(f.getOrDefault("password", ""))) {
                return error("Wrong user name or password.");
            }
            return user(u);
        }
        case "requestpassword": {
            Map<String, String> u = byName(name);
            if (u == null) return error("The user name does not exist.");
            return new X().el("user", "id", u.get("id"), "name", u.get("name"), "passwordquestion",
                    u.get("passwordquestion")).toString();
        }
        case "resetpassword": {
            Map<String, String> u = byId(num(f, "userid"));
            if (u == null || !u.get("passwordanswer").equals(f.getOrDefault("passwordanswer", ""))) {
                return error("The answer to the question is wrong.");
            }
            return newPassword(u, f);
        }
        case "submitfeedback": {
            if (f.getOrDefault("body", "").trim().isEmpty()) return error("Please write your feedback.");
            Map<String, String> fb = new HashMap<>();
            fb.put("id", String.valueOf(feedbacks.size() + 1));
            fb.put("userid", f.getOrDefault("userid", "0"));
            fb.put("body", f.get("body"));
            fb.put("contact", f.getOrDefault("contact", ""));
            fb.put("senddate", now());
            fb.put("reply", "Thank you for feedback #" + fb.get("id")
                    + (fb.get("contact").isEmpty() ? "." : "; we will contact you at " + fb.get("contact") + "."));
            fb.put("replydate", now());
            feedbacks.add(fb);
            return feedback(fb);
        }
        case "submitrate": {
            Element e = rated(num(f, "programid"));
            int rate = num(f, "rate");
            if (e == null) return error("The programme does not exist.");
            if (rate < 1 || rate > 5) return error("Please choose a rating from 1 to 5.");
            double total = rating(e) * num(e, "votes") + rate;
            bump(e, "votes");
            e.setAttribute("rate", String.format(Locale.US, "%.1f", total / num(e, "votes")));
            return ok(e.getAttribute("rate"));
        }
        case "submitshare": {
            Element e = rated(num(f, "programid"));
            if (e == null) return error("The programme does not exist.");
            bump(e, "shares");
            return ok(e.getAttribute("shares"));
        }
        case "submitbehaviors":
            behaviors.add(new HashMap<>(f));
            return ok(behaviors.size());
        case "registerdevice": {
            if (f.getOrDefault("deviceid", "").isEmpty()) return error("The device id is missing.");
            devices.put(f.get("deviceid"), new HashMap<>(f));
            return ok(devices.size());
        }
        default:
            break;
        }
        // The rest needs a signed-in user.
        if (!op.matches("requestmodify|modify|changepassword|changeavatar|submitcomment|submitsignup|submitvote")) {
            return null;
        }
        Map<String, String> u = signedIn(f);
        if (u == null) return error("Please log in again.");
        switch (op) {
        case "requestmodify":
            return user(u);
        case "modify":
            for (String k : PROFILE_FIELDS) u.put(k, f.getOrDefault(k, ""));
            return ok(u.get("id"));
        case "changepassword":
            return newPassword(u, f);
        case "changeavatar": {
            Element a = find("avatar", num(f, "avatar"));
            if (a == null) return error("The avatar does not exist.");
            u.put("avatar", a.getAttribute("url"));
            return ok(url(u.get("avatar")));
        }
        case "submitcomment": {
            String body = f.getOrDefault("body", "").trim();
            String image = f.getOrDefault("image", "");
            if (body.isEmpty() && image.isEmpty()) return error("Please write a comment.");
            Map<String, String> c = new HashMap<>();
            c.put("id", String.valueOf(comments.size() + 1));
            if (!image.isEmpty()) {
                try {
                    uploads.put("c" + c.get("id") + ".jpg", Base64.getMimeDecoder().decode(image));
                } catch (IllegalArgumentException ex) {
                    return error("The picture cannot be read.");
                }
                c.put("image", host + "/upload/c" + c.get("id") + ".jpg");
            }
            for (String k : new String[] {"type", "contentid", "quoteid"}) c.put(k, String.valueOf(num(f, k)));
            c.put("body", body);
            c.put("userid", u.get("id"));
            c.put("user", u.get("name"));
            c.put("avatar", u.get("avatar"));
            c.put("date", now());
            comments.add(c);
            return ok(c.get("id"));
        }
        default: { // submitsignup, submitvote
            Element a = find("activity", num(f, "activityid"));
            if (a == null) return error("The activity does not exist.");
            Map<String, String> answers = op.equals("submitsignup") ? signups : votes;
            String key = num(a, "id") + "/" + u.get("id");
            if (answers.containsKey(key)) {
                return error(op.equals("submitsignup") ? "You have already signed up." : "You have already voted.");
            }
            answers.put(key, f.getOrDefault("info", ""));
            return ok(count(answers, num(a, "id")));
        }
        }
    }

    private static double rating(Element e) {
        try {
            return Double.parseDouble(e.getAttribute("rate"));
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private Element rated(int id) {
        Element e = find("program", id);
        return e != null ? e : find("live", id);
    }

    private static String newPassword(Map<String, String> u, Map<String, String> f) {
        if (f.getOrDefault("newpassword", "").isEmpty()) return error("Please enter a new password.");
        u.put("password", f.get("newpassword"));
        return ok(u.get("id"));
    }
}
