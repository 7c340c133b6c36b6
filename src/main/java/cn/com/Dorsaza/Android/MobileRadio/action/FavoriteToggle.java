/*
 * Decides and requests favorite changes for one program: the favorite service's id lookup, where
 * -1 means not favorited, chooses between a RemoveFavoriteTask and an AddFavoriteTask, each paired
 * with a callback that shows a toast. Logged-out users are sent to the login screen instead.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.app.Activity;
import android.content.Intent;

import cn.com.Dorsaza.Android.MobileRadio.Activity.UserLoginActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.MediaItem;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultTask;

/**
 * 切换媒体为喜爱标注或者取消标注
 */
public class FavoriteToggle {
	private Activity activity;
	int category;
	MediaItem program;

	public FavoriteToggle(Activity context, MediaItem program, int category) {
		activity = context;
		this.program = program;
		this.category = category;
	}

	/**
	 * The toast text is resolved here on the caller's thread and handed to the callback.
	 */
	private void removeFavorite(long favoriteId) {
		final String text = activity.getString(R.string.favorite_removed);

		ResultTask task = new RemoveFavoriteTask(favoriteId);
		task.addListener(new RemoveFavoriteCallback(text));
		task.executeTask();
	}

	private long queryFavoriteId() {		
		return Bibimbap.getInstance().getServiceHub().getFavoriteService()
				.findFavoriteId(activity, category, program.getId());
	}

	private void addFavorite() {		
		final String text = activity.getString(R.string.favorite_added);
		
		ResultTask task = new AddFavoriteTask(this);
		task.addListener(new AddFavoriteCallback(text));
		task.executeTask();
	}

	/**
	 * 是否是喜爱标注
	 */
	public boolean isFavorite() {		
		// Logged-out users count as not favorited without querying the service.
		return Bibimbap.getInstance().getProfileHolder().isLoggedIn() && (queryFavoriteId() != -1);
	}

	/**
	 * 反转喜爱标注
	 */
	public boolean toggleFavorite() {		
		// Returns the state requested, not a confirmed one: true after starting an add, false
		// after starting a remove or when opening login.
		if (Bibimbap.getInstance().getProfileHolder().isLoggedIn()) {
			long favoriteId = queryFavoriteId();
			if (favoriteId != -1) {
				removeFavorite(favoriteId);
				return false;
			} else {
				addFavorite();
				return true;
			}
		} else {
			activity.startActivity(new Intent(activity, UserLoginActivity.class));
			return false;
		}
	}
}
