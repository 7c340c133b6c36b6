/*
 * List row that inflates list_item_rate and shows one title; the title view is looked up once
 * after inflation, and setTitle writes to it.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.content.Context;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.InflatedRelativeLayout;

public class RateListItem extends InflatedRelativeLayout {

	private TextView title;

	public RateListItem(final Context context) {
		super(context, R.layout.list_item_rate);

		this.findViews();
	}

	private void findViews() {
		this.title = (TextView) this.findViewById(R.id.textListItemRateTitle);
	}

	public void setTitle(final String title) {
		this.title.setText(title);
	}

}
