/*
 * Plays downloaded episodes from a list: the activity builds the list and player bar, loads data
 * 500 ms after creation, and talks to MediaService through intents carrying an operation code and
 * the selected item. Media state arrives through DownloadReceiver, which is created with this
 * activity as its DownloadListener, so the callbacks below keep the player bar and the list
 * selection in step. Played and paused both mark the item by id, while completion resets the bar
 * and clears the selection. Errors open one message dialog at a time, whose confirm button is
 * handled by DownloadRefreshClickListener.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.BroadcastReceiver.DownloadListener;
import cn.com.Dorsaza.Android.MobileRadio.BroadcastReceiver.DownloadReceiver;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.Service.MediaService;
import cn.com.Dorsaza.Android.MobileRadio.action.BatchListAdapter;
import cn.com.Dorsaza.Android.MobileRadio.action.PlayerControls;
import cn.com.Dorsaza.Android.MobileRadio.adapter.DownloadAdapter;
import cn.com.Dorsaza.Android.MobileRadio.dialog.MessageDialog;
import cn.com.Dorsaza.Android.MobileRadio.dialog.base.BaseDialog;
import cn.com.Dorsaza.Android.MobileRadio.model.DownloadTask;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentExtra;
import cn.com.Dorsaza.Android.MobileRadio.model.ListSerializer;

public class UserDownloadActivity extends DialogActivity implements
        DownloadListener {
    BatchListAdapter episodeList;
    DownloadAdapter downloadManager;
    PlayerControls controlBar;
    private DownloadReceiver downloadReceiver;
    MessageDialog errorDialog;
    /**
     * Listens only for the MR2_MEDIA_STATE action; the receiver is kept in a field so onDestroy
     * can unregister it.
     */
    void registerMediaReceiver(){
		downloadReceiver = new DownloadReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.MR2_MEDIA_STATE");
		registerReceiver(downloadReceiver, filter);
	}

    
    /**
     * Sends operation 4 with no extras, so only the selection, if any, goes with it.
     */
    void requestPlayState(){
    	sendOperation(4);
	}
    /**
     * Each intent carries EXTRA_ID 0, EXTRA_TYPE 12 and the operation code. The item fields and
     * the serialized waiting list are added only when the adapter has a selection. Extras go on
     * last, so one that reuses a key overwrites the value set above.
     */
    void sendOperation(int operation,IntentExtra... extras) {
        Intent intent = new Intent(this, MediaService.class);
        intent.putExtra("EXTRA_ID", 0);
        intent.putExtra("EXTRA_TYPE", 12);
        intent.putExtra("EXTRA_OPERATION", operation);
        if (downloadManager.getSelected() != null) {
        	intent.putExtra("EXTRA_CONTENT",downloadManager.getSelected().getContent());
        	intent.putExtra("EXTRA_TITLE", downloadManager.getSelected().getTitle());
            intent.putExtra("EXTRA_SOURCE",downloadManager.getSelected().getFilePath());
            intent.putExtra("EXTRA_LIST", ListSerializer.serialize(downloadManager.getWaitingItems()));
        }
        // A call with no extras passes an empty array, so this check only catches an explicit
        // null.
        if (extras != null) {
            for (IntentExtra extra : extras) {
                intent.putExtra(extra.getKey(), extra.getValue());
            }
        }
        startService(intent);
    }
	@Override
	public void sendMediaOperation(int downloadId) {
		controlBar.showPauseState();
        downloadManager.selectById(downloadId, true);
	}

	@Override
	public void onDurationChanged(int duration, int position) {
		controlBar.setDurationAndPosition(duration, position);
	}

	@Override
	public void onStarted(int downloadId) {
		controlBar.showPauseState();
        downloadManager.selectById(downloadId, true);
	}

	@Override
	public void onPaused(int downloadId) {
		controlBar.showPlayState();
        downloadManager.selectById(downloadId, false);
	}

	@Override
	public void onCompleted(int downloadId) {
		controlBar.resetPlayback();
        downloadManager.clearSelection();
	}

	@Override
	public void onProgress(int buffer) {
		controlBar.setBufferPercent(buffer);
	}

	@Override
	public void onError(int messageId) {
		showErrorDialog(getString(messageId));
	}

	@Override
	public int getDownloadId() {
		return 0;
	}
    /**
     * Dismisses any dialog still showing before the new one replaces the field, so at most one
     * error dialog is open.
     */
    private void showErrorDialog(String message) {
        BaseDialog.dismissIfShowing(this.errorDialog);
        this.errorDialog = new MessageDialog(this, message);
        errorDialog.setConfirmListener(new DownloadRefreshClickListener(this));
        errorDialog.show();
    }
    /**
     * The video screen gets the clicked item's fields and the serialized finished items, where
     * sendOperation sends the waiting ones.
     */
    void openVideo(DownloadTask clickedItem) {
        Intent intent = new Intent(this, VideoActivity.class);
        intent.putExtra("EXTRA_SOURCE",clickedItem.getFilePath());
        intent.putExtra("EXTRA_TITLE",clickedItem.getTitle());
        intent.putExtra("EXTRA_TYPE",clickedItem.getType());
        intent.putExtra("EXTRA_CONTENT",clickedItem.getContent());
        intent.putExtra("EXTRA_ID",0);
        intent.putExtra("EXTRA_LIST",ListSerializer.serialize(downloadManager.getFinishedItems()));
        startActivity(intent);
    }
    /**
     * Switches the bar to the pause state, clears its progress only when clearProgress is set,
     * then sends operation 0.
     */
    void play(boolean clearProgress) {
        controlBar.showPauseState();
        if(clearProgress){
            controlBar.clearProgress();
        }
        sendOperation(0);
    }
    private void initViews() {
        getController().setMode(1);
        episodeList = new BatchListAdapter(this, R.id.listView);
        episodeList.getListView().setFooterLayout(R.layout.list_item_footer_episode);
        initControls();
    }
    /**
     * The play button and the seek bar report to listeners built on this activity.
     */
    private void initControls() {
        controlBar = new PlayerControls(this, 4);
        controlBar.setPlayClickListener(new DownloadPlayClickListener(this));
        controlBar.setSeekListener(new DownloadSeekListener(this));
    }
    /**
     * The Handler is created on the thread running onCreate, so DownloadLoader runs there 500 ms
     * later, after the layout is set up.
     */
    private void delayLoad() {
        Handler handler = new Handler();
        handler.postDelayed(new DownloadLoader(this), 500);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.createLayout(savedInstanceState, R.layout.activity_user_download);
        initViews();
        delayLoad();
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws if the receiver was never registered, for example when
        // registerMediaReceiver has not run; catching it lets super.onDestroy still run.
        try {
            unregisterReceiver(downloadReceiver);
        } catch (Exception ignored) {}
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Refreshes the footer only once the list has a model; on the first resume the delayed
        // loader has not run yet.
        if(episodeList!=null && episodeList.getModel()!=null){
            episodeList.updateFooter();
        }
        super.onResume();
    }

}
