/*
 * List row for an on-demand program: title, channel line, a rating split into integer and
 * fractional text, comment and view counts, and a thumbnail loaded from a URL. Both counts go
 * through TextCodec.formatNumber, and the channel and the fractional part of the rating are
 * inserted into string templates.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.content.Context;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.UnifiedImageView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.InflatedRelativeLayout;

public class ProgramItemView extends InflatedRelativeLayout {
	private TextView title;
	private TextView channel;
	private TextView rateLeft;
	private TextView rateRight;
	private TextView comments;
	private TextView views;
	private UnifiedImageView thumbnail;

	public ProgramItemView(Context context) {
		super(context, R.layout.list_item_demand);
		findViews();
	}

	private void findViews() {
		title = (TextView) findViewById(R.id.textListItemDemandTitle);
		channel = (TextView) findViewById(R.id.textListItemDemandChannel);
		rateLeft = (TextView) findViewById(R.id.textListItemDemandRateLeft);
		rateRight = (TextView) findViewById(R.id.textListItemDemandRateRight);
		comments = (TextView) findViewById(R.id.textListItemDemandComments);
		views = (TextView) findViewById(R.id.textListItemDemandViews);
		thumbnail = (UnifiedImageView) findViewById(R.id.imageListItemDemandThumb);
	}

	public void setChannel(String value) {
		// Only the channel value is supplied; the surrounding wording comes from the string
		// resource.
		channel.setText(String.format(getContext().getString(R.string.list_item_demand_channel), value));
	}

	public void setComments(int value) {
		// Uses the same formatter as the view count, so the two counts display alike.
		comments.setText(TextCodec.formatNumber(value));
	}

	public void setRate(float value) {
		String v = String.valueOf(value);
		// Example: for 3.7f, valueOf gives "3.7", left is "3" and right is ".7". Only right goes
		// into the list_item_demand_rate template, while left is shown bare.
		String left = String.valueOf((int) value);
		// fractional part including the decimal point
		String right = v.substring(v.indexOf("."));
		rateLeft.setText(left);
		rateRight.setText(String.format(getContext().getString(R.string.list_item_demand_rate), right));
	}

	public void setThumbnail(String value) {
		// The number argument is passed through to loadImage unchanged.
		thumbnail.loadImage(value, 1, UnifiedImageView.SOURCE_URL);
	}

	public void setTitle(String value) {
		title.setText(value);
	}

	public void setViews(int value) {
		views.setText(TextCodec.formatNumber(value));
	}
}
