/*
 * Fills the host activity's presenter panel from a NewsItem: title, date and source go to the
 * name, program and introduction texts, and the image URL loads the avatar.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.app.Activity;
import android.widget.TextView;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.UnifiedImageView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.NewsItem;

/**
 * 主持人信息
 */
public class EmceeInfoView {	
	private Activity activity;

	public EmceeInfoView(Activity containerActivity) {
		activity = containerActivity;		
	}

	/**
	 * A null item leaves the panel unchanged; views are looked up on every call, so the activity's
	 * layout must contain them.
	 */
	public void showEmcee(NewsItem emcee) {
		if (emcee != null) {
			((TextView) activity.findViewById(R.id.textProgramLiveEmceeName)).setText(emcee.getTitle());
			((TextView) activity.findViewById(R.id.textProgramLiveEmceeProgram)).setText(emcee.getDate());
			((TextView) activity.findViewById(R.id.textProgramLiveEmceeIntroduction)).setText(emcee.getSource());

			UnifiedImageView imageView = (UnifiedImageView) activity.findViewById(R.id.imageProgramLiveEmceeAvatar);
			imageView.loadImage(emcee.getImageUrl(), 5, UnifiedImageView.SOURCE_URL);
		}
	}
}
