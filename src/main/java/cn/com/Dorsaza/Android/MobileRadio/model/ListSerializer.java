/*
 * Serializable triple of an int code, a name and a description, built from a list of episodes or
 * downloads to form a playlist. The static builders walk the source back to front, so the result
 * is reversed, and serialize picks the builder by the type of the first element. Each of the three
 * values is readable under two getter names.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListSerializer implements Serializable {
    private int code;
    private String name;
    private String description;

    public ListSerializer() {
    }

    public ListSerializer(int code, String name, String description) {
        this.code = code;
        this.name = name;
        this.description = description;
    }

    // Builds the result in reverse order of the source list.
    public static ArrayList fromEpisodes(List list) {
        int count = list.size();
        ArrayList result = new ArrayList();
        // For a source [A, B, C] the loop runs i = 2, 1, 0 and yields [C, B, A]; an empty list
        // gives an empty result.
        for (int i = count - 1; i >= 0; i--) {
            // Every element must be a VideoItem or the cast throws ClassCastException.
            VideoItem info = (VideoItem) list.get(i);
            result.add(new ListSerializer(info.getId(), info.getTitle(), info.getSource()));
        }
        return result;
    }

    // Builds the result in reverse order of the source list.
    public static ArrayList fromDownloads(List list) {
        int count = list.size();
        ArrayList result = new ArrayList();
        for (int i = count - 1; i >= 0; i--) {
            DownloadTask task = (DownloadTask) list.get(i);
            result.add(new ListSerializer(task.getContentId(), task.getTitle(), task.getFilePath()));
        }
        return result;
    }

    public int getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * The playlist handed to MediaService: downloads or episodes, each kept as id, title and source.
     */
    public static ArrayList serialize(List list) {
        // Only the first element is checked: a list whose first element is a DownloadTask must
        // hold only DownloadTasks, and an empty list goes to fromEpisodes, which returns an empty
        // list.
        if (!list.isEmpty() && list.get(0) instanceof DownloadTask) {
            return fromDownloads(list);
        }
        return fromEpisodes(list);
    }

    public int getContentId() {
        return this.code;
    }

    public int getContent() {
        return this.code;
    }

    public String getTitle() {
        return this.name;
    }

    public String getSource() {
        return this.description;
    }
}
