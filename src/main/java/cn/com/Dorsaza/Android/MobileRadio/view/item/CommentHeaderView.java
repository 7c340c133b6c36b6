/*
 * Header row for a comment list that shows the total comment count. The count is formatted by
 * TextCodec.formatNumber and then placed into the list_item_comment_total string template.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.content.Context;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.InflatedLinearLayout;

public class CommentHeaderView extends InflatedLinearLayout {
	private TextView total;

	public CommentHeaderView(Context context) {
		super(context, R.layout.list_item_comment_total);
		findViews();
	}

	private void findViews() {
		total = (TextView) findViewById(R.id.textListItemCommentTotal);
	}

	public void setTotal(int value) {
		// The formatted text, not the raw int, fills the template, so the displayed form of the
		// number is whatever formatNumber returns.
		total.setText(String.format(getContext().getString(R.string.list_item_comment_total),
				TextCodec.formatNumber(value)));
	}
}
