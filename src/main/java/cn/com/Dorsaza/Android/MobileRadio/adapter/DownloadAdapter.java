/*
 * Binds download tasks from a cursor to DownloadItemView rows and tracks the playing task,
 * manage-mode selection and deletion. Outside edit mode each row gets a swipe touch listener from
 * SwipeDeleteController, whose click and delete callbacks come back to this adapter. In edit mode
 * each row gets a checkbox wired to the ManagePanel, whose mode, select-all and confirm callbacks
 * also return here through this package's listener classes. Those listeners read and write the
 * package-private fields editMode, swipeController, managePanel and listener directly. Deletion
 * and counting go through the download manager reached from Bibimbap.getInstance().
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.ManagePanel;
import cn.com.Dorsaza.Android.MobileRadio.action.SwipeDeleteController;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.AbstractCursorAdapter;
import cn.com.Dorsaza.Android.MobileRadio.view.item.DownloadItemView;
import cn.com.Dorsaza.Android.MobileRadio.model.DownloadTask;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载适配器
 */
public class DownloadAdapter extends AbstractCursorAdapter {

    /**
     * Cast to Activity for ManagePanel and countDownloads, so the adapter must be built with an
     * Activity context.
     */
    private Context activityContext;
    SwipeDeleteController swipeController;
    ManagePanel managePanel;
    /**
     * The task highlighted as playing; bindView and deleteDownload compare it with other tasks by
     * getId().
     */
    private DownloadTask selected;

    /**
     * Written by DownloadEditModeListener; it decides whether bindView attaches a checkbox
     * listener or a swipe listener.
     */
    boolean editMode;
    /**
     * Only takes effect together with selected: a row shows as playing when both are set and the
     * ids match.
     */
    private boolean playing;

    OnDownloadSelectedListener listener;

    public DownloadAdapter(Context context, Cursor cursor) {
        super(context, cursor, true);
        initialize(context);
    }

    private void initialize(Context context) {
        activityContext = context;
        swipeController = new SwipeDeleteController();
        swipeController.setClickListener(new DownloadItemClickListener(this));
        swipeController.setDeleteListener(new DownloadDeleteListener(this));

        managePanel = new ManagePanel((Activity)activityContext);
        managePanel.setListener(new DownloadEditModeListener(this));
        managePanel.setSelectAllListener(new DownloadSelectAllListener(this));
        managePanel.setConfirmClickListener(new BatchActionListener(this));

        // Needs managePanel already built, since it writes the count text into it.
        refreshDownloadCount();
    }

    /**
     * Scans every cursor row and compares getId(); rows that fail to convert are skipped, and null
     * is returned when nothing matches.
     */
    private DownloadTask findById(int id) {
        int count = this.getCount();
        for (int i = 0; i < count; i++) {
            DownloadTask task = getDownload(i);
            if (task != null && task.getId() == id) {
                return task;
            }
        }
        return null;
    }

    /**
     * May return null, because getRecord drops conversion failures.
     */
    final DownloadTask getDownload(int position) {
        return (DownloadTask) this.getRecord(position);
    }

    final void refreshDownloadCount() {
        // The download count from the manager also goes to notifyCountChanged.
        long downloadCount = getDownloadCount();
        managePanel.setCountText(activityContext.getString(R.string.list_item_download_count), downloadCount);
        this.notifyCountChanged(downloadCount);
    }

    public DownloadTask getSelected() {
        return selected;
    }

    /**
     * An unknown id yields a null task, which clears the highlight.
     */
    public void selectById(int id, boolean playing) {
        DownloadTask task = findById(id);
        setSelected(task, playing);
    }

    public void setListener(OnDownloadSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Removes the task from the manager, resets the service manager if this task is selected, then deletes
     * its file and temp file.
     */
    public void deleteDownload(DownloadTask task) {
        // Any exception in these steps ends the method silently, so the steps after the failing
        // one, such as the file deletes, do not run.
        try {
            long taskId = task.getTaskId();
            Bibimbap.getInstance().getServiceHub().getDownloadManager().removeDownload(taskId);
            // Downloads are re-enabled only when the removed task is the service manager's current
            // one.
            if (taskId == Bibimbap.getInstance().getServiceManager()
                    .getCurrentId()) {
                Bibimbap.getInstance().getServiceManager().setDownloadsEnabled(true);
            }
            // Deleting the highlighted task reports null to the listener and pauses or stops
            // media; the selected field itself is not changed here.
            if (selected != null && selected.getId() == task.getId()) {
                if (listener != null) {
                    listener.onDownloadSelected(null);
                }
                Bibimbap.getInstance().getServiceManager().pauseOrStopMedia(false, false);
            }
            ActivityHelper.deleteFile(task.getFilePath(), true);
            ActivityHelper.deleteFile(task.getTempFilePath(), true);
        } catch (Exception ex) {
            // Exception for deleting downloads
        }
    }

    public void setSelected(DownloadTask task, boolean playing) {
        this.selected = task;
        this.playing = playing;

        // Rebinding every row is what moves the play indicator.
        this.notifyDataSetChanged();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        DownloadItemView itemView = (DownloadItemView) view;
        DownloadTask task = DownloadTask.fromCursor(cursor);
        itemView.setTitle(task.getTitle());
        itemView.setIcon(task.getIcon());
        itemView.setInformation(task.getInformation());
        itemView.setPercent(task.getProgress());
        itemView.setStatus(this.editMode, task.getTotalSize());

        // Cursor column 0 serves as the row's key in the manage panel's selection, and
        // CheckChangeListener receives the same value.
        int id = cursor.getInt(0);
        boolean isSelected = managePanel.isSelected(id);
        itemView.setCheck(isSelected);

        // Each bind attaches only one of the two listeners, chosen by the current editMode.
        if (editMode) {
            itemView.setCheckTouch(new CheckChangeListener(this, id));
        } else {
            itemView
                    .setFlingTouch(swipeController.createTouchListener(cursor.getPosition()));
        }

        itemView.setPlay(this.selected != null && this.playing
                && selected.getId() == task.getId());
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return new DownloadItemView(context);
    }

    @Override
    public ListItem getRecord(int position) {
        // Returns null when the cursor row cannot be read or converted; the exception is dropped.
        DownloadTask task = null;
        try {
            task = DownloadTask.fromCursor((Cursor) getItem(position));
        } catch (Exception e) {
        }
        return task;
    }

    public void clearSelection() {
        selected = null;
        this.notifyDataSetChanged();
    }

    public void deleteById(int id) {
        DownloadTask task = Bibimbap.getInstance().getServiceHub().getDownloadManager().findDownload(id);
        if(task != null){
            deleteDownload(task);
        }
    }

    /**
     * Collects tasks whose getTotalSize() is 3 and getIcon() is 4; getWaitingItems differs only in
     * needing getIcon() of 3.
     */
    public List getFinishedItems(){
        List list = new ArrayList();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            DownloadTask task = getDownload(i);

            if(task.getTotalSize() == 3 && task.getIcon() == 4){
                list.add(task);
            }
        }
        return list;
    }

    public List getWaitingItems(){
        List list = new ArrayList();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            DownloadTask task = getDownload(i);

            if(task.getTotalSize() == 3 && task.getIcon() == 3){
                list.add(task);
            }
        }
        return list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Defers to the cursor adapter base, which calls newView and bindView.
        return super.getView(position, convertView, parent);
    }

    public long getDownloadCount(){
        // Casts the stored context to Activity for the manager's count query.
        return Bibimbap.getInstance().getServiceHub().getDownloadManager().countDownloads((Activity)activityContext);
    }
}
