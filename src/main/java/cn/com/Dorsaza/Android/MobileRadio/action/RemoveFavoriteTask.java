/*
 * Task body for removing a favorite: asks the favorite service to delete the entry with the id
 * FavoriteToggle looked up, then returns an event wrapping this task.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent;

class RemoveFavoriteTask extends ResultTask {		
	private final long favoriteId;

	RemoveFavoriteTask(long favoriteId) {		
		this.favoriteId = favoriteId;
	}

	@Override
	protected ObjectEvent createResult(Void... params) {
		Bibimbap.getInstance().getServiceHub().getFavoriteService().removeFavorite(favoriteId);

		return new ObjectEvent(
				RemoveFavoriteTask.this);
	}
}
