/*
 * List row for a link entry with a title, a subtitle, a large image and a small icon, each filled
 * by its own setter.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.UnifiedImageView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.InflatedLinearLayout;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;

public class LinkListItem extends InflatedLinearLayout {

	private UnifiedImageView icon;
	private UnifiedImageView image;
	private TextView subTitle;
	private TextView titleText;

	public LinkListItem(final Context context) {
		super(context, R.layout.list_item_love);

		this.findViews();
	}

	private void findViews() {
		this.titleText = (TextView) this.findViewById(R.id.textListItemLinkTitle);
		this.image = (UnifiedImageView) this.findViewById(R.id.imageListItemLinkImage);
		this.icon = (UnifiedImageView) this.findViewById(R.id.imageListItemLinkIcon);
		this.subTitle = (TextView) this.findViewById(R.id.textListItemLinkSubTitle);
	}

	public void setIcon(final String iconUrl, int type) {
		// With no icon URL the type picks a bundled drawable; a lookup result of 0 hides the icon
		// with GONE, so it takes no space.
		if ((iconUrl == null) || iconUrl.equals("")) {
			int resource = IntentHelper.getIconRes(type);
			if (resource != 0) {
				this.icon.setVisibility(View.VISIBLE);
				// The resource id is passed as its decimal string, with SOURCE_RESOURCE telling
				// the view how to read it.
				this.icon.loadImage(String.valueOf(resource),
						1, UnifiedImageView.SOURCE_RESOURCE);
			} else {
				this.icon.setVisibility(View.GONE);
			}
		} else {
			// A given URL always wins over the type.
			this.icon.setVisibility(View.VISIBLE);
			this.icon.loadImage(iconUrl, 1, UnifiedImageView.SOURCE_URL);
		}
	}

	public void setImage(final String imageUrl) {
		this.image.loadImage(imageUrl, 1, UnifiedImageView.SOURCE_URL);
	}

	public void setSubTitle(final String subTitle) {
		this.subTitle.setText(subTitle);
	}

	public void setTitle(final String title) {
		this.titleText.setText(title);
	}

}
