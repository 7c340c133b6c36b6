/*
 * Lists the programs for one target in a paged list and opens the one tapped. The target id, the
 * target type (default 3) and the title come from the intent. onCreate builds the list with
 * reload, item-click and cover-click listeners, then requests the first page. Each page is a
 * ScheduleQueryTask whose offset is the number of items already loaded.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.ProgramAdapter;
import cn.com.Dorsaza.Android.MobileRadio.action.ListController;
import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;
import cn.com.Dorsaza.Android.MobileRadio.remote.ScheduleQueryTask;

public class ProgramsActivity extends DialogActivity {

    ListController listPresenter;

    private int targetId;
    private int targetType;
    private String title;

    /**
     * IntentHelper picks the destination screen from targetType. A null result means no screen
     * matches, and the tap is ignored.
     */
    final void openProgram(AudioProgram audioProgram) {
        Intent intent = IntentHelper.createIntent(this,
                targetType, audioProgram.getId(), audioProgram.getTitle());

        if (intent != null)
            startActivity(intent);
    }

    /**
     * The offset is the current item count. For example, with 20 items shown, the next query asks
     * from offset 20, and the first call asks from 0.
     */
    final void loadNextPage() {
        listPresenter.load(new ScheduleQueryTask(
                targetType, 1, targetId, listPresenter.getItemCount()));
        listPresenter.loadNextPage();
    }

    private void readIntentExtras() {
        targetId = getIntent().getIntExtra("EXTRA_ID", 0);
        // The type defaults to 3, so only an explicit type of 0 triggers finish below.
        targetType = getIntent().getIntExtra("EXTRA_TYPE", 3);
        title = getIntent().getStringExtra("EXTRA_TITLE");

        if (targetId == 0 || targetType == 0)
            finish();
    }

    protected void initList() {
        listPresenter = new ListController(this, R.id.listView);
        listPresenter.setReloadListener(new ProgramsRefreshCallback(this));
        listPresenter.setOnItemClickListener(new ProgramsItemClickListener(this));
        listPresenter.setRefreshing(true);
        listPresenter.setModel(new ProgramAdapter(this,
                listPresenter.getRefreshableView()));
        // The list gets the hosting parent activity, which is null when this screen is not
        // embedded in a group.
        listPresenter.setParentActivity(getParent());
        getController().setTitle(title);
        getController().setCoverClickListener(new ProgramsReloadClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        readIntentExtras();
        super.createLayout(savedInstanceState, R.layout.activity_programs);
        initList();
        loadNextPage();
    }
}
