/*
 * List row for a live entry showing a title, episode, time, view count and thumbnail; each setter
 * writes straight into one child view found once at construction.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.content.Context;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.UnifiedImageView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.InflatedRelativeLayout;

public class LiveListItem extends InflatedRelativeLayout {

	private TextView title;
	private TextView episode;
	private TextView time;
	private TextView views;
	private UnifiedImageView thumbnail;

	public LiveListItem(final Context context) {
		super(context, R.layout.list_item_live);
		
		// The views are looked up after the super constructor inflates the layout, so setters work
		// right after construction.
		this.findViews();
	}

	private void findViews() {
		this.title = (TextView) this.findViewById(R.id.textListItemLiveTitle);
		this.episode = (TextView) this.findViewById(R.id.textListItemLiveEpisode);
		this.time = (TextView) this.findViewById(R.id.textListItemLiveTime);
		this.views = (TextView) this.findViewById(R.id.textListItemLiveViews);
		this.thumbnail = (UnifiedImageView) this.findViewById(R.id.imageListItemLiveThumb);
	}

	public void setEpisode(final String episode) {
		this.episode.setText(episode);
	}

	public void setThumbnail(final String thumbUrl) {
		this.thumbnail.loadImage(thumbUrl, 1, UnifiedImageView.SOURCE_URL);
	}

	public void setTime(final String time) {
		this.time.setText(time);
	}

	public void setTitle(final String title) {
		this.title.setText(title);
	}

	public void setViews(final int viewCount) {
		// The raw count is turned into display text by TextCodec.formatCount rather than shown as
		// the plain integer.
		this.views.setText(TextCodec.formatCount(viewCount));
	}

}
