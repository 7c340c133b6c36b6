/*
 * Slide item built from the slide_item_topic layout that shows one image. setImage passes the URL
 * to UnifiedImageView.loadImage with the URL source type and returns.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.content.Context;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.UnifiedImageView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.InflatedLinearLayout;

public class ImageItemView extends InflatedLinearLayout {
	private UnifiedImageView image;

	public ImageItemView(Context context) {
		super(context, R.layout.slide_item_topic);
		findViews();
	}

	private void findViews() {
		image = (UnifiedImageView) findViewById(R.id.imageSlideItemTopic);
	}

	public void setImage(String value) {
		image.loadImage(value, 1, UnifiedImageView.SOURCE_URL);
	}
}
