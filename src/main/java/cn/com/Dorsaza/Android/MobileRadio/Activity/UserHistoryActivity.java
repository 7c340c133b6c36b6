/*
 * Lists the user's history in a batch list with an episode footer, loaded by HistoryLoader 500 ms
 * after onCreate. Each resume refreshes the footer once a model exists.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;
import android.os.Handler;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.BatchListAdapter;

public class UserHistoryActivity extends DialogActivity {
    BatchListAdapter historyList;
    private void initList() {
        getController().setMode(1);
      
        historyList = new BatchListAdapter(this, R.id.listView);
        historyList.getListView().setFooterLayout(R.layout.list_item_footer_episode);
    }
    /**
     * Posting with a delay lets the screen show before HistoryLoader runs on the main thread.
     */
    private void delayLoad() {
        Handler handler = new Handler();
        handler.postDelayed(new HistoryLoader(this), 500);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.createLayout(savedInstanceState, R.layout.activity_user_history);
        initList();
        delayLoad();
    }

    @Override
    public void onResume() {
        // Skips the footer refresh while the list has no model, as on the first resume.
        if(historyList!=null && historyList.getModel()!=null){
            historyList.updateFooter();
        }
        super.onResume();
    }
}
