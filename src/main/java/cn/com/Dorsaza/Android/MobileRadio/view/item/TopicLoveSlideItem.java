/*
 * Slide holding one image: the view is looked up once after the super constructor inflates
 * slide_item_topic_love, and setImage loads the given URL into it.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.content.Context;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.UnifiedImageView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.InflatedRelativeLayout;

public class TopicLoveSlideItem extends InflatedRelativeLayout {

	private UnifiedImageView image;

	public TopicLoveSlideItem(final Context context) {
		super(context, R.layout.slide_item_topic_love);
		
		this.findViews();
	}

	private void findViews() {
		this.image = (UnifiedImageView) this
				.findViewById(R.id.imageSlideItemTopicLove);
	}
	
	public void setImage(final String imageUrl) {
		this.image.loadImage(imageUrl, 1, UnifiedImageView.SOURCE_URL);
	}

}
