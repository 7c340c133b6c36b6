/*
 * Cursor-backed list adapter for stored records that supports tap-to-open, swipe-to-delete and an
 * edit mode with checkbox selection. The constructor wires a swipe controller and a manage panel
 * to small listener classes, which call back into this adapter's package fields. Subclasses supply
 * the item count, the count label and the way a record is removed by id. Rows read cursor columns
 * 0 to 3 as id, content id, title and type.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import cn.com.Dorsaza.Android.MobileRadio.action.ManagePanel;
import cn.com.Dorsaza.Android.MobileRadio.action.SwipeDeleteController;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.AbstractCursorAdapter;
import cn.com.Dorsaza.Android.MobileRadio.model.DownloadBase;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;
import cn.com.Dorsaza.Android.MobileRadio.view.item.RecordListItem;

public abstract class BaseCursorAdapter extends AbstractCursorAdapter {
	Context hostContext;
	SwipeDeleteController flingHelper;
	ManagePanel selectionHelper;
	boolean editMode;

	public BaseCursorAdapter(final Context context, final Cursor c) {
		super(context, c, true);
		initHelpers(context);
	}

	private void initHelpers(final Context context) {
		hostContext = context;
		flingHelper = new SwipeDeleteController();
		flingHelper.setClickListener(new OpenItemListener(this));
		flingHelper.setDeleteListener(new DeleteItemListener(this));

		// The host context must be an Activity, or this cast throws during construction.
		selectionHelper = new ManagePanel((Activity) hostContext);
		selectionHelper.setListener(new EditModeListener(this));
		selectionHelper.setSelectAllListener(new SelectAllListener(this));
		selectionHelper.setConfirmClickListener(new DeleteSelectedListener(this));

		// Shows the starting count in the panel before any row is bound.
		reloadSelectionState();
	}

	final DownloadBase getItemAt(final int position) {
		return (DownloadBase) getRecord(position);
	}

	/**
	 * Sends the current total to the panel's count text and to notifyCountChanged. It runs after a
	 * swipe delete and when edit mode ends.
	 */
	final void reloadSelectionState() {
		final long count = countItems();
		selectionHelper.setCountText(getCountLabel(), count);
		notifyCountChanged(count);
	}

	protected abstract long countItems();

	@Override
	public void bindView(final View view, final Context context, final Cursor cursor) {
		final RecordListItem itemView = (RecordListItem) view;
		itemView.setTitle(cursor.getString(2));
		itemView.setIcon(cursor.getInt(3));
		itemView.setSelector(editMode);
		// Selection is keyed by the row id from column 0, not by the list position.
		final int position = cursor.getInt(0);
		itemView.setCheck(selectionHelper.isSelected(position));
		if (editMode) {
			itemView.setCheckTouch(new ItemCheckListener(this, position));
		} else {
			// Outside edit mode the swipe listener gets the cursor's list position, which
			// getItemAt later turns back into a record.
			itemView.setFlingTouch(flingHelper.createTouchListener(cursor.getPosition()));
		}
	}

	@Override
	public ListItem getRecord(final int position) {
		DownloadBase downloadItem = null;
		try {
			// The record is created before any cursor read, so an exception while reading returns
			// a partly filled record rather than null.
			downloadItem = new DownloadBase();
			final Cursor cursor = (Cursor) getItem(position);
			downloadItem.setId(cursor.getInt(0));
			downloadItem.setContentId(cursor.getInt(1));
			downloadItem.setTitle(cursor.getString(2));
			downloadItem.setType(cursor.getInt(3));
		} catch (final Exception ex) {

		}
		return downloadItem;
	}

	protected abstract String getCountLabel();

	protected abstract boolean removeItem(final int id);

	public Context getHostContext() {
		return hostContext;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		return super.getView(position, convertView, parent);
	}

	@Override
	public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
		// Every new row is a RecordListItem, which bindView relies on when it casts the view.
		final RecordListItem itemView = new RecordListItem(context);
		return itemView;
	}
}
