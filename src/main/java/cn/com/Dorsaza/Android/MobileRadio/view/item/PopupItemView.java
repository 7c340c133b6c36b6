/*
 * Popup menu row with one text field from the list_item_popup layout. setTitle replaces the text
 * each time it is called.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.content.Context;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.InflatedRelativeLayout;

public class PopupItemView extends InflatedRelativeLayout {
	private TextView title;

	public PopupItemView(Context context) {
		super(context, R.layout.list_item_popup);
		findViews();
	}

	private void findViews() {
		title = (TextView) findViewById(R.id.textListItemPopupTitle);
	}
	
	public void setTitle(String value) {
		title.setText(value);
	}
}
