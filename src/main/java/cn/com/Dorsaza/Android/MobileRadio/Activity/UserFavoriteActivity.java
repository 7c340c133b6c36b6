/*
 * Shows the user's favorites in a batch list with a footer, loaded by FavoriteLoader on the main
 * thread 500 ms after onCreate. The footer is refreshed on each resume once the list has a model.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;
import android.os.Handler;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.BatchListAdapter;

public class UserFavoriteActivity extends DialogActivity {
    BatchListAdapter favoriteList;
    private void initList() {
        getController().setMode(1);
        
        favoriteList = new BatchListAdapter(this, R.id.listView);
        favoriteList.getListView().setFooterLayout(R.layout.list_item_footer_episode);
       
    }
    /**
     * The delay lets onCreate finish and the layout appear before FavoriteLoader runs.
     */
    private void delayLoad() {
        Handler handler = new Handler();
        handler.postDelayed(new FavoriteLoader(this), 500);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.createLayout(savedInstanceState, R.layout.activity_user_favorite);
        initList();
        delayLoad();
    }

    @Override
    public void onResume() {
        // Nothing is refreshed before a model is attached, which is the case on the first resume.
        if(favoriteList!=null && favoriteList.getModel()!=null){
            favoriteList.updateFooter();
        }
        super.onResume();
    }
}
