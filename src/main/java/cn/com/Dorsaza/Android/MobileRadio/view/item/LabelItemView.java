/*
 * Row that shows a single text label from the list_item_label layout. The text view is found once
 * at construction, and each call to setTitle replaces its text.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.content.Context;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.InflatedRelativeLayout;

public class LabelItemView extends InflatedRelativeLayout {
	private TextView title;

	public LabelItemView(Context context) {
		super(context, R.layout.list_item_label);
		findViews();
	}

	private void findViews() {
		title = (TextView) findViewById(R.id.textListItemLabelTitle);
	}

	public void setTitle(String value) {
		title.setText(value);
	}
}
