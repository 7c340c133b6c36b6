/*
 * Screen for choosing an avatar from a fetched list, laid out four per row in a table. onCreate
 * prepares the table and the list controller, then fetches the avatars with AvatarListTask, and
 * populateAvatars builds the rows. A choice goes through a second controller created by
 * setupSelector. It uploads the avatar's kind and carries a finish listener that holds the chosen
 * item.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.UnifiedImageView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.model.ContentItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.AvatarUploadTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.AvatarListTask;

/**
 * 用户头像Activity
 */
public class UserAvatarActivity extends DialogActivity {

    /**
     * 头像视图，表格视图
     */
    private TableLayout avatarTable;
    /**
     * 对话框控制类
     */
    RequestDialogController avatarController;
    /**
     * 选择控制类
     */
    RequestDialogController avatarSelectController;

    /**
     * 应用头像
     * @param avatar 头像
     */
    final void applyAvatar(ContentItem avatar) {
        // Precondition: setupSelector must have run, because avatarSelectController is null until
        // then. The finish listener carries this avatar and is set before the upload starts.
        avatarSelectController.setFinishListener(new AvatarSaveListener(this, avatar));
        avatarSelectController.execute(new AvatarUploadTask(avatar.getKind()));
    }

    /**
     * 制造头像
     * @param avatars 头像集合
     */
    final void populateAvatars(ContentItem[] avatars) {
        // Cell side = (screen width − 2 × margin) / 4, using integer division. For example, width
        // 1080 and margin 30 give (1080 − 60) / 4 = 255 px.
        int avatarSize = (ActivityHelper.getDisplayMetrics(this).widthPixels - getResources().getDimensionPixelSize(
                R.dimen.more_user_avatar_margin) * 2) / 4;
        // Rows round up: 10 avatars give ceil(2.5) = 3 rows, and an empty array gives none.
        int avatarCount = avatars.length, rowCount = (int) Math.ceil(avatarCount
                / 4.0);
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) { // row
            TableRow avatarRow = new TableRow(this);
            for (int column = 0; column < 4; column++) { // column
                int avatarIndex = rowIndex * 4 + column;
                // Indices past the end are skipped, so with 10 avatars the third row holds only
                // two cells.
                if (avatarIndex < avatarCount) {
                    View avatarItem = View.inflate(this, R.layout.list_item_avatar, null);
                    ContentItem avatar = avatars[avatarIndex];
                    ((UnifiedImageView) avatarItem.findViewById(R.id.imageListItemUserAvatar)).loadImage(
                            avatar.getName(),
                            3, UnifiedImageView.SOURCE_URL);
                    // The view's tag carries its ContentItem, so the avatar can be read back from
                    // the clicked view.
                    avatarItem.setTag(avatar);
                    // The selected flag is only ever switched on here, so it shows for items
                    // marked as selected.
                    if (avatar.isSelected()) {
                        avatarItem.findViewById(R.id.viewListItemUserAvatarFlag).setVisibility(View.VISIBLE);
                    }
                    avatarItem.setOnClickListener(new AvatarItemClickListener(this));
                    avatarRow.addView(avatarItem, avatarSize, avatarSize);
                }
            }
            // Rows are appended and the table is not cleared first, so each call adds to any rows
            // already present.
            avatarTable.addView(avatarRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 初始化头像表格
     */
    private void initTable() {
        // Mode 1 is set on the base controller before the table is used.
        getController().setMode(1);
        avatarTable = (TableLayout) findViewById(R.id.tableLayout);
        // Stretching all columns spreads the four cells across the table width.
        avatarTable.setStretchAllColumns(true);
    }

    /**
     * 初始化头像列表的请求控制
     */
    private void initAvatarLoader() {
        // Controller 0 loads the list with progress shown and has result, retry and cancel
        // listeners. The selector controller, number 1, gets only a result listener plus a finish
        // listener set for each avatar.
        avatarController = new RequestDialogController(this, 0);
        avatarController.setProgressEnabled(true);
        avatarController.setResultListener(new AvatarLoadListener(this));
        avatarController.setRetryListener(new AvatarRefreshListener(this));
        avatarController.setCancelListener(new AvatarDoneListener(this));
    }

    /**
     * 设置选择器
     */
    final void setupSelector() {
        avatarSelectController = new RequestDialogController(this, 1);
        avatarSelectController.setProgressEnabled(true);
        avatarSelectController.setResultListener(new AvatarSuccessListener(this));
    }

    /**
     * 加载头像
     */
    final void loadAvatars() {
        avatarController.execute(new AvatarListTask());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.createLayout(savedInstanceState, R.layout.activity_user_avatar);
        initTable();
        initAvatarLoader();
        // The table and the controller must exist before loadAvatars, because its result fills the
        // table.
        loadAvatars();
    }

}
