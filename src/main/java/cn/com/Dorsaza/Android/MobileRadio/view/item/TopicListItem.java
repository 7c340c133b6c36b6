/*
 * List row for a topic with a title, an icon and an embedded pager whose page dots are managed by
 * a PagerIndicator created on this view. Callers reach the indicator through getIndicator. reset
 * empties the title, icon and indicators so the row can be reused. Each title set fades the title
 * in, and each icon that is shown fades in too.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.EmbedViewPager;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.UnifiedImageView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.PagerIndicator;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.InflatedRelativeLayout;
import cn.com.Dorsaza.Android.MobileRadio.model.IntentHelper;

public class TopicListItem extends InflatedRelativeLayout {

	private UnifiedImageView icon;
	private PagerIndicator indicator;
	private TextView title;

	public TopicListItem(final Context context, int pageCount) {
		super(context, R.layout.list_item_topic);
		
		this.initPager(pageCount);
	}

	private void initPager(int pageCount) {
		this.indicator = new PagerIndicator(this);
		// The indicator is given the pager and the dot container, together with the layout
		// resource it uses for items in that container.
		this.indicator.setPager((EmbedViewPager) this
				.findViewById(R.id.pagerListItemTopic));
		this.indicator.setIndicatorContainer(
				(LinearLayout) this.findViewById(R.id.layoutListItemTopicPoint),
				R.layout.list_item_topic_point);
		this.title = (TextView) this.findViewById(R.id.textListItemTopicTitle);
		this.icon = (UnifiedImageView) this.findViewById(R.id.imageListItemTopicIcon);
	}
	
	public void reset() {
		this.setTitle("");
		// An empty URL sends setIcon to the type fallback with type 0, so what that type maps to
		// decides whether the icon ends hidden or shown.
		this.setIcon(
				"",
				0);
		
		this.indicator.clearIndicators();
	}

	public void setIcon(final String iconUrl, int type) {
		if ((iconUrl == null) || iconUrl.equals("")) {
			int resource = IntentHelper.getIconRes(type);
			if (resource != 0) {
				this.icon.setVisibility(View.VISIBLE);
				this.icon.loadImage(String.valueOf(resource),
						1, UnifiedImageView.SOURCE_RESOURCE);
				
				// Only a shown icon fades in; a hidden one is set to GONE without animation.
				Bibimbap.getInstance().getAnimationHelper().fadeIn(this.icon);
			} else {
				this.icon.setVisibility(View.GONE);
			}
		} else {
			this.icon.setVisibility(View.VISIBLE);
			this.icon.loadImage(iconUrl, 1, UnifiedImageView.SOURCE_URL);
			
			Bibimbap.getInstance().getAnimationHelper().fadeIn(this.icon);
		}
	}

	public PagerIndicator getIndicator() {
		return this.indicator;
	}

	public void setTitle(final String title) {
		this.title.setText(title);
		Bibimbap.getInstance().getAnimationHelper().fadeIn(this.title);
	}

}
