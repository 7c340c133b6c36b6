package cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.widget.ProtoListView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.base.ListItem;

/**
 * A list whose items are all given at once (from the database or an array); when it holds none,
 * its footer says so.
 */
public class BatchListView extends ProtoListView {

	private int footerLayout = R.layout.list_item_footer;
	private View emptyFooter;
	private boolean emptyShown;

	public BatchListView(Context context) {
		super(context);
	}

	public BatchListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFooterLayout(int layout) {
		// The old footer is removed first, because once emptyFooter is cleared it could no longer
		// be removed. The next show inflates the new layout.
		hideEmptyFooter();
		footerLayout = layout;
		emptyFooter = null;
	}

	public void showEmptyFooter() {
		if (emptyFooter == null) {
			// Inflated once and reused; only a TextView root gets the empty text.
			emptyFooter = View.inflate(getContext(), footerLayout, null);
			if (emptyFooter instanceof TextView) {
				((TextView) emptyFooter).setText(R.string.list_empty);
			}
		}
		if (!emptyShown) {
			// The flag keeps the same view from being added twice; the footer is not selectable
			// and carries no data.
			addFooterView(emptyFooter, null, false);
			emptyShown = true;
		}
	}

	public void hideEmptyFooter() {
		if (emptyShown) {
			removeFooterView(emptyFooter);
			emptyShown = false;
		}
	}

	/** redraws the rows after the data changed */
	public void refreshFooter() {
		// Only redraws rows; adding or removing the empty footer is left to the caller.
		if (getProtoAdapter() != null) {
			getProtoAdapter().notifyDataSetChanged();
		}
	}

	/**
	 * Sets the list's height to that of all its rows, for a list inside a scrolling page.
	 */
	public void fixHeightToContent() {
		if (getAdapter() == null) {
			return;
		}
		// Before layout the width is 0, so the screen width is used instead. Rows get an
		// unspecified height and keep their natural size.
		int width = MeasureSpec.makeMeasureSpec(getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels, MeasureSpec.AT_MOST);
		int height = 0;
		for (int i = 0; i < getAdapter().getCount(); i++) {
			View row = getAdapter().getView(i, null, this);
			row.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			height += row.getMeasuredHeight();
		}
		// Dividers sit only between rows: 3 rows of 40px with 1px dividers → 122.
		height += getDividerHeight() * Math.max(0, getAdapter().getCount() - 1);
		android.view.ViewGroup.LayoutParams params = getLayoutParams();
		// Without layout params nothing changes.
		if (params != null) {
			params.height = height;
			setLayoutParams(params);
		}
	}

	public ListItem getItemAt(int position) {
		return (ListItem) getProtoAdapter().getEntry(position);
	}
}
