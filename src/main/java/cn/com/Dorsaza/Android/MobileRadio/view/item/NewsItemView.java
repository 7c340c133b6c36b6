/*
 * Link-style row with a title, a subtitle, a main image loaded from a URL and a small icon.
 * setIcon decides where the icon comes from: a non-empty URL is loaded directly, otherwise
 * IntentHelper maps the type to a bundled drawable, and the icon is hidden when no drawable exists
 * for that type.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.UnifiedImageView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.InflatedRelativeLayout;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;

public class NewsItemView extends InflatedRelativeLayout {
	private TextView title;
	private UnifiedImageView image;
	private UnifiedImageView icon;
	private TextView subTitle;

	public NewsItemView(Context context) {
		super(context, R.layout.list_item_link);
		findViews();
	}

	private void findViews() {
		title = (TextView) findViewById(R.id.textListItemLinkTitle);
		image = (UnifiedImageView) findViewById(R.id.imageListItemLinkImage);
		icon = (UnifiedImageView) findViewById(R.id.imageListItemLinkIcon);
		subTitle = (TextView) findViewById(R.id.textListItemLinkSubTitle);
	}

	public void setIcon(String value, int type) {
		// Null and the empty string are handled the same way.
		if (value == null || value.equals("")) {
			// no icon URL: fall back to a bundled icon for the type, if any
			int res = IntentHelper.getIconRes(type);
			// The code treats a resource id of 0 as no icon and hides the view instead of loading
			// anything.
			if (res != 0) {
				icon.setVisibility(View.VISIBLE);
				// The resource id is passed as a decimal string together with the resource source
				// type, so loadImage reads it as a drawable and not as a URL.
				icon.loadImage(String.valueOf(res),
						1, UnifiedImageView.SOURCE_RESOURCE);
			} else {
				icon.setVisibility(View.GONE);
			}
		} else {
			// Visibility is set again on this path because an earlier call may have hidden the
			// icon on this same view.
			icon.setVisibility(View.VISIBLE);
			icon.loadImage(value, 1, UnifiedImageView.SOURCE_URL);
		}
	}

	public void setImage(String value) {
		image.loadImage(value, 1, UnifiedImageView.SOURCE_URL);
	}

	public void setSubTitle(String value) {
		subTitle.setText(value);
	}

	public void setTitle(String value) {
		title.setText(value);
	}
}
