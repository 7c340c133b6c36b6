/*
 * Row that shows a title and a time, built from the list_item_feedback layout. The time goes
 * through the same list_item_comment_time template that comment rows use.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.content.Context;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.InflatedLinearLayout;

public class HistoryItemView extends InflatedLinearLayout {
	private TextView title;
	private TextView date;

	public HistoryItemView(Context context) {
		super(context, R.layout.list_item_feedback);
		findViews();
	}

	private void findViews() {
		title = (TextView) findViewById(R.id.textListItemFeedbackTitle);
		date = (TextView) findViewById(R.id.textListItemFeedbackDate);
	}

	public void setTime(String value) {
		// The raw time string is inserted as given; no parsing or date formatting happens here.
		date.setText(String.format(getContext().getString(R.string.list_item_comment_time), value));
	}

	public void setTitle(String value) {
		title.setText(value);
	}
}
