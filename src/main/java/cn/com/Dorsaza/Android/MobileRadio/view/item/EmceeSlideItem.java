/*
 * Shows three avatar-and-name slots, left, center and right, in one slide. Each bind call loads an
 * image URL and a name into a slot and stores the id as the tag of both of its views. setListener
 * then attaches the same click listener to every slot whose two views both carry a tag, so a
 * handler can read the id from the clicked view. Binding must come before setListener.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.UnifiedImageView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.InflatedLinearLayout;

public class EmceeSlideItem extends InflatedLinearLayout {

	private UnifiedImageView leftImage;
	private TextView leftText;

	private UnifiedImageView centerImage;
	private TextView centerText;
	
	private UnifiedImageView rightImage;
	private TextView rightText;

	public EmceeSlideItem(final Context context) {
		super(context, R.layout.slide_item_emcee);

		this.findViews();
	}

	private void findViews() {
		this.leftImage = (UnifiedImageView) this
				.findViewById(R.id.imageLoveEmceeLeft);
		this.centerImage = (UnifiedImageView) this
				.findViewById(R.id.imageLoveEmceeCenter);
		this.rightImage = (UnifiedImageView) this
				.findViewById(R.id.imageLoveEmceeRight);
		
		this.leftText = (TextView) this
				.findViewById(R.id.textLoveEmceeLeft);
		this.centerText = (TextView) this
				.findViewById(R.id.textLoveEmceeCenter);
		this.rightText = (TextView) this
				.findViewById(R.id.textLoveEmceeRight);
	}
	
	private void setItemListener(UnifiedImageView image, TextView text, 
			final View.OnClickListener listener) {
		// A slot that was not bound gets no listener, and binding it later does not add one.
		if (image.getTag() == null || text.getTag() == null) {
			return;
		}
		
		image.setOnClickListener(listener);
		text.setOnClickListener(listener);
	}
	
	private void bindItem(UnifiedImageView image, TextView text, 
			String url, String name, int id) {
		image.loadImage(url, 5, UnifiedImageView.SOURCE_URL);
		text.setText(name);
		
		// The id is stored as a boxed Integer tag on both views, so either one can be the click
		// source.
		image.setTag(id);
		text.setTag(id);
	}

	public void bindLeft(String url, String name, int id) {
		bindItem(leftImage, leftText, url, name, id);
	}

	public void bindCenter(String url, String name, int id) {
		bindItem(centerImage, centerText, url, name, id);
	}
	
	public void bindRight(String url, String name, int id) {
		bindItem(rightImage, rightText, url, name, id);
	}

	public void setListener(final View.OnClickListener listener) {
		this.setItemListener(leftImage, leftText, listener);
		this.setItemListener(centerImage, centerText, listener);
		this.setItemListener(rightImage, rightText, listener);
	}

}
