/*
 * Task body for adding a favorite: reads the owning toggle's program and category, calls the
 * favorite service, and returns an event wrapping this task for its listeners.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent;

class AddFavoriteTask extends ResultTask {
	final FavoriteToggle owner;

	AddFavoriteTask(FavoriteToggle toggle) {
		owner = toggle;
	}

	@Override
	protected ObjectEvent createResult(Void... params) {
		Bibimbap.getInstance().getServiceHub().getFavoriteService()
				.addFavorite(owner.program, owner.category);
		
		return new ObjectEvent(AddFavoriteTask.this);
	}
}
