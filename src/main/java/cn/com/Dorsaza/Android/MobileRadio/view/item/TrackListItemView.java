/*
 * Live episode row with a title, a time and an icon marking a played episode. setSelected restyles
 * both text views in the same way, bold plus the selected or normal color, and switches the row
 * background between a pressed drawable and the plain background color.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.InflatedLinearLayout;

public class TrackListItemView extends InflatedLinearLayout {
	private TextView title;
	private TextView time;
	private ImageView icon;
	private LinearLayout layout;

	public TrackListItemView(Context context) {
		super(context, R.layout.list_item_episode_live);
		findViews();
	}

	private int titleColor(boolean value) {
		return value ? getResources().getColor(R.color.list_item_episode_title_selected) :
			getResources().getColor(R.color.list_item_episode_title_normal);
	}

	private void findViews() {
		title = (TextView) findViewById(R.id.textListItemEpisodeTitle);
		time = (TextView) findViewById(R.id.textListItemEpisodeTime);
		icon = (ImageView) findViewById(R.id.imageListItemEpisodeIcon);
		layout = (LinearLayout) findViewById(R.id.layoutListItemEpisode);
	}

	public void setPlayed(boolean isPlayed) {
		// INVISIBLE keeps the icon's space, so the rows line up whether or not they are marked
		// played.
		icon.setVisibility(isPlayed ? VISIBLE : INVISIBLE);
	}

	@Override
	public void setSelected(boolean isSelected) {
		time.getPaint().setFakeBoldText(isSelected);
		// Time and title both take their color from titleColor, so the two texts change color
		// together.
		time.setTextColor(titleColor(isSelected));
		title.getPaint().setFakeBoldText(isSelected);
		title.setTextColor(titleColor(isSelected));
		// Unlike TrackItemView, deselection here sets a flat color resource instead of a selector
		// drawable.
		layout.setBackgroundResource(isSelected ? 
				R.drawable.list_item_background_repeat_pressed :
					R.color.background);
	}

	public void setTime(String value) {
		time.setText(value);
	}

	public void setTitle(String value) {
		title.setText(value);
	}
	
}
