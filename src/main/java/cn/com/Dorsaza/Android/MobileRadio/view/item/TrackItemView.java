/*
 * On-demand episode row that shows a title, an icon marking a played episode and a download
 * button. setSelected overrides the View method to restyle the row: the title turns bold or plain,
 * takes the selected or normal color from titleColor, and the row background switches between a
 * pressed drawable and a selector.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.InflatedLinearLayout;

public class TrackItemView extends InflatedLinearLayout {
	private TextView title;
	private ImageView icon;
	private Button downloadButton;
	private LinearLayout layout;

	public TrackItemView(Context context) {
		super(context, R.layout.list_item_episode_demand);
		findViews();
	}

	private int titleColor(boolean value) {
		// Colors are read from resources on each call and are not cached.
		return value ? getResources().getColor(R.color.list_item_episode_title_selected) :
			getResources().getColor(R.color.list_item_episode_title_normal);
	}

	private void findViews() {
		title = (TextView) findViewById(R.id.textListItemEpisodeTitle);
		downloadButton = (Button) findViewById(R.id.buttonListItemEpisodeDownload);
		icon = (ImageView) findViewById(R.id.imageListItemEpisodeIcon);
		layout = (LinearLayout) findViewById(R.id.layoutListItemEpisode);
	}

	public void setDownloadVisibility(boolean isCached) {
		// true shows the button; false takes it out of the layout with GONE.
		downloadButton.setVisibility(isCached ? VISIBLE : GONE);
	}

	public void setOnDownloadClickListener(OnClickListener listener) {
		downloadButton.setOnClickListener(listener);
	}

	public void setPlayed(boolean isPlayed) {
		// INVISIBLE keeps the icon's space, so titles stay aligned whether or not a row is marked
		// played.
		icon.setVisibility(isPlayed ? VISIBLE : INVISIBLE);
	}

	@Override
	public void setSelected(boolean isSelected) {
		title.getPaint().setFakeBoldText(isSelected);
		title.setTextColor(titleColor(isSelected));
		// The unselected case sets the selector drawable again, so the row gets its press
		// background back after deselection.
		layout.setBackgroundResource(isSelected ? 
				R.drawable.list_item_background_repeat_pressed :
					R.drawable.list_item_background_selector);
	}

	public void setTitle(String value) {
		title.setText(value);
	}

}
