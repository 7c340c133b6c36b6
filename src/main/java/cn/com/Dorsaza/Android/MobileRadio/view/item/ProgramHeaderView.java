/*
 * Header for a program detail screen: title, emcee line, a collapsible introduction, a rating
 * split into integer and fractional text, and favorite and download toggles whose state images and
 * click listeners the caller sets. Whether the introduction is expanded is stored as a Boolean in
 * the TextView's tag. setIntroduction seeds that tag and toggleIntroduction flips it, so
 * setIntroduction has to run before the first toggle. Clicks on the introduction area reach
 * toggleIntroduction through IntroductionClickListener.
 */
package cn.com.Dorsaza.Android.MobileRadio.view.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.adapter.base.InflatedLinearLayout;

public class ProgramHeaderView extends InflatedLinearLayout {
	private TextView title;
	private TextView emcee;
	private TextView introduction;
	private TextView rateLeft;
	private TextView rateRight;
	private ImageView introductionImage;
	private RelativeLayout introductionLayout;
	private Button rateButton;
	private View favoriteView;
	private View downloadView;
	private RelativeLayout favoriteLayout;
	private RelativeLayout downloadLayout;

	public ProgramHeaderView(Context context) {
		super(context, R.layout.list_item_episode_detail);
		findViews();
	}

	// the introduction's tag holds whether it is currently expanded
	final void toggleIntroduction() {
		boolean flag = (Boolean) introduction.getTag();
		// false means the text is collapsed, so this branch expands it.
		if (!flag) {
			introduction.setEllipsize(null);
			// Ellipsizing is removed and the line limit is raised to 999, so the full text can
			// show.
			introduction.setMaxLines(999);
			introductionImage.setImageResource(
					R.drawable.program_introduction_full_selector);
		} else {
			introduction.setEllipsize(TextUtils.TruncateAt.END);
			// The collapsed state shows two lines ending in an ellipsis, together with the slim
			// indicator image.
			introduction.setMaxLines(2);
			introductionImage.setImageResource(
					R.drawable.program_introduction_slim_selector);
		}
		// The tag is written last, so it matches the state that was just applied.
		introduction.setTag(!flag);
	}

	private void findViews() {
		title = (TextView) findViewById(R.id.textListItemEpisodeDetailTitle);
		emcee = (TextView) findViewById(R.id.textListItemEpisodeDetailEmcee);
		introduction = (TextView) findViewById(R.id.textListItemEpisodeDetailIntroduction);
		rateLeft = (TextView) findViewById(R.id.textListItemEpisodeDetailRateLeft);
		rateRight = (TextView) findViewById(R.id.textListItemEpisodeDetailRateRight);
		introductionLayout = (RelativeLayout) findViewById(R.id.layoutListItemEpisodeDetailIntroduction);
		introductionImage = (ImageView) findViewById(R.id.imageListItemEpisodeDetailIntroduction);
		rateButton = (Button) findViewById(R.id.buttonListItemEpisodeDetailRate);
		favoriteView = findViewById(R.id.viewListItemEpisodeDetailFavorite);
		downloadView = findViewById(R.id.viewListItemEpisodeDetailDownload);
		favoriteLayout = (RelativeLayout) findViewById(R.id.layoutListItemEpisodeDetailFavorite);
		downloadLayout = (RelativeLayout) findViewById(R.id.layoutListItemEpisodeDetailDownload);
	}

	public void setRate(float value, OnClickListener listener) {
		// Example: for 4.5f, String.valueOf gives "4.5", the cast gives left "4", and the
		// substring gives right ".5".
		String v = String.valueOf(value);
		String left = String.valueOf((int) value);
		// fractional part including the decimal point
		String right = v.substring(v.indexOf("."));
		rateLeft.setText(left);
		// Both halves are drawn with fake bold through their paints, so the two TextViews look
		// like one bold number.
		rateLeft.getPaint().setFakeBoldText(true);
		rateRight.setText(right);
		rateRight.getPaint().setFakeBoldText(true);
		// Each call replaces the listener, so only the last one passed is active.
		rateButton.setOnClickListener(listener);
	}

	public void setDownloadClick(OnClickListener listener) {
		downloadLayout.setOnClickListener(listener);
	}

	public void setDownloadStatus(boolean isDowned) {
		// Only the background drawable changes here; the click listener comes separately from
		// setDownloadClick.
		downloadView.setBackgroundResource(isDowned ? R.drawable.episode_detail_down_on_selected :
			R.drawable.episode_detail_down_off_selected);
	}

	public void setEmcee(String value) {
		// The emcee name is inserted as given into the program_emcee template.
		emcee.setText(String.format(getContext().getString(R.string.program_emcee), value));
	}

	public void setFavoriteClick(OnClickListener listener) {
		favoriteLayout.setOnClickListener(listener);
	}

	public void setFavoriteStatus(boolean isFavorite) {
		// Like the download toggle, only the background changes; clicks are wired by
		// setFavoriteClick.
		favoriteView.setBackgroundResource(isFavorite ? R.drawable.episode_detail_favorite_on_selected :
			R.drawable.episode_detail_favorite_off_selected);
	}

	/**
	 * Every new text starts collapsed (tag false, two lines), and the click listener is reinstalled
	 * on the introduction area.
	 */
	public void setIntroduction(String value) {
		introduction.setText(value);
		// toggling from expanded collapses the view and leaves the tag false
		introduction.setTag(true);
		toggleIntroduction();
		// Each call creates a new listener object, which replaces the previous one on the layout.
		introductionLayout.setOnClickListener(
				new IntroductionClickListener(this));
	}

	public void setTitle(String value) {
		title.setText(value);
	}

}
