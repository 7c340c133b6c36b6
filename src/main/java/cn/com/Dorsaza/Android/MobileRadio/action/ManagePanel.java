/*
 * Drives an activity's manage mode and keeps the positions of the selected rows. The constructor
 * looks up the views and wires the select-all row and the two mode buttons to listener classes
 * that call back into the panel. enterManageMode shows the show layout and hides the selector;
 * exitManageMode does the reverse, unchecks select-all, tells the ManageModeListener and empties
 * the selection. Confirm, select-all change handling and the count text are left to the caller.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理面板
 */
public class ManagePanel {
    CheckBox selectAllBox;
    private Activity activity;
    private Button cancelButton;
    private Button confirmButton;
    private TextView countView;
    private ManageModeListener listener;
    private LinearLayout selectorLayout;
    private LinearLayout buttonOnLayout;
    private LinearLayout showLayout;
    private List selected;
    private RelativeLayout selectAllLayout;

    public ManagePanel(Activity activity) {
        this.activity = activity;
        initViews();
    }

    /**
     * Needs the activity's content view already set; any lookup that returns null makes the
     * listener setup below throw.
     */
    private void initViews() {
        this.selected = new ArrayList();
        this.showLayout = (LinearLayout) this.activity.findViewById(R.id.layoutManageShow);
        this.selectorLayout = (LinearLayout) this.activity.findViewById(R.id.layoutManageSelector);
        this.buttonOnLayout = (LinearLayout) this.activity.findViewById(R.id.layoutManageButtonOn);
        this.countView = (TextView) this.activity.findViewById(R.id.textManageCount);
        this.selectAllLayout = (RelativeLayout) this.activity.findViewById(R.id.layoutManageSelectAll);
        this.selectAllBox = (CheckBox) this.activity.findViewById(R.id.checkManageSelectAll);
        this.cancelButton = (Button) this.activity.findViewById(R.id.buttonManageCancel);
        this.confirmButton = (Button) this.activity.findViewById(R.id.buttonManageConfirm);
        // A tap anywhere on the row toggles the checkbox.
        this.selectAllLayout.setOnClickListener(new SelectAllClickListener(this));
        this.buttonOnLayout.setOnClickListener(new ExitManageClickListener(this));
        this.cancelButton.setOnClickListener(new EnterManageClickListener(this));
    }

    /**
     * Returns the live list, so callers see later selections and can change them.
     */
    public List getSelected() {
        return this.selected;
    }

    /**
     * Duplicates are ignored: calling select(2) twice keeps one entry.
     */
    public void select(int position) {
        if (!isSelected(position)) {
            this.selected.add(Integer.valueOf(position));
        }
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        this.confirmButton.setOnClickListener(listener);
    }

    public void setSelectAllListener(CompoundButton.OnCheckedChangeListener listener) {
        this.selectAllBox.setOnCheckedChangeListener(listener);
    }

    public void setListener(ManageModeListener listener) {
        this.listener = listener;
    }

    /**
     * format must take a long, e.g. "%d items" with count 3 gives "3 items".
     */
    public void setCountText(String format, long count) {
        this.countView.setText(String.format(format, count));
    }

    public void clearSelected() {
        this.selected.clear();
    }

    /**
     * Integer.valueOf picks remove(Object); remove(int) would drop the entry at that index
     * instead, e.g. index 2 rather than the value 2.
     */
    public void deselect(int position) {
        if (isSelected(position)) {
            this.selected.remove(Integer.valueOf(position));
        }
    }

    /**
     * The box is unchecked first, which fires its change listener if it was checked; the mode
     * listener then gets true before the selection is cleared.
     */
    public void exitManageMode() {
        this.showLayout.setVisibility(View.GONE);
        this.selectorLayout.setVisibility(View.VISIBLE);
        this.selectAllBox.setChecked(false);
        if (this.listener != null) {
            this.listener.onModeChanged(true);
        }
        clearSelected();
    }

    public boolean isSelected(int position) {
        return this.selected.contains(position);
    }

    public void enterManageMode() {
        this.showLayout.setVisibility(View.VISIBLE);
        this.selectorLayout.setVisibility(View.GONE);
        if (this.listener != null) {
            this.listener.onModeChanged(false);
        }
    }
}
