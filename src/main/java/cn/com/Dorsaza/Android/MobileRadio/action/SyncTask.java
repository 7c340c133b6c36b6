/*
 * Task body for FavoriteSyncer: passes the owner's program and category to the sync service and
 * returns an event wrapping this task.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultTask;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent;

class SyncTask extends ResultTask {
	final FavoriteSyncer owner;

	SyncTask(FavoriteSyncer syncer) {
		owner = syncer;
	}

	@Override
	protected ObjectEvent createResult(Void... params) {
		Bibimbap.getInstance().getServiceHub().getSyncService()
				.sync(owner.program, owner.category);
		
		return new ObjectEvent(SyncTask.this);
	}
}
