/*
 * Home tab showing a paged list of records. The first page comes from a theme request and later
 * pages from program page requests. onCreate builds the list with reload, item-click and
 * cover-click listeners, then loads the first page. A tapped record opens through IntentHelper,
 * and refresh passes through to the controller.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.Refreshable;
import cn.com.Dorsaza.Android.MobileRadio.Activity.base.SimpleActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.PagedListAdapter;
import cn.com.Dorsaza.Android.MobileRadio.action.ListController;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;
import cn.com.Dorsaza.Android.MobileRadio.model.Record;
import cn.com.Dorsaza.Android.MobileRadio.remote.ThemeDetailTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.ProgramPageTask;

public class TabHomeActivity extends SimpleActivity implements Refreshable {

    ListController listPresenter;

    /**
     * The record's rank is passed as the target type and its count as the target id, with an empty
     * title. A null intent means no matching screen, and nothing opens.
     */
    final void openRecord(Record record) {
        Intent intent = IntentHelper.createIntent(this,
                record.getRank(), record.getCount(), "");

        if (intent != null)
            startActivity(intent);
    }

    private void setupList() {
        listPresenter = new ListController(this, R.id.listView);
        listPresenter.setReloadListener(new TabHomeRefreshCallback(this));
        listPresenter.setOnItemClickListener(new TabHomeItemClickListener(this));
        listPresenter.setRefreshing(true);
        listPresenter.setModel(new PagedListAdapter(this,
                listPresenter.getRefreshableView()));

        // Both the cover and the navigation search field get click listeners that hold this
        // activity.
        getController().setCoverClickListener(new TabHomeReloadClickListener(this));
        ((EditText) findViewById(R.id.textNavigationSearch)).
                setOnClickListener(new TabHomeSearchClickListener(this));
    }

    /**
     * With no items yet the first page comes from the theme detail; later pages use the current
     * item count as the offset.
     */
    final void loadData() {
        // For example, with 0 items the request is ThemeDetailTask(1), and with 15 items it is
        // ProgramPageTask(1, 15).
        int offset = listPresenter.getModel().getItemCount();

        if (offset == 0)
            listPresenter.load(new ThemeDetailTask(1));
        else
            listPresenter.load(new ProgramPageTask(1, offset));

        listPresenter.loadNextPage();
    }

    @Override
    public void refresh() {
        getController().refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.createLayout(savedInstanceState, R.layout.activity_tab_home);
        setupList();
        loadData();
    }
}
