/*
 * Relative-layout row that holds a single image. setImage loads the image from a URL through
 * UnifiedImageView, and calling setImage again refills the row when it is reused.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.content.Context;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.UnifiedImageView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.InflatedRelativeLayout;

public class ImageContentItemView extends InflatedRelativeLayout {
	private UnifiedImageView image;

	public ImageContentItemView(Context context) {
		super(context, R.layout.list_item_image);
		findViews();
	}

	private void findViews() {
		image = (UnifiedImageView) findViewById(R.id.imageListItemImageContent);
	}

	public void setImage(String value) {
		// The number argument is passed through to loadImage unchanged.
		image.loadImage(value, 1, UnifiedImageView.SOURCE_URL);
	}
}
