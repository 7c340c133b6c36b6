/*
 * Dialog-style screen that lists one theme's programs with paging. The theme id and title come
 * from the launching intent. initList sets up a ListController with a headered model, and
 * loadNextPage chooses the first-page request or the offset request from the current item count.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.ListController;
import cn.com.Dorsaza.Android.MobileRadio.adapter.HeaderedAdapter;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;
import cn.com.Dorsaza.Android.MobileRadio.model.Record;
import cn.com.Dorsaza.Android.MobileRadio.remote.ThemeDetailTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.ProgramPageTask;

/**
 * 主题的Activity
 */
public class ThemeActivity extends DialogActivity {

    /**
     * 主题的Id
     */
    private int themeId;
    /**
     * 主题标题
     */
    private String themeTitle;
    /**
     * 主题控制器
     */
    ListController themeController;

    final void openProgram(Record record) {
        // When IntentHelper returns null for the record's rank and count, nothing is started.
        Intent intent = IntentHelper.createIntent(this, record.getRank(), record.getCount(), "");
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 初始化列表和标题栏
     */
    private void initList() {
        themeController = new ListController(this, R.id.listView);
        themeController.setReloadListener(new ThemeRefreshListener(this));
        themeController.setDataChangedListener(new ThemeBindListener(this));
        themeController.setOnItemClickListener(new ThemeItemClickListener(this));
        themeController.setCancelListener(new ThemeFinishListener(this));
        themeController.setRefreshing(true);
        themeController.setModel(new HeaderedAdapter(this, themeController.getRefreshableView()));
        getController().setCoverClickListener(new ThemeSyncClickListener(this));
        // Only a non-empty title replaces the title already shown.
        if (themeTitle != null && themeTitle.length() > 0) {
            getController().setTitle(themeTitle);
        }
    }

    /**
     * 加载主题的下一页
     */
    final void loadNextPage() {
        // An empty model requests the first page by theme; after that, the current count is the
        // paging offset.
        int count = themeController.getModel().getItemCount();
        // For example, 0 items loads ThemeDetailTask(themeId), and 20 items loads
        // ProgramPageTask(themeId, 20).
        if (count == 0) {
            themeController.load(new ThemeDetailTask(themeId));
        } else {
            themeController.load(new ProgramPageTask(themeId, count));
        }
        // The task is handed to the controller first, then the next page is requested.
        themeController.loadNextPage();
    }

    /**
     * 读取Intent
     */
    private void readIntent() {
        // A missing id defaults to 0, which closes the screen below.
        themeId = getIntent().getIntExtra("EXTRA_ID", 0);
        themeTitle = getIntent().getStringExtra("EXTRA_TITLE");
        if (themeId == 0) {
            // finish() does not stop onCreate, so the layout, list and first load still run
            // afterwards.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent is read first, so initList can use the title and loadNextPage can use the id.
        readIntent();
        super.createLayout(savedInstanceState, R.layout.activity_theme);
        initList();
        loadNextPage();
    }

}
