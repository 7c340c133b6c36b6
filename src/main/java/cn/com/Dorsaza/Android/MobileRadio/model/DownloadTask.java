/*
 * Models a download job row: fromCursor builds one from a database cursor, and the getters turn
 * its stored fields into a file path, a temporary file path, an icon type and a localized state
 * label. The state labels are read from string resources once, when the class loads, through the
 * application instance, so that instance must exist before this class is first used.
 * getInformation and getStatus both read the total size field as the state code.
 */
package cn.com.Dorsaza.Android.MobileRadio.model;

import android.database.Cursor;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;
import cn.com.Dorsaza.Android.MobileRadio.R;

public class DownloadTask extends DownloadBase {
    
    /**
     * Each label is looked up through Bibimbap.getInstance() during static initialization, so a
     * failure in any lookup stops the whole class from loading.
     */
    public static final String STATE_WAIT = Bibimbap.getInstance().getString(R.string.download_state_wait);
    public static final String STATE_CONNECT = Bibimbap.getInstance().getString(R.string.download_state_connect);
    public static final String STATE_START = Bibimbap.getInstance().getString(R.string.download_state_start);
    public static final String STATE_PAUSE = Bibimbap.getInstance().getString(R.string.download_state_pause);
    public static final String STATE_READY = Bibimbap.getInstance().getString(R.string.download_state_ready);
    public static final String STATE_ERROR_NETWORK = Bibimbap.getInstance().getString(R.string.download_state_error_network);
    public static final String STATE_ERROR_STORAGE = Bibimbap.getInstance().getString(R.string.download_state_error_stroage);
    
    private String fileName;
    private int progress;
    private int totalSize;
    private String url;
    
    /**
     * Reads columns by position, so the query must select id, content id, title, type, file name,
     * progress, total size and url in exactly that order; moving one column in the query shifts
     * every field after it.
     */
    public static DownloadTask fromCursor(Cursor cursor) {
        DownloadTask instance = new DownloadTask();
        
        instance.setId(cursor.getInt(0));
        instance.setContentId(cursor.getInt(1));
        instance.setTitle(cursor.getString(2));
        instance.setType(cursor.getInt(3));
        instance.setFileName(cursor.getString(4));
        instance.setProgress(cursor.getInt(5));
        instance.setTotalSize(cursor.getInt(6));
        instance.setUrl(cursor.getString(7));
        
        return instance;
    }
    
    public void setFileName(String value) {
        fileName = value;
    }
    public String getFileName() {
        return fileName;
    }
    
    public void setUrl(String value) {
        url = value;
    }
    
    public void setProgress(int value) {
        progress = value;
    }
    
    @Override
    public void reset() {
        // The subclass fields are cleared before the parent reset runs.
        fileName = null;
        url = null;
        super.reset();
    }
    
    public void setTotalSize(int value) {
        totalSize = value;
    }
    
    public int getProgress() {
        return progress;
    }
    
    public int getTotalSize() {
        return totalSize;
    }
    
    public String getUrl() {
        return url;
    }
    
    /**
     * The type's directory followed by the file name made from the stored source, as DownloadService
     * names it; audio (type 3) goes to the audio directory and everything else to the video directory.
     */
    public String getFilePath() {
        return String.format("%1$s%2$s", IntentHelper.getTypeLabel(getType()), TextCodec.toFileName(fileName));
    }
    
    /**
     * Appends .tmp to the final path, so a final path P becomes P.tmp and the partial file sits in
     * the same directory as the finished one.
     */
    public String getTempFilePath() {
        return String.format("%1$s%2$s", getFilePath(), ".tmp");
    }

    public int getTaskId() {
        return getId();
    }

    public int getContent() {
        return getContentId();
    }

    /** The type (3 audio, 4 video) picks the icon. */
    public int getIcon() {
        return getType();
    }

    /**
     * The state label for the state kept in the total size column: 0 waiting, 1 downloading,
     * 2 paused, 3 done, 4 network error, 5 storage error.
     */
    public String getInformation() {
        switch (getTotalSize()) {
        case 1:
            return STATE_START;
        case 2:
            return STATE_PAUSE;
        case 3:
            return STATE_READY;
        case 4:
            return STATE_ERROR_NETWORK;
        case 5:
            return STATE_ERROR_STORAGE;
        default:
            return STATE_WAIT;
        }
    }

    public int getStatus() {
        return getTotalSize();
    }
}
